/*
 * Models one task entry that Gson fills from the snake_case keys named in the annotations. It
 * holds ids for the task, the task-equipment link and the equipment, a use address, a product
 * name, and three person fields. It also holds begin and end dates, a contract number and name, a
 * rated load, a device area and a last end time. Every value is a String kept as received, with
 * null for any key the payload lacks.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

public class IncompleteTaskInfo extends Data {
    /**
     * task_id, task_equipment_id, id and equipment_id are four separate keys, none computed from
     * another, so code joining tasks to equipment must pick the intended one.
     */
    @SerializedName("task_id")
    private String taskId;
    @SerializedName("task_equipment_id")
    private String taskEquipmentId;
    @SerializedName("use_addr")
    private String useAddr;
    @SerializedName("prod_name")
    private String prodName;
    @SerializedName("id")
    private String id;

    @SerializedName("equipment_id")
    private String equipmentId;

    @SerializedName("mai_person")
    private String maiPerson;

    @SerializedName("repair_person")
    private String repairPerson;

    @SerializedName("safe_person")
    private String safePerson;

    /**
     * The begin and end dates are unparsed strings, so nothing here checks that either is a valid
     * date or that the begin date precedes the end date.
     */
    @SerializedName("mai_con_begin_date")
    private String maiConBeginDate;

    @SerializedName("mai_con_end_date")
    private String maiConEndDate;

    /**
     * Text, not a number; any unit or suffix in the value is kept, and numeric use needs parsing.
     */
    @SerializedName("rated_load")
    private String ratedLoad;

    @SerializedName("device_area")
    private String deviceArea;

    @SerializedName("contract_no")
    private String contractNo;

    @SerializedName("contract_name")
    private String contractName;

    /**
     * Also a raw string that stays null when the key is absent.
     */
    @SerializedName("last_mai_end_time")
    private String lastMaiEndTime;

    /**
     * Accessors only read or assign their one field, with no trimming, defaults or checks.
     */
    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskEquipmentId() {
        return taskEquipmentId;
    }

    public void setTaskEquipmentId(String taskEquipmentId) {
        this.taskEquipmentId = taskEquipmentId;
    }

    public String getUseAddr() {
        return useAddr;
    }

    public void setUseAddr(String useAddr) {
        this.useAddr = useAddr;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getMaiPerson() {
        return maiPerson;
    }

    public void setMaiPerson(String maiPerson) {
        this.maiPerson = maiPerson;
    }

    public String getRepairPerson() {
        return repairPerson;
    }

    public void setRepairPerson(String repairPerson) {
        this.repairPerson = repairPerson;
    }

    public String getSafePerson() {
        return safePerson;
    }

    public void setSafePerson(String safePerson) {
        this.safePerson = safePerson;
    }

    public String getMaiConBeginDate() {
        return maiConBeginDate;
    }

    public void setMaiConBeginDate(String maiConBeginDate) {
        this.maiConBeginDate = maiConBeginDate;
    }

    public String getMaiConEndDate() {
        return maiConEndDate;
    }

    public void setMaiConEndDate(String maiConEndDate) {
        this.maiConEndDate = maiConEndDate;
    }

    public String getRatedLoad() {
        return ratedLoad;
    }

    public void setRatedLoad(String ratedLoad) {
        this.ratedLoad = ratedLoad;
    }

    public String getDeviceArea() {
        return deviceArea;
    }

    public void setDeviceArea(String deviceArea) {
        this.deviceArea = deviceArea;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getLastMaiEndTime() {
        return lastMaiEndTime;
    }

    public void setLastMaiEndTime(String lastMaiEndTime) {
        this.lastMaiEndTime = lastMaiEndTime;
    }

}
