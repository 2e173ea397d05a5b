/*
 * Callback for special-work images: add by path, or delete given the path, the position and its
 * SpecialWorkingImage.
 */
package com.telretec.javaelevatormaintenance.listener;

import com.telretec.javaelevatormaintenance.data.SpecialWorkingImage;

/**
 * 添加删除图片监听
 */
public interface OnSpecialUpLoadImageListener {
    void addPhoto(String path);

    void deletePhoto(String path, int position, SpecialWorkingImage image);
}
