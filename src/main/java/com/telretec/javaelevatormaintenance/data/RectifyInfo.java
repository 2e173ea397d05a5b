/*
 * Pairs a part name with two lists of ReviewImageInfo, read from part_name, before_files and
 * after_files.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

import java.util.List;

public class RectifyInfo extends Data {

    @SerializedName("part_name")
    private String partName;// 部件名称
    /**
     * The two lists are independent: their lengths can differ and nothing pairs entries by index.
     * Each stays null when its key is absent, and the setters keep the caller's list reference.
     */
    @SerializedName("before_files")
    private List<ReviewImageInfo> beforeFiles;
    @SerializedName("after_files")
    private List<ReviewImageInfo> afterFiles;

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public List<ReviewImageInfo> getBeforeFiles() {
        return beforeFiles;
    }

    public void setBeforeFiles(List<ReviewImageInfo> beforeFiles) {
        this.beforeFiles = beforeFiles;
    }

    public List<ReviewImageInfo> getAfterFiles() {
        return afterFiles;
    }

    public void setAfterFiles(List<ReviewImageInfo> afterFiles) {
        this.afterFiles = afterFiles;
    }

}
