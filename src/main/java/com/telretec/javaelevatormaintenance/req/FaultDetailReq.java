/*
 * Names one fault record by id, with is_full as a flag. Both are stored and returned unchanged.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;

public class FaultDetailReq extends Data {
    /**
     * id : BR20200618000001
     * is_full : false
     */

    private String id;
    /**
     * A primitive boolean, so it reads false unless set, which matches the sample's default.
     */
    private boolean is_full;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIs_full() {
        return is_full;
    }

    public void setIs_full(boolean is_full) {
        this.is_full = is_full;
    }
}
