/*
 * Models one fault record as Gson-mapped fields. These cover equipment and unit details, a
 * repairer, a reporter's and an examiner's name, phone, description and time, an isRepair value,
 * audit fields, a status, and two lists of FaultFileInfo attachments. Every scalar value is a
 * String kept as received, so times, flags and codes are neither parsed nor checked. Each getter
 * and setter only reads or writes one field. The two list getters return the stored list itself,
 * so a caller's changes show up in this object, and any field missing from a payload stays null.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

import java.util.List;

public class FaultInfo extends Data {
    /**
     * id, event_id and equipment_id are three separate keys, each filled independently; none is
     * computed from another.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("event_id")
    private String eventId;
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
    @SerializedName("use_ins_gov")
    private String useInsGov;
    /**
     * Held as a String, so leading zeros or non-digit characters in the value survive, and any
     * arithmetic needs parsing first.
     */
    @SerializedName("emergency_num")
    private String emergencyNum;
    @SerializedName("use_unit_name")
    private String useUnitName;

    @SerializedName("use_unit_uscid")
    private String useUnitUscid;

    /**
     * use_unit_mob and use_unit_tel are two independent keys; a missing one stays null rather than
     * copying the other.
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
    /**
     * These main_* keys and field names match those in EmergencyInfo, so changes to one class's
     * annotations break that match unless mirrored.
     */
    @SerializedName("main_unit_name")
    private String mainUnitName;
    @SerializedName("main_unit_uscid")
    private String mainUnitUscid;

    @SerializedName("main_unit_tel")
    private String mainUnitTel;

    @SerializedName("main_person")
    private String mainPerson;

    @SerializedName("main_person_tel")
    private String mainPersonTel;

    /**
     * Only an id and a name are kept for the repairer. The reporter and examiner groups below each
     * carry a name, tel, description and time, but no id.
     */
    @SerializedName("repairer_id")
    private String repairerId;
    @SerializedName("repairer_name")
    private String repairerName;

    /**
     * reporter_* and examiner_* form two parallel groups of name, tel, description and time. Each
     * group also has its own attachment list further down, reporter_files and examiner_files.
     */
    @SerializedName("reporter_name")
    private String reporterName;

    @SerializedName("reporter_tel")
    private String reporterTel;

    @SerializedName("reporter_description")
    private String reporterDescription;

    @SerializedName("reporter_time")
    private String reporterTime;
    @SerializedName("examiner_name")
    private String examinerName;

    @SerializedName("examiner_tel")
    private String examinerTel;

    @SerializedName("examiner_description")
    private String examinerDescription;
    @SerializedName("examiner_time")
    private String examinerTime;

    /**
     * A String, not a boolean, so Gson keeps whatever text arrives, and a truth test must compare
     * that text.
     */
    @SerializedName("is_repair")
    private String isRepair;

    /**
     * The audit fields are stored as received; no setter here updates them.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("created_by")
    private String createdBy;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("updated_by")
    private String updatedBy;

    private String status;

    /**
     * The snake_case field names serve directly as the JSON keys without annotations, so renaming
     * these fields in Java changes the keys Gson reads. A missing key leaves null, not an empty
     * list.
     */
    private List<FaultFileInfo> reporter_files;
    private List<FaultFileInfo> examiner_files;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, or null when the payload had no reporter_files key, so
     * callers handle both null and empty.
     */
    public List<FaultFileInfo> getReporter_files() {
        return reporter_files;
    }

    public void setReporter_files(List<FaultFileInfo> reporter_files) {
        this.reporter_files = reporter_files;
    }

    /**
     * Same contract as getReporter_files: the live list, or null when absent.
     */
    public List<FaultFileInfo> getExaminer_files() {
        return examiner_files;
    }

    public void setExaminer_files(List<FaultFileInfo> examiner_files) {
        this.examiner_files = examiner_files;
    }

    /**
     * Remaining accessors only read or assign their single field with no checks.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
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

    public String getEmergencyNum() {
        return emergencyNum;
    }

    public void setEmergencyNum(String emergencyNum) {
        this.emergencyNum = emergencyNum;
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

    public String getRepairerId() {
        return repairerId;
    }

    public void setRepairerId(String repairerId) {
        this.repairerId = repairerId;
    }

    public String getRepairerName() {
        return repairerName;
    }

    public void setRepairerName(String repairerName) {
        this.repairerName = repairerName;
    }

    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public String getReporterTel() {
        return reporterTel;
    }

    public void setReporterTel(String reporterTel) {
        this.reporterTel = reporterTel;
    }

    public String getReporterDescription() {
        return reporterDescription;
    }

    public void setReporterDescription(String reporterDescription) {
        this.reporterDescription = reporterDescription;
    }

    public String getReporterTime() {
        return reporterTime;
    }

    public void setReporterTime(String reporterTime) {
        this.reporterTime = reporterTime;
    }

    public String getExaminerName() {
        return examinerName;
    }

    public void setExaminerName(String examinerName) {
        this.examinerName = examinerName;
    }

    public String getExaminerTel() {
        return examinerTel;
    }

    public void setExaminerTel(String examinerTel) {
        this.examinerTel = examinerTel;
    }

    public String getExaminerDescription() {
        return examinerDescription;
    }

    public void setExaminerDescription(String examinerDescription) {
        this.examinerDescription = examinerDescription;
    }

    public String getExaminerTime() {
        return examinerTime;
    }

    public void setExaminerTime(String examinerTime) {
        this.examinerTime = examinerTime;
    }

    /**
     * Returns the raw is_repair text; no mapping to true or false happens here.
     */
    public String getIsRepair() {
        return isRepair;
    }

    public void setIsRepair(String isRepair) {
        this.isRepair = isRepair;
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
