/*
 * Stand-in for the JPush client SDK, which no registry serves: the phone's side of a push. With no
 * push connection, a run or test plays the user tapping a notification whose sender attached the
 * given extras (a JSON object); the SDK's broadcast goes to the app's declared receiver.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

public final class StandInPushDevice {

    private StandInPushDevice() {
    }

    public static void openNotification(Context context, String extrasJson) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra(JPushMessageReceiver.EXTRA_KIND, JPushMessageReceiver.KIND_OPENED);
        intent.putExtra(JPushMessageReceiver.EXTRA_EXTRAS, extrasJson);
        context.sendBroadcast(intent);
    }
}
