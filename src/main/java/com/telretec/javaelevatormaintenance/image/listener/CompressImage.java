package com.telretec.javaelevatormaintenance.image.listener;

import com.telretec.javaelevatormaintenance.image.bean.Photo;

import java.util.ArrayList;

/**
 * 图片压缩回调定义。
 */
public interface CompressImage {

    /**
     * 压缩回调。
     */
    interface CompressListener {

        /**
         * 压缩成功。
         *
         * @param images 压缩后的图片列表
         */
        void onCompressSuccess(ArrayList<Photo> images);

        /**
         * 压缩失败。
         *
         * @param images 参与压缩的图片列表
         * @param error  错误信息
         */
        void onCompressFailed(ArrayList<Photo> images, String error);
    }

    /**
     * 执行压缩。
     */
    void compress();
}
