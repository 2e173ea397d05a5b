/*
 * Callback for hazard rectification: either continue, or complete with the list of PartUploadInfo
 * images.
 */
package com.telretec.javaelevatormaintenance.listener;

import com.telretec.javaelevatormaintenance.data.PartUploadInfo;

import java.util.List;

/**
 * 隐患整改监听
 */
public interface OnRectificationListener {
    void onContinue();

    void onComplete(List<PartUploadInfo> images);
}
