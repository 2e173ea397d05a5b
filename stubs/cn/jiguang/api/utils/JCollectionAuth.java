/*
 * Stand-in for the JPush core SDK (JCore), which no registry serves: the stand-in collects
 * nothing, so granting or refusing collection changes nothing.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
    }
}
