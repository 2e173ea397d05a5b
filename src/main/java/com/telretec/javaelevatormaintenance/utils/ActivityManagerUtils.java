/*
 * A process-wide singleton holds live activities in a list of strong references, filled by
 * addActivity and emptied by removeActivity. It also keeps a weak reference to whichever activity
 * was last set as current. exitApp finishes every listed activity and empties both.
 */
package com.telretec.javaelevatormaintenance.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities (fed by the application's lifecycle callbacks) and the one in front.
 */
public class ActivityManagerUtils {

    private static ActivityManagerUtils instance;

    private final List<Activity> activityList = new ArrayList<>();
    // Weak, so a destroyed activity is not kept alive by being the last one resumed.
    private WeakReference<Activity> currentActivity;

    /**
     * Creation is synchronized so that two threads calling at once get the same instance.
     */
    public static synchronized ActivityManagerUtils getInstance() {
        if (instance == null) {
            instance = new ActivityManagerUtils();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Null and duplicates are ignored, so each activity appears at most once.
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
        // Compared by identity: current is cleared only when the removed activity is the current
        // one.
        if (getCurrentActivity() == activity) {
            currentActivity = null;
        }
    }

    /**
     * Live activities; the push receiver handles a push in place only while one exists.
     */
    public int getActivityCount() {
        return activityList.size();
    }

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /**
     * Finishes every live activity, which ends the app's screens.
     */
    public void exitApp() {
        // A copy, since finishing may call back into removeActivity.
        for (Activity activity : new ArrayList<>(activityList)) {
            // Activities already finishing are skipped, so finish is not called on them again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Emptied right away, because finish takes effect later and the removal callbacks may come
        // after this returns.
        activityList.clear();
        currentActivity = null;
    }
}
