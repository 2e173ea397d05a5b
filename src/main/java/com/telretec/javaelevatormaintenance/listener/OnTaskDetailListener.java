/*
 * Callback passing the DoWorkingInfo of the task the user switched to.
 */
package com.telretec.javaelevatormaintenance.listener;

import com.telretec.javaelevatormaintenance.data.DoWorkingInfo;

/**
 * 点击切换任务
 */
public interface OnTaskDetailListener {
    void onDetail(DoWorkingInfo doWorkingInfo);
}
