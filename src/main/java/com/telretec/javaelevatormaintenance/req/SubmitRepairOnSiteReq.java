/*
 * Bundles the result of an on-site repair: the repair id, a description, a result, four time
 * stamps, a reason and solution text, a completion flag and a list of attached files. Each member
 * is a plain field with a getter and setter that store and return it unchanged. The time stamps
 * stay strings in the sample's date-time layout and are not parsed here.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;
import com.telretec.javaelevatormaintenance.data.SubmitWorkingImage;

import java.util.List;

public class SubmitRepairOnSiteReq extends Data {

    /**
     * repair_id : 1
     * repair_description : 1
     * repair_result : 1
     * arrive_time : 2020-01-01 13:23:23
     * switch_off_at : 2020-01-01 13:33:23
     * switch_on_at : 2020-01-01 13:43:23
     * finish_time : 2020-01-01 13:53:23
     * reason_solution : 原因方案1
     * record_files : [{"file_type":"1","order_id":"1","file_name":"1","file_data":"1"}]
     * is_complete : true
     */

    private String repair_id;
    private String repair_description;
    /**
     * A String, so the sample's 1 is held as text.
     */
    private String repair_result;
    /**
     * Plain text in the sample's date-time layout; no parsing or ordering check ties the four
     * times together.
     */
    private String arrive_time;
    private String switch_off_at;
    private String switch_on_at;
    private String finish_time;
    private String reason_solution;
    /**
     * A primitive boolean, so an unset request reads as not complete.
     */
    private boolean is_complete;
    /**
     * Each entry matches the sample's record_files objects with file_type, order_id, file_name and
     * file_data. The setter keeps the caller's list reference.
     */
    private List<SubmitWorkingImage> record_files;

    public boolean isIs_complete() {
        return is_complete;
    }

    public void setIs_complete(boolean is_complete) {
        this.is_complete = is_complete;
    }

    public String getRepair_id() {
        return repair_id;
    }

    public void setRepair_id(String repair_id) {
        this.repair_id = repair_id;
    }

    public String getRepair_description() {
        return repair_description;
    }

    public void setRepair_description(String repair_description) {
        this.repair_description = repair_description;
    }

    public String getRepair_result() {
        return repair_result;
    }

    public void setRepair_result(String repair_result) {
        this.repair_result = repair_result;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public String getSwitch_off_at() {
        return switch_off_at;
    }

    public void setSwitch_off_at(String switch_off_at) {
        this.switch_off_at = switch_off_at;
    }

    public String getSwitch_on_at() {
        return switch_on_at;
    }

    public void setSwitch_on_at(String switch_on_at) {
        this.switch_on_at = switch_on_at;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getReason_solution() {
        return reason_solution;
    }

    public void setReason_solution(String reason_solution) {
        this.reason_solution = reason_solution;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this request.
     */
    public List<SubmitWorkingImage> getRecord_files() {
        return record_files;
    }

    public void setRecord_files(List<SubmitWorkingImage> record_files) {
        this.record_files = record_files;
    }

}
