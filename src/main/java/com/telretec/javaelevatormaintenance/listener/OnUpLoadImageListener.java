/*
 * Callback for task-item images: add by path, delete with a position and TaskWorkingImage, or
 * switchItem with a boolean and a result string.
 */
package com.telretec.javaelevatormaintenance.listener;

import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;

/**
 * 添加删除图片监听
 */
public interface OnUpLoadImageListener {
    void addPhoto(String path);

    void deletePhoto(String path, int position, TaskWorkingImage image);

    void switchItem(boolean b, String result);
}
