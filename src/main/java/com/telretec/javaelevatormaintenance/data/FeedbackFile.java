/*
 * Holds one string, file_data, under its own field name; nothing here checks or decodes its
 * contents.
 */
package com.telretec.javaelevatormaintenance.data;

import com.telretec.javaelevatormaintenance.base.Data;

public class FeedbackFile extends Data {
    private String file_data;

    public String getFile_data() {
        return file_data;
    }

    public void setFile_data(String file_data) {
        this.file_data = file_data;
    }
}
