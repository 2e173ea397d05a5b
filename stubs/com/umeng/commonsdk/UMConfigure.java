/*
 * Stand-in for the UMeng analytics SDK, which no registry serves: nothing is configured and
 * nothing is recorded or sent.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    /**
     * Ignored; UMeng's SDK would print its log.
     */
    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setProcessEvent(boolean enabled) {
    }
}
