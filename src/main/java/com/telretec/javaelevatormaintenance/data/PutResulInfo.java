/*
 * Gson model with one read-only string, status. Unlike PushRecordInfo's int status, it is kept as
 * text and never parsed here.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Push state of a work record, as text.
 */
public class PutResulInfo extends Data {
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
