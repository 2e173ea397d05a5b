/*
 * Holds one maintenance-history record as read from JSON. Each private field carries a Gson
 * @SerializedName giving the snake_case key it is filled from, and the public getters and setters
 * only read and write those fields with no checks or conversion. Dates, times, codes and flags are
 * kept as raw strings, so any parsing, comparison or formatting is left to the caller. Four fields
 * are primitives (longitude, latitude, mainMinutes, status), so a missing or JSON-null key leaves
 * them at 0 rather than null. Every String field stays null in that case.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

// 保养历史
public class TaskHistoryInfo extends Data{
    /**
     * The date is stored as the unparsed string from JSON. An empty string and a missing key give
     * different values (empty versus null), so a check for "no date" has to cover both.
     */
    @SerializedName("confirm_date")
    private String confirmDate;

    /**
     * Maps the same "equipment_id" key as WXContractInfo and WXCurrentMaintainTaskInfo, so records
     * of these three types carry a shared value they can be matched on.
     */
    @SerializedName("equipment_id")
    private String equipmentId;

    /**
     * equRegCode and equRetCode differ by one letter and map to different keys ("equ_reg_code" and
     * "equ_ret_code"). Calling the wrong getter still compiles and silently returns the other
     * value.
     */
    @SerializedName("equ_reg_code")
    private String equRegCode;

    @SerializedName("equ_ret_code")
    private String equRetCode;

    @SerializedName("equ_variety_code")
    private String equVarietyCode;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("created_by")
    private String createdBy;

    /**
     * Kept as a string separate from the numeric longitude and latitude below. Nothing here keeps
     * them in step, so setting one leaves the others unchanged.
     */
    @SerializedName("coordinates")
    private String coordinates;

    /**
     * A String rather than a boolean, so whatever token the JSON carries is kept as-is. Callers
     * must compare text instead of testing truth.
     */
    @SerializedName("has_insure")
    private String hasInsure;

    @SerializedName("id")
    private String id;

    @SerializedName("insure_end_date")
    private String insureEndDate;

    @SerializedName("insure_start_date")
    private String insureStartDate;

    @SerializedName("insure_unit_name")
    private String insureUnitName;

    /**
     * Declared double, so a missing key leaves 0.0, which cannot be told apart from a real
     * coordinate of 0. A non-numeric JSON value makes Gson throw a JsonSyntaxException for the
     * whole record.
     */
    @SerializedName("longitude")
    private double longitude;

    @SerializedName("latitude")
    private double latitude;

    /**
     * mainDate, mainStartTime and mainEndTime are independent strings. Nothing here derives
     * mainMinutes from the start and end times, so the values can disagree.
     */
    @SerializedName("main_date")
    private String mainDate;

    @SerializedName("main_end_time")
    private String mainEndTime;

    /**
     * An int: JSON 45 gives 45, and a missing key gives 0. A fractional value such as 45.5 makes
     * Gson throw instead of rounding.
     */
    @SerializedName("main_minutes")
    private int mainMinutes;

    /**
     * The first name pairs with mainPersonTel1 and the second with mainPersonTel2 only by naming.
     * All four fields are set independently, so a name may have no matching phone.
     */
    @SerializedName("main_person1")
    private String mainPerson1;

    @SerializedName("main_person2")
    private String mainPerson2;

    @SerializedName("main_person_tel1")
    private String mainPersonTel1;

    @SerializedName("main_person_tel2")
    private String mainPersonTel2;

    @SerializedName("main_result")
    private String mainResult;

    @SerializedName("main_start_time")
    private String mainStartTime;

    @SerializedName("main_unit_name")
    private String mainUnitName;

    @SerializedName("main_unit_tel")
    private String mainUnitTel;

    @SerializedName("main_unit_uscid")
    private String mainUnitUscid;

    /**
     * Stored as an unparsed string. This class computes none of the next-date fields below from it
     * or from mainDate.
     */
    @SerializedName("maintain_cycle")
    private String maintainCycle;

    @SerializedName("motor_room")
    private String motorRoom;

    /**
     * nextMainDate, nextAnnual, nextQuarter and nextSemiannual are four separate raw strings
     * filled straight from JSON. Updating one through its setter does not touch the others.
     */
    @SerializedName("next_main_date")
    private String nextMainDate;

    @SerializedName("next_annual")
    private String nextAnnual;

    @SerializedName("next_quarter")
    private String nextQuarter;

    @SerializedName("next_semiannual")
    private String nextSemiannual;

    @SerializedName("prod_no")
    private String prodNo;

    @SerializedName("prod_type_spec")
    private String prodTypeSpec;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("remold_no")
    private String remoldNo;

    @SerializedName("sec_man_person")
    private String secManPerson;

    @SerializedName("sec_man_person_tel")
    private String secManPersonTel;

    /**
     * An int here, whereas UserPersonInfo keeps its status as a String. A missing key yields 0, so
     * 0 cannot be told apart from an absent status.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("updated_by")
    private String updatedBy;

    @SerializedName("use_addr")
    private String useAddr;

    @SerializedName("use_ins_gov")
    private String useInsGov;

    @SerializedName("use_place")
    private String usePlace;

    @SerializedName("use_reg_num")
    private String useRegNum;

    @SerializedName("use_unit_name")
    private String useUnitName;

    @SerializedName("use_unit_tel")
    private String useUnitTel;

    @SerializedName("use_unit_uscid")
    private String useUnitUscid;

    /**
     * Each accessor below reads or overwrites one field as stored, without validation. A setter
     * can therefore put null into any String field, and later getters return it unchanged.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProdTypeSpec() {
        return prodTypeSpec;
    }

    public void setProdTypeSpec(String prodTypeSpec) {
        this.prodTypeSpec = prodTypeSpec;
    }

    public String getMainUnitName() {
        return mainUnitName;
    }

    public void setMainUnitName(String mainUnitName) {
        this.mainUnitName = mainUnitName;
    }

    public String getSecManPersonTel() {
        return secManPersonTel;
    }

    public void setSecManPersonTel(String secManPersonTel) {
        this.secManPersonTel = secManPersonTel;
    }

    public String getMainEndTime() {
        return mainEndTime;
    }

    public void setMainEndTime(String mainEndTime) {
        this.mainEndTime = mainEndTime;
    }

    /**
     * Returns a primitive, never null. A caller testing whether a location exists can only compare
     * against 0 or look at coordinates.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getRemoldNo() {
        return remoldNo;
    }

    public void setRemoldNo(String remoldNo) {
        this.remoldNo = remoldNo;
    }

    public String getMainUnitUscid() {
        return mainUnitUscid;
    }

    public void setMainUnitUscid(String mainUnitUscid) {
        this.mainUnitUscid = mainUnitUscid;
    }

    public String getMainPerson1() {
        return mainPerson1;
    }

    public void setMainPerson1(String mainPerson1) {
        this.mainPerson1 = mainPerson1;
    }

    /**
     * Returns 0 both for a zero duration and when the key was absent from the JSON.
     */
    public int getMainMinutes() {
        return mainMinutes;
    }

    public void setMainMinutes(int mainMinutes) {
        this.mainMinutes = mainMinutes;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getEquRegCode() {
        return equRegCode;
    }

    public void setEquRegCode(String equRegCode) {
        this.equRegCode = equRegCode;
    }

    public String getUseInsGov() {
        return useInsGov;
    }

    public void setUseInsGov(String useInsGov) {
        this.useInsGov = useInsGov;
    }

    public String getMainUnitTel() {
        return mainUnitTel;
    }

    public void setMainUnitTel(String mainUnitTel) {
        this.mainUnitTel = mainUnitTel;
    }

    public String getMainDate() {
        return mainDate;
    }

    public void setMainDate(String mainDate) {
        this.mainDate = mainDate;
    }

    public String getNextMainDate() {
        return nextMainDate;
    }

    public void setNextMainDate(String nextMainDate) {
        this.nextMainDate = nextMainDate;
    }

    public String getMainResult() {
        return mainResult;
    }

    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getEquRetCode() {
        return equRetCode;
    }

    public void setEquRetCode(String equRetCode) {
        this.equRetCode = equRetCode;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }

    public String getHasInsure() {
        return hasInsure;
    }

    public void setHasInsure(String hasInsure) {
        this.hasInsure = hasInsure;
    }

    public String getMainPersonTel1() {
        return mainPersonTel1;
    }

    public void setMainPersonTel1(String mainPersonTel1) {
        this.mainPersonTel1 = mainPersonTel1;
    }

    public String getConfirmDate() {
        return confirmDate;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public String getMotorRoom() {
        return motorRoom;
    }

    public void setMotorRoom(String motorRoom) {
        this.motorRoom = motorRoom;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUseRegNum() {
        return useRegNum;
    }

    public void setUseRegNum(String useRegNum) {
        this.useRegNum = useRegNum;
    }

    public String getUseUnitUscid() {
        return useUnitUscid;
    }

    public void setUseUnitUscid(String useUnitUscid) {
        this.useUnitUscid = useUnitUscid;
    }

    public String getInsureUnitName() {
        return insureUnitName;
    }

    public void setInsureUnitName(String insureUnitName) {
        this.insureUnitName = insureUnitName;
    }

    public String getMainPerson2() {
        return mainPerson2;
    }

    public void setMainPerson2(String mainPerson2) {
        this.mainPerson2 = mainPerson2;
    }

    public String getNextQuarter() {
        return nextQuarter;
    }

    public void setNextQuarter(String nextQuarter) {
        this.nextQuarter = nextQuarter;
    }

    public String getUsePlace() {
        return usePlace;
    }

    public void setUsePlace(String usePlace) {
        this.usePlace = usePlace;
    }

    public String getEquVarietyCode() {
        return equVarietyCode;
    }

    public void setEquVarietyCode(String equVarietyCode) {
        this.equVarietyCode = equVarietyCode;
    }

    public String getUseUnitTel() {
        return useUnitTel;
    }

    public void setUseUnitTel(String useUnitTel) {
        this.useUnitTel = useUnitTel;
    }

    public String getInsureStartDate() {
        return insureStartDate;
    }

    public void setInsureStartDate(String insureStartDate) {
        this.insureStartDate = insureStartDate;
    }

    public String getMainPersonTel2() {
        return mainPersonTel2;
    }

    public void setMainPersonTel2(String mainPersonTel2) {
        this.mainPersonTel2 = mainPersonTel2;
    }

    public String getNextSemiannual() {
        return nextSemiannual;
    }

    public void setNextSemiannual(String nextSemiannual) {
        this.nextSemiannual = nextSemiannual;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getMaintainCycle() {
        return maintainCycle;
    }

    public void setMaintainCycle(String maintainCycle) {
        this.maintainCycle = maintainCycle;
    }

    public String getUseAddr() {
        return useAddr;
    }

    public void setUseAddr(String useAddr) {
        this.useAddr = useAddr;
    }

    public String getInsureEndDate() {
        return insureEndDate;
    }

    public void setInsureEndDate(String insureEndDate) {
        this.insureEndDate = insureEndDate;
    }

    public String getMainStartTime() {
        return mainStartTime;
    }

    public void setMainStartTime(String mainStartTime) {
        this.mainStartTime = mainStartTime;
    }

    public String getNextAnnual() {
        return nextAnnual;
    }

    public void setNextAnnual(String nextAnnual) {
        this.nextAnnual = nextAnnual;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getProdNo() {
        return prodNo;
    }

    public void setProdNo(String prodNo) {
        this.prodNo = prodNo;
    }

    public String getSecManPerson() {
        return secManPerson;
    }

    public void setSecManPerson(String secManPerson) {
        this.secManPerson = secManPerson;
    }

    /**
     * Returns the coordinates string exactly as received. Its format is not checked anywhere in
     * this class.
     */
    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }
}
