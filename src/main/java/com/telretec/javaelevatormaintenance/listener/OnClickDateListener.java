/*
 * Callback for a tapped date, passing its list position and its TaskDate.
 */
package com.telretec.javaelevatormaintenance.listener;

import com.telretec.javaelevatormaintenance.data.TaskDate;

/**
 * 点击日期的切换监听
 */
public interface OnClickDateListener {
    void onClickDate(int position, TaskDate taskDate);
}
