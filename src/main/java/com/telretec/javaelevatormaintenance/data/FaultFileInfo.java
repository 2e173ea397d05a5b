/*
 * Gson model carrying one fault file's address under file_url. It has no setter, so the value
 * comes only from deserialization.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * A file attached to a fault report; fileUrl may be relative to AppConst.BASE_IMAGE_URL.
 */
public class FaultFileInfo extends Data {
    @SerializedName("file_url")
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
