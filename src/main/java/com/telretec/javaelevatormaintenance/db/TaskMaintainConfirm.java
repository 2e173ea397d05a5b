/*
 * greenDAO entity for one TASK_MAINTAIN_CONFIRM row, holding the signer's name and phone with the
 * signature both as a file path and as text data; every field may be null and maps to SQL NULL.
 */
package com.telretec.javaelevatormaintenance.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The safety officer's signature confirming a task; deviceId is the task's _id.
 */
@Entity
public class TaskMaintainConfirm {

    /**
     * Null before the first insert; TaskMaintainConfirmDao then copies SQLite's row id in.
     */
    @Id(autoincrement = true)
    private Long _id;
    private Long deviceId;
    private String safetyPerson;
    private String tel;
    private String filePath;
    /**
     * Stored as TEXT, so any image content must already be in string form when set.
     */
    private String signImgData;

    public TaskMaintainConfirm() {
    }

    /**
     * Parameters run in column order, matching the cursor reads in
     * TaskMaintainConfirmDao.readEntity.
     */
    public TaskMaintainConfirm(Long _id, Long deviceId, String safetyPerson, String tel,
            String filePath, String signImgData) {
        this._id = _id;
        this.deviceId = deviceId;
        this.safetyPerson = safetyPerson;
        this.tel = tel;
        this.filePath = filePath;
        this.signImgData = signImgData;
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

    public String getSafetyPerson() {
        return safetyPerson;
    }

    public void setSafetyPerson(String safetyPerson) {
        this.safetyPerson = safetyPerson;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSignImgData() {
        return signImgData;
    }

    public void setSignImgData(String signImgData) {
        this.signImgData = signImgData;
    }
}
