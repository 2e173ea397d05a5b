/*
 * Event carrying a single int scroll type, fixed at construction and read through getType.
 */
package com.telretec.javaelevatormaintenance.event;

/**
 * Scroll state of a task list: 0 idle, 1 dragging.
 */
public class ScrollEvent {
    private int type;

    public ScrollEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
