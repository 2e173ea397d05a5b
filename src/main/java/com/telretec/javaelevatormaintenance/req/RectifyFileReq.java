/*
 * Gson writes file_data_list as a JSON array of strings in list order; the caller's list reference
 * is kept, not copied.
 */
package com.telretec.javaelevatormaintenance.req;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

import java.util.List;

/**
 * Rectification photos of one part: the part name and its base64 images.
 */
public class RectifyFileReq extends Data {
    @SerializedName("file_name")
    private String file_name;
    @SerializedName("file_data_list")
    private List<String> file_data_list;

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_data_list(List<String> file_data_list) {
        this.file_data_list = file_data_list;
    }
}
