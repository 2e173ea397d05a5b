/*
 * Carries one repair order as a flat record that is read from and written to JSON through Gson's
 * @SerializedName keys, along with three nested lists of files, parts and records. Every field is
 * private and reached only through a matching getter and setter pair, which store and return
 * values unchanged with no validation, defaults or copying. Time-like values and identifiers are
 * kept as raw strings, so any parsing or formatting happens in the callers, while types, levels,
 * amount, confirm values and status are plain ints. No method depends on another, so fields can be
 * set in any order.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

import java.util.List;

/**
 * Extends Data, so whatever that base declares travels with these fields. The JSON keys below are
 * pinned by annotation, so renaming a Java field keeps the wire format, while editing an
 * annotation string changes which key is read and written.
 */
public class RepairInfo extends Data {
    /**
     * Gson reads the declared generic type of this field, so each array element becomes a
     * RepairFileInfo object rather than a map. A missing key leaves the list null rather than
     * empty, so callers must check before iterating.
     */
    @SerializedName("repair_files")
    private List<RepairFileInfo> repairFiles;

    /**
     * Handled the same way as repair_files: elements become RepairPartsInfo, and an absent key
     * gives null.
     */
    @SerializedName("repair_parts")
    private List<RepairPartsInfo> repairParts;

    /**
     * Elements become RepairRecordsInfo; an empty JSON array yields an empty list, which is
     * distinct from the null left when the key is missing.
     */
    @SerializedName("repair_records")
    private List<RepairRecordsInfo> repairRecords;

    /**
     * Identifiers are kept as strings, so leading zeros or long numeric codes survive exactly as
     * sent; nothing here checks that they are present or unique.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("org_id")
    private String orgId;
    @SerializedName("org_sys")
    private String orgSys;
    /**
     * equ_reg_code and equ_ret_code differ by one letter and map to separate fields, so keep the
     * two keys distinct when editing either annotation.
     */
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
    @SerializedName("emergency_num")
    private String emergencyNum;
    /**
     * The use_unit_ group, like the main_unit_ and repair_unit_ groups after it, stores names,
     * codes and phone numbers as unchecked text; mob and tel are separate keys, and either may be
     * null on its own.
     */
    @SerializedName("use_unit_name")
    private String useUnitName;
    @SerializedName("use_unit_uscid")
    private String useUnitUscid;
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
    @SerializedName("repair_unit_name")
    private String repairUnitName;
    @SerializedName("repair_unit_uscid")
    private String repairUnitUscid;
    @SerializedName("repair_unit_tel")
    private String repairUnitTel;
    @SerializedName("repair_no")
    private String repairNo;
    @SerializedName("repair_status")
    private String repairStatus;
    /**
     * repair_type is a primitive int, so an absent key leaves 0, which cannot be told apart from
     * an explicit 0. A value Gson cannot read as an int, such as 1.5 or a number beyond the int
     * range, makes the whole parse fail rather than just this field.
     */
    @SerializedName("repair_type")
    private int repairType;
    @SerializedName("breakdown_type")
    private String breakdownType;
    @SerializedName("breakdown_status")
    private String breakdownStatus;
    @SerializedName("breakdown_code")
    private String breakdownCode;
    @SerializedName("breakdown_position")
    private String breakdownPosition;
    @SerializedName("breakdown_description")
    private String breakdownDescription;
    @SerializedName("program_name")
    private String programName;
    /**
     * This and the other time-like fields stay as the raw strings received; no parsing, time zone
     * handling or ordering check happens in this class, so comparing stop and start times is up to
     * the caller.
     */
    @SerializedName("report_time")
    private String reportTime;
    @SerializedName("stop_elevator_time")
    private String stopElevatorTime;
    @SerializedName("start_elevator_time")
    private String startElevatorTime;
    /**
     * danger_level behaves like repair_type: it is 0 when not supplied, and no range is enforced.
     */
    @SerializedName("danger_level")
    private int dangerLevel;
    @SerializedName("reason_solution")
    private String reasonSolution;

    /**
     * Reporter, repairer and assigner each get separate name and tel strings, and any of them may
     * be null independently of the others.
     */
    @SerializedName("reporter_name")
    private String reporterName;
    @SerializedName("reporter_tel")
    private String reporterTel;

