/*
 * Holds one file attached to a task in progress, as a row of TASK_WORKING_IMAGE: a nullable Long
 * deviceId links it to its parent, and its name, path, type, data, remarks and tab type are kept
 * as text.
 */
package com.telretec.javaelevatormaintenance.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A site photo or signature of a task in progress; deviceId is the owning TaskWorkingInfo's _id.
 */
@Entity
public class TaskWorkingImage {

    /**
     * Null until the row is inserted; the DAO then writes the assigned row id here.
     */
    @Id(autoincrement = true)
    private Long _id;
    /**
     * Must equal a parent's _id for this image to appear in that parent's getMaintainItemFiles
     * list.
     */
    private Long deviceId;
    private String fileName;
    private String filePath;
    private String fileType;
    private String fileData;
    private String remarks;
    private String tabType;

    public TaskWorkingImage() {
    }

    /**
     * Sets every column field in ordinal order; the DAO's readEntity passes the row's values in
     * exactly this order.
     */
    public TaskWorkingImage(Long _id, Long deviceId, String fileName, String filePath,
            String fileType, String fileData, String remarks, String tabType) {
        this._id = _id;
        this.deviceId = deviceId;
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileType = fileType;
        this.fileData = fileData;
        this.remarks = remarks;
        this.tabType = tabType;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileData() {
        return fileData;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }
}
