/*
 * Gson-mapped row model whose type decides which of title, imageUrl and remarks a list shows; the
 * setters let code build rows locally as well as read them from JSON.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * One row of a record's photo list: type 1 is a title row, 2 an image, 3 an empty row.
 */
public class WorkImageInfo extends Data {
    @SerializedName("title")
    private String title;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("remarks")
    private String remarks;
    /**
     * Primitive, so a row parsed without a type key keeps 0, which is none of the three documented
     * row kinds.
     */
    @SerializedName("type")
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
