/*
 * Groups images for one upload section: a name and file name, a list of TaskWorkingImage entries,
 * a showSwitch flag and a motorRoom string, all read and written through plain accessors. No field
 * has @SerializedName, so any JSON mapping would use the Java field names as keys.
 */
package com.telretec.javaelevatormaintenance.data;

import com.telretec.javaelevatormaintenance.base.Data;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;

import java.util.List;

public class UploadImageInfo extends Data{
    private String fileName;
    private String name;
    private List<TaskWorkingImage> dataList;
    private boolean showSwitch;
    private String motorRoom;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this object. It is null until setDataList is called.
     */
    public List<TaskWorkingImage> getDataList() {
        return dataList;
    }

    public void setDataList(List<TaskWorkingImage> dataList) {
        this.dataList = dataList;
    }

    public boolean isShowSwitch() {
        return showSwitch;
    }

    public void setShowSwitch(boolean showSwitch) {
        this.showSwitch = showSwitch;
    }

    public String getMotorRoom() {
        return motorRoom;
    }

    public void setMotorRoom(String motorRoom) {
        this.motorRoom = motorRoom;
    }
}
