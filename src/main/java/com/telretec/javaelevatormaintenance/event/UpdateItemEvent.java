/*
 * Carries one tab type string, stored as given with no validation.
 */
package com.telretec.javaelevatormaintenance.event;

public class UpdateItemEvent {
    private String tabType;

    public UpdateItemEvent(String type){
        tabType = type;
    }

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }
}
