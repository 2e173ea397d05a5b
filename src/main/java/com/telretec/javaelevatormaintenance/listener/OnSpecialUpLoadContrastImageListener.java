/*
 * Callback for comparison photos: addPhoto takes an image path and position, while deletePhoto
 * takes the SpecialWorkingItem and position.
 */
package com.telretec.javaelevatormaintenance.listener;

import com.telretec.javaelevatormaintenance.data.SpecialWorkingItem;

/**
 * 添加对比图片监听
 */
public interface OnSpecialUpLoadContrastImageListener {

    void addPhoto(String imagePat, int position);

    void deletePhoto(SpecialWorkingItem item, int position);
}
