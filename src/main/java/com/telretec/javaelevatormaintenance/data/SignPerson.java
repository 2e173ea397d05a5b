/*
 * Gson model holding only a worker's name and telephone, both read-only strings; it carries no id
 * of its own.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * A maintenance worker who can co-sign a record.
 */
public class SignPerson extends Data {
    @SerializedName("name")
    private String name;
    @SerializedName("tel")
    private String tel;

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }
}
