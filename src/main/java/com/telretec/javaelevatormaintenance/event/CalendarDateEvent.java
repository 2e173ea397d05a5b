/*
 * Pairs a TaskDate with a list of MyLiftsInfo. Both are stored by reference exactly as passed,
 * with no copy or null check, and either can be replaced later through its setter.
 */
package com.telretec.javaelevatormaintenance.event;

import com.telretec.javaelevatormaintenance.data.MyLiftsInfo;
import com.telretec.javaelevatormaintenance.data.TaskDate;

import java.util.List;

public class CalendarDateEvent {

    private TaskDate taskDate;
    private List<MyLiftsInfo> dataList;

    public CalendarDateEvent(TaskDate taskDate, List<MyLiftsInfo> dataList){
        this.taskDate = taskDate;
        this.dataList = dataList;
    }

    public TaskDate getTaskDate() {
        return taskDate;
    }

    public void setTaskDate(TaskDate taskDate) {
        this.taskDate = taskDate;
    }

    public List<MyLiftsInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<MyLiftsInfo> dataList) {
        this.dataList = dataList;
    }
}
