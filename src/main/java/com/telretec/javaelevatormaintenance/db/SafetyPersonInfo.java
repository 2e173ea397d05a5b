/*
 * greenDAO entity mapped to one SAFETY_PERSON_INFO row; every field is boxed or a String, so any
 * of them may be null and is then stored as SQL NULL. The DAO builds instances through the
 * six-argument constructor in column order and writes the generated key back with set_id.
 */
package com.telretec.javaelevatormaintenance.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A safety officer who may sign for a task; deviceId is the task's _id.
 */
@Entity
public class SafetyPersonInfo {

    /**
     * Null until the first insert; the DAO then sets it to the row id SQLite assigned.
     */
    @Id(autoincrement = true)
    private Long _id;
    private Long deviceId;
    private String equipmentId;
    private String personId;
    private String name;
    private String tel;

    public SafetyPersonInfo() {
    }

    /**
     * Argument order must match the column order used by SafetyPersonInfoDao.readEntity, which
     * passes _id first and tel last.
     */
    public SafetyPersonInfo(Long _id, Long deviceId, String equipmentId, String personId,
            String name, String tel) {
        this._id = _id;
        this.deviceId = deviceId;
        this.equipmentId = equipmentId;
        this.personId = personId;
        this.name = name;
        this.tel = tel;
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

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
