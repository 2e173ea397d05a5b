/*
 * Gson model holding one photo address under file_url, read-only; MaintenanceReviewDetailInfo
 * lists these as its audit photos.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * A photo of a review or rectification.
 */
public class ReviewImageInfo extends Data {
    @SerializedName("file_url")
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
