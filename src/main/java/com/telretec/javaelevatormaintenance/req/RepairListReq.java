/*
 * Search and paging params for repair orders across all repairers, with the same filter fields as
 * RepairHistoryListReq minus repairer_id. Unset strings stay null, and page_number and page_size
 * are ints sent as 0 if not set. The three time fields are Object, so Gson writes the runtime
 * value: a list as an array, a string as a string.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Page of repair orders, with the search filters.
 */
public class RepairListReq extends Data {
    @SerializedName("page_number")
    private int page_number;
    @SerializedName("page_size")
    private int page_size;
    @SerializedName("repair_no")
    private String repair_no;
    @SerializedName("use_unit_name")
    private String use_unit_name;
    @SerializedName("use_addr")
    private String use_addr;
    @SerializedName("use_reg_num")
    private String use_reg_num;
    @SerializedName("equ_ret_code")
    private String equ_ret_code;
    @SerializedName("equ_reg_code")
    private String equ_reg_code;
    /**
     * repair_status is a free string; no allowed values are checked here.
     */
    @SerializedName("repair_status")
    private String repair_status;
    // A [start, end] array, or a plain string when no range is given.
    @SerializedName("report_time")
    private Object report_time;
    /**
     * assigner_time and finish_time take the same list-or-string values as report_time.
     */
    @SerializedName("assigner_time")
    private Object assigner_time;
    @SerializedName("finish_time")
    private Object finish_time;

    public void setPage_number(int page_number) {
        this.page_number = page_number;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setRepair_no(String repair_no) {
        this.repair_no = repair_no;
    }

    public void setUse_unit_name(String use_unit_name) {
        this.use_unit_name = use_unit_name;
    }

    public void setUse_addr(String use_addr) {
        this.use_addr = use_addr;
    }

    public void setUse_reg_num(String use_reg_num) {
        this.use_reg_num = use_reg_num;
    }

    public void setEqu_ret_code(String equ_ret_code) {
        this.equ_ret_code = equ_ret_code;
    }

    public void setEqu_reg_code(String equ_reg_code) {
        this.equ_reg_code = equ_reg_code;
    }

    public void setRepair_status(String repair_status) {
        this.repair_status = repair_status;
    }

    /**
     * Nothing here checks that a list has exactly two elements.
     */
    public void setReport_time(Object report_time) {
        this.report_time = report_time;
    }

    public void setAssigner_time(Object assigner_time) {
        this.assigner_time = assigner_time;
    }

    public void setFinish_time(Object finish_time) {
        this.finish_time = finish_time;
    }
}
