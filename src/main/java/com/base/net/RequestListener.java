/*
 * The callback contract for results: a success carries the whole envelope, and a failure carries
 * only the caller's request code and an error code.
 */
package com.base.net;

/**
 * Receives the outcome of a request started through HttpRequestUtil. requestCode is the caller's
 * own number for the call; errorCode is the HTTP status on an HTTP error (403 means the token is
 * no longer accepted), or -1 when no response arrived.
 */
public interface RequestListener {
    void onSuccess(int requestCode, CommonResp resp);

    void onFailed(int requestCode, int errorCode);
}
