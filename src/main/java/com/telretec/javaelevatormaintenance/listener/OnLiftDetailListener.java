/*
 * Callback passing the TaskLifts entry whose elevator task detail was requested.
 */
package com.telretec.javaelevatormaintenance.listener;

import com.telretec.javaelevatormaintenance.data.TaskLifts;

/**
 * 电梯任务详情
 */
public interface OnLiftDetailListener {
    void onDetail(TaskLifts taskLifts);
}
