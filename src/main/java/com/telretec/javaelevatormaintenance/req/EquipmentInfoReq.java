/*
 * Single-field params: the registration code string goes out under the key id, not under a code
 * key.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Looks a lift up by its registration code, sent as id.
 */
public class EquipmentInfoReq extends Data {
    @SerializedName("id")
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
