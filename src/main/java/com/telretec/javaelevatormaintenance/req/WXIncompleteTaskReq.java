/*
 * Request body naming one day as a yyyy-MM-dd string, which Gson writes under the key "day".
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Wuxi due tasks of one day (yyyy-MM-dd).
 */
public class WXIncompleteTaskReq extends Data {
    @SerializedName("day")
    private String day;

    public void setDay(String day) {
        this.day = day;
    }
}
