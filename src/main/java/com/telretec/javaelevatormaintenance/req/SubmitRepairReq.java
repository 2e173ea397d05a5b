/*
 * Request body for submitting a repair record. It holds the repair task and equipment ids, the
 * repair type, the reporter, the location and description, coded fault details, attached files and
 * the parts used. It is a plain mutable bean extending Data, with one get/set pair per private
 * field and no logic, defaults or validation. Every field starts null until a setter runs.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;
import com.telretec.javaelevatormaintenance.data.PartsInfo;
import com.telretec.javaelevatormaintenance.data.SubmitWorkingImage;

import java.util.List;

public class SubmitRepairReq extends Data {

  private String breakdown_id;//维修任务id
  private String equipment_id;//设备id
  /**
   * Coded as a String, so the caller passes "1", "2" or "3" rather than a number; nothing here
   * rejects any other value.
   */
  private String repair_type;//维修类型,1=故障应急维修;2=周期维修/定期维保;3=年检修
  /**
   * Nothing in this class checks the rule in the comment. A caller building a repair_type "1"
   * request must call setReporter_id itself, or the field is simply left null.
   */
  private String reporter_id;//故障报修人员id;  如果repair_type=1,则必填
  private String breakdown_position;//所在位置
  private String program_name;//程序名称
  private String breakdown_description;//困人故障描述（或者故障维修描述
  /**
   * Attached files for the repair. The list passed to setRepair_files is stored by reference, not
   * copied, so later changes to it show up through getRepair_files.
   */
  private List<SubmitWorkingImage> repair_files;
  private String danger_level;//危险等级,1=一般隐患;2=重大隐患
  private String breakdown_status;//故障信号类型,数据字典
  /**
   * Dictionary-driven codes such as this and breakdown_status are carried as opaque Strings; their
   * meaning and validity are decided outside this class.
   */
  private String breakdown_code;//故障代码,数据字典
  private String breakdown_type;//故障类型,数据字典,手录类型=11
  /**
   * Parts used in the repair, stored by the same reference the caller passed in. It stays null
   * rather than empty when setParts is never called.
   */
  private List<PartsInfo> parts;

  public String getBreakdown_id() {
    return breakdown_id;
  }

  public void setBreakdown_id(String breakdown_id) {
    this.breakdown_id = breakdown_id;
  }

  public String getEquipment_id() {
    return equipment_id;
  }

  public void setEquipment_id(String equipment_id) {
    this.equipment_id = equipment_id;
  }

  public String getRepair_type() {
    return repair_type;
  }

  public void setRepair_type(String repair_type) {
    this.repair_type = repair_type;
  }

  public String getReporter_id() {
    return reporter_id;
  }

  public void setReporter_id(String reporter_id) {
    this.reporter_id = reporter_id;
  }

  public String getBreakdown_position() {
    return breakdown_position;
  }

  public void setBreakdown_position(String breakdown_position) {
    this.breakdown_position = breakdown_position;
  }

  public String getProgram_name() {
    return program_name;
  }

  public void setProgram_name(String program_name) {
    this.program_name = program_name;
  }

  public String getBreakdown_description() {
    return breakdown_description;
  }

  public void setBreakdown_description(String breakdown_description) {
    this.breakdown_description = breakdown_description;
  }

  public List<SubmitWorkingImage> getRepair_files() {
    return repair_files;
  }

  public void setRepair_files(List<SubmitWorkingImage> repair_files) {
    this.repair_files = repair_files;
  }

  public String getDanger_level() {
    return danger_level;
  }

  public void setDanger_level(String danger_level) {
    this.danger_level = danger_level;
  }

  public String getBreakdown_status() {
    return breakdown_status;
  }

  public void setBreakdown_status(String breakdown_status) {
    this.breakdown_status = breakdown_status;
  }

  public String getBreakdown_code() {
    return breakdown_code;
  }

  public void setBreakdown_code(String breakdown_code) {
    this.breakdown_code = breakdown_code;
  }

  public String getBreakdown_type() {
    return breakdown_type;
  }

  public void setBreakdown_type(String breakdown_type) {
    this.breakdown_type = breakdown_type;
  }

  public List<PartsInfo> getParts() {
    return parts;
  }

  public void setParts(List<PartsInfo> parts) {
    this.parts = parts;
  }
}
