/*
 * Gson model of one row in the review list. It combines the audit state and remark, the lift's
 * codes, the using unit's name and address, and the maintenance person, date, start and end times
 * and duration. Every field is read-only, and dates and times stay as server strings.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * One maintenance record in the review list.
 */
public class MaintenanceReviewInfo extends Data {
    @SerializedName("id")
    private String id;
    // 0 pending, 1 and 2 rectification, 3 and 4 approved.
    @SerializedName("audit_status")
    private int auditStatus;
    /**
     * Free text that sits beside the status; it is not parsed here.
     */
    @SerializedName("audit_remark")
    private String auditRemark;
    /**
     * equ_reg_code and equ_ret_code are separate keys that differ by one letter, so keep them
     * exact when mapping.
     */
    @SerializedName("equ_reg_code")
    private String equRegCode;
    @SerializedName("equ_ret_code")
    private String equRetCode;
    @SerializedName("use_reg_num")
    private String useRegNum;
    @SerializedName("use_unit_name")
    private String useUnitName;
    @SerializedName("use_addr")
    private String useAddr;
    @SerializedName("main_person1")
    private String mainPerson1;
    /**
     * Date, start and end time all arrive as strings, and no time arithmetic happens here, so
     * mainMinutes is not derived from them.
     */
    @SerializedName("main_date")
    private String mainDate;
    @SerializedName("main_start_time")
    private String mainStartTime;
    @SerializedName("main_end_time")
    private String mainEndTime;
    // Boxed, so a missing value reads as null.
    @SerializedName("main_minutes")
    private Integer mainMinutes;

    public String getId() {
        return id;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getEquRegCode() {
        return equRegCode;
    }

    public String getEquRetCode() {
        return equRetCode;
    }

    public String getUseRegNum() {
        return useRegNum;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public String getUseAddr() {
        return useAddr;
    }

    public String getMainPerson1() {
        return mainPerson1;
    }

    public String getMainDate() {
        return mainDate;
    }

    public String getMainStartTime() {
        return mainStartTime;
    }

    public String getMainEndTime() {
        return mainEndTime;
    }

    /**
     * Returns null when the duration is missing; unboxing that null into an int would throw.
     */
    public Integer getMainMinutes() {
        return mainMinutes;
    }
}
