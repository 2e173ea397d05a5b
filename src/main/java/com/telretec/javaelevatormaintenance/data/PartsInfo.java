/*
 * Describes one part entry by name, unit and quantity, all held as Strings.
 */
package com.telretec.javaelevatormaintenance.data;

import com.telretec.javaelevatormaintenance.base.Data;

public class PartsInfo extends Data {
    private String parts_name;
    private String parts_unit;
    /**
     * Starts at "0", so a new instance reports a quantity before any set. setQuantity(null)
     * replaces that value, and callers must parse the text before doing arithmetic.
     */
    private String quantity="0"; // 数量
    /**部件名称*/
    public String getParts_name() {
        return parts_name;
    }
    public void setParts_name(String parts_name) {
        this.parts_name = parts_name;
    }

    /**部件单位*/
    public String getParts_unit() {
        return parts_unit;
    }
    public void setParts_unit(String parts_unit) {
        this.parts_unit = parts_unit;
    }

    /**数量*/
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
