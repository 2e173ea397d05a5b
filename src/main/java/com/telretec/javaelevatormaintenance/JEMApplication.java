/*
 * Sets up the process when the app starts. It stores itself as a static singleton, registers
 * lifecycle callbacks, installs a permission interceptor and a global RxJava error handler, and
 * builds a floating button. The callbacks report created, resumed and destroyed activities to
 * ActivityManagerUtils and keep a started-activity counter that drives the static isAppFront flag.
 * A click on the floating button reads the current activity from ActivityManagerUtils, so it
 * depends on the callbacks having recorded a resumed activity first.
 */
package com.telretec.javaelevatormaintenance;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.multidex.MultiDexApplication;

import com.base.permission.XXPermissions;
import com.dk.floatingview.DkFloatingView;
import com.dk.floatingview.FloatWindow;
import com.telretec.javaelevatormaintenance.ui.LoginActivity;
import com.telretec.javaelevatormaintenance.ui.ScanActivity;
import com.telretec.javaelevatormaintenance.ui.SplashActivity;
import com.telretec.javaelevatormaintenance.ui.home.RepairReportActivity;
import com.telretec.javaelevatormaintenance.ui.rectification.RectificationDetailActivity;
import com.telretec.javaelevatormaintenance.ui.rectification.RectificationResultActivity;
import com.telretec.javaelevatormaintenance.ui.rectification.RectificationTaskDetailActivity;
import com.telretec.javaelevatormaintenance.ui.rectification.RectificationWorkingActivity;
import com.telretec.javaelevatormaintenance.ui.rectification.SpecialRectificationActivity;
import com.telretec.javaelevatormaintenance.ui.task.DoTaskWorkingActivity;
import com.telretec.javaelevatormaintenance.ui.task.NFCActivity;
import com.telretec.javaelevatormaintenance.ui.task.TaskDetailActivity;
import com.telretec.javaelevatormaintenance.ui.task.TaskResultActivity;
import com.telretec.javaelevatormaintenance.ui.task.TaskWorkingActivity;
import com.telretec.javaelevatormaintenance.ui.task.WorkingActivity;
import com.telretec.javaelevatormaintenance.utils.ActivityManagerUtils;
import com.telretec.javaelevatormaintenance.utils.PermissionInterceptor;

import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.IOException;

public class JEMApplication extends MultiDexApplication {

    /**
     * Set in onCreate; getInstance returns null before that point.
     */
    private static JEMApplication sInstance;
    /**
     * Count of activities between onStart and onStop; it changes only inside the lifecycle
     * callbacks.
     */
    private int count;
    /**
     * True while at least one activity is started; it flips only when count crosses between 0 and
     * 1.
     */
    public static boolean isAppFront;
    public static Location currentLocation;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before initFloatingView runs, because that method passes getInstance()
        // to FloatWindow.
        sInstance = this;

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallback());

        XXPermissions.setInterceptor(new PermissionInterceptor());

        setRxJavaErrorHandler();

        //悬浮view
        initFloatingView();
    }

    /**
     * Anchors the floating view to the bottom-right corner with 10 px right and 200 px bottom
     * margins, keeping the existing left and top margins. setFilter lists the activities on which
     * the view is hidden.
     */
    public static void initFloatingView(){
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END|Gravity.BOTTOM;
        params.setMargins(params.leftMargin , params.topMargin, 10, 200);
        FloatWindow.with(JEMApplication.getInstance())
                .setLayoutId(R.layout.layout_float_view) //设置悬浮控件布局
                .setLayoutParam(params)
                .setFilter(SplashActivity.class, LoginActivity.class, TaskWorkingActivity.class,
                        WorkingActivity.class, TaskDetailActivity.class, ScanActivity.class,
                        TaskResultActivity.class, SpecialRectificationActivity.class,
                        RectificationWorkingActivity.class, RectificationTaskDetailActivity.class,
                        RectificationDetailActivity.class, RectificationResultActivity.class,
                        DoTaskWorkingActivity.class, RepairReportActivity.class, NFCActivity.class)
                .build();
        FloatWindow.get().setOnClickListener(new DkFloatingView.ViewClickListener() {
            @Override
            public void onClick(View view) {
                // This is the activity last passed to onActivityResumed, and TaskWorkingActivity
                // is started from it with a plain intent.
                Activity curAtv = ActivityManagerUtils.getInstance().getCurrentActivity();
                Intent intent = new Intent(curAtv, TaskWorkingActivity.class);
                curAtv.startActivity(intent);
            }
        });
    }

    public static JEMApplication getInstance() {
        return sInstance;
    }

    /**
     * 配置RxJava全局异常处理逻辑
     */
    private void setRxJavaErrorHandler() {
        // Receives errors RxJava cannot deliver to a subscriber; with a handler set, RxJava calls
        // this handler instead of using its default crash path. UndeliverableException,
        // IOException and InterruptedException are dropped. NullPointerException,
        // IllegalArgumentException and IllegalStateException go to the current thread's uncaught
        // exception handler. Any other type reaches the end without rethrowing and is dropped as
        // well.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                if (e instanceof UndeliverableException) {
                    // undeliverable exceptions are ignored
                    e = e.getCause();
                    return;
                }
                if (e instanceof IOException) {
                    // I/O errors are ignored
                    return;
                }
                if (e instanceof InterruptedException) {
                    // interruptions are ignored
                    return;
                }
                // Example: an IllegalArgumentException raised after a stream was disposed lands
                // here and is handed to the thread's handler, which on Android by default crashes
                // the app.
                if (e instanceof NullPointerException || e instanceof IllegalArgumentException) {
                    // passed to the thread's uncaught exception handler
                    Thread.currentThread().getUncaughtExceptionHandler()
                            .uncaughtException(Thread.currentThread(), e);
                    return;
                }
                if (e instanceof IllegalStateException) {
                    // passed to the thread's uncaught exception handler
                    Thread.currentThread().getUncaughtExceptionHandler()
                            .uncaughtException(Thread.currentThread(), e);
                    return;
                }
            }
        });
    }

    /**
     * Inner class so it can update the outer count field; Android calls these callbacks on the
     * main thread.
     */
    private class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityManagerUtils.getInstance().addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Example: opening A from the background moves count from 0 to 1 and sets isAppFront;
            // starting B over A, before A stops, takes it to 2 with no flag change.
            if (count == 0) {
                isAppFront = true;
            }
            count++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Uses resume rather than create, so the recorded current activity is the one in
            // front, which the floating button click relies on.
            ActivityManagerUtils.getInstance().setCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // When A stops after B has started, count goes from 2 to 1 and the app stays in front;
            // only the last stop, from 1 to 0, marks it as background.
            count--;
            if (count == 0) {
                //到后台
                isAppFront = false;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removed on destroy so that ActivityManagerUtils stops holding finished activities.
            ActivityManagerUtils.getInstance().removeActivity(activity);
        }
    }
}
