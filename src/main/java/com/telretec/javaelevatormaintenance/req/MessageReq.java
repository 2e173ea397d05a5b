/*
 * Paged message query: the title filter is sent under the underscored key _title, and page_number
 * and page_size are ints that default to 0.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Page of received messages, filtered by title.
 */
public class MessageReq extends Data {
    @SerializedName("_title")
    private String _title;
    @SerializedName("page_number")
    private int page_number;
    @SerializedName("page_size")
    private int page_size;

    public void set_title(String _title) {
        this._title = _title;
    }

    public void setPage_number(int page_number) {
        this.page_number = page_number;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
