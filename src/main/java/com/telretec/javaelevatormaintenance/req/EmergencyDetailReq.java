/*
 * Holds one string id, serialized by Gson under the key id for a rescue detail lookup.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Asks for one rescue by id.
 */
public class EmergencyDetailReq extends Data {
    @SerializedName("id")
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
