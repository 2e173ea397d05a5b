/*
 * greenDAO entity for one TASK_IMAGE_ITEM row holding a part and an item name with a deviceId; all
 * fields may be null and then map to SQL NULL.
 */
package com.telretec.javaelevatormaintenance.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One entry of the photo checklist the server hands out for a task (Wuxi variant).
 */
@Entity
public class TaskImageItem {

    /**
     * Null until inserted; TaskImageItemDao then stores the row id SQLite generated.
     */
    @Id(autoincrement = true)
    private Long _id;
    private Long deviceId;
    private String item;
    private String part;

    public TaskImageItem() {
    }

    /**
     * Parameter order is the column order TaskImageItemDao.readEntity passes: _id, deviceId, item,
     * part.
     */
    public TaskImageItem(Long _id, Long deviceId, String item, String part) {
        this._id = _id;
        this.deviceId = deviceId;
        this.item = item;
        this.part = part;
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

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }
}
