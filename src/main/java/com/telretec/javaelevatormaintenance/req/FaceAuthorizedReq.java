/*
 * Pairs cer_no with a portrait value, both plain strings, null until set and returned exactly as
 * stored.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;

public class FaceAuthorizedReq extends Data {
    private String cer_no;

    private String portrait;

    public String getCer_no() {
        return cer_no;
    }

    public void setCer_no(String cer_no) {
        this.cer_no = cer_no;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
