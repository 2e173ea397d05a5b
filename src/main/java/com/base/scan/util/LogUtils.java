/*
 * Sends debug messages to logcat under one shared tag.
 */
package com.base.scan.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "CameraScan";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
