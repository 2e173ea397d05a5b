/*
 * Callback that reports either the compressed image file or a failed compression.
 */
package com.telretec.javaelevatormaintenance.listener;

import java.io.File;

/**
 * 图片压缩监听
 */
public interface CompressImageListener {
    void onSuccess(File file);

    void onError();
}
