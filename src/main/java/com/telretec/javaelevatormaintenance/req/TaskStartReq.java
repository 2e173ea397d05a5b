/*
 * Request that starts a maintenance task. It names the equipment, its registration code, the
 * maintenance cycle and the candidate workers, and is a plain Data subclass of Strings with
 * get/set pairs.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;

public class TaskStartReq extends Data {


  private String equipment_id;
  /*电梯注册代码*/
  private String equ_reg_code;
  /*候选人id列表,用英文逗号分隔*/
  private String card_no_list;
  /*维保周期*/
  private String maintain_cycle;

  public String getEquipment_id() {
    return equipment_id;
  }

  public void setEquipment_id(String equipment_id) {
    this.equipment_id = equipment_id;
  }

  public String getMaintain_cycle() {
    return maintain_cycle;
  }

  public void setMaintain_cycle(String maintain_cycle) {
    this.maintain_cycle = maintain_cycle;
  }

  public String getEqu_reg_code() {
    return equ_reg_code;
  }

  public void setEqu_reg_code(String equ_reg_code) {
    this.equ_reg_code = equ_reg_code;
  }

  public String getCard_no_list() {
    return card_no_list;
  }

  /**
   * The candidate list is one String rather than a List, so two candidates go as "101,102" and the
   * receiver splits on the comma. Nothing here trims, splits or checks the value.
   */
  public void setCard_no_list(String card_no_list) {
    this.card_no_list = card_no_list;
  }
}
