/*
 * Describes one maintenance task inside a WorkingInfo record: its name, requirement, result,
 * remarks, numeric status and attached image entries, each mapped to a JSON key by Gson
 * @SerializedName.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes maintainItemFiles and each DoWorkingImageInfo in
 * it, and fails with NotSerializableException if the list or its elements are not Serializable.
 */
public class WorkingItem extends Data implements Serializable {

    @SerializedName("item_name")
    private String itemName;        // 保养项目名称

    @SerializedName("item_request")
    private String itemRequest;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("item_result")
    private String itemResult;

    /**
     * A primitive int, so an absent key gives 0 rather than null.
     */
    @SerializedName("status")
    private int status;

    /**
     * Null when the JSON has no maintain_item_files key; the getter hands back this same list, not
     * a copy.
     */
    @SerializedName("maintain_item_files")
    private List<DoWorkingImageInfo> maintainItemFiles;


    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemRequest() {
        return itemRequest;
    }

    public void setItemRequest(String itemRequest) {
        this.itemRequest = itemRequest;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getItemResult() {
        return itemResult;
    }

    public void setItemResult(String itemResult) {
        this.itemResult = itemResult;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DoWorkingImageInfo> getMaintainItemFiles() {
        return maintainItemFiles;
    }

    public void setMaintainItemFiles(List<DoWorkingImageInfo> maintainItemFiles) {
        this.maintainItemFiles = maintainItemFiles;
    }
}
