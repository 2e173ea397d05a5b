/*
 * Declares no members, so an instance conveys nothing beyond its type.
 */
package com.telretec.javaelevatormaintenance.event;

public class RefreshResultEvent {
}
