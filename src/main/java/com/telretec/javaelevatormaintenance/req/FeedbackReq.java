/*
 * Feedback params: free text, a contact phone number and a list of FeedbackFile entries, each
 * serialized by Gson under its snake_case key. The list is kept as the caller's reference, so
 * changes made to it before sending also go out.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;
import com.telretec.javaelevatormaintenance.data.FeedbackFile;

import java.util.List;

/**
 * User feedback with optional images.
 */
public class FeedbackReq extends Data {
    @SerializedName("content")
    private String content;
    @SerializedName("telephone")
    private String telephone;
    @SerializedName("feedback_files")
    private List<FeedbackFile> feedback_files;

    public void setContent(String content) {
        this.content = content;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setFeedback_files(List<FeedbackFile> feedback_files) {
        this.feedback_files = feedback_files;
    }
}
