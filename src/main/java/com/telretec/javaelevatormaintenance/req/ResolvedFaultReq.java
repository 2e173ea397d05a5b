/*
 * Pairs a fault id with a flag; the flag is a string, not a boolean, so its values are whatever
 * the caller sends.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Marks whether a fault needs a repair.
 */
public class ResolvedFaultReq extends Data {
    @SerializedName("id")
    private String id;
    @SerializedName("flag")
    private String flag;

    public void setId(String id) {
        this.id = id;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
