/*
 * Gson model of one on-site visit: arrival, switch-off, switch-on and finish times, the
 * description and result, who created it and when, and its photos as RecordFilesInfo. All fields
 * are read-only, and every time stays a server string.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

import java.util.List;

/**
 * One on-site repair record of a repair order. Keys match SubmitRepairOnSiteReq.
 */
public class RepairRecordsInfo extends Data {
    @SerializedName("arrive_time")
    private String arriveTime;
    /**
     * No order among the arrival, switch-off, switch-on and finish times is checked here; they are
     * stored as given.
     */
    @SerializedName("switch_off_at")
    private String switchOffAt;
    @SerializedName("switch_on_at")
    private String switchOnAt;
    @SerializedName("finish_time")
    private String finishTime;
    @SerializedName("repair_description")
    private String repairDescription;
    @SerializedName("repair_result")
    private String repairResult;
    @SerializedName("created_by")
    private String createdBy;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Null when the response has no record_files key.
     */
    @SerializedName("record_files")
    private List<RecordFilesInfo> recordFiles;

    public String getArriveTime() {
        return arriveTime;
    }

    public String getSwitchOffAt() {
        return switchOffAt;
    }

    public String getSwitchOnAt() {
        return switchOnAt;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getRepairDescription() {
        return repairDescription;
    }

    public String getRepairResult() {
        return repairResult;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public List<RecordFilesInfo> getRecordFiles() {
        return recordFiles;
    }
}
