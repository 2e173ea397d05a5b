/*
 * Holds one elevator's registration, unit, insurance and latest-maintenance details as a value
 * object extending Data, with each field bound to a snake_case JSON key through Gson's
 * @SerializedName. The class does no parsing, validation or derivation: each getter returns its
 * stored field and each setter overwrites it. Dates and times stay as the strings supplied.
 * Consistency between related fields, such as coordinates against longitude and latitude, or start
 * and end times against minutes, is left to whoever fills the object. Apart from four numeric
 * fields, every value is a String.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

public class LiftsLastMaintain extends Data {
    /**
     * Gson matches these keys exactly and case-sensitively; with default settings, a misspelled or
     * unknown key in the payload is skipped and the field stays null rather than causing an error.
     */
    @SerializedName("use_unit_name")
    private String useUnitName;

    @SerializedName("use_unit_uscid")
    private String useUnitUscid;

    @SerializedName("use_unit_tel")
    private String useUnitTel;

    /**
     * Like the other String fields, a JSON number or boolean at this key is read by Gson as its
     * text form, so 12 arrives as "12".
     */
    @SerializedName("use_ins_gov")
    private String useInsGov;

    /**
     * Longitude and latitude are boxed Doubles, so a missing or null key leaves them null instead
     * of 0.0, and unboxing them into a double without a null check throws NullPointerException.
     */
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("latitude")
    private Double latitude;
    /**
     * A separate String with no code here tying it to longitude and latitude; setting either side
     * never updates the other.
     */
    @SerializedName("coordinates")
    private String coordinates;

    @SerializedName("use_place")
    private String usePlace;

    @SerializedName("use_addr")
    private String useAddr;
    /**
     * prodNo, prodTypeSpec and remoldNo are independent values stored exactly as given, so a
     * string such as "007" keeps its leading zeros.
     */
    @SerializedName("prod_no")
    private String prodNo;

    @SerializedName("main_unit_name")
    private String mainUnitName;

    @SerializedName("use_reg_num")
    private String useRegNum;

    @SerializedName("main_unit_uscid")
    private String mainUnitUscid;

    /**
     * equRegCode, equVarietyCode and equRetCode are separate codes; no lookup or check against any
     * code list happens here.
     */
    @SerializedName("equ_reg_code")
    private String equRegCode;

    @SerializedName("main_unit_tel")
    private String mainUnitTel;

    @SerializedName("equ_variety_code")
    private String equVarietyCode;

    @SerializedName("equ_ret_code")
    private String equRetCode;

    /**
     * Held as a String, not a Boolean, so callers compare its text; under Gson a JSON true or
     * false at this key arrives as "true" or "false".
     */
    @SerializedName("has_insure")
    private String hasInsure;

    @SerializedName("insure_unit_name")
    private String insureUnitName;

    /**
     * Insurance start and end dates are raw Strings that nothing here parses, so checking that a
     * policy is current needs the caller to parse both in the sender's format.
     */
    @SerializedName("insure_start_date")
    private String insureStartDate;

    @SerializedName("insure_end_date")
    private String insureEndDate;

    /**
     * Two fixed person-and-phone slots rather than a list; a payload key for a third person has no
     * field, so Gson skips it under default settings.
     */
    @SerializedName("main_person1")
    private String mainPerson1;

    @SerializedName("main_person_tel1")
    private String mainPersonTel1;

    @SerializedName("main_person2")
    private String mainPerson2;

    @SerializedName("main_person_tel2")
    private String mainPersonTel2;

    @SerializedName("motor_room")
    private String motorRoom;

    @SerializedName("prod_type_spec")
    private String prodTypeSpec;

    /**
     * id and equipment_id are distinct keys held in separate fields, and nothing here relates one
     * to the other.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("equipment_id")
    private String equipmentId;

    /**
     * Free text; nothing here derives nextMainDate or the quarter, semiannual or annual dates from
     * it or from mainDate.
     */
    @SerializedName("maintain_cycle")
    private String maintainCycle;

    /**
     * mainDate, mainStartTime and mainEndTime are independent Strings. mainMinutes is not computed
     * from them, so a caller that changes the times must also set the minutes if the two are to
     * agree; for example, 09:00 to 09:45 needs mainMinutes set to 45.
     */
    @SerializedName("main_date")
    private String mainDate;

    @SerializedName("main_start_time")
    private String mainStartTime;

    @SerializedName("main_end_time")
    private String mainEndTime;

    /**
     * Boxed Integer that is null when the key is missing; check for null before unboxing into an
     * int.
     */
    @SerializedName("main_minutes")
    private Integer mainMinutes;

    @SerializedName("main_result")
    private String mainResult;

    @SerializedName("sec_man_person")
    private String secManPerson;

    @SerializedName("sec_man_person_tel")
    private String secManPersonTel;

    /**
     * Kept apart from mainDate, so a record can carry a maintenance date with no confirmation
     * date.
     */
    @SerializedName("confirm_date")
    private String confirmDate;

    @SerializedName("remarks")
    private String remarks;

    /**
     * The four next_* dates are stored independently; updating nextMainDate leaves nextQuarter,
     * nextSemiannual and nextAnnual unchanged.
     */
    @SerializedName("next_main_date")
    private String nextMainDate;

    @SerializedName("next_quarter")
    private String nextQuarter;

    @SerializedName("next_semiannual")
    private String nextSemiannual;

    @SerializedName("next_annual")
    private String nextAnnual;

    @SerializedName("remold_no")
    private String remoldNo;

    /**
     * Boxed Integer that is null when the key is absent. Compare it with equals or after a null
     * check and unboxing, since == on two Integer objects compares references outside the cached
     * range of -128 to 127.
     */
    @SerializedName("status")
    private Integer status;

    /**状态*/
    public Integer getStatus() {
        return status;
    }

    /**
     * Like every setter in this class, it stores the argument as is, including null, with no range
     * or format check.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**id*/
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }

    /**使用单位名称*/
    public String getUseUnitName() {
        return useUnitName;
    }
    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }

    /**使用单位统一信用代码*/
    public String getUseUnitUscid() {
        return useUnitUscid;
    }
    public void setUseUnitUscid(String useUnitUscid) {
        this.useUnitUscid = useUnitUscid;
    }

    /**使用单位电话*/
    public String getUseUnitTel() {
        return useUnitTel;
    }
    public void setUseUnitTel(String useUnitTel) {
        this.useUnitTel = useUnitTel;
    }

    /**使用登记证编号*/
    public String getUseRegNum() {
        return useRegNum;
    }
    public void setUseRegNum(String useRegNum) {
        this.useRegNum = useRegNum;
    }

    /**经度*/
    public Double getLongitude() {
        return longitude;
    }
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**纬度*/
    public Double getLatitude() {
        return latitude;
    }
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**经纬度*/
    public String getCoordinates() {
        return coordinates;
    }
    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    /**使用地点*/
    public String getUsePlace() {
        return usePlace;
    }
    public void setUsePlace(String usePlace) {
        this.usePlace = usePlace;
    }

    /**使用单位地址*/
    public String getUseAddr() {
        return useAddr;
    }
    public void setUseAddr(String useAddr) {
        this.useAddr = useAddr;
    }

    /**产品编号*/
    public String getProdNo() {
        return prodNo;
    }
    public void setProdNo(String prodNo) {
        this.prodNo = prodNo;
    }

    /**监管部门*/
    public String getUseInsGov() {
        return useInsGov;
    }
    public void setUseInsGov(String useInsGov) {
        this.useInsGov = useInsGov;
    }

    /**委托维保单位名称*/
    public String getMainUnitName() {
        return mainUnitName;
    }
    public void setMainUnitName(String mainUnitName) {
        this.mainUnitName = mainUnitName;
    }

    /**委托维保单位统一信用代码*/
    public String getMainUnitUscid() {
        return mainUnitUscid;
    }
    public void setMainUnitUscid(String mainUnitUscid) {
        this.mainUnitUscid = mainUnitUscid;
    }

    /**注册代码*/
    public String getEquRegCode() {
        return equRegCode;
    }
    public void setEquRegCode(String equRegCode) {
        this.equRegCode = equRegCode;
    }

    /**维保单位电话*/
    public String getMainUnitTel() {
        return mainUnitTel;
    }
    public void setMainUnitTel(String mainUnitTel) {
        this.mainUnitTel = mainUnitTel;
    }

    /**品种代码*/
    public String getEquVarietyCode() {
        return equVarietyCode;
    }
    public void setEquVarietyCode(String equVarietyCode) {
        this.equVarietyCode = equVarietyCode;
    }

    /**返回代码*/
    public String getEquRetCode() {
        return equRetCode;
    }
    public void setEquRetCode(String equRetCode) {
        this.equRetCode = equRetCode;
    }

    /**是否投保*/
    public String getHasInsure() {
        return hasInsure;
    }
    public void setHasInsure(String hasInsure) {
        this.hasInsure = hasInsure;
    }

    /**保险单位名称*/
    public String getInsureUnitName() {
        return insureUnitName;
    }
    public void setInsureUnitName(String insureUnitName) {
        this.insureUnitName = insureUnitName;
    }

    /**保险开始日期*/
    public String getInsureStartDate() {
        return insureStartDate;
    }
    public void setInsureStartDate(String insureStartDate) {
        this.insureStartDate = insureStartDate;
    }

    /**保险结束日期*/
    public String getInsureEndDate() {
        return insureEndDate;
    }
    public void setInsureEndDate(String insureEndDate) {
        this.insureEndDate = insureEndDate;
    }

    /**维保人员1*/
    public String getMainPerson1() {
        return mainPerson1;
    }
    public void setMainPerson1(String mainPerson1) {
        this.mainPerson1 = mainPerson1;
    }

    /**维保人员1电话*/
    public String getMainPersonTel1() {
        return mainPersonTel1;
    }
    public void setMainPersonTel1(String mainPersonTel1) {
        this.mainPersonTel1 = mainPersonTel1;
    }

    /**维保人员2*/
    public String getMainPerson2() {
        return mainPerson2;
    }
    public void setMainPerson2(String mainPerson2) {
        this.mainPerson2 = mainPerson2;
    }

    /**维保人员2电话*/
    public String getMainPersonTel2() {
        return mainPersonTel2;
    }
    public void setMainPersonTel2(String mainPersonTel2) {
        this.mainPersonTel2 = mainPersonTel2;
    }

    /**机房位置*/
    public String getMotorRoom() {
        return motorRoom;
    }
    public void setMotorRoom(String motorRoom) {
        this.motorRoom = motorRoom;
    }

    /**产品型号*/
    public String getProdTypeSpec() {
        return prodTypeSpec;
    }
    public void setProdTypeSpec(String prodTypeSpec) {
        this.prodTypeSpec = prodTypeSpec;
    }

    /**设备id*/
    public String getEquipmentId() {
        return equipmentId;
    }
    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    /**改造编号*/
    public String getRemoldNo() {
        return remoldNo;
    }
    public void setRemoldNo(String remoldNo) {
        this.remoldNo = remoldNo;
    }

    /**维保周期*/
    public String getMaintainCycle() {
        return maintainCycle;
    }
    public void setMaintainCycle(String maintainCycle) {
        this.maintainCycle = maintainCycle;
    }

    /**维保日期*/
    public String getMainDate() {
        return mainDate;
    }
    public void setMainDate(String mainDate) {
        this.mainDate = mainDate;
    }

    /**维保开始时间*/
    public String getMainStartTime() {
        return mainStartTime;
    }
    public void setMainStartTime(String mainStartTime) {
        this.mainStartTime = mainStartTime;
    }

    /**维保结束时间*/
    public String getMainEndTime() {
        return mainEndTime;
    }
    public void setMainEndTime(String mainEndTime) {
        this.mainEndTime = mainEndTime;
    }

    /**维保用时 分钟*/
    public Integer getMainMinutes() {
        return mainMinutes;
    }
    public void setMainMinutes(Integer mainMinutes) {
        this.mainMinutes = mainMinutes;
    }

    /**本次维保结果*/
    public String getMainResult() {
        return mainResult;
    }
    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }

    /**安全管理人员*/
    public String getSecManPerson() {
        return secManPerson;
    }
    public void setSecManPerson(String secManPerson) {
        this.secManPerson = secManPerson;
    }

    /**安全管理人员电话*/
    public String getSecManPersonTel() {
        return secManPersonTel;
    }
    public void setSecManPersonTel(String secManPersonTel) {
        this.secManPersonTel = secManPersonTel;
    }

    /**安全管理人员确认日期*/
    public String getConfirmDate() {
        return confirmDate;
    }
    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    /**备注*/
    public String getRemarks() {
        return remarks;
    }
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**下次维保日期*/
    public String getNextMainDate() {
        return nextMainDate;
    }
    public void setNextMainDate(String nextMainDate) {
        this.nextMainDate = nextMainDate;
    }

    /**下一季保养时间*/
    public String getNextQuarter() {
        return nextQuarter;
    }
    public void setNextQuarter(String nextQuarter) {
        this.nextQuarter = nextQuarter;
    }

    /**下半年保养时间*/
    public String getNextSemiannual() {
        return nextSemiannual;
    }
    public void setNextSemiannual(String nextSemiannual) {
        this.nextSemiannual = nextSemiannual;
    }

    /**下次年度保养时间*/
    public String getNextAnnual() {
        return nextAnnual;
    }
    public void setNextAnnual(String nextAnnual) {
        this.nextAnnual = nextAnnual;
    }
}
