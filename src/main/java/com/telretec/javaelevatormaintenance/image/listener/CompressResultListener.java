package com.telretec.javaelevatormaintenance.image.listener;

/**
 * 单张图片压缩回调。
 */
public interface CompressResultListener {
    /**
     * 压缩成功。
     *
     * @param imagePath 压缩后的图片地址
     */
    void onCompressSuccess(String imagePath);

    /**
     * 压缩失败。
     *
     * @param imagePath 目标路径
     * @param error     错误信息
     */
    void onCompressFailed(String imagePath, String error);
}
