/*
 * Request body for submitting a maintenance task report. It covers the equipment and unit details
 * shared with SubmitSpecialTaskReq, the maintenance staff, the dates of this and the next
 * maintenance rounds, the result and time spent, and the check-in coordinates. It also nests lists
 * of files and checked items plus one confirmation form. Most fields map camelCase names to
 * snake_case JSON keys through Gson @SerializedName. biz_type, main_person2 and main_person_tel2
 * have no annotation and are spelled in snake_case, so their keys come straight from the field
 * names. Unlike the all-String requests, a few fields are primitives and default to zero instead
 * of null.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;
import com.telretec.javaelevatormaintenance.data.MaintainConfirm;
import com.telretec.javaelevatormaintenance.data.SubmitWorkingImage;
import com.telretec.javaelevatormaintenance.data.SubmitWorkingItem;

import java.util.List;

public class SubmitTaskReq extends Data {
  /**
   * 紧急停梯项目需要 11=专项检查
   */
  private String biz_type;

  @SerializedName("equipment_id")
  private String equipmentId;//设备id
  /**
   * Sent under "maintain_cycle", the same key that TaskImageItemReq, TaskItemReq and TaskStartReq
   * produce from their snake_case field names.
   */
  @SerializedName("maintain_cycle")
  private String maintainCycle;//维保周期
  /**
   * equRegCode and equRetCode differ by one letter and go to different keys, so a swapped setter
   * call goes unnoticed.
   */
  @SerializedName("equ_reg_code")
  private String equRegCode;//维保1.15-生产编号(设备型号+3位账套+年份后2位+流水号6位),加装9.6-生产编号;
  @SerializedName("equ_ret_code")
  private String equRetCode;//复绘4.1-检测合格编号(开@@@@@@码),新装4.2-电梯注册代码
  @SerializedName("use_reg_num")
  private String useRegNum;//安装4.3,改造5.1-使用登记证编号
  @SerializedName("equ_variety_code")
  private String equVarietyCode;//维保1.16-本部门六牌号(@@@@@@),新装1.17-品种编码(@@@@@@),加装9.7-品种编码;
  @SerializedName("prod_no")
  private String prodNo;//加装,安装3.3,改造4.3-产品设计文件编号
  @SerializedName("prod_type_spec")
  private String prodTypeSpec;//加装,安装3.4,改造4.4-产品型号规格
  /**
   * Unlike SubmitSpecialTaskReq, this request has no remold_no or security-manager fields; the
   * unit fields that follow use the same keys in both classes.
   */
  @SerializedName("use_ins_gov")
  private String useInsGov;//安装5.4,改造6.4-使用登记机关
  @SerializedName("use_unit_name")
  private String useUnitName;//使用单位名称
  @SerializedName("use_unit_uscid")
  private String useUnitUscid;//使用单位统一社会信用代码
  @SerializedName("use_unit_tel")
  private String useUnitTel;//使用单位联系号码
  @SerializedName("use_addr")
  private String useAddr;//使用单位地址
  @SerializedName("main_unit_name")
  private String mainUnitName;//维保单位名称
  @SerializedName("main_unit_uscid")
  private String mainUnitUscid;//维保单位统一社会信用代码
  @SerializedName("main_unit_tel")
  private String mainUnitTel;//维保单位联系号码

  /**
   * The first maintainer pair is annotated while the second pair below is not. Renaming
   * mainPerson1 leaves its key alone, but renaming main_person2 changes the key.
   */
  @SerializedName("main_person1")
  private String mainPerson1;//维保人员
  @SerializedName("main_person_tel1")
  private String mainPersonTel1;//维保人员电话
  private String main_person2;//作业人员
  private String main_person_tel2;//作业人员电话
  /**
   * All dates and times in this block are Strings passed through as given, with no format or
   * ordering checks.
   */
  @SerializedName("main_start_time")
  private String mainStartTime;//维保开始时间
  @SerializedName("main_date")
  private String mainDate;//维保时间
  @SerializedName("confirm_date")
  private String confirmDate;//维保单位签字确认时间
  /**
   * The next due dates for the regular, quarterly, semiannual and annual rounds are not computed
   * here. The caller works them out and sets each one.
   */
  @SerializedName("next_main_date")
  private String nextMainDate;//下次维保时间
  @SerializedName("next_quarter")
  private String nextQuarter;//下次季保时间
  @SerializedName("next_semiannual")
  private String nextSemiannual;//下次半年保时间
  @SerializedName("next_annual")
  private String nextAnnual;//下次年保时间
  @SerializedName("use_place")
  private String usePlace;//安装位置
  /**
   * A primitive int, so a report where setStatus is never called carries 0, which the comment
   * lists as invalid data. Under Gson it is written out as 0 rather than omitted the way a null
   * String would be.
   */
  @SerializedName("status")
  private int status;//数据状态，0=无效数据,1=未报工;2=已通过
  @SerializedName("created_by")
  private String createdBy;//创建人员
  @SerializedName("updated_by")
  private String updatedBy;//修改人员
  /**
   * The result is a String code, "1", "2" or "3" as text, and no other value is rejected here.
   */
  @SerializedName("main_result")
  private String mainResult;//维保结果,1=维保完成;2=需维修,3=设备不存在
  @SerializedName("main_end_time")
  private String mainEndTime;//维保结束时间
  /**
   * Nothing derives this from mainStartTime and mainEndTime, so the caller must set it; a visit
   * from 09:00 to 10:30 would be 90. Left unset, it stays 0.
   */
  @SerializedName("main_minutes")
  private long mainMinutes;//维保用时（分钟）
  /**
   * Longitude and latitude are primitive doubles defaulting to 0.0, so a report without a check-in
   * position sends 0.0, 0.0, which looks the same as a real coordinate.
   */
  @SerializedName("longitude")
  private double longitude;//设备打卡位置经度
  @SerializedName("latitude")
  private double latitude;//设备打卡位置纬度
  @SerializedName("remarks")
  private String remarks;//备注
  /**
   * The comment's required-for-installation-and-modification rule is not enforced here; the caller
   * has to supply it in those cases.
   */
  @SerializedName("motor_room")
  private String motorRoom;//机房名称,安装，改造必填
  @SerializedName("start_mode")
  private String startMode;///启动方式,数据字典

  /**
   * Both lists are stored by the reference the caller passes in and handed back as the same
   * object, null until set.
   */
  @SerializedName("maintain_files")
  private List<SubmitWorkingImage> maintainFiles;
  @SerializedName("maintain_items")
  private List<SubmitWorkingItem> maintainItems;
  /**
   * 电梯检测确认单
   */
  @SerializedName("maintain_confirm")
  private MaintainConfirm maintainConfirm;

  public String getBiz_type() {
    return biz_type;
  }

  public void setBiz_type(String biz_type) {
    this.biz_type = biz_type;
  }

  public MaintainConfirm getMaintainConfirm() {
    return maintainConfirm;
  }

  public void setMaintainConfirm(MaintainConfirm maintainConfirm) {
    this.maintainConfirm = maintainConfirm;
  }

  public String getMain_person2() {
    return main_person2;
  }

  public void setMain_person2(String main_person2) {
    this.main_person2 = main_person2;
  }

  public String getMain_person_tel2() {
    return main_person_tel2;
  }

  public void setMain_person_tel2(String main_person_tel2) {
    this.main_person_tel2 = main_person_tel2;
  }

  public String getStartMode() {
    return startMode;
  }

  public void setStartMode(String startMode) {
    this.startMode = startMode;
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


  public void setEquRegCode(String equRegCode) {
    this.equRegCode = equRegCode;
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

  public String getMainResult() {
    return mainResult;
  }

  public void setMainResult(String mainResult) {
    this.mainResult = mainResult;
  }

  public String getMainEndTime() {
    return mainEndTime;
  }

  public void setMainEndTime(String mainEndTime) {
    this.mainEndTime = mainEndTime;
  }

  public long getMainMinutes() {
    return mainMinutes;
  }

  public void setMainMinutes(long mainMinutes) {
    this.mainMinutes = mainMinutes;
  }

  public double getLongitude() {
    return longitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public double getLatitude() {
    return latitude;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public String getRemarks() {
    return remarks;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public String getMotorRoom() {
    return motorRoom;
  }

  public void setMotorRoom(String motorRoom) {
    this.motorRoom = motorRoom;
  }

  public List<SubmitWorkingImage> getMaintainFiles() {
    return maintainFiles;
  }

  public void setMaintainFiles(List<SubmitWorkingImage> maintainFiles) {
    this.maintainFiles = maintainFiles;
  }

  public List<SubmitWorkingItem> getMaintainItems() {
    return maintainItems;
  }

  public void setMaintainItems(List<SubmitWorkingItem> maintainItems) {
    this.maintainItems = maintainItems;
  }
}
