/*
 * Stand-in for the UMeng analytics SDK, which no registry serves: records nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {

    /**
     * Only AUTO; UMeng has more.
     */
    public enum PageMode {
        AUTO
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
