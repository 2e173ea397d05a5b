/*
 * Holds one equipment detail record that Gson builds from a JSON object, with one field for each
 * snake_case key named in its @SerializedName annotation. Plain getters and setters are the only
 * behavior. Gson's default reflection writes the fields directly, not through the setters, so the
 * accessors serve the app's own code. Keys in the JSON that are not declared here are skipped.
 * Declared keys missing from the JSON leave their field at the Java default: null for strings and
 * lists, 0 for the numeric fields. Three list fields carry nested records: maintenance tasks and
 * contracts as their own types, safety persons as untyped values.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets the whole record, nested lists included, go through Java serialization, but
 * only if every object reachable from the fields, list elements included, is serializable at
 * runtime; otherwise writing fails with NotSerializableException. No serialVersionUID is declared,
 * so the runtime derives one from the class shape, and adding, removing or retyping a field makes
 * bytes written under the earlier shape unreadable.
 */
public class WXTaskDetailInfo extends Data implements Serializable {

    /**
     * The JSON key comes from the annotation, not the field name, so renaming this or any field
     * below leaves the wire format unchanged, while editing an annotation string changes which key
     * is read. Gson rejects a class in which two fields declare the same serialized name, so a new
     * field needs a key not already used here.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("equ_type_code")
    private String equTypeCode;
    @SerializedName("equ_category_code")
    private String equCategoryCode;
    @SerializedName("equ_variety_code")
    private String equVarietyCode;
    /**
     * String fields also accept JSON numbers and booleans, and Gson stores their text, so
     * "equ_code": 42 reads as "42" and true as "true"; a JSON object or array under any string key
     * fails the whole parse.
     */
    @SerializedName("equ_code")
    private String equCode;
    @SerializedName("equ_reg_code")
    private String equRegCode;
    /**
     * This and the other *_date and *_at values stay as raw strings that nothing in this class
     * parses, so sorting or comparing them with String methods orders them by text, not by time.
     */
    @SerializedName("equ_reg_date")
    private String equRegDate;
    @SerializedName("equ_reg_type")
    private String equRegType;
    @SerializedName("equ_reg_staff")
    private String equRegStaff;
    @SerializedName("equ_ret_code")
    private String equRetCode;
    @SerializedName("equ_prov")
    private String equProv;
    @SerializedName("equ_city")
    private String equCity;
    @SerializedName("equ_dist")
    private String equDist;
    @SerializedName("equ_town")
    private String equTown;
    /**
     * Kept as a String, so leading zeros and separators in the JSON text survive, which a numeric
     * type would lose; the same holds for the tel and mob fields below.
     */
    @SerializedName("emergency_num")
    private String emergencyNum;
    @SerializedName("use_reg_num")
    private String useRegNum;
    @SerializedName("use_reg_gov_id")
    private String useRegGovId;
    @SerializedName("use_reg_gov")
    private String useRegGov;
    @SerializedName("use_reg_date")
    private String useRegDate;
    @SerializedName("use_ins_gov_id")
    private String useInsGovId;
    @SerializedName("use_ins_gov")
    private String useInsGov;
    @SerializedName("prod_name")
    private String prodName;
    @SerializedName("prod_no")
    private String prodNo;
    @SerializedName("prod_type_spec")
    private String prodTypeSpec;
    @SerializedName("des_unit_id")
    private String desUnitId;
    @SerializedName("des_unit_name")
    private String desUnitName;
    @SerializedName("des_unit_uscid")
    private String desUnitUscid;
    @SerializedName("des_date")
    private String desDate;
    /**
     * The only int field. A missing or null key leaves 0, the same as a real 0, and a quoted "5"
     * reads as 5. A fractional value such as 2.5 is not truncated: Gson throws a
     * JsonSyntaxException and the whole object fails to parse.
     */
    @SerializedName("des_use_years")
    private int desUseYears;
    @SerializedName("des_use_unit")
    private String desUseUnit;
    @SerializedName("man_unit_id")
    private String manUnitId;
    @SerializedName("man_unit_name")
    private String manUnitName;
    @SerializedName("man_unit_uscid")
    private String manUnitUscid;
    @SerializedName("man_date")
    private String manDate;
    @SerializedName("test_unit_name")
    private String testUnitName;
    @SerializedName("test_unit_uscid")
    private String testUnitUscid;
    @SerializedName("test_lic_no")
    private String testLicNo;
    @SerializedName("ins_org_name")
    private String insOrgName;
    @SerializedName("ins_org_uscid")
    private String insOrgUscid;
    @SerializedName("ins_org_no")
    private String insOrgNo;
    @SerializedName("ins_date")
    private String insDate;
    @SerializedName("use_unit_id")
    private String useUnitId;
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
    @SerializedName("use_date")
    private String useDate;
    @SerializedName("use_addr")
    private String useAddr;
    @SerializedName("use_place")
    private String usePlace;
    @SerializedName("use_status")
    private String useStatus;
    @SerializedName("use_status_update")
    private String useStatusUpdate;
    @SerializedName("postcode")
    private String postcode;
    @SerializedName("pr_unit_id")
    private String prUnitId;
    @SerializedName("pr_unit_name")
    private String prUnitName;
    @SerializedName("pr_unit_uscid")
    private String prUnitUscid;
    @SerializedName("pr_unit_tel")
    private String prUnitTel;
    @SerializedName("build_unit_id")
    private String buildUnitId;
    @SerializedName("build_unit_name")
    private String buildUnitName;
    @SerializedName("build_unit_uscid")
    private String buildUnitUscid;
    @SerializedName("build_unit_tel")
    private String buildUnitTel;
    @SerializedName("build_date")
    private String buildDate;
    @SerializedName("main_unit_id")
    private String mainUnitId;
    @SerializedName("main_unit_name")
    private String mainUnitName;
    @SerializedName("main_unit_uscid")
    private String mainUnitUscid;
    @SerializedName("main_unit_tel")
    private String mainUnitTel;
    @SerializedName("chk_org")
    private String chkOrg;
    @SerializedName("chk_org_uscid")
    private String chkOrgUscid;
    @SerializedName("chk_org_no")
    private String chkOrgNo;
    @SerializedName("safety_level")
    private String safetyLevel;
    @SerializedName("safety_manager")
    private String safetyManager;
    @SerializedName("safety_tel")
    private String safetyTel;
    @SerializedName("rep_unit_name")
    private String repUnitName;
    @SerializedName("rep_date")
    private String repDate;
    /**
     * A missing or null value reads as 0, not null.
     */
    @SerializedName("longitude")
    private double longitude;
    /**
     * Same handling as longitude: 0 when absent.
     */
    @SerializedName("latitude")
    private double latitude;
    /**
     * Creation and update stamps are stored exactly as received; no setter in this class touches
     * them when other fields change, so they reflect the server's record, not local edits.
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
     * The current_* keys are read independently of main_unit_* and use_unit_*, and nothing here
     * keeps the two sets in step, so the pairs can hold different units for the same record.
     */
    @SerializedName("current_main_enterprise_id")
    private String currentMainEnterpriseId;
    @SerializedName("current_main_unit_name")
    private String currentMainUnitName;
    @SerializedName("current_main_unit_uscid")
    private String currentMainUnitUscid;
    @SerializedName("current_use_enterprise_id")
    private String currentUseEnterpriseId;
    @SerializedName("current_use_unit_name")
    private String currentUseUnitName;
    /**
     * A String rather than a boolean: a JSON true or 1 arrives as "true" or "1", so any check on
     * it must compare text.
     */
    @SerializedName("overdue")
    private String overdue;
    @SerializedName("max_main_date")
    private String maxMainDate;
    /**
     * The two numbered person and phone pairs are separate keys; nothing indexes them, so a third
     * pair would need new fields and keys.
     */
    @SerializedName("max_main_person1")
    private String maxMainPerson1;
    @SerializedName("max_main_person_tel1")
    private String maxMainPersonTel1;
    @SerializedName("max_main_person2")
    private String maxMainPerson2;
    @SerializedName("max_main_person_tel2")
    private String maxMainPersonTel2;
    @SerializedName("equipment_id")
    private String equipmentId;
    @SerializedName("current_use_unit_uscid")
    private String currentUseUnitUscid;
    /**
     * With a wildcard element type Gson has no class to build, so each element becomes a generic
     * value: a JSON object becomes a map, a number a Double, a string a String. Reading a person's
     * details means casting and looking up keys by name.
     */
    @SerializedName("current_safety_persons")
    private List<?> currentSafetyPersons;
    /**
     * Gson builds each element as WXCurrentMaintainTaskInfo from the type argument; the list is
     * null when the key is absent and empty for [], so users must handle both.
     */
    @SerializedName("current_maintain_tasks")
    private List<WXCurrentMaintainTaskInfo> currentMaintainTasks;
    /**
     * Despite the singular key, this holds a JSON array; a lone object under "contract" instead of
     * an array makes the parse fail.
     */
    @SerializedName("contract")
    private List<WXContractInfo> contract;

