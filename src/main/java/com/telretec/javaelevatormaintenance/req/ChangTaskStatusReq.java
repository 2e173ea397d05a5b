/*
 * Carries an equipment id and a maintenance cycle as plain strings; each setter stores its value
 * without checks and each getter returns it unchanged, null until set.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;

public class ChangTaskStatusReq extends Data {
    /**
     * equipment_id : 001233112
     * maintain_cycle : 1
     */

    private String equipment_id;
    /**
     * A String rather than a number, so a cycle such as the sample's 1 is held as the text "1".
     */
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
}
