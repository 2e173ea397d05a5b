/*
 * Stand-in for the JPush client SDK, which no registry serves: the receiver base class the app
 * extends and declares in its manifest (action cn.jpush.android.intent.RECEIVE_MESSAGE, category
 * the package). A tapped notification arrives as that broadcast (sent by StandInPushDevice) and
 * is handed to onNotifyMessageOpened, as the SDK does.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    static final String EXTRA_KIND = "cn.jpush.android.KIND";
    static final String EXTRA_EXTRAS = "cn.jpush.android.EXTRA";
    static final String KIND_OPENED = "notification_opened";

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only a tapped notification is passed on; the SDK's receiver also hands subclasses
        // messages, arrivals and registration events.
        if (ACTION.equals(intent.getAction()) && KIND_OPENED.equals(intent.getStringExtra(EXTRA_KIND))) {
            NotificationMessage message = new NotificationMessage();
            message.notificationExtras = intent.getStringExtra(EXTRA_EXTRAS);
            onNotifyMessageOpened(context, message);
        }
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