    /**
     * Every getter returns the field as last set by Gson or a setter, so a String getter can
     * return null and the numeric ones 0 for a key the server left out.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters store the given value without checks and accept null; Gson's default toJson then
     * leaves that key out of the output.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getEquTypeCode() {
        return equTypeCode;
    }

    public void setEquTypeCode(String equTypeCode) {
        this.equTypeCode = equTypeCode;
    }

    public String getEquCategoryCode() {
        return equCategoryCode;
    }

    public void setEquCategoryCode(String equCategoryCode) {
        this.equCategoryCode = equCategoryCode;
    }

    public String getEquVarietyCode() {
        return equVarietyCode;
    }

    public void setEquVarietyCode(String equVarietyCode) {
        this.equVarietyCode = equVarietyCode;
    }

    public String getEquCode() {
        return equCode;
    }

    public void setEquCode(String equCode) {
        this.equCode = equCode;
    }

    public String getEquRegCode() {
        return equRegCode;
    }

    public void setEquRegCode(String equRegCode) {
        this.equRegCode = equRegCode;
    }

    public String getEquRegDate() {
        return equRegDate;
    }

    public void setEquRegDate(String equRegDate) {
        this.equRegDate = equRegDate;
    }

    public String getEquRegType() {
        return equRegType;
    }

    public void setEquRegType(String equRegType) {
        this.equRegType = equRegType;
    }

    public String getEquRegStaff() {
        return equRegStaff;
    }

    public void setEquRegStaff(String equRegStaff) {
        this.equRegStaff = equRegStaff;
    }

    public String getEquRetCode() {
        return equRetCode;
    }

    public void setEquRetCode(String equRetCode) {
        this.equRetCode = equRetCode;
    }

    public String getEquProv() {
        return equProv;
    }

    public void setEquProv(String equProv) {
        this.equProv = equProv;
    }

    public String getEquCity() {
        return equCity;
    }

    public void setEquCity(String equCity) {
        this.equCity = equCity;
    }

    public String getEquDist() {
        return equDist;
    }

    public void setEquDist(String equDist) {
        this.equDist = equDist;
    }

    public String getEquTown() {
        return equTown;
    }

    public void setEquTown(String equTown) {
        this.equTown = equTown;
    }

    public String getEmergencyNum() {
        return emergencyNum;
    }

    public void setEmergencyNum(String emergencyNum) {
        this.emergencyNum = emergencyNum;
    }

    public String getUseRegNum() {
        return useRegNum;
    }

    public void setUseRegNum(String useRegNum) {
        this.useRegNum = useRegNum;
    }

    public String getUseRegGovId() {
        return useRegGovId;
    }

    public void setUseRegGovId(String useRegGovId) {
        this.useRegGovId = useRegGovId;
    }

    public String getUseRegGov() {
        return useRegGov;
    }

    public void setUseRegGov(String useRegGov) {
        this.useRegGov = useRegGov;
    }

    public String getUseRegDate() {
        return useRegDate;
    }

    public void setUseRegDate(String useRegDate) {
        this.useRegDate = useRegDate;
    }

    public String getUseInsGovId() {
        return useInsGovId;
    }

    public void setUseInsGovId(String useInsGovId) {
        this.useInsGovId = useInsGovId;
    }

    public String getUseInsGov() {
        return useInsGov;
    }

    public void setUseInsGov(String useInsGov) {
        this.useInsGov = useInsGov;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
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

    public String getDesUnitId() {
        return desUnitId;
    }

    public void setDesUnitId(String desUnitId) {
        this.desUnitId = desUnitId;
    }

    public String getDesUnitName() {
        return desUnitName;
    }

    public void setDesUnitName(String desUnitName) {
        this.desUnitName = desUnitName;
    }

    public String getDesUnitUscid() {
        return desUnitUscid;
    }

    public void setDesUnitUscid(String desUnitUscid) {
        this.desUnitUscid = desUnitUscid;
    }

    public String getDesDate() {
        return desDate;
    }

    public void setDesDate(String desDate) {
        this.desDate = desDate;
    }

    /**
     * Returns 0 both for a missing key and a real 0, so this getter alone cannot tell an unknown
     * value from zero.
     */
    public int getDesUseYears() {
        return desUseYears;
    }

