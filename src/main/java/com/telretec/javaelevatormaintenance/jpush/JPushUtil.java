/*
 * Handles a tapped push notification. If the application instance exists and activityCont is
 * positive, the PushInfo goes straight to PushUtil. Otherwise the app's launch activity is started
 * with the PushInfo attached as an extra. The foreground and background checks only read
 * JEMApplication.isAppFront.
 */
package com.telretec.javaelevatormaintenance.jpush;

import android.content.Context;
import android.content.Intent;

import com.telretec.javaelevatormaintenance.JEMApplication;
import com.telretec.javaelevatormaintenance.utils.LogUtil;

public class JPushUtil {
    public static void handleClickNotification(Context context, PushInfo pushInfo, int activityCont) {
        LogUtil.e("MyLibApplication", "=========handlePush========activityCont=========" + activityCont);

        // Both conditions must hold. A live application with an activityCont of zero still takes
        // the relaunch path.
        if (isAppAlive(context, context.getPackageName()) && activityCont > 0) {
            //应用仍在运行且有页面存在，直接处理推送
            PushUtil.getInstance().handlePush(context, pushInfo, true, false);
        } else {
            //启动应用的启动页，并携带推送信息
            Intent actLaunchApp = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            // The extra key is "PushInfo", so whatever reads it on launch must use the same key.
            actLaunchApp.putExtra("PushInfo", pushInfo);
            context.startActivity(actLaunchApp);
        }
    }

    public static boolean isRunBackground(Context context) {
        return !JEMApplication.isAppFront;
    }

    public static boolean isRunForeground(Context context) {
        return JEMApplication.isAppFront;
    }

    public static boolean isAppAlive(Context context, String packageName) {
        // Both parameters are ignored. Alive only means the application instance is non-null.
        return JEMApplication.getInstance() != null;
    }
}
