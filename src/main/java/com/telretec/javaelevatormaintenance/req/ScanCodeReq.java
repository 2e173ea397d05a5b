/*
 * Holds the scanned QR text under the key url, sent as read, with no parsing here.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * The text of a scanned lift QR code.
 */
public class ScanCodeReq extends Data {
    @SerializedName("url")
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
