/*
 * Holds one message id as a string, set only through setId and serialized by Gson under the key
 * id.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Marks one message as read.
 */
public class ChangeMessageStatusReq extends Data {
    @SerializedName("id")
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
