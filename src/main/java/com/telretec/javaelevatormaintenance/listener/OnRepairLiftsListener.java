/*
 * Callback confirming the LiftsEquipment chosen for an elevator fault found during inspection.
 */
package com.telretec.javaelevatormaintenance.listener;

import com.telretec.javaelevatormaintenance.data.LiftsEquipment;

/**
 * 随检电梯故障
 */
public interface OnRepairLiftsListener {
    void confirmEquipment(LiftsEquipment data);
}
