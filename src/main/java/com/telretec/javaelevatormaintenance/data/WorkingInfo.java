/*
 * Holds one piece of equipment's maintenance record as Gson reads it from or writes it to JSON.
 * Each field is bound to a snake_case key by @SerializedName, so renaming a Java field leaves the
 * JSON untouched, while editing an annotation string changes which key is read and written. Every
 * scalar except status stays a raw String, including the dates and the cycle, so nothing here
 * parses or validates values and callers must interpret them. The per-item work travels in two
 * child lists: maintain_items becomes WorkingItem objects and new_maintain_items becomes
 * WorkingMaintainItem objects. All accessors read or replace fields directly, with no checks.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

import java.util.List;

/**
 * Gson also reads and writes any fields declared in Data within the same JSON object, and it
 * rejects a class whose fields map to the same JSON name twice, so a key added here must not
 * repeat one used there.
 */
public class WorkingInfo extends Data {


    /**
     * Kept as the raw code string; nothing here maps it to a label, so an unknown code passes
     * through unchanged.
     */
    @SerializedName("equ_category_code")
    private String equCategoryCode;     //电梯种类

    /**
     * Gson assigns fields directly rather than through the setters and only for keys it finds, so
     * this and every other String or List field stays null when its key is absent.
     */
    @SerializedName("equipment_id")
    private String equipmentId;

    /**
     * Stored as text rather than a number, so any arithmetic on the cycle needs the caller to
     * parse it first, and a non-numeric value reaches the caller unchanged.
     */
    @SerializedName("maintain_cycle")
    private String maintainCycle;

    /**
     * equRegCode and equRetCode differ by one letter in both field name and key; only the
     * annotation strings tie each to its JSON key, so keep them distinct when editing.
     */
    @SerializedName("equ_reg_code")
    private String equRegCode;

    @SerializedName("equ_ret_code")
    private String equRetCode;

    @SerializedName("use_reg_num")
    private String useRegNum;

    @SerializedName("equ_variety_code")
    private String equVarietyCode;  //品种

    @SerializedName("prod_no")
    private String prodNo;   //出厂编号

    @SerializedName("prod_type_spec")
    private String prodTypeSpec;  // 型式  产品型号

    @SerializedName("use_ins_gov")
    private String useInsGov;   //使用监管部门

    @SerializedName("use_unit_name")
    private String useUnitName;   // 使用单位名称

    @SerializedName("use_unit_uscid")
    private String useUnitUscid;    // 使用单位统一社会信用代码

    @SerializedName("use_unit_tel")
    private String useUnitTel;   // 使用单位电话

    @SerializedName("use_addr")
    private String useAddr;      // 使用单位地址

    @SerializedName("main_unit_name")
    private String mainUnitName;  // 保养单位名称

    @SerializedName("main_unit_uscid")
    private String mainUnitUscid;  // 保养单位统一社会信用代码

    @SerializedName("main_unit_tel")
    private String mainUnitTel;   // 保养单位电话

    @SerializedName("main_person1")
    private String mainPerson1;   // 保养人1姓名

    @SerializedName("main_person_tel1")
    private String mainPersonTel1;  // 保养人1电话

    /**
     * From here through next_annual, the time and date values are plain Strings in whatever format
     * the JSON carries; Gson does no date conversion, so ordering or comparing them requires
     * parsing first.
     */
    @SerializedName("main_start_time")
    private String mainStartTime; // 保养开始时间

    @SerializedName("main_date")
    private String mainDate;

    @SerializedName("confirm_date")
    private String confirmDate;

    @SerializedName("next_main_date")
    private String nextMainDate;		    // 下次应保养日期

    /**
     * next_quarter, next_semiannual and next_annual are three independent keys; nothing here
     * derives them from nextMainDate or maintainCycle, so they can disagree if the source data
     * does.
     */
    @SerializedName("next_quarter")
    private String nextQuarter;

    @SerializedName("next_semiannual")
    private String nextSemiannual;

    @SerializedName("next_annual")
    private String nextAnnual;

    @SerializedName("use_place")
    private String usePlace;     // 安装位置

    /**
     * A primitive int, so a missing status key leaves 0 rather than null, and that cannot be told
     * apart from an explicit 0; a non-numeric JSON value makes Gson fail the whole parse rather
     * than just this field.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("created_by")
    private String createdBy;

    @SerializedName("updated_by")
    private String updatedBy;


    /**
     * Gson builds each element as a WorkingItem from the declared generic type; an empty JSON
     * array gives an empty list, while a missing or null key gives null, so callers must
     * null-check before iterating.
     */
    @SerializedName("maintain_items")
    private List<WorkingItem> maintainItems;


    /**
     * Separate from maintainItems and typed differently, so a record can carry both lists at once,
     * and code handling items must choose which one it reads.
     */
    @SerializedName("new_maintain_items")
    private List<WorkingMaintainItem> newMaintainItems;


    public String getEquCategoryCode() {
        return equCategoryCode;
    }

    public void setEquCategoryCode(String equCategoryCode) {
        this.equCategoryCode = equCategoryCode;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getMaintainCycle() {
        return maintainCycle;
    }

    public void setMaintainCycle(String maintainCycle) {
        this.maintainCycle = maintainCycle;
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

    public String getMainStartTime() {
        return mainStartTime;
    }

    public void setMainStartTime(String mainStartTime) {
        this.mainStartTime = mainStartTime;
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

    public String getUsePlace() {
        return usePlace;
    }

    public void setUsePlace(String usePlace) {
        this.usePlace = usePlace;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this record.
     */
    public List<WorkingMaintainItem> getNewMaintainItems() {
        return newMaintainItems;
    }

    public void setNewMaintainItems(List<WorkingMaintainItem> newMaintainItems) {
        this.newMaintainItems = newMaintainItems;
    }

    /**
     * Same as the other list getter: the caller receives the live field reference, not a copy.
     */
    public List<WorkingItem> getMaintainItems() {
        return maintainItems;
    }

    public void setMaintainItems(List<WorkingItem> maintainItems) {
        this.maintainItems = maintainItems;
    }
}