    /**
     * Accepts any int, negatives included; nothing here bounds the value.
     */
    public void setDesUseYears(int desUseYears) {
        this.desUseYears = desUseYears;
    }

    public String getDesUseUnit() {
        return desUseUnit;
    }

    public void setDesUseUnit(String desUseUnit) {
        this.desUseUnit = desUseUnit;
    }

    public String getManUnitId() {
        return manUnitId;
    }

    public void setManUnitId(String manUnitId) {
        this.manUnitId = manUnitId;
    }

    public String getManUnitName() {
        return manUnitName;
    }

    public void setManUnitName(String manUnitName) {
        this.manUnitName = manUnitName;
    }

    public String getManUnitUscid() {
        return manUnitUscid;
    }

    public void setManUnitUscid(String manUnitUscid) {
        this.manUnitUscid = manUnitUscid;
    }

    public String getManDate() {
        return manDate;
    }

    public void setManDate(String manDate) {
        this.manDate = manDate;
    }

    public String getTestUnitName() {
        return testUnitName;
    }

    public void setTestUnitName(String testUnitName) {
        this.testUnitName = testUnitName;
    }

    public String getTestUnitUscid() {
        return testUnitUscid;
    }

    public void setTestUnitUscid(String testUnitUscid) {
        this.testUnitUscid = testUnitUscid;
    }

