/*
 * Names the business type, equipment and maintenance cycle for fetching working data. The
 * snake_case field names double as the keys if it is serialized by field name, and all three start
 * as null.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;

public class WorkingReq extends Data {

    private String biz_type;
    private String equipment_id;
    private String maintain_cycle;

    public String getBiz_type() {
        return biz_type;
    }

    public void setBiz_type(String biz_type) {
        this.biz_type = biz_type;
    }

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
}
