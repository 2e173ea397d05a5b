/*
 * Stand-in for the Tencent Bugly crash-reporting service. The served SDK sends its reports to the
 * service's own hosts and loads Android-only native code, neither of which can run here, so this
 * plain stand-in takes the app's settings and reports nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        /**
         * Ignored; in Bugly it picks whether this process uploads reports.
         */
        public void setUploadProcess(boolean uploadProcess) {
        }
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }
}
