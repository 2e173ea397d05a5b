/*
 * Event carrying one boolean, fixed at construction, that subscribers read through isStart.
 */
package com.telretec.javaelevatormaintenance.event;

/**
 * Tells the task screens that the maintenance task has started.
 */
public class StartTaskEvent {
    private boolean isStart;

    public StartTaskEvent(boolean isStart) {
        this.isStart = isStart;
    }

    public boolean isStart() {
        return isStart;
    }
}
