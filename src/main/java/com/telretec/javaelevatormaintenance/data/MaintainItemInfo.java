/*
 * Gson model of one checked item of a record: its name, its requirement, the recorded result and a
 * remark, plus the item's files as a list of MaintainFileInfo. All fields are read-only.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

import java.util.List;

/**
 * One checked item of a finished maintenance record, with its photos.
 */
public class MaintainItemInfo extends Data {
    @SerializedName("item_name")
    private String itemName;
    @SerializedName("item_request")
    private String itemRequest;
    /**
     * The result is free text; its values are not checked here.
     */
    @SerializedName("item_result")
    private String itemResult;
    @SerializedName("remarks")
    private String remarks;
    /**
     * Null when the key is absent, so callers must check it before iterating.
     */
    @SerializedName("maintain_item_files")
    private List<MaintainFileInfo> maintainItemFiles;

    public String getItemName() {
        return itemName;
    }

    public String getItemRequest() {
        return itemRequest;
    }

    public String getItemResult() {
        return itemResult;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<MaintainFileInfo> getMaintainItemFiles() {
        return maintainItemFiles;
    }
}
