/*
 * Holds one working item, its name, requirement, result, remarks, status and a list of attached
 * SubmitWorkingImage entries. No @SerializedName is used, so under Gson's default field naming the
 * snake_case field names are themselves the JSON keys.
 */
package com.telretec.javaelevatormaintenance.data;

import com.telretec.javaelevatormaintenance.base.Data;

import java.util.List;

public class SubmitWorkingItem extends Data {

    /**
     * Renaming this field changes its JSON key, since no annotation fixes it.
     */
    private String item_name;

    private String item_request;

    private String remarks;

    private String item_result;

    /**
     * Primitive int, so a missing key gives 0.
     */
    private int status;

    private List<SubmitWorkingImage> maintain_item_files;

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getItem_request() {
        return item_request;
    }

    public void setItem_request(String item_request) {
        this.item_request = item_request;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getItem_result() {
        return item_result;
    }

    public void setItem_result(String item_result) {
        this.item_result = item_result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * item.
     */
    public List<SubmitWorkingImage> getMaintain_item_files() {
        return maintain_item_files;
    }

    public void setMaintain_item_files(List<SubmitWorkingImage> maintain_item_files) {
        this.maintain_item_files = maintain_item_files;
    }
}
