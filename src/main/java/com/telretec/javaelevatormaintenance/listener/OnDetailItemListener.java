/*
 * Callback passing the MaintainItemInfo whose maintenance-item remark was tapped.
 */
package com.telretec.javaelevatormaintenance.listener;

import com.telretec.javaelevatormaintenance.data.MaintainItemInfo;

/**
 * 点击保养项备注
 */
public interface OnDetailItemListener {
    void clickRemark(MaintainItemInfo maintainItemInfo);
}
