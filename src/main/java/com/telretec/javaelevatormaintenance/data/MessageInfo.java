/*
 * Gson model of one list message. The id, title, content and creation time are read-only; only the
 * read flag has a setter, so it can be changed on the client after the entry is loaded.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * One message of the list. haveRead is 1 once read, 0 before.
 */
public class MessageInfo extends Data {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * A missing key leaves this at 0, which reads as unread.
     */
    @SerializedName("have_read")
    private int haveRead;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getHaveRead() {
        return haveRead;
    }

    public void setHaveRead(int haveRead) {
        this.haveRead = haveRead;
    }
}
