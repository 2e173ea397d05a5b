/*
 * Holds a maintain_id and an items string. Without @SerializedName, Gson matches JSON keys to the
 * field names exactly, so renaming a field changes which key is read.
 */
package com.telretec.javaelevatormaintenance.data;

import com.telretec.javaelevatormaintenance.base.Data;

public class WXWorkDetailItemInfo extends Data {

    private String maintain_id;

    private String items;

    public String getMaintain_id() {
        return maintain_id;
    }

    public void setMaintain_id(String maintain_id) {
        this.maintain_id = maintain_id;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }
}
