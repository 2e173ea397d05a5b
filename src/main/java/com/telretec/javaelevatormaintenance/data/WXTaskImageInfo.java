/*
 * Gson-filled holder of a part name and an item name, read through getters only; a key missing
 * from the JSON leaves its field null.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * A part and item that needs a photo in the Wuxi task flow.
 */
public class WXTaskImageInfo extends Data {
    @SerializedName("part")
    private String part;
    @SerializedName("item")
    private String item;

    public String getPart() {
        return part;
    }

    public String getItem() {
        return item;
    }
}
