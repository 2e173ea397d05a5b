/*
 * Starts a task for one piece of equipment, adding rwd_id and the maintenance cycle. All three are
 * strings, stored without checks and null until set.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;

public class StartTaskReq extends Data {


    /**
     * equipment_id : 001233112
     * rwd_id : 1
     * maintain_cycle : 1
     */

    private String equipment_id;
    /**
     * Kept as the name rwd_id, and held as a String like the other two ids.
     */
    private String rwd_id;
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

    public String getRwd_id() {
        return rwd_id;
    }

    public void setRwd_id(String rwd_id) {
        this.rwd_id = rwd_id;
    }
}
