/*
 * Holds one maintenance record id as a string, serialized by Gson under the key id.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Asks for the push attempts of one maintenance record.
 */
public class GetPutStatusReq extends Data {
    @SerializedName("id")
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
