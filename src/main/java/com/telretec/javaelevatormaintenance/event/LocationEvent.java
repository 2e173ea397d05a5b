/*
 * Wraps a single Location so it can be delivered as an event; the getter returns exactly what the
 * constructor received.
 */
package com.telretec.javaelevatormaintenance.event;

import android.location.Location;

/**
 * Carries a location fix to the screens that wait for one.
 */
public class LocationEvent {
    private Location location;

    public LocationEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
