/*
 * Year and month as ints; with a 1-based month, a value taken from Calendar.MONTH needs 1 added,
 * so March, which is 2 there, is sent as 3.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Due lifts of one month; month is 1-based.
 */
public class IncompleteTaskReq extends Data {
    @SerializedName("year")
    private int year;
    @SerializedName("month")
    private int month;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
