/*
 * Gson model of one stored file: its name, address and a remark, all read-only strings.
 * MaintainItemInfo holds a list of these for each checked item.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * A file of a finished maintenance record or of one of its items.
 */
public class MaintainFileInfo extends Data {
    @SerializedName("file_name")
    private String fileName;
    @SerializedName("file_url")
    private String fileUrl;
    @SerializedName("remarks")
    private String remarks;

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getRemarks() {
        return remarks;
    }
}
