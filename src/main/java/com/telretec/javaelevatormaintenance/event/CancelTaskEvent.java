/*
 * Wraps one boolean cancel flag, set at construction and changeable afterwards through setCancel.
 */
package com.telretec.javaelevatormaintenance.event;

public class CancelTaskEvent {
    private boolean isCancel;

    public CancelTaskEvent(boolean isCancel){
        this.isCancel = isCancel;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

}
