/*
 * Models one emergency record as a flat set of fields that Gson maps to and from snake_case JSON
 * keys through @SerializedName. It has plain getters and setters and no validation or derived
 * values. Every value except longitude and latitude stays a String exactly as received, including
 * all times, codes and phone numbers; those two are doubles. Fields left out of a payload keep
 * Java defaults: null for the strings and 0.0 for the two doubles. Nothing here enforces an order
 * among the time fields or ties rescuerCoordinates to the numeric longitude and latitude pair.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

public class EmergencyInfo extends Data {

    /**
     * The annotation value, not the Java field name, decides the JSON key. Renaming a field here
     * leaves the wire format unchanged, while editing the string in the annotation changes which
     * key is read and written.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("org_sys")
    private String orgSys;
    @SerializedName("org_id")
    private String orgId;
    @SerializedName("category")
    private String category;

    /**
     * Kept as raw text that Gson does not split into numbers, so it is independent of the
     * longitude and latitude doubles below; any parsing is left to whoever reads it.
     */
    @SerializedName("rescuer_coordinates")
    private String rescuerCoordinates;

    /**
     * This and the other *_time fields are plain strings, so Gson accepts any text. No ordering
     * among the alarm, order, depart, arrive, finish and broadcast times is checked, and comparing
     * them needs parsing first.
     */
    @SerializedName("alarm_time")
    private String alarmTime;
    @SerializedName("community")
    private String community;
    @SerializedName("description")
    private String description;
    @SerializedName("equipment_id")
    private String equipmentId;
    @SerializedName("order_time")
    private String orderTime;
    @SerializedName("depart_time")
    private String departTime;
    @SerializedName("arrive_time")
    private String arriveTime;
    @SerializedName("finish_time")
    private String finishTime;
    /**
     * A primitive double, so it can never be null. A payload without this key leaves 0.0, the same
     * value an explicit 0.0 would give.
     */
    @SerializedName("longitude")
    private double longitude;
    /**
     * Paired with longitude above as the numeric position; it likewise falls back to 0.0 when its
     * key is missing, independently of longitude.
     */
    @SerializedName("latitude")
    private double latitude;
    /**
     * Stored as the raw server string with no set of allowed values enforced here, so callers
     * comparing it must match the exact text; rescue_result below works the same way.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("rescue_result")
    private String rescueResult;
    /**
     * equ_reg_code, equ_ret_code and equ_variety_code are distinct keys that differ by only a few
     * letters. Mixing up reg and ret in an annotation would silently swap the two values without
     * any error.
     */
    @SerializedName("equ_reg_code")
    private String equRegCode;
    @SerializedName("equ_ret_code")
    private String equRetCode;
    @SerializedName("equ_variety_code")
    private String equVarietyCode;
    @SerializedName("use_ins_gov")
    private String useInsGov;
    @SerializedName("main_unit_name")
    private String mainUnitName;
    /**
     * The main_unit_* and main_person* fields each map one-to-one to their key. FaultInfo declares
     * the same keys under the same field names, so the two classes read these values alike only
     * while their annotations stay identical.
     */
    @SerializedName("main_unit_uscid")
    private String mainUnitUscid;
    @SerializedName("main_unit_tel")
    private String mainUnitTel;
    @SerializedName("main_person")
    private String mainPerson;
    @SerializedName("main_person_tel")
    private String mainPersonTel;
    @SerializedName("safety_level")
    private String safetyLevel;
    @SerializedName("use_reg_num")
    private String useRegNum;
    @SerializedName("use_unit_name")
    private String useUnitName;
    @SerializedName("use_unit_uscid")
    private String useUnitUscid;
    /**
     * use_unit_mob and use_unit_tel are separate keys landing in separate fields. Neither falls
     * back to the other when one is missing.
     */
    @SerializedName("use_unit_mob")
    private String useUnitMob;
    @SerializedName("use_unit_tel")
    private String useUnitTel;
    @SerializedName("use_unit_no")
    private String useUnitNo;
    @SerializedName("use_unit_addr")
    private String useUnitAddr;
    @SerializedName("use_place")
    private String usePlace;
    @SerializedName("use_addr")
    private String useAddr;
    @SerializedName("rescuer_id")
    private String rescuerId;
    @SerializedName("rescuer_tel")
    private String rescuerTel;
    @SerializedName("rescuer_name")
    private String rescuerName;
    @SerializedName("broadcast_time")
    private String broadcastTime;

    /**
     * Declared after the other fields, while their getters sit beside getSafetyLevel. Gson matches
     * fields by key when reading, so the declaration position has no effect on parsing.
     */
    @SerializedName("safety_manager")
    private String safetyManager;

    @SerializedName("safety_tel")
    private String safetyTel;

    /**
     * The created_* and updated_* values are stored as received; no setter in this class touches
     * them when another field changes.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("created_by")
    private String createdBy;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("updated_by")
    private String updatedBy;

    /**
     * Each accessor below only reads or assigns one field, with no null checks, trimming or
     * conversion. Their order does not follow the field order.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgSys() {
        return orgSys;
    }

    public void setOrgSys(String orgSys) {
        this.orgSys = orgSys;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getEquRegCode() {
        return equRegCode;
    }

    public void setEquRegCode(String equRegCode) {
        this.equRegCode = equRegCode;
    }

    public String getEquRetCode() {
        return equRetCode;
    }

    public void setEquRetCode(String equRetCode) {
        this.equRetCode = equRetCode;
    }

    public String getUseRegNum() {
        return useRegNum;
    }

    public void setUseRegNum(String useRegNum) {
        this.useRegNum = useRegNum;
    }

    public String getEquVarietyCode() {
        return equVarietyCode;
    }

    public void setEquVarietyCode(String equVarietyCode) {
        this.equVarietyCode = equVarietyCode;
    }

    public String getUseInsGov() {
        return useInsGov;
    }

    public void setUseInsGov(String useInsGov) {
        this.useInsGov = useInsGov;
    }

    public String getMainUnitName() {
        return mainUnitName;
    }

    public void setMainUnitName(String mainUnitName) {
        this.mainUnitName = mainUnitName;
    }

    public String getMainUnitUscid() {
        return mainUnitUscid;
    }

    public void setMainUnitUscid(String mainUnitUscid) {
        this.mainUnitUscid = mainUnitUscid;
    }

    public String getMainUnitTel() {
        return mainUnitTel;
    }

    public void setMainUnitTel(String mainUnitTel) {
        this.mainUnitTel = mainUnitTel;
    }

    public String getMainPerson() {
        return mainPerson;
    }

    public void setMainPerson(String mainPerson) {
        this.mainPerson = mainPerson;
    }

    public String getMainPersonTel() {
        return mainPersonTel;
    }

    public void setMainPersonTel(String mainPersonTel) {
        this.mainPersonTel = mainPersonTel;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }

    public String getUseUnitUscid() {
        return useUnitUscid;
    }

    public void setUseUnitUscid(String useUnitUscid) {
        this.useUnitUscid = useUnitUscid;
    }

    public String getUseUnitMob() {
        return useUnitMob;
    }

    public void setUseUnitMob(String useUnitMob) {
        this.useUnitMob = useUnitMob;
    }

    public String getUseUnitTel() {
        return useUnitTel;
    }

    public void setUseUnitTel(String useUnitTel) {
        this.useUnitTel = useUnitTel;
    }

    public String getUseUnitNo() {
        return useUnitNo;
    }

    public void setUseUnitNo(String useUnitNo) {
        this.useUnitNo = useUnitNo;
    }

    public String getUseUnitAddr() {
        return useUnitAddr;
    }

    public void setUseUnitAddr(String useUnitAddr) {
        this.useUnitAddr = useUnitAddr;
    }

    public String getUsePlace() {
        return usePlace;
    }

    public void setUsePlace(String usePlace) {
        this.usePlace = usePlace;
    }

    public String getUseAddr() {
        return useAddr;
    }

    public void setUseAddr(String useAddr) {
        this.useAddr = useAddr;
    }

    public String getSafetyLevel() {
        return safetyLevel;
    }

    public void setSafetyLevel(String safetyLevel) {
        this.safetyLevel = safetyLevel;
    }

    public String getSafetyManager() {
        return safetyManager;
    }

    public void setSafetyManager(String safetyManager) {
        this.safetyManager = safetyManager;
    }

    public String getSafetyTel() {
        return safetyTel;
    }

    public void setSafetyTel(String safetyTel) {
        this.safetyTel = safetyTel;
    }

    public String getRescuerId() {
        return rescuerId;
    }

    public void setRescuerId(String rescuerId) {
        this.rescuerId = rescuerId;
    }

    public String getRescuerName() {
        return rescuerName;
    }

    public void setRescuerName(String rescuerName) {
        this.rescuerName = rescuerName;
    }

    public String getRescuerTel() {
        return rescuerTel;
    }

    public void setRescuerTel(String rescuerTel) {
        this.rescuerTel = rescuerTel;
    }

    /**
     * Returns the coordinate text unchanged, or null when the key was absent, unlike getLongitude
     * and getLatitude, which fall back to 0.0.
     */
    public String getRescuerCoordinates() {
        return rescuerCoordinates;
    }

    public void setRescuerCoordinates(String rescuerCoordinates) {
        this.rescuerCoordinates = rescuerCoordinates;
    }

    public String getBroadcastTime() {
        return broadcastTime;
    }

    public void setBroadcastTime(String broadcastTime) {
        this.broadcastTime = broadcastTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Returns 0.0 rather than null for a missing value, so this value alone cannot tell an absent
     * coordinate from a zero one.
     */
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRescueResult() {
        return rescueResult;
    }

    public void setRescueResult(String rescueResult) {
        this.rescueResult = rescueResult;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

}
