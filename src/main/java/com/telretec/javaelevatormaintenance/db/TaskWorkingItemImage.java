/*
 * Plain record for one photo of a maintenance item, stored by TaskWorkingItemImageDao in the
 * TASK_WORKING_ITEM_IMAGE table. It holds no session and no relations of its own.
 * TaskWorkingItem.getMaintainItemFiles finds these rows by matching itemId to the item's _id, so a
 * photo whose itemId is never set cannot be reached from its item.
 */
package com.telretec.javaelevatormaintenance.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A photo of one maintenance item; itemId is the TaskWorkingItem's _id, itemDeviceId its task's.
 */
@Entity
public class TaskWorkingItemImage {

    /**
     * Null until inserted; TaskWorkingItemImageDao.updateKeyAfterInsert stores the new row id
     * here.
     */
    @Id(autoincrement = true)
    private Long _id;
    private Long itemDeviceId;
    /**
     * The join column the DAO's relation query filters on; it must hold the parent item's _id
     * before insert.
     */
    private Long itemId;
    private String fileName;
    private String filePath;
    private String fileType;
    private String fileData;
    private String remarks;

    public TaskWorkingItemImage() {
    }

    /**
     * The parameter order matches the column order read by TaskWorkingItemImageDao.readEntity.
     */
    public TaskWorkingItemImage(Long _id, Long itemDeviceId, Long itemId, String fileName,
            String filePath, String fileType, String fileData, String remarks) {
        this._id = _id;
        this.itemDeviceId = itemDeviceId;
        this.itemId = itemId;
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileType = fileType;
        this.fileData = fileData;
        this.remarks = remarks;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getItemDeviceId() {
        return itemDeviceId;
    }

    public void setItemDeviceId(Long itemDeviceId) {
        this.itemDeviceId = itemDeviceId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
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
}
