/*
 * Holds one equipment record that Gson reads from or writes to JSON, matching each private field
 * to the JSON key named in its SerializedName annotation rather than to the Java field name. Gson
 * builds the instance, and callers then read it through the getters or change it through the
 * setters, none of which validate, convert or copy anything. Nested data sits in two fields: a
 * list of CurrentSafetyPersons and one LiftsLastMaintain object. A key missing from the JSON
 * leaves its field null, including the numeric fields, since they use boxed types.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

import java.util.List;

/**
 * Gson also maps fields declared further up the class hierarchy. A SerializedName value here must
 * therefore not repeat one used in a superclass, and no two values in this class may be the same,
 * or Gson throws IllegalArgumentException when it first builds the adapter for this type.
 */
public class LiftsEquipment extends Data {
    /**
     * Gson takes the element type from the field's generic signature, so each JSON array entry
     * becomes a CurrentSafetyPersons. An empty array gives an empty list, while a missing key or
     * JSON null leaves the field null, so callers must handle both cases before iterating.
     */
    @SerializedName("current_safety_persons")
    private List<CurrentSafetyPersons> currentSafetyPersons;
    /**
     * A single nested object rather than a list, and null when the JSON omits it. Calling a getter
     * on the result of getLastMaintain() therefore needs a null check first.
     */
    @SerializedName("last_maintain")
    private LiftsLastMaintain lastMaintain;
    /**
     * Codes such as this one, equ_type_code and equ_category_code are kept as plain strings.
     * Nothing here looks them up or checks them against a fixed set, so an unknown code passes
     * through unchanged.
     */
    @SerializedName("equ_variety_code")
    private String equVarietyCode;
    /**
     * Every date and timestamp field in the class stays the raw JSON string, and nothing parses
     * it. Its format is whatever the source sent, so a caller comparing two values should parse
     * them first; string order matches time order only for a fixed-width, largest-unit-first
     * layout.
     */
    @SerializedName("man_date")
    private String manDate;
    @SerializedName("use_place")
    private String usePlace;
    /**
     * This starts several field groups that share a prefix and end in _id, _name, _uscid or _tel,
     * such as main_unit, pr_unit, build_unit and use_unit. Each field is independent, so setting
     * one member of a group never updates the others, and a caller changing a unit must set every
     * field it needs.
     */
    @SerializedName("main_unit_id")
    private String mainUnitId;
    /**
     * The created_by, updated_by, created_at and updated_at keys are only carried here. No setter
     * stamps them, so changing other fields leaves them as they were unless they are set
     * explicitly.
     */
    @SerializedName("created_by")
    private String createdBy;
    @SerializedName("equ_code")
    private String equCode;
    @SerializedName("test_unit_name")
    private String testUnitName;
    @SerializedName("use_date")
    private String useDate;
    @SerializedName("main_unit_name")
    private String mainUnitName;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("equ_reg_code")
    private String equRegCode;
    @SerializedName("test_unit_uscid")
    private String testUnitUscid;
    @SerializedName("use_addr")
    private String useAddr;
    @SerializedName("main_unit_uscid")
    private String mainUnitUscid;
    @SerializedName("updated_by")
    private String updatedBy;
    @SerializedName("equ_reg_date")
    private String equRegDate;
    @SerializedName("test_lic_no")
    private String testLicNo;
    @SerializedName("use_status")
    private String useStatus;
    /**
     * Phone-number fields are Strings, so separators and formatting survive exactly as received.
     * Gson's String adapter also accepts a bare JSON number here and stores its text, so 1234 sent
     * as a number arrives as "1234".
     */
    @SerializedName("main_unit_tel")
    private String mainUnitTel;
    @SerializedName("equ_reg_type")
    private String equRegType;
    @SerializedName("ins_org_name")
    private String insOrgName;
    @SerializedName("use_status_update")
    private String useStatusUpdate;
    /**
     * Unlike the other org groups, the value next to chk_org_uscid and chk_org_no uses the bare
     * key chk_org with no _name suffix. Renaming the key to match the others would stop Gson
     * matching the incoming JSON.
     */
    @SerializedName("chk_org")
    private String chkOrg;
    @SerializedName("equ_reg_staff")
    private String equRegStaff;
    @SerializedName("ins_org_uscid")
    private String insOrgUscid;
    @SerializedName("postcode")
    private String postcode;
    @SerializedName("chk_org_uscid")
    private String chkOrgUscid;
    @SerializedName("equ_ret_code")
    private String equRetCode;
    @SerializedName("ins_org_no")
    private String insOrgNo;
    @SerializedName("pr_unit_id")
    private String prUnitId;
    @SerializedName("chk_org_no")
    private String chkOrgNo;
    @SerializedName("equ_prov")
    private String equProv;
    @SerializedName("ins_date")
    private String insDate;
    @SerializedName("pr_unit_name")
    private String prUnitName;
    @SerializedName("safety_level")
    private String safetyLevel;
    @SerializedName("equ_city")
    private String equCity;
    @SerializedName("use_unit_id")
    private String useUnitId;
    @SerializedName("pr_unit_uscid")
    private String prUnitUscid;
    @SerializedName("safety_manager")
    private String safetyManager;
    @SerializedName("equ_dist")
    private String equDist;
    @SerializedName("use_unit_name")
    private String useUnitName;
    @SerializedName("pr_unit_tel")
    private String prUnitTel;
    @SerializedName("safety_tel")
    private String safetyTel;
    /**
     * The record's own id key. If a superclass also maps a field to "id", Gson rejects the class
     * as described at the class declaration.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("equ_town")
    private String equTown;
    @SerializedName("use_unit_uscid")
    private String useUnitUscid;
    @SerializedName("build_unit_id")
    private String buildUnitId;
    @SerializedName("rep_unit_name")
    private String repUnitName;
    /**
     * Kept as a String like the phone fields, so any formatting characters stay exactly as the
     * source sent them.
     */
    @SerializedName("emergency_num")
    private String emergencyNum;
    @SerializedName("use_unit_mob")
    private String useUnitMob;
    @SerializedName("build_unit_name")
    private String buildUnitName;
    @SerializedName("rep_date")
    private String repDate;
    @SerializedName("use_reg_num")
    private String useRegNum;
    @SerializedName("use_unit_tel")
    private String useUnitTel;
    @SerializedName("build_unit_uscid")
    private String buildUnitUscid;
    /**
     * Boxed Double, so a missing coordinate stays null rather than 0.0, which would look like a
     * real position. No range check is applied, so out-of-range values are stored as given.
     */
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("equ_type_code")
    private String equTypeCode;
    @SerializedName("use_reg_gov_id")
    private String useRegGovId;
    @SerializedName("use_unit_no")
    private String useUnitNo;
    @SerializedName("build_unit_tel")
    private String buildUnitTel;
    /**
     * Paired with longitude but set independently, so a record can hold one coordinate without the
     * other. Code that uses a position should require both to be non-null.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("build_date")
    private String buildDate;
    @SerializedName("equ_category_code")
    private String equCategoryCode;
    @SerializedName("use_reg_gov")
    private String useRegGov;
    @SerializedName("use_unit_addr")
    private String useUnitAddr;
    @SerializedName("created_at")
    private String createdAt;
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
    @SerializedName("man_unit_name")
    private String manUnitName;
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
     * The only Integer field. Gson reads it with JsonReader.nextInt, so both 15 and the string
     * "15" give 15, and 15.0 gives 15. A value of 15.5 fails the whole parse with
     * JsonSyntaxException instead of being truncated.
     */
    @SerializedName("des_use_years")
    private Integer desUseYears;
    @SerializedName("des_use_unit")
    private String desUseUnit;
    @SerializedName("man_unit_id")
    private String manUnitId;
    @SerializedName("man_unit_uscid")
    private String manUnitUscid;
    /**
     * The current_ prefixed keys form another id, name and uscid set, separate from the main_unit
     * and use_unit groups above. Nothing here keeps the sets equal, so readers may find them
     * different and must choose which set to use.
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
    @SerializedName("current_use_unit_uscid")
    private String currentUseUnitUscid;

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from the result changes
     * this record, and the next Gson serialization writes those changes.
     */
    public List<CurrentSafetyPersons> getCurrentSafetyPersons() {
        return currentSafetyPersons;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show through this object. Passing null makes default Gson output omit the key.
     */
    public void setCurrentSafetyPersons(List<CurrentSafetyPersons> currentSafetyPersons) {
        this.currentSafetyPersons = currentSafetyPersons;
    }

    public LiftsLastMaintain getLastMaintain() {
        return lastMaintain;
    }

    /**
     * Replaces the whole nested object with no merge, so values held by the old LiftsLastMaintain
     * are lost.
     */
    public void setLastMaintain(LiftsLastMaintain lastMaintain) {
        this.lastMaintain = lastMaintain;
    }

    public String getEquVarietyCode() {
        return equVarietyCode;
    }

    public void setEquVarietyCode(String equVarietyCode) {
        this.equVarietyCode = equVarietyCode;
    }

    public String getManDate() {
        return manDate;
    }

    public void setManDate(String manDate) {
        this.manDate = manDate;
    }

    public String getUsePlace() {
        return usePlace;
    }

    public void setUsePlace(String usePlace) {
        this.usePlace = usePlace;
    }

    public String getMainUnitId() {
        return mainUnitId;
    }

    public void setMainUnitId(String mainUnitId) {
        this.mainUnitId = mainUnitId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getEquCode() {
        return equCode;
    }

    public void setEquCode(String equCode) {
        this.equCode = equCode;
    }

    public String getTestUnitName() {
        return testUnitName;
    }

    public void setTestUnitName(String testUnitName) {
        this.testUnitName = testUnitName;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public String getMainUnitName() {
        return mainUnitName;
    }

    public void setMainUnitName(String mainUnitName) {
        this.mainUnitName = mainUnitName;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getEquRegCode() {
        return equRegCode;
    }

    /**
     * No format or uniqueness check is made, so two records can carry the same equ_reg_code value.
     */
    public void setEquRegCode(String equRegCode) {
        this.equRegCode = equRegCode;
    }

    public String getTestUnitUscid() {
        return testUnitUscid;
    }

    public void setTestUnitUscid(String testUnitUscid) {
        this.testUnitUscid = testUnitUscid;
    }

    public String getUseAddr() {
        return useAddr;
    }

    public void setUseAddr(String useAddr) {
        this.useAddr = useAddr;
    }

    public String getMainUnitUscid() {
        return mainUnitUscid;
    }

    public void setMainUnitUscid(String mainUnitUscid) {
        this.mainUnitUscid = mainUnitUscid;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getEquRegDate() {
        return equRegDate;
    }

    public void setEquRegDate(String equRegDate) {
        this.equRegDate = equRegDate;
    }

    public String getTestLicNo() {
        return testLicNo;
    }

    public void setTestLicNo(String testLicNo) {
        this.testLicNo = testLicNo;
    }

    /**
     * The status is free text with no enum behind it. Callers comparing it must match the exact
     * string the source uses, case included.
     */
    public String getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public String getMainUnitTel() {
        return mainUnitTel;
    }

    public void setMainUnitTel(String mainUnitTel) {
        this.mainUnitTel = mainUnitTel;
    }

    public String getEquRegType() {
        return equRegType;
    }

    public void setEquRegType(String equRegType) {
        this.equRegType = equRegType;
    }

    public String getInsOrgName() {
        return insOrgName;
    }

    public void setInsOrgName(String insOrgName) {
        this.insOrgName = insOrgName;
    }

    public String getUseStatusUpdate() {
        return useStatusUpdate;
    }

    public void setUseStatusUpdate(String useStatusUpdate) {
        this.useStatusUpdate = useStatusUpdate;
    }

    public String getChkOrg() {
        return chkOrg;
    }

    public void setChkOrg(String chkOrg) {
        this.chkOrg = chkOrg;
    }

    public String getEquRegStaff() {
        return equRegStaff;
    }

    public void setEquRegStaff(String equRegStaff) {
        this.equRegStaff = equRegStaff;
    }

    public String getInsOrgUscid() {
        return insOrgUscid;
    }

    public void setInsOrgUscid(String insOrgUscid) {
        this.insOrgUscid = insOrgUscid;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getChkOrgUscid() {
        return chkOrgUscid;
    }

    public void setChkOrgUscid(String chkOrgUscid) {
        this.chkOrgUscid = chkOrgUscid;
    }

    public String getEquRetCode() {
        return equRetCode;
    }

    public void setEquRetCode(String equRetCode) {
        this.equRetCode = equRetCode;
    }

    public String getInsOrgNo() {
        return insOrgNo;
    }

    public void setInsOrgNo(String insOrgNo) {
        this.insOrgNo = insOrgNo;
    }

    public String getPrUnitId() {
        return prUnitId;
    }

    public void setPrUnitId(String prUnitId) {
        this.prUnitId = prUnitId;
    }

    public String getChkOrgNo() {
        return chkOrgNo;
    }

    public void setChkOrgNo(String chkOrgNo) {
        this.chkOrgNo = chkOrgNo;
    }

    public String getEquProv() {
        return equProv;
    }

    public void setEquProv(String equProv) {
        this.equProv = equProv;
    }

    public String getInsDate() {
        return insDate;
    }

    public void setInsDate(String insDate) {
        this.insDate = insDate;
    }

    public String getPrUnitName() {
        return prUnitName;
    }

    public void setPrUnitName(String prUnitName) {
        this.prUnitName = prUnitName;
    }

    public String getSafetyLevel() {
        return safetyLevel;
    }

    public void setSafetyLevel(String safetyLevel) {
        this.safetyLevel = safetyLevel;
    }

    public String getEquCity() {
        return equCity;
    }

    public void setEquCity(String equCity) {
        this.equCity = equCity;
    }

    public String getUseUnitId() {
        return useUnitId;
    }

    public void setUseUnitId(String useUnitId) {
        this.useUnitId = useUnitId;
    }

    public String getPrUnitUscid() {
        return prUnitUscid;
    }

    public void setPrUnitUscid(String prUnitUscid) {
        this.prUnitUscid = prUnitUscid;
    }

    public String getSafetyManager() {
        return safetyManager;
    }

    public void setSafetyManager(String safetyManager) {
        this.safetyManager = safetyManager;
    }

    public String getEquDist() {
        return equDist;
    }

    public void setEquDist(String equDist) {
        this.equDist = equDist;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }

    public String getPrUnitTel() {
        return prUnitTel;
    }

    public void setPrUnitTel(String prUnitTel) {
        this.prUnitTel = prUnitTel;
    }

    public String getSafetyTel() {
        return safetyTel;
    }

    public void setSafetyTel(String safetyTel) {
        this.safetyTel = safetyTel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEquTown() {
        return equTown;
    }

    public void setEquTown(String equTown) {
        this.equTown = equTown;
    }

    public String getUseUnitUscid() {
        return useUnitUscid;
    }

    public void setUseUnitUscid(String useUnitUscid) {
        this.useUnitUscid = useUnitUscid;
    }

    public String getBuildUnitId() {
        return buildUnitId;
    }

    public void setBuildUnitId(String buildUnitId) {
        this.buildUnitId = buildUnitId;
    }

    public String getRepUnitName() {
        return repUnitName;
    }

    public void setRepUnitName(String repUnitName) {
        this.repUnitName = repUnitName;
    }

    public String getEmergencyNum() {
        return emergencyNum;
    }

    public void setEmergencyNum(String emergencyNum) {
        this.emergencyNum = emergencyNum;
    }

    public String getUseUnitMob() {
        return useUnitMob;
    }

    public void setUseUnitMob(String useUnitMob) {
        this.useUnitMob = useUnitMob;
    }

    public String getBuildUnitName() {
        return buildUnitName;
    }

    public void setBuildUnitName(String buildUnitName) {
        this.buildUnitName = buildUnitName;
    }

    public String getRepDate() {
        return repDate;
    }

    public void setRepDate(String repDate) {
        this.repDate = repDate;
    }

    public String getUseRegNum() {
        return useRegNum;
    }

    public void setUseRegNum(String useRegNum) {
        this.useRegNum = useRegNum;
    }

    public String getUseUnitTel() {
        return useUnitTel;
    }

    public void setUseUnitTel(String useUnitTel) {
        this.useUnitTel = useUnitTel;
    }

    public String getBuildUnitUscid() {
        return buildUnitUscid;
    }

    public void setBuildUnitUscid(String buildUnitUscid) {
        this.buildUnitUscid = buildUnitUscid;
    }

    /**
     * Returns the boxed value. Assigning it to a primitive double throws NullPointerException when
     * the JSON had no longitude.
     */
    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getEquTypeCode() {
        return equTypeCode;
    }

    public void setEquTypeCode(String equTypeCode) {
        this.equTypeCode = equTypeCode;
    }

    public String getUseRegGovId() {
        return useRegGovId;
    }

    public void setUseRegGovId(String useRegGovId) {
        this.useRegGovId = useRegGovId;
    }

    public String getUseUnitNo() {
        return useUnitNo;
    }

    public void setUseUnitNo(String useUnitNo) {
        this.useUnitNo = useUnitNo;
    }

    public String getBuildUnitTel() {
        return buildUnitTel;
    }

    public void setBuildUnitTel(String buildUnitTel) {
        this.buildUnitTel = buildUnitTel;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getBuildDate() {
        return buildDate;
    }

    public void setBuildDate(String buildDate) {
        this.buildDate = buildDate;
    }

    public String getEquCategoryCode() {
        return equCategoryCode;
    }

    public void setEquCategoryCode(String equCategoryCode) {
        this.equCategoryCode = equCategoryCode;
    }

    public String getUseRegGov() {
        return useRegGov;
    }

    public void setUseRegGov(String useRegGov) {
        this.useRegGov = useRegGov;
    }

    public String getUseUnitAddr() {
        return useUnitAddr;
    }

    public void setUseUnitAddr(String useUnitAddr) {
        this.useUnitAddr = useUnitAddr;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Takes any string with no parsing, so an empty or badly formed value is stored as is. It can
     * only fail later, in whatever code parses it.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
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

    public String getManUnitName() {
        return manUnitName;
    }

    public void setManUnitName(String manUnitName) {
        this.manUnitName = manUnitName;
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
     * Writing int years = getDesUseYears() throws NullPointerException for a record without
     * des_use_years, so compare the result against null first.
     */
    public Integer getDesUseYears() {
        return desUseYears;
    }

    /**
     * Accepts any Integer, including zero, negatives and null, with no range enforced. A null
     * value drops the key from default Gson output.
     */
    public void setDesUseYears(Integer desUseYears) {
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

    public String getManUnitUscid() {
        return manUnitUscid;
    }

    public void setManUnitUscid(String manUnitUscid) {
        this.manUnitUscid = manUnitUscid;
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

    /**
     * Like every setter in the class, this assigns without synchronization. Instances shared
     * across threads need outside locking, or must be treated as read-only once Gson has built
     * them.
     */
    public void setCurrentUseUnitUscid(String currentUseUnitUscid) {
        this.currentUseUnitUscid = currentUseUnitUscid;
    }
}
