/*
 * Gson model of one group: its ids, its two person ids, its title and the list of TaskLifts due in
 * it. The server values are read-only, and only expanded has a setter. DoWorkingInfo takes these
 * same ids along with one chosen TaskLifts.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

import java.util.List;

/**
 * A group of lifts (one use unit) with its due lifts. expanded is only the list's fold state.
 */
public class MyLiftsInfo extends Data {
    @SerializedName("id")
    private String id;
    @SerializedName("enterprise_id")
    private String enterpriseId;
    @SerializedName("maintain_unit_id")
    private String maintainUnitId;
    @SerializedName("person_id1")
    private String personId1;
    @SerializedName("person_id2")
    private String personId2;
    @SerializedName("title")
    private String title;
    /**
     * Null when the key is missing, so check it before iterating.
     */
    @SerializedName("task_lifts")
    private List<TaskLifts> taskLifts;
    /**
     * Defaults to false when the JSON does not carry it, so a freshly loaded group starts folded.
     */
    @SerializedName("expanded")
    private boolean expanded;

    public String getId() {
        return id;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getMaintainUnitId() {
        return maintainUnitId;
    }

    public String getPersonId1() {
        return personId1;
    }

    public String getPersonId2() {
        return personId2;
    }

    public String getTitle() {
        return title;
    }

    public List<TaskLifts> getTaskLifts() {
        return taskLifts;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
