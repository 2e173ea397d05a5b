/*
 * Callback for adding or deleting the photo at a list position.
 */
package com.telretec.javaelevatormaintenance.listener;

/**
 * 添加删除图片监听
 */
public interface OnAddPhotoListener {
    void addPhoto(int position);

    void deletePhoto(int position);
}
