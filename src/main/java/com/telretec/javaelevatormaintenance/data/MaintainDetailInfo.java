/*
 * Gson model with a single read-only field: the article body under the key content, returned as
 * the raw HTML string.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Body of a work guide article; content is HTML.
 */
public class MaintainDetailInfo extends Data {
    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }
}
