/*
 * OkHttp interceptor that rebuilds each request with an Authorization bearer header taken from
 * AppUtil.getAccessToken() whenever a token is present.
 */
package com.telretec.javaelevatormaintenance.net;

import android.text.TextUtils;

import com.telretec.javaelevatormaintenance.utils.AppUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored access token to every request. The token is read per call, so a new login or
 * renewal takes effect on the next request without rebuilding the client.
 */
public class DynamicHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = AppUtil.getAccessToken();
        // Without a token (before login) the request goes out unchanged.
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        // header() replaces any Authorization value already on the request instead of adding a
        // second header.
        return chain.proceed(request.newBuilder()
                .header("Authorization", "Bearer " + token)
                .build());
    }
}
