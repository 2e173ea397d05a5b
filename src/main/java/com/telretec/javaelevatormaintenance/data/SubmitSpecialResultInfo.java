/*
 * Carries one operation result record between Java and JSON through Gson, each field bound to a
 * snake_case key by @SerializedName. All of its fields are Strings, so a key missing from the JSON
 * reads back as null rather than 0, and Gson omits null fields when serializing with its default
 * settings. Beside the equipment, use-unit and maintenance-unit fields it shares with
 * SubmitResultInfo, it adds campaign_id and a set of ope_ fields for the operators, their times
 * and the outcome. Getters return fields as stored and setters overwrite them with no checks.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

public class SubmitSpecialResultInfo extends Data {
    /**
     * Gson matches on the annotation value, so a Java rename keeps the JSON key, while changing
     * the annotation breaks the binding.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("created_by")
    private String createdBy;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("updated_by")
    private String updatedBy;

    @SerializedName("equipment_id")
    private String equipmentId;

    /**
     * Plain string; nothing in this class checks it against any other record.
     */
    @SerializedName("campaign_id")
    private String campaignId;


    /**
     * The equipment codes are kept as separate strings with no format check, so a blank or
     * malformed code passes through unchanged.
     */
    @SerializedName("equ_reg_code")
    private String equRegCode;

    @SerializedName("equ_ret_code")
    private String equRetCode;

    @SerializedName("use_reg_num")
    private String useRegNum;

    @SerializedName("equ_variety_code")
    private String equVarietyCode;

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

    @SerializedName("sec_man_person")
    private String secManPerson;

    @SerializedName("sec_man_person_tel")
    private String secManPersonTel;

    @SerializedName("main_unit_name")
    private String mainUnitName;

    @SerializedName("main_unit_uscid")
    private String mainUnitUscid;

    @SerializedName("main_unit_tel")
    private String mainUnitTel;

    /**
     * Each operator name and phone is its own field; setting a name does not set or clear the
     * matching phone.
     */
    @SerializedName("ope_person1")
    private String opePerson1;

    @SerializedName("ope_person_tel1")
    private String opePersonTel1;

    @SerializedName("ope_person2")
    private String opePerson2;

    @SerializedName("ope_person_tel2")
    private String opePersonTel2;

    /**
     * Start and end are raw strings and no duration is stored here, so any elapsed time must be
     * worked out from these two by the caller.
     */
    @SerializedName("ope_start_time")
    private String opeStartTime;

    @SerializedName("ope_end_time")
    private String opeEndTime;

    /**
     * The outcome is free text; no fixed set of values is enforced in this class.
     */
    @SerializedName("ope_result")
    private String opeResult;

    public String getId() {
        return id;
    }

    /**
     * Gson sets fields by reflection, not through these setters, so code added to a setter is
     * skipped when JSON is read.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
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

    /**
     * Returns null when the JSON had no ope_person1 key.
     */
    public String getOpePerson1() {
        return opePerson1;
    }

    public void setOpePerson1(String opePerson1) {
        this.opePerson1 = opePerson1;
    }

    public String getOpePersonTel1() {
        return opePersonTel1;
    }

    public void setOpePersonTel1(String opePersonTel1) {
        this.opePersonTel1 = opePersonTel1;
    }

    public String getOpePerson2() {
        return opePerson2;
    }

    public void setOpePerson2(String opePerson2) {
        this.opePerson2 = opePerson2;
    }

    public String getOpePersonTel2() {
        return opePersonTel2;
    }

    public void setOpePersonTel2(String opePersonTel2) {
        this.opePersonTel2 = opePersonTel2;
    }

    public String getOpeStartTime() {
        return opeStartTime;
    }

    public void setOpeStartTime(String opeStartTime) {
        this.opeStartTime = opeStartTime;
    }

    public String getOpeEndTime() {
        return opeEndTime;
    }

    public void setOpeEndTime(String opeEndTime) {
        this.opeEndTime = opeEndTime;
    }

    public String getOpeResult() {
        return opeResult;
    }

    public void setOpeResult(String opeResult) {
        this.opeResult = opeResult;
    }

    /**
     * The audit getters at the end return the stamps as strings, with no parsing into date types.
     */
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
