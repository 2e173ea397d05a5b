/*
 * Callback asking the implementer to open either the camera or the gallery.
 */
package com.telretec.javaelevatormaintenance.listener;

/**
 * 拍照或相册选择监听
 */
public interface OnPhotoListener {
    void startCamera();

    void startGallery();
}
