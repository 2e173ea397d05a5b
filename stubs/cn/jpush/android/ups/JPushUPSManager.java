/*
 * Stand-in for the JPush client SDK, which no registry serves: there is no push connection to turn
 * on or off, so both calls answer success at once.
 */
package cn.jpush.android.ups;

import android.content.Context;

public class JPushUPSManager {

    public static void turnOnPush(Context context, UPSTurnCallBack callBack) {
        callBack.onResult(new TokenResult());
    }

    public static void turnOffPush(Context context, UPSTurnCallBack callBack) {
        callBack.onResult(new TokenResult());
    }
}
