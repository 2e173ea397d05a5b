/*
 * Request body for one page of special campaigns; Gson writes page_number and page_size under the
 * keys given in SerializedName, and ints never set go out as 0.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Page of special campaigns.
 */
public class SpecialListReq extends Data {
    @SerializedName("page_number")
    private int page_number;
    @SerializedName("page_size")
    private int page_size;

    public void setPage_number(int page_number) {
        this.page_number = page_number;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
