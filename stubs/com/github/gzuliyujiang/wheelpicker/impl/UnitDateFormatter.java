/*
 * Stand-in for the AndroidPicker wheel picker library, which no registry serves: writes date wheel
 * items with their Chinese unit, e.g. 2024年, 3月, 5日.
 */
package com.github.gzuliyujiang.wheelpicker.impl;

public class UnitDateFormatter {

    public String formatYear(int year) {
        return year + "年";
    }

    public String formatMonth(int month) {
        return month + "月";
    }

    public String formatDay(int day) {
        return day + "日";
    }
}
