/*
 * Holds one repair record exchanged as JSON. Gson's @SerializedName binds each private field to a
 * snake_case key, so a key such as breakdown_id fills breakdownId on parsing and is written back
 * under the same key on serialization. Apart from the inherited Data type, the class is a flat set
 * of values: each getter returns its field and each setter overwrites it, with no validation or
 * cross-field checks. Because no constructor is declared, keys absent from the JSON leave String
 * fields null and int or long fields 0, so callers must handle both. Timestamps and most codes
 * stay as unparsed strings.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * 维修信息
 */
public class RepairHistoryInfo extends Data
{
	/**
	 * 主健
	 */
	@SerializedName("id")
	private String id;
	/**
	 * 机构id
	 */
	@SerializedName("org_id")
	private String orgId;
	/**
	 * 平台内系统标示
	 */
	@SerializedName("org_sys")
	private String orgSys;
	/**
	 * 故障信息编号
	 */
	@SerializedName("breakdown_id")
	private String breakdownId;
	/**
	 * 电梯ID
	 */
	@SerializedName("equipment_id")
	private String equipmentId;
	
	/**
	 * 使用登记代码
	 */
	@SerializedName("equ_reg_code")
	private String equRegCode;
	/**
	 * 设备注册代码
	 */
	@SerializedName("equ_ret_code")
	private String equRetCode;
	
	/**
	 * 使用登记证编号
	 */
	@SerializedName("use_reg_num")
	private String useRegNum;
	/**
	 * 品种代码
	 */
	
	@SerializedName("equ_variety_code")
	private String equVarietyCode;
	
	/**
	 * 使用单位电子证管号
	 */
	@SerializedName("use_ins_gov")
	private String useInsGov;
	
	/**
	 * 电梯单位紧急联系电话
	 */
	@SerializedName("emergency_num")
	private String emergencyNum;
	/**
	 * 产权单位
	 */
	@SerializedName("use_unit_name")
	private String useUnitName;
	
	/**
	 * 统一社会信用代码
	 */
	@SerializedName("use_unit_uscid")
	private String useUnitUscid;
	
	/**
	 * 手机号码
	 */
	@SerializedName("use_unit_mob")
	private String useUnitMob;
	
	/**
	 * 固定电话
	 */
	@SerializedName("use_unit_tel")
	private String useUnitTel;
	
	/**
	 * 登记证编号
	 */
	@SerializedName("use_unit_no")
	private String useUnitNo;
	
	/**
	 * 产权单位地址
	 */
	@SerializedName("use_unit_addr")
	private String useUnitAddr;
	
	/**
	 * 使用位置
	 */
	@SerializedName("use_place")
	private String usePlace;
	
	/**
	 * 电梯安装地址
	 */
	@SerializedName("use_addr")
	private String useAddr;
	
	/**
	 * 维保单位
	 */
	@SerializedName("main_unit_name")
	private String mainUnitName;
	
	/**
	 *  维保单位统一社会信用代码
	 */
	@SerializedName("main_unit_uscid")
	private String mainUnitUscid;
	
	/**
	 * 维保单位联系电话
	 */
	@SerializedName("main_unit_tel")
	private String mainUnitTel;
	/**
	 * 维保员工
	 */
	@SerializedName("main_person")
	private String mainPerson;
	/**
	 * 维保员工联系电话
	 */
	@SerializedName("main_person_tel")
	private String mainPersonTel;
	/**
	 * 报修类型:1电话报修2电梯自动报修3人物处上报维修
	 */
	@SerializedName("repair_type")
	private int repairType;
	/**
	 * 故障详细电梯位
	 */
	@SerializedName("breakdown_position")
	private String breakdownPosition;
	/**
	 * 故障详细描述
	 */
	@SerializedName("breakdown_description")
	private String breakdownDescription;
	/**
	 * 程序名称
	 */
	@SerializedName("program_name")
	private String programName;
	/**
	 * 故障时间
	 */
	@SerializedName("stop_elevator_time")
	private String stopElevatorTime;
	/**
	 * 电梯恢复时间
	 */
	@SerializedName("start_elevator_time")
	private String startElevatorTime;
	/**
	 * 上报用户id
	 */
	@SerializedName("reporter_id")
	private long reporterId;
	/**
	 * 上报用户姓名
	 */
	@SerializedName("reporter_name")
	private String reporterName;
	/**
	 * 上报用户电话(即联系电话)
	 */
	@SerializedName("reporter_tel")
	private String reporterTel;
	/**
	 * 上报时间
	 */
	@SerializedName("report_time")
	private String reportTime;
	
