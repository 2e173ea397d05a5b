/*
 * Request body that uploads status images for one piece of equipment in one maintenance cycle. It
 * is a plain Data subclass with snake_case fields and get/set pairs, and no logic.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;
import com.telretec.javaelevatormaintenance.data.SubmitWorkingImage;

import java.util.List;

public class TaskImageItemReq extends Data {

  private String equipment_id;//设备id
  private String maintain_cycle;//维保周期
  /**
   * Stored by reference from setMaintain_status_files and null until set; no check requires the
   * list to be non-empty.
   */
  private List<SubmitWorkingImage> maintain_status_files;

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

  public List<SubmitWorkingImage> getMaintain_status_files() {
    return maintain_status_files;
  }

  public void setMaintain_status_files(List<SubmitWorkingImage> maintain_status_files) {
    this.maintain_status_files = maintain_status_files;
  }
}
