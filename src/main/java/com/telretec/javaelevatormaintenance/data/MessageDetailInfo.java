/*
 * Gson model of one message's detail response: title, HTML body and creation time as read-only
 * strings. Unlike MessageInfo, it has no id and no read flag.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Full text of one message; content is HTML.
 */
public class MessageDetailInfo extends Data {
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("created_at")
    private String createdAt;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
