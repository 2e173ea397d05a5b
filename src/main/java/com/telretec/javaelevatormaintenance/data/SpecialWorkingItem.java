/*
 * Mutable model for one campaign requirement: its category text, the requirement, the list of
 * captured files, and a before and after pair. Every field has a setter, so the screen fills it in
 * as files are captured, and the whole object serializes under the keys shown.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

import java.util.List;

/**
 * One requirement of a special campaign and the photos or video taken for it. item_category
 * is "拍照", "视频" or "拍对比照"; the contrast pair is used only for the last.
 */
public class SpecialWorkingItem extends Data {
    @SerializedName("item_category")
    private String item_category;
    @SerializedName("item_request")
    private String item_request;
    /**
     * No initializer, so this stays null until set; create the list before adding files.
     */
    @SerializedName("image_list")
    private List<SpecialWorkingImage> imageList;
    /**
     * The before and after images are single fields rather than list entries, so the two photos
     * are paired by field, not by position.
     */
    @SerializedName("contrast_before")
    private SpecialWorkingImage contrastBefore;
    @SerializedName("contrast_after")
    private SpecialWorkingImage contrastAfter;

    public String getItem_category() {
        return item_category;
    }

    public void setItem_category(String item_category) {
        this.item_category = item_category;
    }

    public String getItem_request() {
        return item_request;
    }

    public void setItem_request(String item_request) {
        this.item_request = item_request;
    }

    public List<SpecialWorkingImage> getImageList() {
        return imageList;
    }

    public void setImageList(List<SpecialWorkingImage> imageList) {
        this.imageList = imageList;
    }

    public SpecialWorkingImage getContrastBefore() {
        return contrastBefore;
    }

    public void setContrastBefore(SpecialWorkingImage contrastBefore) {
        this.contrastBefore = contrastBefore;
    }

    public SpecialWorkingImage getContrastAfter() {
        return contrastAfter;
    }

    public void setContrastAfter(SpecialWorkingImage contrastAfter) {
        this.contrastAfter = contrastAfter;
    }
}
