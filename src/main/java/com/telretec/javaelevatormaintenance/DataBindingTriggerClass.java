/*
 * Declares an empty public class with no fields or methods.
 */
package com.telretec.javaelevatormaintenance;

public class DataBindingTriggerClass {
}
