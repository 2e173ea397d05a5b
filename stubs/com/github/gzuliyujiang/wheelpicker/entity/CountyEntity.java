/*
 * Stand-in for the AndroidPicker wheel picker library, which no registry serves: a county.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity extends AddressEntity {
}
