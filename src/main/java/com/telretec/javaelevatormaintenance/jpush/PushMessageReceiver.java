/*
 * Turns a tapped JPush notification into a PushInfo by parsing its extras with Gson. It passes the
 * PushInfo, along with the current activity count from ActivityManagerUtils, to
 * JPushUtil.handleClickNotification. Malformed JSON is logged and dropped.
 */
package com.telretec.javaelevatormaintenance.jpush;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.telretec.javaelevatormaintenance.utils.ActivityManagerUtils;
import com.telretec.javaelevatormaintenance.utils.LogUtil;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * JPush's receiver (declared in the manifest). A tapped notification carries the PushInfo (id,
 * category) as its JSON extras and goes to JPushUtil, which handles it in the running app or
 * starts the app with it.
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        PushInfo pushInfo = null;
        try {
            // Gson's fromJson returns null for null or empty input instead of throwing, so a
            // notification without extras ends at the null check below.
            pushInfo = new Gson().fromJson(message.notificationExtras, PushInfo.class);
        } catch (JsonSyntaxException e) {
            LogUtil.e("PushMessageReceiver", "bad notification extras: " + message.notificationExtras);
        }
        // PushUtil switches on the category, so a push without one is not handed on.
        if (pushInfo == null || pushInfo.getCategory() == null) {
            return;
        }
        // The activity count is read at tap time and passed alongside the payload.
        JPushUtil.handleClickNotification(context, pushInfo, ActivityManagerUtils.getInstance().getActivityCount());
    }
}
