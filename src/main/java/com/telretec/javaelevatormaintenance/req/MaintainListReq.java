/*
 * Paged params for guide articles filtered by category_name, which is a name string rather than an
 * id; page_number and page_size are ints that go out as 0 when unset.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Page of work guide articles of one category.
 */
public class MaintainListReq extends Data {
    @SerializedName("category_name")
    private String category_name;
    @SerializedName("page_number")
    private int page_number;
    @SerializedName("page_size")
    private int page_size;

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setPage_number(int page_number) {
        this.page_number = page_number;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