    @SerializedName("appointment_at")
    private String appointmentAt;
    @SerializedName("repairer_name")
    private String repairerName;
    @SerializedName("repairer_tel")
    private String repairerTel;

    @SerializedName("assigner_name")
    private String assignerName;
    @SerializedName("assigner_tel")
    private String assignerTel;
    @SerializedName("assigner_time")
    private String assignerTime;

    /**
     * amount is an int, so it cannot hold a fractional value, and a sent number outside the int
     * range fails the parse instead of wrapping.
     */
    @SerializedName("amount")
    private int amount;

    /**
     * The four confirm fields are ints that default to 0 when missing; this class gives no meaning
     * to any value and enforces no order between repair and complete confirmation.
     */
    @SerializedName("repair_confirm_main")
    private int repairConfirmMain;
    @SerializedName("repair_confirm_use")
    private int repairConfirmUse;
    @SerializedName("complete_confirm_main")
    private int completeConfirmMain;
    @SerializedName("complete_confirm_use")
    private int completeConfirmUse;
    /**
     * If an instance is written out with Gson's default settings, null strings and lists are left
     * out, but every int field, status included, is always written, so a never-set value goes out
     * as 0.
     */
    @SerializedName("status")
    private int status;

    /**
     * The created and updated fields are stored as they are; nothing here refreshes updated_at or
     * updated_by when a setter changes another field.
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
     * These id fields sit beside the matching name fields above, such as assigner_name and
     * repairer_name. Each is set independently, so an id and its name can disagree if only one of
     * them is changed.
     */
    @SerializedName("assigner_id")
    private String assignerId;
    @SerializedName("breakdown_id")
    private String breakdownId;
    @SerializedName("equipment_id")
    private String equipmentId;
    @SerializedName("repairer_id")
    private String repairerId;
    @SerializedName("reporter_id")
    private String reporterId;

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * object's state.
     */
    public List<RepairFileInfo> getRepairFiles() {
        return repairFiles;
    }

    /**
     * Keeps the passed reference, so later changes the caller makes to that list show up here;
     * passing null clears the field.
     */
    public void setRepairFiles(List<RepairFileInfo> repairFiles) {
        this.repairFiles = repairFiles;
    }

    public List<RepairPartsInfo> getRepairParts() {
        return repairParts;
    }

    public void setRepairParts(List<RepairPartsInfo> repairParts) {
        this.repairParts = repairParts;
    }

    /**
     * Like the other list getters, this may return null when the JSON had no repair_records key.
     */
    public List<RepairRecordsInfo> getRepairRecords() {
        return repairRecords;
    }

    public void setRepairRecords(List<RepairRecordsInfo> repairRecords) {
        this.repairRecords = repairRecords;
    }

    /**
     * Returns null if the key was absent; callers that build requests from this id must check for
     * that themselves.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgSys() {
        return orgSys;
    }

    public void setOrgSys(String orgSys) {
        this.orgSys = orgSys;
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

    public String getRepairUnitName() {
        return repairUnitName;
    }

    public void setRepairUnitName(String repairUnitName) {
        this.repairUnitName = repairUnitName;
    }

    public String getRepairUnitUscid() {
        return repairUnitUscid;
    }

    public void setRepairUnitUscid(String repairUnitUscid) {
        this.repairUnitUscid = repairUnitUscid;
    }

    public String getRepairUnitTel() {
        return repairUnitTel;
    }

    public void setRepairUnitTel(String repairUnitTel) {
        this.repairUnitTel = repairUnitTel;
    }

    public String getRepairNo() {
        return repairNo;
    }

    public void setRepairNo(String repairNo) {
        this.repairNo = repairNo;
    }

    public String getRepairStatus() {
        return repairStatus;
    }

    public void setRepairStatus(String repairStatus) {
        this.repairStatus = repairStatus;
    }

    /**
     * Returns 0 both when the key was absent and when 0 was sent.
     */
    public int getRepairType() {
        return repairType;
    }

    /**
     * Accepts any int, negatives included, with no range check.
     */
    public void setRepairType(int repairType) {
        this.repairType = repairType;
    }

    public String getBreakdownType() {
        return breakdownType;
    }

