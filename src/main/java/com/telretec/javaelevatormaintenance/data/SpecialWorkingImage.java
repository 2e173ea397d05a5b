/*
 * Mutable model for one captured file, filled through its setters on the client. It serializes the
 * file's name, path, type, base64 data and remark. A Bitmap preview can travel with it for display
 * without reaching JSON. SpecialWorkingItem holds these in its image list and as its before and
 * after pair.
 */
package com.telretec.javaelevatormaintenance.data;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * A photo or video taken on the client: local path, base64 data and the remark it is sent with.
 */
public class SpecialWorkingImage extends Data {
    @SerializedName("file_name")
    private String fileName;
    /**
     * The local path is serialized under file_path as well, alongside the data.
     */
    @SerializedName("file_path")
    private String filePath;
    @SerializedName("file_type")
    private String fileType;
    /**
     * Holds the whole encoded content as one string, so a large photo or video makes this object
     * and its JSON equally large.
     */
    @SerializedName("file_data")
    private String fileData;
    @SerializedName("remarks")
    private String remarks;
    // Video preview for the list only; transient keeps it out of JSON.
    private transient Bitmap videoImage;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileData() {
        return fileData;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Bitmap getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(Bitmap videoImage) {
        this.videoImage = videoImage;
    }
}
