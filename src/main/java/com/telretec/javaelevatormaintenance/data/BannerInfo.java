/*
 * Gson model of one banner file, with file_url and src_link filled from the response. Both are
 * exposed only through getters; there are no setters.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * One advertisement file of a banner position. srcLink is an http URL or a
 * "module://N" link that AppUtil.clickBanner opens.
 */
public class BannerInfo extends Data {
    /**
     * Address of the banner's file; it is kept apart from the link that a click follows.
     */
    @SerializedName("file_url")
    private String fileUrl;
    @SerializedName("src_link")
    private String srcLink;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getSrcLink() {
        return srcLink;
    }
}
