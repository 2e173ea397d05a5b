/*
 * Gson model of one due lift: its equipment id, the maintenance cycle kept as a string, and the
 * nested LiftsEquipment record with the registration data. All three are read-only.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * A due lift with its cycle and registration data.
 */
public class TaskLifts extends Data {
    @SerializedName("equipment_id")
    private String equipmentId;
    @SerializedName("maintain_cycle")
    private String maintainCycle;
    @SerializedName("equipment")
    private LiftsEquipment equipment;

    public String getEquipmentId() {
        return equipmentId;
    }

    public String getMaintainCycle() {
        return maintainCycle;
    }

    public LiftsEquipment getEquipment() {
        return equipment;
    }
}
