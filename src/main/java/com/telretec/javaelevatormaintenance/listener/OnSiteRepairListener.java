/*
 * Callback passing the RepairInfo whose repair entry was tapped.
 */
package com.telretec.javaelevatormaintenance.listener;

import com.telretec.javaelevatormaintenance.data.RepairInfo;

/**
 * 点击维修
 */
public interface OnSiteRepairListener {
    void clickRepair(RepairInfo repairInfo);
}
