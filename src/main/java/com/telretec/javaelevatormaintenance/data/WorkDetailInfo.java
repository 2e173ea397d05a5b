/*
 * Holds one detail record decoded from JSON. Gson matches each snake_case key to a field through
 * @SerializedName, and the getters and setters only read or replace those fields, with no checks
 * or conversion. Non-numeric scalars stay as the text the server sent, so dates, times and flags
 * need parsing by whoever reads them. The four numeric scalars are primitives, so an absent or
 * null key leaves them at 0 or 0.0. Six list fields hold nested records; each is null when its key
 * is missing, and the getters and setters pass the same list object in and out rather than copying
 * it.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

import java.util.List;

/**
 * Gson can build this class through its implicit no-argument constructor. No field has an
 * initializer, so any key missing from the JSON leaves its field at null, 0 or 0.0.
 */
public class WorkDetailInfo extends Data {

    /**
     * man_date appears only here. WorkRecordInfo carries every other scalar key of this class but
     * not this one, so copying between the two types field by field has nowhere to put it.
     */
    @SerializedName("man_date")
    private String manDate;
    /**
     * With Gson's built-in String handling, a bare JSON number is also accepted here and stored as
     * its text, so 42 in the payload becomes "42".
     */
    @SerializedName("id")
    private String id;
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
     * Kept as text rather than boolean. Gson stores a JSON true as the string "true", so any check
     * on this flag has to compare strings.
     */
    @SerializedName("has_insure")
    private String hasInsure;
    @SerializedName("insure_unit_name")
    private String insureUnitName;
    /**
     * The insurance period bounds are unparsed strings, so ordering them or testing whether a date
     * falls inside needs parsing first. Nothing here checks that start precedes end.
     */
    @SerializedName("insure_start_date")
    private String insureStartDate;
    @SerializedName("insure_end_date")
    private String insureEndDate;
    @SerializedName("sec_man_person")
    private String secManPerson;
    @SerializedName("sec_man_person_tel")
    private String secManPersonTel;
    /**
     * A primitive int, so a missing or null status reads as 0 and cannot be told apart from a real
     * 0; WorkRecordInfo uses Integer for the same key and keeps null instead. A non-integer value
     * such as 1.5 makes Gson throw JsonSyntaxException and abandons the whole parse.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("created_by")
    private String createdBy;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("updated_by")
    private String updatedBy;
    /**
     * main_date and next_main_date are independent strings. Nothing here derives the next date
     * from this one or from maintain_cycle.
     */
    @SerializedName("main_date")
    private String mainDate;
    @SerializedName("confirm_date")
    private String confirmDate;
    @SerializedName("main_person1")
    private String mainPerson1;
    @SerializedName("main_person_tel1")
    private String mainPersonTel1;
    @SerializedName("main_person2")
    private String mainPerson2;
    @SerializedName("main_person_tel2")
    private String mainPersonTel2;
    @SerializedName("prod_no")
    private String prodNo;
    @SerializedName("next_main_date")
    private String nextMainDate;
    @SerializedName("main_result")
    private String mainResult;
    @SerializedName("motor_room")
    private String motorRoom;
    /**
     * The quarterly, semiannual and annual next-date fields are stored as sent, with no link to
     * each other or to next_main_date.
     */
    @SerializedName("next_quarter")
    private String nextQuarter;
    @SerializedName("next_semiannual")
    private String nextSemiannual;
    @SerializedName("next_annual")
    private String nextAnnual;
    @SerializedName("maintain_cycle")
    private String maintainCycle;
    /**
     * Start time, end time and main_minutes are kept separately. Changing either time through its
     * setter does not recompute the minutes, so callers that edit one must keep the others
     * consistent.
     */
    @SerializedName("main_start_time")
    private String mainStartTime;
    @SerializedName("main_end_time")
    private String mainEndTime;
    /**
     * Also a primitive, so an absent key reads as 0 minutes, the same as a job that really took no
     * time.
     */
    @SerializedName("main_minutes")
    private int mainMinutes;
    /**
     * longitude and latitude default to 0.0 when missing. That point is also a valid coordinate,
     * so 0.0 cannot signal that no location was sent.
     */
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("latitude")
    private double latitude;
    /**
     * coordinates is a separate string and is never parsed into or built from longitude and
     * latitude, so the three can disagree.
     */
    @SerializedName("coordinates")
    private String coordinates;

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object. The result is null if maintain_items was absent.
     */
    public List<MaintainItemInfo> getMaintainItems() {
        return maintainItems;
    }

