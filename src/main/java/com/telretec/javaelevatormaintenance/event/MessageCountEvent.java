/*
 * Event object carrying one boolean flag, set once through the constructor.
 */
package com.telretec.javaelevatormaintenance.event;

/**
 * Posted after a message is marked read, so the unread count can be refreshed.
 */
public class MessageCountEvent {
    private boolean isRefresh;

    public MessageCountEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
