/*
 * Lazily created singleton that turns a PushInfo into navigation. handlePush maps only the
 * "rescue" category, sending it to EmergencyDetailActivity with the id under "DetailId"; any other
 * category starts nothing. pushAction builds the intent and copies the extras. When the current
 * top activity is already the target, pushAction adds SINGLE_TOP and CLEAR_TOP so the existing
 * instance is reused instead of stacked. needCreateMainPage adds NEW_TASK, and needFinishNow
 * starts MainActivity beneath the target.
 */
package com.telretec.javaelevatormaintenance.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telretec.javaelevatormaintenance.ui.MainActivity;
import com.telretec.javaelevatormaintenance.ui.mine.EmergencyDetailActivity;
import com.telretec.javaelevatormaintenance.utils.ActivityManagerUtils;

import java.util.HashMap;
import java.util.Map;

public class PushUtil {
    private static PushUtil instance;

    public static PushUtil getInstance() {
        if (null == instance) {
            instance = new PushUtil();
        }
        return instance;
    }

    public void handlePush(Context context, PushInfo pushInfo, boolean needCreateMainPage, boolean needFinishNow) {
        if (pushInfo != null) {
            Activity mCurrentActivity = ActivityManagerUtils.getInstance().getCurrentActivity();
            Intent intentMain = new Intent(context, MainActivity.class);
            Map<String, String> bundle = new HashMap<>();
            // The intent stays null for unmapped categories, which skips all of the starting logic
            // below.
            Intent intent = null;
            switch (pushInfo.getCategory()) {
                case "rescue":
                    bundle.put("DetailId", pushInfo.getId());
                    intent = pushAction(context, mCurrentActivity, EmergencyDetailActivity.class, bundle);
                    break;
                default:
                    break;
            }
            if (intent != null) {
                if (needCreateMainPage) {
                    // NEW_TASK is required when the context is not an Activity, such as an
                    // application context used from a notification click.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                if (needFinishNow) {
                    // MainActivity is listed first so it sits under the detail page, and Back from
                    // the detail page returns to it.
                    context.startActivities(new Intent[]{intentMain, intent});
                } else {
                    context.startActivity(intent);
                }
            }
        }
    }

    private Intent pushAction(Context context, Activity currentActivity, Class targetActivity, Map<String, String> bundle) {
        Intent intent = new Intent(context, targetActivity);
        if (bundle != null && !bundle.isEmpty()) {
            for (Map.Entry<String, String> entry : bundle.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        // The check compares class names, so it only matches when the exact target class is on
        // top.
        if (currentActivity != null && currentActivity.getClass().getName().equals(targetActivity.getName())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }
}
