/*
 * Callback passing the FaultInfo the user picked from a fault list.
 */
package com.telretec.javaelevatormaintenance.listener;

import com.telretec.javaelevatormaintenance.data.FaultInfo;

/**
 * 点击故障选择
 */
public interface OnClickFaultListener {
    void clickFault(FaultInfo faultInfo);
}
