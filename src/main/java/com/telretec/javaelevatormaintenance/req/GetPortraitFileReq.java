/*
 * Unlike the other id params here, this id is a long, so it goes out as a JSON number and defaults
 * to 0.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Asks for the portrait photo used for one maintenance record.
 */
public class GetPortraitFileReq extends Data {
    @SerializedName("id")
    private long id;

    public void setId(long id) {
        this.id = id;
    }
}
