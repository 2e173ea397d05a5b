package com.telretec.javaelevatormaintenance;

public final class AppConst {

    private static final String DEBUG_BASE_URL = "https://service.example";
    /**
     * Ends with a slash because relative image paths are appended straight after it, as
     * BannerImageAdapter does.
     */
    private static final String DEBUG_BASE_IMAGE_URL = "https://service.example/new-api/";
    private static final String DEBUG_BASE_DOWNLOAD_URL = "https://service.example/download/";
    private static final String DEBUG_BASE_PDF_URL =
            "https://service.example/api-download/maintenance/company/pdf";

    private static final String RELEASE_BASE_URL = "https://service.example";
    private static final String RELEASE_BASE_IMAGE_URL = "https://service.example/new-api/";
    private static final String RELEASE_BASE_DOWNLOAD_URL = "https://service.example/download/";
    private static final String RELEASE_BASE_PDF_URL =
            "https://service.example/api-download/maintenance/company/pdf";

    public static final boolean LOG_DEBUG = BuildConfig.DEBUG;
    public static final String BUGLY_APP_KEY = "YOUR_BUGLY_APP_KEY";

    /**
     * Each base URL is picked by BuildConfig.DEBUG at build time. The debug and release sets hold
     * the same values.
     */
    public static final String BASE_URL = BuildConfig.DEBUG ? DEBUG_BASE_URL : RELEASE_BASE_URL;
    public static final String BASE_IMAGE_URL = BuildConfig.DEBUG ? DEBUG_BASE_IMAGE_URL : RELEASE_BASE_IMAGE_URL;
    public static final String BASE_DOWNLOAD_URL = BuildConfig.DEBUG ? DEBUG_BASE_DOWNLOAD_URL : RELEASE_BASE_DOWNLOAD_URL;
    public static final String BASE_PDF_URL = BuildConfig.DEBUG ? DEBUG_BASE_PDF_URL : RELEASE_BASE_PDF_URL;

}
