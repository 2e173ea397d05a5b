/*
 * Gson model holding only a photo address under file_url, read-only and without a setter; it has
 * the same shape as RecordFilesInfo.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * A photo attached to a repair order.
 */
public class RepairFileInfo extends Data {
    @SerializedName("file_url")
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
