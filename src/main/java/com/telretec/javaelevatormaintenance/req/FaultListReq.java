/*
 * Carries the filters and paging for a fault list query: a repairer id, a status, page number and
 * size, five lift-identifying text fields, and two time values. Every member is a plain field with
 * a getter and setter that store and return it unchanged. Reference fields stay null and the int
 * fields stay 0 until set, so a caller must set the paging values explicitly to get the sample's
 * page 1 of 10.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;

/**
 * 故障列表
 */
public class FaultListReq extends Data {


    /**
     * repairer_id : 1
     * status : 1
     * page_number : 1
     * page_size : 10
     * use_unit_name :
     * use_addr :
     * equ_ret_code :
     * use_reg_num :
     * equ_reg_code :
     * emergency_num : null
     * report_time : 2020-06-23 09:33:04
     * examiner_time : 2020-06-23 09:33:04
     */

    private String repairer_id;
    /**
     * Held as a String, so a status such as the sample's 1 is held as text.
     */
    private String status;
    /**
     * A primitive int, so an unset page number reads 0 rather than null.
     */
    private int page_number;
    /**
     * Also defaults to 0 when never set; the sample uses 10 rows per page.
     */
    private int page_size;
    private String use_unit_name;
    private String use_addr;
    private String equ_ret_code;
    private String use_reg_num;
    private String equ_reg_code;
    /**
     * The sample shows null here, unlike the empty strings of the other text filters.
     */
    private String emergency_num;
    /**
     * Typed Object, not String, so it can hold either a formatted time string like the sample or
     * null.
     */
    private Object report_time;
    /**
     * Same Object typing as report_time, and null until set.
     */
    private Object examiner_time;

    public String getRepairer_id() {
        return repairer_id;
    }

    public void setRepairer_id(String repairer_id) {
        this.repairer_id = repairer_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPage_number() {
        return page_number;
    }

    public void setPage_number(int page_number) {
        this.page_number = page_number;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public String getUse_unit_name() {
        return use_unit_name;
    }

    public void setUse_unit_name(String use_unit_name) {
        this.use_unit_name = use_unit_name;
    }

    public String getUse_addr() {
        return use_addr;
    }

    public void setUse_addr(String use_addr) {
        this.use_addr = use_addr;
    }

    public String getEqu_ret_code() {
        return equ_ret_code;
    }

    public void setEqu_ret_code(String equ_ret_code) {
        this.equ_ret_code = equ_ret_code;
    }

    public String getUse_reg_num() {
        return use_reg_num;
    }

    public void setUse_reg_num(String use_reg_num) {
        this.use_reg_num = use_reg_num;
    }

    public String getEqu_reg_code() {
        return equ_reg_code;
    }

    public void setEqu_reg_code(String equ_reg_code) {
        this.equ_reg_code = equ_reg_code;
    }

    public String getEmergency_num() {
        return emergency_num;
    }

    public void setEmergency_num(String emergency_num) {
        this.emergency_num = emergency_num;
    }

    public Object getReport_time() {
        return report_time;
    }

    public void setReport_time(Object report_time) {
        this.report_time = report_time;
    }

    public Object getExaminer_time() {
        return examiner_time;
    }

    public void setExaminer_time(Object examiner_time) {
        this.examiner_time = examiner_time;
    }
}
