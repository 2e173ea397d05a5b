/*
 * Request that asks for maintenance items by maintenance cycle and equipment type code, for
 * example "0001". It is a plain Data subclass with two String fields and no logic.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;

public class TaskItemReq extends Data {

  /**
   * 维保周期
   */
  private String maintain_cycle;
  /**
   * 电梯数据字典：设备型号=0001
   */
  private String type_code;

  public String getMaintain_cycle() {
    return maintain_cycle;
  }

  public void setMaintain_cycle(String maintain_cycle) {
    this.maintain_cycle = maintain_cycle;
  }

  public String getType_code() {
    return type_code;
  }

  public void setType_code(String type_code) {
    this.type_code = type_code;
  }
}
