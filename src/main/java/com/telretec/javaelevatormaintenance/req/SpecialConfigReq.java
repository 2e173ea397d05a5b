/*
 * Paged params for one campaign's requirement list: id picks the campaign, is_full selects the
 * record shape, and the page fields page it.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Asks for the requirements of one special campaign.
 */
public class SpecialConfigReq extends Data {
    @SerializedName("id")
    private String id;
    // True asks for full records rather than list summaries.
    @SerializedName("is_full")
    private boolean is_full;
    /**
     * Both page values are ints, so unset ones go out as 0.
     */
    @SerializedName("page_number")
    private int page_number;
    @SerializedName("page_size")
    private int page_size;

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_full(boolean is_full) {
        this.is_full = is_full;
    }

    public void setPage_number(int page_number) {
        this.page_number = page_number;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
