/*
 * Gson model of one safety officer: a numeric person id, a name and a telephone, all read-only.
 * Unlike CurrentSafetyPersons, it has no equipment id, and its id is a long.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * A lift's safety officer as listed in a work record.
 */
public class SafetyPersons extends Data {
    // Numeric id; SafetySignActivity turns it into text.
    @SerializedName("person_id")
    private long personId;
    @SerializedName("name")
    private String name;
    @SerializedName("tel")
    private String tel;

    public long getPersonId() {
        return personId;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }
}
