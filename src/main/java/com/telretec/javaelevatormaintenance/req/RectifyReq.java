/*
 * Holds one maintain_id string that names the record whose rectification entries are wanted.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;

public class RectifyReq extends Data {

    private String maintain_id;

    public String getMaintain_id() {
        return maintain_id;
    }

    public void setMaintain_id(String maintain_id) {
        this.maintain_id = maintain_id;
    }
}
