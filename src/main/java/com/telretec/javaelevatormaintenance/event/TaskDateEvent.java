/*
 * Carries a TaskDate and, optionally, a list of MyLiftsInfo together with an int index.
 */
package com.telretec.javaelevatormaintenance.event;

import com.telretec.javaelevatormaintenance.data.MyLiftsInfo;
import com.telretec.javaelevatormaintenance.data.TaskDate;

import java.util.List;

public class TaskDateEvent {
    private TaskDate taskDate;
    private int index;
    private List<MyLiftsInfo> dataList;

    /**
     * Leaves dataList null and index at its default of 0, which a reader cannot tell apart from an
     * explicit index of 0.
     */
    public TaskDateEvent(TaskDate taskDate) {
        this.taskDate = taskDate;
    }

    /**
     * The argument order is date, list, index, which differs from the order in which the fields
     * are declared.
     */
    public TaskDateEvent(TaskDate taskDate, List<MyLiftsInfo> dataList, int index) {
        this.taskDate = taskDate;
        this.index = index;
        this.dataList = dataList;
    }

    public List<MyLiftsInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<MyLiftsInfo> dataList) {
        this.dataList = dataList;
    }

    public TaskDate getTaskDate() {
        return taskDate;
    }

    public void setTaskDate(TaskDate taskDate) {
        this.taskDate = taskDate;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
