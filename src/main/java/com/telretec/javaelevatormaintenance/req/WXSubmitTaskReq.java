/*
 * Holds the fields of a maintenance-task submission as a plain bean whose Gson @SerializedName
 * keys fix the JSON names, so callers fill it through the setters and hand it to a serializer.
 * Identifiers, times, people, location and the result are flat scalars, while photos and per-item
 * results travel as lists of SubmitWorkingImage and SubmitWorkingItem. No method checks or
 * converts a value: every getter returns its field and every setter stores its argument as given.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;
import com.telretec.javaelevatormaintenance.data.SubmitWorkingImage;
import com.telretec.javaelevatormaintenance.data.SubmitWorkingItem;

import java.util.List;

/**
 * 描述：JavaElevatorMaintenance
 */

public class WXSubmitTaskReq extends Data {

    @SerializedName("card_id")
    private String cardId;
    @SerializedName("confirm_date")
    private String confirmDate;
    @SerializedName("equipment_id")
    private String equipmentId;
    /**
     * This key is independent of maintain_items below: this one holds a single string, while that
     * one holds a structured list. Setting one does not fill the other.
     */
    @SerializedName("items")
    private String items;
    /**
     * Longitude and latitude are primitive doubles, so an unset location is written as 0.0 rather
     * than left out. String fields, by contrast, are omitted when null under Gson's default
     * settings.
     */
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("latitude")
    private double latitude;
    /**
     * Start, end and confirm times are kept as strings, so their format is whatever the caller
     * supplies, and nothing here parses or orders them.
     */
    @SerializedName("main_end_time")
    private String mainEndTime;
    /**
     * As a primitive long this defaults to 0 when never set, and no code ties it to the start and
     * end time strings.
     */
    @SerializedName("main_minutes")
    private long mainMinutes;
    @SerializedName("main_person1")
    private String mainPerson1;
    @SerializedName("main_person_tel1")
    private String mainPersonTel1;
    @SerializedName("main_person2")
    private String mainPerson2;
    @SerializedName("main_person_tel2")
    private String mainPersonTel2;
    // 保养结果
    @SerializedName("main_result")
    private String mainResult;
    // 保养开始时间
    @SerializedName("main_start_time")
    private String mainStartTime;
    //保养周期
    @SerializedName("maintain_cycle")
    private String maintainCycle;
    /**
     * Both list fields stay null until their setter runs. The setter keeps the caller's list
     * reference, so later changes to that list appear in this request.
     */
    @SerializedName("maintain_files")
    private List<SubmitWorkingImage> maintainFiles;
    //保养项目编码
    @SerializedName("maintain_items")
    private List<SubmitWorkingItem> maintainItems;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("rwd_id")
    private String rwdId;
    @SerializedName("start_mode")
    private String startMode;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }


    public String getConfirmDate() {
        return confirmDate;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getMainEndTime() {
        return mainEndTime;
    }

    public void setMainEndTime(String mainEndTime) {
        this.mainEndTime = mainEndTime;
    }

    public long getMainMinutes() {
        return mainMinutes;
    }

    public void setMainMinutes(long mainMinutes) {
        this.mainMinutes = mainMinutes;
    }

    public String getMainPerson1() {
        return mainPerson1;
    }

    public void setMainPerson1(String mainPerson1) {
        this.mainPerson1 = mainPerson1;
    }

    public String getMainPersonTel1() {
        return mainPersonTel1;
    }

    public void setMainPersonTel1(String mainPersonTel1) {
        this.mainPersonTel1 = mainPersonTel1;
    }

    public String getMainPerson2() {
        return mainPerson2;
    }

    public void setMainPerson2(String mainPerson2) {
        this.mainPerson2 = mainPerson2;
    }

    public String getMainPersonTel2() {
        return mainPersonTel2;
    }

    public void setMainPersonTel2(String mainPersonTel2) {
        this.mainPersonTel2 = mainPersonTel2;
    }

    public String getMainResult() {
        return mainResult;
    }

    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }

    public String getMainStartTime() {
        return mainStartTime;
    }

    public void setMainStartTime(String mainStartTime) {
        this.mainStartTime = mainStartTime;
    }

    public String getMaintainCycle() {
        return maintainCycle;
    }

    public void setMaintainCycle(String maintainCycle) {
        this.maintainCycle = maintainCycle;
    }

    /**
     * Returns the stored list itself rather than a copy, so modifying the result changes what gets
     * serialized.
     */
    public List<SubmitWorkingImage> getMaintainFiles() {
        return maintainFiles;
    }

    public void setMaintainFiles(List<SubmitWorkingImage> maintainFiles) {
        this.maintainFiles = maintainFiles;
    }

    public List<SubmitWorkingItem> getMaintainItems() {
        return maintainItems;
    }

    public void setMaintainItems(List<SubmitWorkingItem> maintainItems) {
        this.maintainItems = maintainItems;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * rwd_id is an independent string alongside card_id and equipment_id; nothing here links or
     * validates them.
     */
    public String getRwdId() {
        return rwdId;
    }

    public void setRwdId(String rwdId) {
        this.rwdId = rwdId;
    }

    public String getStartMode() {
        return startMode;
    }

    /**
     * The start mode is stored as a raw string with no allowed set of values enforced.
     */
    public void setStartMode(String startMode) {
        this.startMode = startMode;
    }
}