	/**
	 * 故障种类编号
	 */
	@SerializedName("breakdown_code")
	private String breakdownCode;
	/**
	 * 故障种类类型（机械电器）
	 */
	@SerializedName("breakdown_type")
	private String breakdownType;
	/**
	 * 故障状态(1无人维修2报修中3预定下一次维保时间等4等待配件)
	 */
	@SerializedName("breakdown_status")
	private String breakdownStatus;
	/**
	 * 危险等级：1不严重2比较严重3特别严重
	 */
	@SerializedName("danger_level")
	private int dangerLevel;
	
	/**
	 * 故障原因及处理经过
	 */
	@SerializedName("reason_solution")
	private String reasonSolution;
	
	/**
	 * 报修单号
	 */
	@SerializedName("repair_no")
	private String repairNo;
	/**
	 * 维修单位
	 */
	@SerializedName("repair_unit_name")
	private String repairUnitName;
	/**
	 * 维修单位统一社会信用代码
	 */
	@SerializedName("repair_unit_uscid")
	private String repairUnitUscid;
	/**
	 * 维修单位联系电话或手机(即联系人联系电话)
	 */
	@SerializedName("repair_unit_tel")
	private String repairUnitTel;
	/**
	 * 维修人员用户id
	 */
	@SerializedName("repairer_id")
	private long repairerId;
	/**
	 * 维修人员姓名
	 */
	@SerializedName("repairer_name")
	private String repairerName;
	/**
	 * 维修人员联系电话（维修人员手机号）
	 */
	@SerializedName("repairer_tel")
	private String repairerTel;
	/**
	 * 修复需要的元件数量
	 */
	@SerializedName("amount")
	private int amount;
	/**
	 * 预约时间
	 */
	@SerializedName("appointment_at")
	private String appointmentAt;
	/**
	 * 分配人用户id
	 */
	@SerializedName("assigner_id")
	private long assignerId;
	/**
	 *  分配人姓名
	 */
	@SerializedName("assigner_name")
	private String assignerName;
	/**
	 * 分配人电话
	 */
	@SerializedName("assigner_tel")
	private String assignerTel;
	/**
	 * 分配时间
	 */
	@SerializedName("assigner_time")
	private String assignerTime;
	/**
	 * 是否同意维保单位确认维修：1确认同意2不同意
	 */
	@SerializedName("repair_confirm_main")
	private int repairConfirmMain;
	/**
	 * 是否同意使用单位确认维修：1确认同意2不同意
	 */
	@SerializedName("repair_confirm_use")
	private int repairConfirmUse;
	/**
	 * 维保单位是否确认故障维修结果：1确认同意2不同意
	 */
	@SerializedName("complete_confirm_main")
	private int completeConfirmMain;
	/**
	   * 使用单位是否确认故障维修结果：1确认同意2不同意
	 */
	@SerializedName("complete_confirm_use")
	private int completeConfirmUse;
	/**
	   * 状态：0已取消1待维修2分配3.维修中4完工待审核5完工待领取6待验收7
	 */
	@SerializedName("status")
	private int status;
	
	/**
	 * The four audit fields below keep the server's text unchanged. A record parsed without
	 * created_at or updated_at has them null, so any sort on these values must guard against null
	 * and parse the text first.
	 */
	@SerializedName("created_at")
	private String createdAt;
	/**
	 * Unlike the long user ids such as reporterId, created_by is kept as a String. Gson's String
	 * adapter accepts numeric tokens, so a JSON 12 arrives as "12", and comparing it with those
	 * long ids needs an explicit conversion.
	 */
	@SerializedName("created_by")
	private String createdBy;
	@SerializedName("updated_at")
	private String updatedAt;
	@SerializedName("updated_by")
	private String updatedBy;

	/**
	 * Kept separately from the int status field. Nothing here keeps the two in step: setStatus
	 * does not change repairStatus, or the reverse, so code reading one must not assume the other
	 * was filled by the same response.
	 */
	@SerializedName("repair_status")
	private String repairStatus;

