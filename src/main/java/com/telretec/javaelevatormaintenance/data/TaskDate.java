/*
 * Mutable model of one calendar day with its label and task count, filled through setters.
 * getCurrentDay and getMonthDay format the stored year, month and day into zero-padded strings.
 * Because the month is stored 1-based, no offset is added when formatting.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

import java.util.Locale;

/**
 * One day of the task date strip. month is 1-based. The day key (yyyy-MM-dd) is the key the
 * server uses for its per-day task maps.
 */
public class TaskDate extends Data {
    @SerializedName("year")
    private int year;
    @SerializedName("month")
    private int month;
    @SerializedName("day")
    private int day;
    // "今天", "明天" or the weekday name.
    @SerializedName("week_day")
    private String weekDay;
    @SerializedName("task_count")
    private int taskCount;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * There is no getDay; the day is read only through the two formatted strings.
     */
    public void setDay(int day) {
        this.day = day;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    /**
     * ISO date, zero-padded, so AppUtil.checkTaskDate can parse it and the server maps match.
     */
    public String getCurrentDay() {
        // Locale.US keeps the digits ASCII whatever the device language, and the padding makes
        // every key ten characters long for four-digit years.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    // Short label shown above the weekday in the date strip.
    public String getMonthDay() {
        // Uses the same padding and locale as getCurrentDay, so the label always shows two digits
        // for the month and for the day.
        return String.format(Locale.US, "%02d-%02d", month, day);
    }
}
