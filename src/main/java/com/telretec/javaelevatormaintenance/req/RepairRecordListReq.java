/*
 * Paged params for the records of one repair order, scoped by repair_id; is_full is a primitive
 * boolean, so it goes out as false unless set.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Page of the on-site records of one repair order.
 */
public class RepairRecordListReq extends Data {
    @SerializedName("repair_id")
    private String repair_id;
    // True asks for full records rather than list summaries.
    @SerializedName("is_full")
    private boolean is_full;
    /**
     * Both page values default to 0 when not set.
     */
    @SerializedName("page_number")
    private int page_number;
    @SerializedName("page_size")
    private int page_size;

    public void setRepair_id(String repair_id) {
        this.repair_id = repair_id;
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
