/*
 * Request body for one page of a lift's maintenance history, where the lift is named by
 * equipment_id and equ_variety_code. Each field is filled through its setter and written by Gson
 * under its SerializedName key. When no setter is called, is_full goes out as false and the page
 * fields as 0.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Page of a lift's maintenance history.
 */
public class TaskHistoryReq extends Data {
    @SerializedName("equipment_id")
    private String equipment_id;
    @SerializedName("equ_variety_code")
    private String equ_variety_code;
    // True asks for full records rather than list summaries.
    @SerializedName("is_full")
    private boolean is_full;
    /**
     * Together with page_size, this picks which slice of the history comes back.
     */
    @SerializedName("page_number")
    private int page_number;
    @SerializedName("page_size")
    private int page_size;

    public void setEquipment_id(String equipment_id) {
        this.equipment_id = equipment_id;
    }

    public void setEqu_variety_code(String equ_variety_code) {
        this.equ_variety_code = equ_variety_code;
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
