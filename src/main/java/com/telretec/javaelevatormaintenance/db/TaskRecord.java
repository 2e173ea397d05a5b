/*
 * greenDAO entity for one operation-log row holding equipmentId, type, flag and status as text,
 * with the time kept twice: as the string addTime and as the number addTimeLong. Nothing here
 * keeps the two time fields in step; each setter changes only its own field.
 */
package com.telretec.javaelevatormaintenance.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A line of the local operation log (exported by SaveFileTask); addTimeLong is epoch milliseconds.
 */
@Entity
public class TaskRecord {

    /**
     * Marked autoincrement, so a null id lets SQLite choose one on insert.
     */
    @Id(autoincrement = true)
    private Long _id;
    private String equipmentId;
    private String addTime;
    /**
     * A primitive long, so it cannot be null and stays 0 when the no-argument constructor is used
     * and no setter is called.
     */
    private long addTimeLong;
    private String type;
    private String flag;
    private String status;

    public TaskRecord() {
    }

    /**
     * Arguments follow the field order, with addTimeLong fourth as a primitive that cannot be
     * passed null.
     */
    public TaskRecord(Long _id, String equipmentId, String addTime, long addTimeLong, String type,
            String flag, String status) {
        this._id = _id;
        this.equipmentId = equipmentId;
        this.addTime = addTime;
        this.addTimeLong = addTimeLong;
        this.type = type;
        this.flag = flag;
        this.status = status;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public long getAddTimeLong() {
        return addTimeLong;
    }

    public void setAddTimeLong(long addTimeLong) {
        this.addTimeLong = addTimeLong;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
