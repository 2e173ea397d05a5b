/*
 * Gson model of one push attempt: an int status, the result text and the creation time, all
 * read-only.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * One attempt to push a record to the supervision platform: status 1 success, 0 failure.
 */
public class PushRecordInfo extends Data {
    /**
     * A missing status key leaves 0, which reads as failure.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("result")
    private String result;
    @SerializedName("created_at")
    private String createdAt;

    public int getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
