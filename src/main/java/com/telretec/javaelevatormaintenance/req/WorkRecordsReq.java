/*
 * Carries the filters and paging for a query of work records, with field names written in the
 * wire's snake_case spelling. If it is serialized by field name like the other request beans,
 * renaming a field changes its key.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;

import java.util.List;

public class WorkRecordsReq extends Data {

    /**
     * A list of date strings whose format and count are left to the caller.
     */
    private List<String> main_date;
    /**
     * These two are boxed Integers so they can stay null, meaning not set, instead of defaulting
     * to 0.
     */
    private Integer is_putted_zb;
    private Integer main_time_type;
    /**
     * Page number and size are primitive ints, so both are 0 unless set and are always present in
     * the request.
     */
    private int page_number;//当前页
    private int page_size;//分页查询的信息条数
    //人员信息
    private String person_id;
    //地址
    private String use_addr;
    //客户公司名称
    private String use_unit_name;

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

    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public String getUse_addr() {
        return use_addr;
    }

    public void setUse_addr(String use_addr) {
        this.use_addr = use_addr;
    }

    public String getUse_unit_name() {
        return use_unit_name;
    }

    public void setUse_unit_name(String use_unit_name) {
        this.use_unit_name = use_unit_name;
    }

    public List<String> getMain_date() {
        return main_date;
    }

    public void setMain_date(List<String> main_date) {
        this.main_date = main_date;
    }

    public Integer getIs_putted_zb() {
        return is_putted_zb;
    }

    public void setIs_putted_zb(Integer is_putted_zb) {
        this.is_putted_zb = is_putted_zb;
    }

    public Integer getMain_time_type() {
        return main_time_type;
    }

    public void setMain_time_type(Integer main_time_type) {
        this.main_time_type = main_time_type;
    }
}
