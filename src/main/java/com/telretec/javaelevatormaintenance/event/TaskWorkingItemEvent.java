/*
 * Wraps a single TaskWorkingItem reference, stored as passed with no copy or null check, and
 * replaceable through its setter.
 */
package com.telretec.javaelevatormaintenance.event;

import com.telretec.javaelevatormaintenance.db.TaskWorkingItem;

public class TaskWorkingItemEvent {

    private TaskWorkingItem taskWorkingItem;

    public TaskWorkingItemEvent(TaskWorkingItem item){
        this.taskWorkingItem = item;
    }

    public TaskWorkingItem getTaskWorkingItem() {
        return taskWorkingItem;
    }

    public void setTaskWorkingItem(TaskWorkingItem taskWorkingItem) {
        this.taskWorkingItem = taskWorkingItem;
    }
}