    public void setBreakdownType(String breakdownType) {
        this.breakdownType = breakdownType;
    }

    public String getBreakdownStatus() {
        return breakdownStatus;
    }

    public void setBreakdownStatus(String breakdownStatus) {
        this.breakdownStatus = breakdownStatus;
    }

    public String getBreakdownCode() {
        return breakdownCode;
    }

    public void setBreakdownCode(String breakdownCode) {
        this.breakdownCode = breakdownCode;
    }

    public String getBreakdownPosition() {
        return breakdownPosition;
    }

    public void setBreakdownPosition(String breakdownPosition) {
        this.breakdownPosition = breakdownPosition;
    }

    public String getBreakdownDescription() {
        return breakdownDescription;
    }

    public void setBreakdownDescription(String breakdownDescription) {
        this.breakdownDescription = breakdownDescription;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getStopElevatorTime() {
        return stopElevatorTime;
    }

    public void setStopElevatorTime(String stopElevatorTime) {
        this.stopElevatorTime = stopElevatorTime;
    }

    public String getStartElevatorTime() {
        return startElevatorTime;
    }

    public void setStartElevatorTime(String startElevatorTime) {
        this.startElevatorTime = startElevatorTime;
    }

    public int getDangerLevel() {
        return dangerLevel;
    }

    public void setDangerLevel(int dangerLevel) {
        this.dangerLevel = dangerLevel;
    }

    public String getReasonSolution() {
        return reasonSolution;
    }

    public void setReasonSolution(String reasonSolution) {
        this.reasonSolution = reasonSolution;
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

    public String getAppointmentAt() {
        return appointmentAt;
    }

    public void setAppointmentAt(String appointmentAt) {
        this.appointmentAt = appointmentAt;
    }

    public String getRepairerName() {
        return repairerName;
    }

    public void setRepairerName(String repairerName) {
        this.repairerName = repairerName;
    }

    public String getRepairerTel() {
        return repairerTel;
    }

    public void setRepairerTel(String repairerTel) {
        this.repairerTel = repairerTel;
    }

    public String getAssignerName() {
        return assignerName;
    }

    public void setAssignerName(String assignerName) {
        this.assignerName = assignerName;
    }

    public String getAssignerTel() {
        return assignerTel;
    }

    public void setAssignerTel(String assignerTel) {
        this.assignerTel = assignerTel;
    }

    public String getAssignerTime() {
        return assignerTime;
    }

    public void setAssignerTime(String assignerTime) {
        this.assignerTime = assignerTime;
    }

    /**
     * Returns 0 when the key was absent.
     */
    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getRepairConfirmMain() {
        return repairConfirmMain;
    }

    public void setRepairConfirmMain(int repairConfirmMain) {
        this.repairConfirmMain = repairConfirmMain;
    }

    public int getRepairConfirmUse() {
        return repairConfirmUse;
    }

    public void setRepairConfirmUse(int repairConfirmUse) {
        this.repairConfirmUse = repairConfirmUse;
    }

    public int getCompleteConfirmMain() {
        return completeConfirmMain;
    }

    public void setCompleteConfirmMain(int completeConfirmMain) {
        this.completeConfirmMain = completeConfirmMain;
    }

    public int getCompleteConfirmUse() {
        return completeConfirmUse;
    }

    public void setCompleteConfirmUse(int completeConfirmUse) {
        this.completeConfirmUse = completeConfirmUse;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores any int; no transition rules between status values are checked here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Takes any string, null and empty included, without checking its format.
     */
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

    public String getAssignerId() {
        return assignerId;
    }

    public void setAssignerId(String assignerId) {
        this.assignerId = assignerId;
    }

    public String getBreakdownId() {
        return breakdownId;
    }

    public void setBreakdownId(String breakdownId) {
        this.breakdownId = breakdownId;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getRepairerId() {
        return repairerId;
    }

    public void setRepairerId(String repairerId) {
        this.repairerId = repairerId;
    }

    public String getReporterId() {
        return reporterId;
    }

    /**
     * Like every setter here, stores the value as given with no validation or side effects.
     */
    public void setReporterId(String reporterId) {
        this.reporterId = reporterId;
    }
}