    public String getTestLicNo() {
        return testLicNo;
    }

    public void setTestLicNo(String testLicNo) {
        this.testLicNo = testLicNo;
    }

    public String getInsOrgName() {
        return insOrgName;
    }

    public void setInsOrgName(String insOrgName) {
        this.insOrgName = insOrgName;
    }

    public String getInsOrgUscid() {
        return insOrgUscid;
    }

    public void setInsOrgUscid(String insOrgUscid) {
        this.insOrgUscid = insOrgUscid;
    }

    public String getInsOrgNo() {
        return insOrgNo;
    }

    public void setInsOrgNo(String insOrgNo) {
        this.insOrgNo = insOrgNo;
    }

    public String getInsDate() {
        return insDate;
    }

    public void setInsDate(String insDate) {
        this.insDate = insDate;
    }

    public String getUseUnitId() {
        return useUnitId;
    }

    public void setUseUnitId(String useUnitId) {
        this.useUnitId = useUnitId;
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

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public String getUseAddr() {
        return useAddr;
    }

    public void setUseAddr(String useAddr) {
        this.useAddr = useAddr;
    }

    /**
     * Returns the raw status text; this class checks it against no set of allowed values.
     */
    public String getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public String getUseStatusUpdate() {
        return useStatusUpdate;
    }

    public void setUseStatusUpdate(String useStatusUpdate) {
        this.useStatusUpdate = useStatusUpdate;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getPrUnitId() {
        return prUnitId;
    }

    public void setPrUnitId(String prUnitId) {
        this.prUnitId = prUnitId;
    }

    public String getPrUnitName() {
        return prUnitName;
    }

    public void setPrUnitName(String prUnitName) {
        this.prUnitName = prUnitName;
    }

    public String getPrUnitUscid() {
        return prUnitUscid;
    }

    public void setPrUnitUscid(String prUnitUscid) {
        this.prUnitUscid = prUnitUscid;
    }

    public String getPrUnitTel() {
        return prUnitTel;
    }

    public void setPrUnitTel(String prUnitTel) {
        this.prUnitTel = prUnitTel;
    }

    public String getBuildUnitId() {
        return buildUnitId;
    }

    public void setBuildUnitId(String buildUnitId) {
        this.buildUnitId = buildUnitId;
    }

    public String getBuildUnitName() {
        return buildUnitName;
    }

    public void setBuildUnitName(String buildUnitName) {
        this.buildUnitName = buildUnitName;
    }

    public String getBuildUnitUscid() {
        return buildUnitUscid;
    }

    public void setBuildUnitUscid(String buildUnitUscid) {
        this.buildUnitUscid = buildUnitUscid;
    }

    public String getBuildUnitTel() {
        return buildUnitTel;
    }

    public void setBuildUnitTel(String buildUnitTel) {
        this.buildUnitTel = buildUnitTel;
    }

    public String getBuildDate() {
        return buildDate;
    }

    public void setBuildDate(String buildDate) {
        this.buildDate = buildDate;
    }

    public String getMainUnitId() {
        return mainUnitId;
    }

    public void setMainUnitId(String mainUnitId) {
        this.mainUnitId = mainUnitId;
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

    public String getChkOrg() {
        return chkOrg;
    }

    public void setChkOrg(String chkOrg) {
        this.chkOrg = chkOrg;
    }

    public String getChkOrgUscid() {
        return chkOrgUscid;
    }

    public void setChkOrgUscid(String chkOrgUscid) {
        this.chkOrgUscid = chkOrgUscid;
    }

    public String getChkOrgNo() {
        return chkOrgNo;
    }

    public void setChkOrgNo(String chkOrgNo) {
        this.chkOrgNo = chkOrgNo;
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

    public String getRepUnitName() {
        return repUnitName;
    }

    public void setRepUnitName(String repUnitName) {
        this.repUnitName = repUnitName;
    }

    public String getRepDate() {
        return repDate;
    }

    public void setRepDate(String repDate) {
        this.repDate = repDate;
    }

    /**
     * With no coordinates in the JSON, this and getLatitude both give 0, which is also a real
     * point on the equator; checking both for 0 is the only way this class offers to spot a
     * missing location.
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * No range check: values outside -180 to 180 are stored as given.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * No range check: values outside -90 to 90 are stored as given.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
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

    /**
     * Returns the text form, such as "true" or "1", not a flag; see the field.
     */
    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public String getMaxMainDate() {
        return maxMainDate;
    }

    public void setMaxMainDate(String maxMainDate) {
        this.maxMainDate = maxMainDate;
    }

    public String getMaxMainPerson1() {
        return maxMainPerson1;
    }

    public void setMaxMainPerson1(String maxMainPerson1) {
        this.maxMainPerson1 = maxMainPerson1;
    }

    public String getMaxMainPersonTel1() {
        return maxMainPersonTel1;
    }

    public void setMaxMainPersonTel1(String maxMainPersonTel1) {
        this.maxMainPersonTel1 = maxMainPersonTel1;
    }

    public String getMaxMainPerson2() {
        return maxMainPerson2;
    }

    public void setMaxMainPerson2(String maxMainPerson2) {
        this.maxMainPerson2 = maxMainPerson2;
    }

    public String getMaxMainPersonTel2() {
        return maxMainPersonTel2;
    }

    public void setMaxMainPersonTel2(String maxMainPersonTel2) {
        this.maxMainPersonTel2 = maxMainPersonTel2;
    }

    /**
     * equipment_id is a separate key from id, and nothing in this class links or checks the two.
     */
    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getCurrentMainEnterpriseId() {
        return currentMainEnterpriseId;
    }

    public void setCurrentMainEnterpriseId(String currentMainEnterpriseId) {
        this.currentMainEnterpriseId = currentMainEnterpriseId;
    }

    public String getCurrentMainUnitName() {
        return currentMainUnitName;
    }

    public void setCurrentMainUnitName(String currentMainUnitName) {
        this.currentMainUnitName = currentMainUnitName;
    }

    public String getCurrentMainUnitUscid() {
        return currentMainUnitUscid;
    }

    public void setCurrentMainUnitUscid(String currentMainUnitUscid) {
        this.currentMainUnitUscid = currentMainUnitUscid;
    }

    public String getCurrentUseEnterpriseId() {
        return currentUseEnterpriseId;
    }

    public void setCurrentUseEnterpriseId(String currentUseEnterpriseId) {
        this.currentUseEnterpriseId = currentUseEnterpriseId;
    }

    public String getCurrentUseUnitName() {
        return currentUseUnitName;
    }

    public void setCurrentUseUnitName(String currentUseUnitName) {
        this.currentUseUnitName = currentUseUnitName;
    }

    public String getCurrentUseUnitUscid() {
        return currentUseUnitUscid;
    }

    public void setCurrentUseUnitUscid(String currentUseUnitUscid) {
        this.currentUseUnitUscid = currentUseUnitUscid;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes show in this record; the elements
     * are the generic values described at the field.
     */
    public List<?> getCurrentSafetyPersons() {
        return currentSafetyPersons;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list change this record.
     */
    public void setCurrentSafetyPersons(List<?> currentSafetyPersons) {
        this.currentSafetyPersons = currentSafetyPersons;
    }

    /**
     * May return null when the key was absent, so check for null before iterating.
     */
    public List<WXCurrentMaintainTaskInfo> getCurrentMaintainTasks() {
        return currentMaintainTasks;
    }

    /**
     * Keeps the given list by reference rather than copying it.
     */
    public void setCurrentMaintainTasks(List<WXCurrentMaintainTaskInfo> currentMaintainTasks) {
        this.currentMaintainTasks = currentMaintainTasks;
    }

    /**
     * May be null when the key was absent, and the list returned is the stored one, not a copy.
     */
    public List<WXContractInfo> getContract() {
        return contract;
    }

    /**
     * Stores the list by reference; passing null makes getContract return null.
     */
    public void setContract(List<WXContractInfo> contract) {
        this.contract = contract;
    }
}
