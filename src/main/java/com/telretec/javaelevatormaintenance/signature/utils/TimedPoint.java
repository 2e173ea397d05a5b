/*
 * Mutable point that set stamps with the wall-clock time and returns itself, so creation and
 * setting chain in one expression. velocityFrom divides distanceTo by the milliseconds that passed
 * between the two stamps.
 */
package com.telretec.javaelevatormaintenance.signature.utils;

/**
 * A touch position with the time it was seen, so the pen speed between two points can be known.
 */
public class TimedPoint {
    public float x;
    public float y;
    public long timestamp;

    public TimedPoint set(float x, float y) {
        this.x = x;
        this.y = y;
        this.timestamp = System.currentTimeMillis();
        return this;
    }

    /**
     * Pixels per millisecond from start to this point; 0 when no time has passed.
     */
    public float velocityFrom(TimedPoint start) {
        long diff = this.timestamp - start.timestamp;
        // Two points set in the same millisecond, such as the doubled points SignaturePad adds,
        // give a diff of 0; returning 0 avoids a division by zero.
        if (diff <= 0) {
            return 0;
        }
        return distanceTo(start) / diff;
    }

    public float distanceTo(TimedPoint point) {
        return (float) Math.hypot(point.x - this.x, point.y - this.y);
    }
}
