/*
 * Holds one record decoded from JSON, with the same scalar keys as WorkDetailInfo except man_date
 * and without any of its list fields. Gson matches each snake_case key to a field by
 * @SerializedName, and the getters and setters only read or replace fields, with no checks or
 * conversion. The numeric fields use the wrapper types Integer and Double, so an absent or null
 * key leaves null rather than 0. This lets callers tell "not sent" from zero, but unboxing such a
 * field into int or double throws NullPointerException when it is null.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * 保养记录数据
 */
public class WorkRecordInfo extends Data {

    /**
     * id :
     * equipment_id :
     * equ_reg_code :
     * equ_ret_code :
     * use_reg_num :
     * equ_variety_code :
     * prod_type_spec :
     * remold_no :
     * use_ins_gov :
     * use_unit_name :
     * use_unit_uscid :
     * use_unit_tel :
     * use_addr :
     * main_unit_name :
     * main_unit_uscid :
     * main_unit_tel :
     * has_insure :
     * insure_unit_name :
     * insure_start_date :
     * insure_end_date :
     * sec_man_person :
     * sec_man_person_tel :
     * status :
     * remarks :
     * created_at :
     * created_by :
     * updated_at :
     * updated_by :
     * main_date :
     * confirm_date :
     * main_person1 :
     * main_person_tel1 :
     * main_person2 :
     * main_person_tel2 :
     * prod_no :
     * next_main_date :
     * main_result :
     * motor_room :
     * next_quarter :
     * next_semiannual :
     * next_annual :
     * main_start_time:
     * main_end_time:
     * main_minutes:
     * longitude:
     * latitude:
     * coordinates:
     * maintain_cycle:
     */

    @SerializedName("id")
    private String id;
    /**
     * With Gson's built-in String handling, a JSON number or boolean for this key is stored as its
     * text, so 1001 arrives as "1001".
     */
    @SerializedName("equipment_id")
    private String equipmentId;
    @SerializedName("equ_reg_code")
    private String equRegCode;
    @SerializedName("equ_ret_code")
    private String equRetCode;
    @SerializedName("use_reg_num")
    private String useRegNum;
    @SerializedName("equ_variety_code")
    private String equVarietyCode;
    /**
     * maintain_cycle is kept as sent; none of the next-date fields below is computed from it.
     */
    @SerializedName("maintain_cycle")
    private String maintainCycle;
    @SerializedName("prod_no")
    private String prodNo;
    @SerializedName("prod_type_spec")
    private String prodTypeSpec;
    @SerializedName("remold_no")
    private String remoldNo;
    @SerializedName("use_ins_gov")
    private String useInsGov;
    @SerializedName("use_unit_name")
    private String useUnitName;
    @SerializedName("use_unit_uscid")
    private String useUnitUscid;
    @SerializedName("use_unit_tel")
    private String useUnitTel;
    @SerializedName("use_addr")
    private String useAddr;
    @SerializedName("main_unit_name")
    private String mainUnitName;
    @SerializedName("main_unit_uscid")
    private String mainUnitUscid;
    @SerializedName("main_unit_tel")
    private String mainUnitTel;
    /**
     * A text flag, not a boolean. A JSON true is stored as "true", so checks have to compare
     * strings.
     */
    @SerializedName("has_insure")
    private String hasInsure;
    @SerializedName("insure_unit_name")
    private String insureUnitName;
    @SerializedName("insure_start_date")
    private String insureStartDate;
    @SerializedName("insure_end_date")
    private String insureEndDate;
    @SerializedName("sec_man_person")
    private String secManPerson;
    @SerializedName("sec_man_person_tel")
    private String secManPersonTel;
    @SerializedName("main_person1")
    private String mainPerson1;
    @SerializedName("main_person_tel1")
    private String mainPersonTel1;
    @SerializedName("main_person2")
    private String mainPerson2;
    @SerializedName("main_person_tel2")
    private String mainPersonTel2;
    /**
     * Start and end times stay strings, and main_minutes is not derived from them, so editing one
     * does not update the other.
     */
    @SerializedName("main_start_time")
    private String mainStartTime;
    @SerializedName("main_end_time")
    private String mainEndTime;
    /**
     * Integer rather than int, so a missing main_minutes stays null, whereas WorkDetailInfo reads
     * the same key as 0. A fractional value such as 12.5 makes Gson throw JsonSyntaxException for
     * the whole payload.
     */
    @SerializedName("main_minutes")
    private Integer mainMinutes;
    /**
     * The maintenance, confirmation and next dates are plain strings. Comparing or sorting them
     * needs parsing, since string order only matches time order when every value shares one
     * fixed-width format.
     */
    @SerializedName("main_date")
    private String mainDate;
    @SerializedName("confirm_date")
    private String confirmDate;
    @SerializedName("next_main_date")
    private String nextMainDate;
    /**
     * next_quarter, next_semiannual and next_annual are independent here of next_main_date and of
     * each other.
     */
    @SerializedName("next_quarter")
    private String nextQuarter;
    @SerializedName("next_semiannual")
    private String nextSemiannual;
    @SerializedName("next_annual")
    private String nextAnnual;
    /**
     * coordinates is not parsed into longitude and latitude, and setting either side leaves the
     * other untouched.
     */
    @SerializedName("coordinates")
    private String coordinates;
    /**
     * A Double, so a record with no position keeps null instead of 0.0, which is itself a real
     * coordinate.
     */
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("main_result")
    private String mainResult;
    @SerializedName("motor_room")
    private String motorRoom;
    @SerializedName("use_place")
    private String usePlace;
    @SerializedName("remarks")
    private String remarks;
    /**
     * status stays null when absent; this class gives no meaning to particular values.
     */
    @SerializedName("status")
    private Integer status;
    /**
     * The audit timestamps and user fields are stored exactly as received, and this class never
     * sets them itself.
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
     * Returns the id as sent, or null when the payload had none.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getMaintainCycle() {
        return maintainCycle;
    }

    public void setMaintainCycle(String maintainCycle) {
        this.maintainCycle = maintainCycle;
    }

    public String getProdNo() {
        return prodNo;
    }

    public void setProdNo(String prodNo) {
        this.prodNo = prodNo;
    }

    public String getProdTypeSpec() {
        return prodTypeSpec;
    }

    public void setProdTypeSpec(String prodTypeSpec) {
        this.prodTypeSpec = prodTypeSpec;
    }

    public String getRemoldNo() {
        return remoldNo;
    }

    public void setRemoldNo(String remoldNo) {
        this.remoldNo = remoldNo;
    }

    public String getUseInsGov() {
        return useInsGov;
    }

    public void setUseInsGov(String useInsGov) {
        this.useInsGov = useInsGov;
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

    public String getUseUnitTel() {
        return useUnitTel;
    }

    public void setUseUnitTel(String useUnitTel) {
        this.useUnitTel = useUnitTel;
    }

    public String getUseAddr() {
        return useAddr;
    }

    public void setUseAddr(String useAddr) {
        this.useAddr = useAddr;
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

    public String getHasInsure() {
        return hasInsure;
    }

    public void setHasInsure(String hasInsure) {
        this.hasInsure = hasInsure;
    }

    public String getInsureUnitName() {
        return insureUnitName;
    }

    public void setInsureUnitName(String insureUnitName) {
        this.insureUnitName = insureUnitName;
    }

    public String getInsureStartDate() {
        return insureStartDate;
    }

    public void setInsureStartDate(String insureStartDate) {
        this.insureStartDate = insureStartDate;
    }

    public String getInsureEndDate() {
        return insureEndDate;
    }

    public void setInsureEndDate(String insureEndDate) {
        this.insureEndDate = insureEndDate;
    }

    public String getSecManPerson() {
        return secManPerson;
    }

    public void setSecManPerson(String secManPerson) {
        this.secManPerson = secManPerson;
    }

    public String getSecManPersonTel() {
        return secManPersonTel;
    }

    public void setSecManPersonTel(String secManPersonTel) {
        this.secManPersonTel = secManPersonTel;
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

    public String getMainStartTime() {
        return mainStartTime;
    }

    public void setMainStartTime(String mainStartTime) {
        this.mainStartTime = mainStartTime;
    }

    public String getMainEndTime() {
        return mainEndTime;
    }

    public void setMainEndTime(String mainEndTime) {
        this.mainEndTime = mainEndTime;
    }

    /**
     * May return null; assigning the result to an int unboxes it and throws NullPointerException
     * in that case.
     */
    public Integer getMainMinutes() {
        return mainMinutes;
    }

