/*
 * Holds a single LiftsEquipment reference, exposed through a plain getter and setter with no
 * checks or copying.
 */
package com.telretec.javaelevatormaintenance.data;

import com.telretec.javaelevatormaintenance.base.Data;

public class ScanCodeInfo extends Data {
    private LiftsEquipment equipment;

    public LiftsEquipment getEquipment() {
        return equipment;
    }

    public void setEquipment(LiftsEquipment equipment) {
        this.equipment = equipment;
    }
}