    /**
     * Follows the same sharing rule as the other list getters: it returns the stored reference, or
     * null.
     */
    public List<PutResulInfo> getPut_result() {
        return put_result;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through this object.
     */
    public void setPut_result(List<PutResulInfo> put_result) {
        this.put_result = put_result;
    }

    /**
     * Returns whatever Gson put in the wuxi field, or null when that key was absent.
     */
    public List<WXWorkDetailItemInfo> getWuxi() {
        return wuxi;
    }

    public void setWuxi(List<WXWorkDetailItemInfo> wuxi) {
        this.wuxi = wuxi;
    }

    public void setMaintainItems(List<MaintainItemInfo> maintainItems) {
        this.maintainItems = maintainItems;
    }

    public List<MaintainFileInfo> getMaintainFiles() {
        return maintainFiles;
    }

    public void setMaintainFiles(List<MaintainFileInfo> maintainFiles) {
        this.maintainFiles = maintainFiles;
    }

    public List<MaintainConfirmsInfo> getMaintainConfirms() {
        return maintainConfirms;
    }

    public void setMaintainConfirms(List<MaintainConfirmsInfo> maintainConfirms) {
        this.maintainConfirms = maintainConfirms;
    }

    private List<PutResulInfo> put_result;

    @SerializedName("maintain_files")
    private List<MaintainFileInfo> maintainFiles;

    @SerializedName("maintain_confirms")
    private List<MaintainConfirmsInfo> maintainConfirms;

    @SerializedName("maintain_items")
    private List<MaintainItemInfo> maintainItems;

    /**
     * Likewise unannotated, so under the default policy the JSON key is the literal field name
     * wuxi.
     */
    private List<WXWorkDetailItemInfo> wuxi;


    /**
     * Gson builds each element as a SafetyPersons. A JSON null element stays a null entry in the
     * list, so iterating code must allow for it.
     */
    @SerializedName("current_safety_persons")
    private List<SafetyPersons> currentSafetyPersons;


    /**
     * Returns the same list Gson filled, or null when current_safety_persons was absent.
     */
    public List<SafetyPersons> getCurrentSafetyPersons() {
        return currentSafetyPersons;
    }

    public void setCurrentSafetyPersons(List<SafetyPersons> currentSafetyPersons) {
        this.currentSafetyPersons = currentSafetyPersons;
    }

    public String getManDate() {
        return manDate;
    }

    public void setManDate(String manDate) {
        this.manDate = manDate;
    }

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
     * Returns 0.0 both for a missing key and for a real zero longitude.
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * Only replaces longitude; coordinates keeps its old text.
     */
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
     * Reads 0 when the payload had no main_minutes.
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


    /**
     * Declaration position does not matter to Gson, which binds use_place by its annotation just
     * like the fields above.
     */
    @SerializedName("use_place")
    private String usePlace;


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

    /**
     * A result of 0 may mean either an actual status of 0 or no status in the payload.
     */
    public int getStatus() {
        return status;
    }

    /**
     * When Gson serializes this object, a primitive field is always written, so a status of 0 goes
     * out even if it was never received.
     */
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

    public String getCoordinates() {
        return coordinates;
    }

    /**
     * Stores the text as given; longitude and latitude are left unchanged.
     */
    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }
}
