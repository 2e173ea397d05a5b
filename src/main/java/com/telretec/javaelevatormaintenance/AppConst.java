/*
 * Derives every server address from one base, which is the jem.server.url property when set and a
 * fixed host otherwise, then appends fixed paths for images, downloads and PDF export. Debug and
 * release sets are built separately, but the release base is the debug base, so BuildConfig.DEBUG
 * chooses between equal strings.
 */
package com.telretec.javaelevatormaintenance;

public final class AppConst {

    /**
     * The setting "jem.server.url" (a Java system property) points every URL below at another
     * server, e.g. the local backend replacement; without it the coded hosts stay.
     */
    private static final String SERVER_URL = System.getProperty("jem.server.url");
    // Base of the Retrofit API (ApiManager).
    public static final String API_URL = SERVER_URL != null ? SERVER_URL : "https://api.elevator.example";

    private static final String DEBUG_BASE_URL = SERVER_URL != null ? SERVER_URL : "https://service.example";
    /**
     * Example: "img/1.jpg" from the server becomes base + "/new-api/img/1.jpg" once
     * BannerImageAdapter prefixes it.
     */
    private static final String DEBUG_BASE_IMAGE_URL = DEBUG_BASE_URL + "/new-api/";
    private static final String DEBUG_BASE_DOWNLOAD_URL = DEBUG_BASE_URL + "/download/";
    private static final String DEBUG_BASE_PDF_URL =
            DEBUG_BASE_URL + "/api-download/maintenance/company/pdf";

    private static final String RELEASE_BASE_URL = DEBUG_BASE_URL;
    private static final String RELEASE_BASE_IMAGE_URL = RELEASE_BASE_URL + "/new-api/";
    private static final String RELEASE_BASE_DOWNLOAD_URL = RELEASE_BASE_URL + "/download/";
    private static final String RELEASE_BASE_PDF_URL =
            RELEASE_BASE_URL + "/api-download/maintenance/company/pdf";

    /**
     * Follows BuildConfig.DEBUG, which is false in the listed BuildConfig, so every public URL
     * below takes its RELEASE_ value.
     */
    public static final boolean LOG_DEBUG = BuildConfig.DEBUG;
    public static final String BUGLY_APP_KEY = "YOUR_BUGLY_APP_KEY";

    public static final String BASE_URL = BuildConfig.DEBUG ? DEBUG_BASE_URL : RELEASE_BASE_URL;
    public static final String BASE_IMAGE_URL = BuildConfig.DEBUG ? DEBUG_BASE_IMAGE_URL : RELEASE_BASE_IMAGE_URL;
    public static final String BASE_DOWNLOAD_URL = BuildConfig.DEBUG ? DEBUG_BASE_DOWNLOAD_URL : RELEASE_BASE_DOWNLOAD_URL;
    public static final String BASE_PDF_URL = BuildConfig.DEBUG ? DEBUG_BASE_PDF_URL : RELEASE_BASE_PDF_URL;

}
