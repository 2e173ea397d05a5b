/*
 * Prompts the user to enable notifications when they are off, unless the user has already declined
 * once, which is remembered under the openNotification preference. Choosing settings opens the
 * app's detail page. Cancelling records the refusal and shows a second dialog that tells the user
 * where to enable notifications by hand.
 */
package com.telretec.javaelevatormaintenance.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.base.dialog.MaterialDialog;
import com.telretec.javaelevatormaintenance.R;

public class NotificationsUtils {

    // 检查是否开起通知权限
    public static void checkOpenNotifications(Context context) {
        boolean isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        // Only cancel sets this flag, so a user who goes to settings but leaves notifications off
        // is prompted again on the next check.
        boolean isOpenNotification = PreferencesManager.getBoolean("openNotification", false);
        if (!isEnabled && !isOpenNotification) {
            showOpenNotificationDialog(context);
        }
    }

    // 打开通知权限dialog
    private static void showOpenNotificationDialog(Context context) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setTitle("“智慧特设云”想给您发送通知");
        dialog.setMessage("“通知”可能包括提醒、声音和图标标记");
        dialog.setPositiveButton("去设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                handleOpenSettingNotification(context);
            }
        });
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PreferencesManager.put("openNotification", true);
                showCloseNotificationDialog(context);
            }
        });
        // Touching outside does not close the dialog, so the user must press one of the two
        // buttons, and the flag is written only through cancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // 关闭通知权限dialog
    private static void showCloseNotificationDialog(Context context) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setMessage("这些可在“设置”中配置，请至设置-通知管理/应用信息中打开通知管理");
        dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // 处理打开通知权限：跳转到应用详情设置页
    private static void handleOpenSettingNotification(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets this start from a non-Activity context. The data URI has the form
        // package:<this app's package name>, which selects this app's detail page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
