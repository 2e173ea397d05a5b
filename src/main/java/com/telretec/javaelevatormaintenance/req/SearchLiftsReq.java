/*
 * Carries a paged lift search: six text filters that identify a lift or its user, plus page number
 * and size. Each member is a plain field with a getter and setter that store and return it
 * unchanged. The text filters are blank in the sample, and unset ones are null rather than blank.
 * The paging ints default to 0, so the sample's page 1 of 10 must be set explicitly.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;

public class SearchLiftsReq extends Data {

    /**
     * use_unit_name :
     * use_addr :
     * equ_ret_code :
     * use_reg_num :
     * equ_reg_code :
     * emergency_num :
     * page_number : 1
     * page_size : 10
     */

    private String use_unit_name;
    private String use_addr;
    private String equ_ret_code;
    private String use_reg_num;
    private String equ_reg_code;
    /**
     * Blank in this sample, unlike the fault list sample where the same key is null.
     */
    private String emergency_num;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int page_number;
    /**
     * Defaults to 0 as well; the sample asks for 10 rows per page.
     */
    private int page_size;

    /**
     * The emergency_num accessors come first, ahead of the fields declared before it; the order
     * has no effect on behaviour.
     */
    public String getEmergency_num() {
        return emergency_num;
    }

    public void setEmergency_num(String emergency_num) {
        this.emergency_num = emergency_num;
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
}
