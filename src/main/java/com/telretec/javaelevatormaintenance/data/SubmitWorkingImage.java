/*
 * Write-only Gson model with four setters and no getters, built on the client only to be
 * serialized. Unlike SpecialWorkingImage, it carries no local path or preview, only what is sent.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * A file as sent to the server: base64 data, name, type and remark.
 */
public class SubmitWorkingImage extends Data {
    @SerializedName("file_data")
    private String file_data;
    @SerializedName("file_name")
    private String file_name;
    @SerializedName("file_type")
    private String file_type;
    @SerializedName("remarks")
    private String remarks;

    public void setFile_data(String file_data) {
        this.file_data = file_data;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
