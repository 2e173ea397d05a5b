/*
 * Wraps one boolean refresh flag, set at construction and changeable afterwards through
 * setRefresh.
 */
package com.telretec.javaelevatormaintenance.event;

public class RefreshTaskEvent {
    private boolean isRefresh;

    public RefreshTaskEvent(boolean isRefresh){
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
