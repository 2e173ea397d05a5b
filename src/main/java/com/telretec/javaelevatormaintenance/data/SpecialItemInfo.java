/*
 * Gson model of one campaign entry: id, title, requirement text, HTML document, deadline and last
 * update time, all read-only strings.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * One special campaign. document is HTML; campaign is the requirement text.
 */
public class SpecialItemInfo extends Data {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("campaign")
    private String campaign;
    @SerializedName("document")
    private String document;
    /**
     * The deadline and update time are unparsed strings, so any date comparison must parse them
     * first.
     */
    @SerializedName("deadline")
    private String deadline;
    @SerializedName("updated_at")
    private String updatedAt;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getDocument() {
        return document;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
