/*
 * Pairs a numeric id with a portrait_data string; the id is a boxed Long, so it can be null.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;

public class ReplacePortraitFileReq extends Data {

    /**
     * id : 1
     * portrait_data : http://127.0.0.1:8080/data/image/7845123.png
     */

    private Long id;
    /**
     * Per the sample, a path or address to an image, kept as plain text.
     */
    private String portrait_data;

    /**
     * May return null when unset; unboxing without a check would throw.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPortrait_data() {
        return portrait_data;
    }

    public void setPortrait_data(String portrait_data) {
        this.portrait_data = portrait_data;
    }
}
