/*
 * Gson model of one safety officer entry: the equipment it belongs to and the person's id, name
 * and telephone. All four are read-only strings filled from their JSON keys.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * A lift's current safety officer, as listed in LiftsEquipment.
 */
public class CurrentSafetyPersons extends Data {
    @SerializedName("equipment_id")
    private String equipmentId;
    @SerializedName("name")
    private String name;
    /**
     * Kept as a string here, whereas SafetyPersons holds person_id as a long.
     */
    @SerializedName("person_id")
    private String personId;
    @SerializedName("tel")
    private String tel;

    public String getEquipmentId() {
        return equipmentId;
    }

    public String getName() {
        return name;
    }

    public String getPersonId() {
        return personId;
    }

    public String getTel() {
        return tel;
    }
}
