/*
 * Holds the current maintenance task for a piece of equipment as read from JSON: its id, title,
 * equipment id and two person fields, with plain accessors.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

// 当前维保任务信息
public class WXCurrentMaintainTaskInfo extends Data{
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("equipment_id")
    private String equipmentId;

    @SerializedName("person1")
    private String person1;

    /**
     * Declared Object, so Gson picks the Java type from the JSON value. A string becomes String, a
     * number a Double, an object a map, an array a list, and null stays null. Callers must check
     * the type before casting, unlike person1, which is always a String.
     */
    @SerializedName("person2")
    private Object person2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getPerson1() {
        return person1;
    }

    public void setPerson1(String person1) {
        this.person1 = person1;
    }

    public Object getPerson2() {
        return person2;
    }

    public void setPerson2(Object person2) {
        this.person2 = person2;
    }
}
