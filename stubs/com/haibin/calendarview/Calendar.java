/*
 * Stand-in for the haibin CalendarView library, which no registry serves: one day of the calendar
 * (month and day counted from 1), with an optional scheme text that marks it.
 */
package com.haibin.calendarview;

import java.io.Serializable;

public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private String scheme;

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

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * The date as yyyyMMdd; CalendarView.setSchemeDate looks days up by this key.
     */
    @Override
    public String toString() {
        return String.format("%04d%02d%02d", year, month, day);
    }
}
