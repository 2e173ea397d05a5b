/*
 * Gson model of one part line: the name, quantity and unit, all read-only strings.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * A spare part used by a repair order. Keys as in PartsInfo.
 */
public class RepairPartsInfo extends Data {
    @SerializedName("parts_name")
    private String partsName;
    /**
     * The quantity is text, so any arithmetic must parse it first and cope with a value that is
     * not a number.
     */
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("parts_unit")
    private String partsUnit;

    public String getPartsName() {
        return partsName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPartsUnit() {
        return partsUnit;
    }
}