    /**
     * Accepts null, which puts the value back into the "not sent" state.
     */
    public void setMainMinutes(Integer mainMinutes) {
        this.mainMinutes = mainMinutes;
    }

    public String getMainDate() {
        return mainDate;
    }

    public void setMainDate(String mainDate) {
        this.mainDate = mainDate;
    }

    public String getConfirmDate() {
        return confirmDate;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public String getNextMainDate() {
        return nextMainDate;
    }

    /**
     * Stores any string, including one earlier than main_date; no ordering is enforced.
     */
    public void setNextMainDate(String nextMainDate) {
        this.nextMainDate = nextMainDate;
    }

    public String getNextQuarter() {
        return nextQuarter;
    }

    public void setNextQuarter(String nextQuarter) {
        this.nextQuarter = nextQuarter;
    }

    public String getNextSemiannual() {
        return nextSemiannual;
    }

    public void setNextSemiannual(String nextSemiannual) {
        this.nextSemiannual = nextSemiannual;
    }

    public String getNextAnnual() {
        return nextAnnual;
    }

    public void setNextAnnual(String nextAnnual) {
        this.nextAnnual = nextAnnual;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * Null when no longitude was sent, so check before unboxing it for arithmetic.
     */
    public Double getLongitude() {
        return longitude;
    }

    /**
     * Does not update coordinates.
     */
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getMainResult() {
        return mainResult;
    }

    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }

    public String getMotorRoom() {
        return motorRoom;
    }

    public void setMotorRoom(String motorRoom) {
        this.motorRoom = motorRoom;
    }

    public String getUsePlace() {
        return usePlace;
    }

    public void setUsePlace(String usePlace) {
        this.usePlace = usePlace;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Null when no status was sent; comparing the result with == against an int literal unboxes it
     * and throws NullPointerException on null.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * Passing null restores the absent state. Gson then leaves the key out when serializing with
     * default settings, since it skips null fields unless serializeNulls is enabled.
     */
    public void setStatus(Integer status) {
        this.status = status;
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
