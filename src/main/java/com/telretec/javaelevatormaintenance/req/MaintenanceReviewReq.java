/*
 * Describes a paged query over maintenance reviews, filtered by a list of audit statuses, a unit
 * name, a unit code and a person id. Fields use snake_case names, and the accessors mix two naming
 * styles.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;

import java.util.List;

public class MaintenanceReviewReq  extends Data {

    /**
     * A list of integer status codes, so several audit states can be asked for in one query. The
     * setter keeps the caller's list reference.
     */
    private List<Integer> audit_status;
    private int page_number;
    private int page_size;
    private String main_unit_name;
    private String main_unit_uscid;
    private String person_id;

    /**
     * These accessors use camelCase names, unlike the snake_case field, so callers use
     * getAuditStatus and setAuditStatus. Page number and size follow the same pattern.
     */
    public List<Integer> getAuditStatus() {
        return audit_status;
    }

    public void setAuditStatus(List<Integer> audit_status) {
        this.audit_status = audit_status;
    }

    public int getPageNumber() {
        return page_number;
    }

    public void setPageNumber(int page_number) {
        this.page_number = page_number;
    }

    public int getPageSize() {
        return page_size;
    }

    public void setPageSize(int page_size) {
        this.page_size = page_size;
    }

    /**
     * From here on, the accessors keep the snake_case field names.
     */
    public String getMain_unit_name() {
        return main_unit_name;
    }

    public void setMain_unit_name(String main_unit_name) {
        this.main_unit_name = main_unit_name;
    }

    public String getMain_unit_uscid() {
        return main_unit_uscid;
    }

    public void setMain_unit_uscid(String main_unit_uscid) {
        this.main_unit_uscid = main_unit_uscid;
    }

    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }
}
