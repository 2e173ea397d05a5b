/*
 * Holds two flags, contain and exists, that Gson fills from the JSON keys of the same names; a key
 * absent from the payload leaves its flag false.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

public class CheckEquipmentInfo extends Data {
    @SerializedName("contain")
    private boolean contain;
    @SerializedName("exists")
    private boolean exists;

    public boolean isContain() {
        return contain;
    }

    public void setContain(boolean contain) {
        this.contain = contain;
    }

    public boolean isExists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }
}
