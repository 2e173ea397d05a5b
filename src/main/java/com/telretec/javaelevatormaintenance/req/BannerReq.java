/*
 * Request params for a banner lookup, serialized by Gson under their snake_case keys; the strings
 * start as null, and is_full, a primitive, goes out as false unless set.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Asks for the banners of one position on one platform.
 */
public class BannerReq extends Data {
    @SerializedName("platform")
    private String platform;
    @SerializedName("position")
    private String position;
    // True asks for full records rather than list summaries.
    @SerializedName("is_full")
    private boolean is_full;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setIs_full(boolean is_full) {
        this.is_full = is_full;
    }
}
