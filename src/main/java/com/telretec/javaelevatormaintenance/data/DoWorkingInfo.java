/*
 * Mutable model that a screen fills through its setters. It copies a group's ids, two person ids
 * and title together with one chosen TaskLifts, so a single lift travels with its group context.
 * Only title and taskLift have getters; the ids are only set here and serialized under their keys.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * A due lift picked from the incomplete list, with its group's ids. Built on the client and
 * passed to the task detail screens.
 */
public class DoWorkingInfo extends Data {
    @SerializedName("id")
    private String id;
    @SerializedName("enterprise_id")
    private String enterpriseId;
    @SerializedName("maintain_unit_id")
    private String maintainUnitId;
    /**
     * person_id1 and person_id2 use the same keys as in MyLiftsInfo, so a group's values copy
     * across one to one.
     */
    @SerializedName("person_id1")
    private String personId1;
    @SerializedName("person_id2")
    private String personId2;
    @SerializedName("title")
    private String title;
    /**
     * The singular key task_lift holds one lift, while MyLiftsInfo carries the whole list under
     * task_lifts.
     */
    @SerializedName("task_lift")
    private TaskLifts taskLift;

    public void setId(String id) {
        this.id = id;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setMaintainUnitId(String maintainUnitId) {
        this.maintainUnitId = maintainUnitId;
    }

    public void setPersonId1(String personId1) {
        this.personId1 = personId1;
    }

    public void setPersonId2(String personId2) {
        this.personId2 = personId2;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TaskLifts getTaskLift() {
        return taskLift;
    }

    public void setTaskLift(TaskLifts taskLift) {
        this.taskLift = taskLift;
    }
}
