/*
 * Request body carrying a person's whole profile as ten String fields, each written by Gson under
 * its SerializedName key. Because the whole profile is sent, every field holds the current value,
 * not just the one being changed. Entry_time is a String too, so it is sent as text in whatever
 * form the caller sets.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * The full profile sent when the person changes a field of it.
 */
public class UpdateUserInfoReq extends Data {
    /**
     * Says whose profile this is; the remaining fields carry that profile's values.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("tel")
    private String tel;
    @SerializedName("com_addr")
    private String com_addr;
    @SerializedName("cer_no")
    private String cer_no;
    @SerializedName("category")
    private String category;
    @SerializedName("entry_time")
    private String entry_time;
    @SerializedName("position")
    private String position;
    @SerializedName("enterprise_name")
    private String enterprise_name;
    /**
     * Sent as a plain string next to enterprise_name; nothing here checks its format.
     */
    @SerializedName("uscid")
    private String uscid;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setCom_addr(String com_addr) {
        this.com_addr = com_addr;
    }

    public void setCer_no(String cer_no) {
        this.cer_no = cer_no;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public void setUscid(String uscid) {
        this.uscid = uscid;
    }
}
