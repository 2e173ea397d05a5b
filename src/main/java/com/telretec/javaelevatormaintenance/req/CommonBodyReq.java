/*
 * Generic envelope whose params may be any Data subtype. Gson writes the runtime params object
 * under params next to the cmd string, so one class wraps every request type.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Envelope of every request except login and renewal: cmd picks the server operation and params
 * carries its arguments.
 */
public class CommonBodyReq<T extends Data> extends Data {
    @SerializedName("cmd")
    private String cmd;
    @SerializedName("params")
    private T params;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setParams(T params) {
        this.params = params;
    }
}