	/**
	 * Returns whatever the key field holds. It is null both for a record built with the default
	 * constructor before setId and for JSON lacking an id key, so callers using it as a map key or
	 * in equals checks must handle that.
	 */
	public String getId()
	{
		return this.id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getOrgId()
	{
		return this.orgId;
	}

	public void setOrgId(String orgId)
	{
		this.orgId = orgId;
	}

	public String getOrgSys()
	{
		return this.orgSys;
	}

	public void setOrgSys(String orgSys)
	{
		this.orgSys = orgSys;
	}

	public String getBreakdownId()
	{
		return this.breakdownId;
	}

	public void setBreakdownId(String breakdownId)
	{
		this.breakdownId = breakdownId;
	}

	public String getEquipmentId()
	{
		return this.equipmentId;
	}

	public void setEquipmentId(String equipmentId)
	{
		this.equipmentId = equipmentId;
	}

	public String getEquRegCode()
	{
		return this.equRegCode;
	}

	public void setEquRegCode(String equRegCode)
	{
		this.equRegCode = equRegCode;
	}

	/**
	 * equ_reg_code and equ_ret_code differ by one letter and map to separate fields, so swapping
	 * these accessors with getEquRegCode silently mixes the two codes.
	 */
	public String getEquRetCode()
	{
		return this.equRetCode;
	}

	public void setEquRetCode(String equRetCode)
	{
		this.equRetCode = equRetCode;
	}

	public String getUseRegNum()
	{
		return this.useRegNum;
	}

	public void setUseRegNum(String useRegNum)
	{
		this.useRegNum = useRegNum;
	}

	public String getEquVarietyCode()
	{
		return this.equVarietyCode;
	}

	public void setEquVarietyCode(String equVarietyCode)
	{

		this.equVarietyCode = equVarietyCode;
	}

	public String getUseInsGov()
	{

		return this.useInsGov;
	}

	public void setUseInsGov(String useInsGov)
	{

		this.useInsGov = useInsGov;
	}

	public String getEmergencyNum()
	{
		return emergencyNum;
	}

	public void setEmergencyNum(String emergencyNum)
	{
		this.emergencyNum = emergencyNum;
	}

	public String getUseUnitName()
	{
		return useUnitName;
	}

	public void setUseUnitName(String useUnitName)
	{
		this.useUnitName = useUnitName;
	}

	public String getUseUnitUscid()
	{
		return useUnitUscid;
	}

	public void setUseUnitUscid(String useUnitUscid)
	{
		this.useUnitUscid = useUnitUscid;
	}

	public String getUseUnitMob()
	{
		return useUnitMob;
	}

	public void setUseUnitMob(String useUnitMob)
	{
		this.useUnitMob = useUnitMob;
	}

	public String getUseUnitTel()
	{
		return useUnitTel;
	}

	public void setUseUnitTel(String useUnitTel)
	{
		this.useUnitTel = useUnitTel;
	}

	public String getUseUnitNo()
	{
		return useUnitNo;
	}

	public void setUseUnitNo(String useUnitNo)
	{
		this.useUnitNo = useUnitNo;
	}

	public String getUseUnitAddr()
	{
		return useUnitAddr;
	}

	public void setUseUnitAddr(String useUnitAddr)
	{
		this.useUnitAddr = useUnitAddr;
	}

	public String getUsePlace()
	{
		return usePlace;
	}

	public void setUsePlace(String usePlace)
	{
		this.usePlace = usePlace;
	}

	public String getUseAddr()
	{
		return useAddr;
	}

	public void setUseAddr(String useAddr)
	{
		this.useAddr = useAddr;
	}

	public String getMainUnitName()
	{
		return mainUnitName;
	}

	public void setMainUnitName(String mainUnitName)
	{
		this.mainUnitName = mainUnitName;
	}

	public String getMainUnitUscid()
	{
		return mainUnitUscid;
	}

	public void setMainUnitUscid(String mainUnitUscid)
	{
		this.mainUnitUscid = mainUnitUscid;
	}

	public String getMainUnitTel()
	{
		return mainUnitTel;
	}

	public void setMainUnitTel(String mainUnitTel)
	{
		this.mainUnitTel = mainUnitTel;
	}

	public String getMainPerson()
	{
		return mainPerson;
	}

	public void setMainPerson(String mainPerson)
	{
		this.mainPerson = mainPerson;
	}

	public String getMainPersonTel()
	{
		return mainPersonTel;
	}

	public void setMainPersonTel(String mainPersonTel)
	{
		this.mainPersonTel = mainPersonTel;
	}

	/**
	 * Returns the raw code. It is 0 when repair_type was missing or JSON null, because Gson leaves
	 * a primitive field untouched on null. That value falls outside the documented 1 to 3 range,
	 * so a switch over it needs a default branch.
	 */
	public int getRepairType()
	{
		return repairType;
	}

	public void setRepairType(int repairType)
	{
		this.repairType = repairType;
	}

	public String getBreakdownPosition()
	{
		return breakdownPosition;
	}

	public void setBreakdownPosition(String breakdownPosition)
	{
		this.breakdownPosition = breakdownPosition;
	}

	public String getBreakdownDescription()
	{
		return breakdownDescription;
	}

	public void setBreakdownDescription(String breakdownDescription)
	{
		this.breakdownDescription = breakdownDescription;
	}

	public String getProgramName()
	{
		return programName;
	}

	public void setProgramName(String programName)
	{
		this.programName = programName;
	}

	/**
	 * The stop and start times are plain strings, so any downtime figure must parse both first and
	 * must handle either being null.
	 */
	public String getStopElevatorTime()
	{
		return stopElevatorTime;
	}

	public void setStopElevatorTime(String stopElevatorTime)
	{
		this.stopElevatorTime = stopElevatorTime;
	}

	public String getStartElevatorTime()
	{
		return startElevatorTime;
	}

	public void setStartElevatorTime(String startElevatorTime)
	{
		this.startElevatorTime = startElevatorTime;
	}

	/**
	 * Returns 0 when reporter_id is absent. Gson's long adapter also accepts a quoted number, so
	 * "42" and 42 both yield 42. A value beyond the long range, or non-numeric text, makes the
	 * whole parse fail rather than just this field.
	 */
	public long getReporterId()
	{
		return reporterId;
	}

	public void setReporterId(long reporterId)
	{
		this.reporterId = reporterId;
	}

	public String getReporterName()
	{
		return reporterName;
	}

	public void setReporterName(String reporterName)
	{
		this.reporterName = reporterName;
	}

	public String getReporterTel()
	{
		return reporterTel;
	}

	public void setReporterTel(String reporterTel)
	{
		this.reporterTel = reporterTel;
	}

	public String getReportTime()
	{
		return reportTime;
	}

	public void setReportTime(String reportTime)
	{
		this.reportTime = reportTime;
	}

	public String getBreakdownCode()
	{
		return breakdownCode;
	}

	public void setBreakdownCode(String breakdownCode)
	{
		this.breakdownCode = breakdownCode;
	}

	public String getBreakdownType()
	{
		return breakdownType;
	}

	public void setBreakdownType(String breakdownType)
	{
		this.breakdownType = breakdownType;
	}

	/**
	 * The codes 1 to 4 listed on the field arrive as text, and a JSON number 2 is also stored as
	 * "2". Compare with "2".equals(getBreakdownStatus()) rather than with an int: putting the
	 * literal first makes a null field yield false instead of throwing.
	 */
	public String getBreakdownStatus()
	{
		return breakdownStatus;
	}

	public void setBreakdownStatus(String breakdownStatus)
	{
		this.breakdownStatus = breakdownStatus;
	}

	public int getDangerLevel()
	{
		return dangerLevel;
	}

	/**
	 * Stores any int without checking the 1 to 3 range in the field comment, so passing 0 or 4
	 * produces a record whose level matches none of the listed severities.
	 */
	public void setDangerLevel(int dangerLevel)
	{
		this.dangerLevel = dangerLevel;
	}

	public String getReasonSolution()
	{
		return reasonSolution;
	}

	public void setReasonSolution(String reasonSolution)
	{
		this.reasonSolution = reasonSolution;
	}

	public String getRepairNo()
	{
		return repairNo;
	}

	public void setRepairNo(String repairNo)
	{
		this.repairNo = repairNo;
	}

	public String getRepairUnitName()
	{
		return repairUnitName;
	}

	public void setRepairUnitName(String repairUnitName)
	{
		this.repairUnitName = repairUnitName;
	}

	public String getRepairUnitUscid()
	{
		return repairUnitUscid;
	}

	public void setRepairUnitUscid(String repairUnitUscid)
	{
		this.repairUnitUscid = repairUnitUscid;
	}

	public String getRepairUnitTel()
	{
		return repairUnitTel;
	}

	public void setRepairUnitTel(String repairUnitTel)
	{
		this.repairUnitTel = repairUnitTel;
	}

	public long getRepairerId()
	{
		return repairerId;
	}

	public void setRepairerId(long repairerId)
	{
		this.repairerId = repairerId;
	}

	public String getRepairerName()
	{
		return repairerName;
	}

	public void setRepairerName(String repairerName)
	{
		this.repairerName = repairerName;
	}

	public String getRepairerTel()
	{
		return repairerTel;
	}

	public void setRepairerTel(String repairerTel)
	{
		this.repairerTel = repairerTel;
	}

	/**
	 * Returns the component count. A JSON value above 2147483647 cannot fit the int field and
	 * makes Gson throw during parsing, while an absent key reads as 0, which cannot be told apart
	 * from an explicit zero.
	 */
	public int getAmount()
	{
		return amount;
	}

	public void setAmount(int amount)
	{
		this.amount = amount;
	}

	public String getAppointmentAt()
	{
		return appointmentAt;
	}

	public void setAppointmentAt(String appointmentAt)
	{
		this.appointmentAt = appointmentAt;
	}

	public long getAssignerId()
	{
		return assignerId;
	}

	public void setAssignerId(long assignerId)
	{
		this.assignerId = assignerId;
	}

	public String getAssignerName()
	{
		return assignerName;
	}

	public void setAssignerName(String assignerName)
	{
		this.assignerName = assignerName;
	}

	public String getAssignerTel()
	{
		return assignerTel;
	}

	public void setAssignerTel(String assignerTel)
	{
		this.assignerTel = assignerTel;
	}

	public String getAssignerTime()
	{
		return assignerTime;
	}

	public void setAssignerTime(String assignerTime)
	{
		this.assignerTime = assignerTime;
	}

	/**
	 * All four confirmation flags use 1 for agree and 2 for disagree, and are 0 when the JSON
	 * supplied no flag. A check like getRepairConfirmMain() != 2 therefore also passes for an
	 * unanswered record, so test == 1 when agreement is required.
	 */
	public int getRepairConfirmMain()
	{
		return repairConfirmMain;
	}

	public void setRepairConfirmMain(int repairConfirmMain)
	{
		this.repairConfirmMain = repairConfirmMain;
	}

	public int getRepairConfirmUse()
	{
		return repairConfirmUse;
	}

	public void setRepairConfirmUse(int repairConfirmUse)
	{
		this.repairConfirmUse = repairConfirmUse;
	}

	public int getCompleteConfirmMain()
	{
		return completeConfirmMain;
	}

	public void setCompleteConfirmMain(int completeConfirmMain)
	{
		this.completeConfirmMain = completeConfirmMain;
	}

	public int getCompleteConfirmUse()
	{
		return completeConfirmUse;
	}

	public void setCompleteConfirmUse(int completeConfirmUse)
	{
		this.completeConfirmUse = completeConfirmUse;
	}

	/**
	 * 0 is both the cancelled code in the field comment and the value left when status is missing
	 * or null in the JSON, so this getter alone cannot tell a cancelled order from an incomplete
	 * response.
	 */
	public int getStatus()
	{
		return status;
	}

	/**
	 * Overwrites the code with no transition or range check. A jump such as from 5 back to 1, or a
	 * value like 9 outside the listed codes, is stored as given.
	 */
	public void setStatus(int status)
	{
		this.status = status;
	}

	public String getCreatedAt()
	{
		return createdAt;
	}

	public void setCreatedAt(String createdAt)
	{
		this.createdAt = createdAt;
	}

	public String getCreatedBy()
	{
		return createdBy;
	}

	public void setCreatedBy(String createdBy)
	{
		this.createdBy = createdBy;
	}

	public String getUpdatedAt()
	{
		return updatedAt;
	}

	public void setUpdatedAt(String updatedAt)
	{
		this.updatedAt = updatedAt;
	}

	public String getUpdatedBy()
	{
		return updatedBy;
	}

	public void setUpdatedBy(String updatedBy)
	{
		this.updatedBy = updatedBy;
	}

	/**
	 * Returns the text sent under repair_status, or null when that key is absent. Gson turns a
	 * JSON boolean here into "true" or "false".
	 */
	public String getRepairStatus() {
		return repairStatus;
	}

	/**
	 * Accepts null. Gson's default configuration then omits repair_status from serialized output
	 * rather than writing it as null, and the same holds for every other reference field here.
	 */
	public void setRepairStatus(String repairStatus) {
		this.repairStatus = repairStatus;
	}
}
