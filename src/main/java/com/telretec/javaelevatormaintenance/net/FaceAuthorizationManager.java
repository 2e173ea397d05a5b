/*
 * Decides whether a face authorization request goes to the server when maintenance starts or while
 * it is in progress. Each public entry point turns the business area into an exemption flag. The
 * shared private helper then checks the exemption first and the server-side enabled flag second,
 * and only then hands the request to ApiUtil. The returned RequestResult tells the caller which of
 * the three outcomes happened.
 */
package com.telretec.javaelevatormaintenance.net;

import android.content.Context;

import com.base.net.RequestListener;
import com.telretec.javaelevatormaintenance.utils.LogUtil;

/**
 * 人脸认证请求入口控制
 */

public final class FaceAuthorizationManager {
    private static final String TAG = "FaceAuthorization";
    /**
     * The area is trimmed and compared case-insensitively against these two values. An area with
     * surrounding spaces therefore still matches.
     */
    private static final String CITY_WUXI = "江苏省无锡市";
    private static final String BUSINESS_INSURANCE = "保险业务";

    private FaceAuthorizationManager() {
    }

    /**
     * REQUESTED only means the call was handed to ApiUtil; the authorization result itself arrives
     * later through the RequestListener.
     */
    public enum RequestResult {
        REQUESTED,
        DISABLED,
        EXEMPT
    }

    public static RequestResult requestAtMaintenanceStartIfRequired(boolean faceAuthorizedEnabled,
                                                                    String businessArea,
                                                                    String userName,
                                                                    String idNumber,
                                                                    Context context,
                                                                    RequestListener listener,
                                                                    boolean showLoading) {
        // A null area becomes an empty string. It matches neither constant, so the request is not
        // exempt.
        final String area = businessArea == null ? "" : businessArea.trim();
        // At maintenance start both CITY_WUXI and BUSINESS_INSURANCE are exempt. During
        // maintenance only BUSINESS_INSURANCE is exempt, so a Wuxi area is checked there.
        final boolean exempt = CITY_WUXI.equalsIgnoreCase(area)
                || BUSINESS_INSURANCE.equalsIgnoreCase(area);
        return requestIfRequired(faceAuthorizedEnabled, exempt, userName, idNumber, context, listener, showLoading);
    }

    public static RequestResult requestDuringMaintenanceIfRequired(boolean faceAuthorizedEnabled,
                                                                   String businessArea,
                                                                   String userName,
                                                                   String idNumber,
                                                                   Context context,
                                                                   RequestListener listener,
                                                                   boolean showLoading) {
        final String area = businessArea == null ? "" : businessArea.trim();
        final boolean exempt = BUSINESS_INSURANCE.equalsIgnoreCase(area);
        return requestIfRequired(faceAuthorizedEnabled, exempt, userName, idNumber, context, listener, showLoading);
    }

    private static RequestResult requestIfRequired(boolean faceAuthorizedEnabled,
                                                   boolean exempt,
                                                   String userName,
                                                   String idNumber,
                                                   Context context,
                                                   RequestListener listener,
                                                   boolean showLoading) {
        // The exemption is tested before the enabled flag, so an exempt area reports EXEMPT even
        // when the flag is false.
        if (exempt) {
            LogUtil.i(TAG, "当前业务区域无需请求服务端人脸鉴权");
            return RequestResult.EXEMPT;
        }
        if (!faceAuthorizedEnabled) {
            LogUtil.i(TAG, "服务端人脸鉴权当前已关闭");
            return RequestResult.DISABLED;
        }
        ApiUtil.get().requestFaceAuthorized(userName, idNumber, context, listener, showLoading);
        return RequestResult.REQUESTED;
    }
}
