/*
 * Request body for reporting a special task tied to a campaign. It carries the equipment
 * identifiers and certificate numbers, the using and maintaining units, two operator slots, the
 * work window and result, and attached files. Every field carries a Gson @SerializedName, so the
 * Java camelCase names can be renamed freely while the snake_case JSON keys stay fixed. Changing
 * one of those key strings changes what is sent. The class extends Data, implements Serializable,
 * and has no behaviour beyond get/set pairs.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;
import com.telretec.javaelevatormaintenance.data.SubmitWorkingImage;

import java.io.Serializable;
import java.util.List;

public class SubmitSpecialTaskReq extends Data implements Serializable {

  //订单信息
  @SerializedName("campaign_id")
  private String campaignId;//活动id
  @SerializedName("equipment_id")
  private String equipmentId;//设备id
  /**
   * equRegCode and equRetCode differ by one letter and map to different keys, "equ_reg_code" and
   * "equ_ret_code". Mixing up their setters puts a value under the wrong key without any error.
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
   * This field has no counterpart in SubmitTaskReq, which otherwise shares most of these equipment
   * and unit fields with identical keys.
   */
  @SerializedName("remold_no")
  private String remoldNo;//加装,安装3.5,改造4.5-改造许可证编号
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
  /**
   * This field and secManPersonTel are also specific to this request; SubmitTaskReq has no
   * security-manager fields.
   */
  @SerializedName("sec_man_person")
  private String secManPerson;//使用单位安全管理人员姓名
  @SerializedName("sec_man_person_tel")
  private String secManPersonTel;//使用单位安管人手机号
  @SerializedName("main_unit_name")
  private String mainUnitName;//维保单位名称
  @SerializedName("main_unit_uscid")
  private String mainUnitUscid;//维保单位统一社会信用代码
  @SerializedName("main_unit_tel")
  private String mainUnitTel;//维保单位联系号码

  /**
   * Operators occupy two fixed numbered slots instead of a list, so a third person has nowhere to
   * go. Each name pairs with the phone field of the same number, opePerson1 with opePersonTel1.
   */
  @SerializedName("ope_person1")
  private String opePerson1;//作业人员1
  @SerializedName("ope_person_tel1")
  private String opePersonTel1;//作业人员电话
  @SerializedName("ope_person2")
  private String opePerson2;//作业人员
  @SerializedName("ope_person_tel2")
  private String opePersonTel2;//作业人员电话
  /**
   * Start and end times are plain Strings with no parsing here. Neither their format nor an end
   * time after the start time is checked before sending.
   */
  @SerializedName("ope_start_time")
  private String opeStartTime;//作业开始时间
  @SerializedName("ope_end_time")
  private String opeEndTime;//作业结束时间
  /**
   * The result is a String code; the caller sends "1" or "2" as text, and any other value passes
   * through unchecked.
   */
  @SerializedName("ope_result")
  private String opeResult;//作业结果,1=作业完成;2=作业未完成
  /**
   * The list given to setOperationFiles is stored by reference and returned as the same object by
   * getOperationFiles. It is null, not empty, until set.
   */
  @SerializedName("operation_files")
  private List<SubmitWorkingImage> operationFiles;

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

  public List<SubmitWorkingImage> getOperationFiles() {
    return operationFiles;
  }

  public void setOperationFiles(List<SubmitWorkingImage> operationFiles) {
    this.operationFiles = operationFiles;
  }
}
