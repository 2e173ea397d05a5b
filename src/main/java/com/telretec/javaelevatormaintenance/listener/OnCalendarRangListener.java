/*
 * Callback that delivers a chosen calendar range as start and end date strings.
 */
package com.telretec.javaelevatormaintenance.listener;

/**
 * 日历选择范围监听
 */
public interface OnCalendarRangListener {
    void selectRang(String startDate, String endDate);
}
