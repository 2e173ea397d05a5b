/*
 * Paged query params for one person's finished records on a date; main_date is a string sent as
 * given, so its format is whatever the caller builds.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Page of the records this person finished on one day.
 */
public class CompletedTaskReq extends Data {
    @SerializedName("person_id")
    private String person_id;
    @SerializedName("main_date")
    private String main_date;
    /**
     * page_number and page_size are primitives, so an unset page goes out as 0.
     */
    @SerializedName("page_number")
    private int page_number;
    @SerializedName("page_size")
    private int page_size;

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public void setMain_date(String main_date) {
        this.main_date = main_date;
    }

    public void setPage_number(int page_number) {
        this.page_number = page_number;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
