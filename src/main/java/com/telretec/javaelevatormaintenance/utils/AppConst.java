/*
 * Holds compile-time constants: base server addresses for the site, images, downloads and a PDF
 * endpoint, plus an app key string and a logging flag.
 */
package com.telretec.javaelevatormaintenance.utils;

/**
 * description ： 项目配置
 */
public class AppConst {
    /**
     * 正式地址
     */
    public static final String BASE_URL = "https://www.elevator-service.example";
    /**
     * Unlike BASE_URL, this ends with a slash.
     */
    public static final String BASE_IMAGE_URL = "https://www.elevator-service.example/new-api/";
    public static final String BASE_DOWNLOAD_URL = "https://www.elevator-service.example/apk24/download/";
    /**
     * No trailing slash, unlike the image and download bases.
     */
    public static final String BASE_PDF_URL = "https://www.elevator-service.example/api-download/maintenance/company/pdf";

    public static final String BUGLY_APP_KEY = "YOUR_BUGLY_APP_KEY";

    /**
     * As a static final boolean, this is a compile-time constant, so branches guarded by it can be
     * dropped at compile time when false.
     */
    public static final boolean LOG_DEBUG = true;
}
