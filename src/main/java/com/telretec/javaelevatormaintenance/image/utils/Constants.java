package com.telretec.javaelevatormaintenance.image.utils;

import android.os.Environment;

/**
 * 图片模块常量。
 */
public class Constants {
    /**
     * 拍照请求码。
     */
    public static final int CAMERA_CODE = 1001;

    /**
     * 相册选取请求码。
     */
    public static final int ALBUM_CODE = 1002;

    /**
     * 压缩缓存目录名称。
     */
    public static final String COMPRESS_CACHE = "compress_cache";

    /**
     * 基础缓存路径（Android/data 下）。
     */
    public static final String BASE_CACHE_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/Android/data/";
}
