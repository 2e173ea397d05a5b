/*
 * Gson model of the employment record: category, position and entry time as read-only strings,
 * plus a nested Enterprise object. The nested class is static, so it is created without an
 * instance of the outer class.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * The person's employment: the enterprise and the person's category, position and entry time.
 */
public class UserPersonUnit extends Data {
    @SerializedName("category")
    private String category;
    @SerializedName("position")
    private String position;
    /**
     * The entry time stays a string; nothing here parses it.
     */
    @SerializedName("entry_time")
    private String entryTime;
    /**
     * Null when the response has no enterprise key, so check it before reading the name.
     */
    @SerializedName("enterprise")
    private Enterprise enterprise;

    public String getCategory() {
        return category;
    }

    public String getPosition() {
        return position;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public Enterprise getEnterprise() {
        return enterprise;
    }

    /**
     * The employing enterprise; only its name and credit code are read.
     */
    public static class Enterprise extends Data {
        @SerializedName("name")
        private String name;
        @SerializedName("uscid")
        private String uscid;

        public String getName() {
            return name;
        }

        public String getUscid() {
            return uscid;
        }
    }
}
