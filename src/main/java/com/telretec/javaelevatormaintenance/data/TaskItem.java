/*
 * Gson model of one checklist entry: a name and its requirement text, both read-only strings. No
 * id is kept.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * One maintenance checklist item and its requirement.
 */
public class TaskItem extends Data {
    @SerializedName("name")
    private String name;
    @SerializedName("request")
    private String request;

    public String getName() {
        return name;
    }

    public String getRequest() {
        return request;
    }
}
