/*
 * Sets up the UMeng analytics library at startup, off the main thread. Logging is disabled first,
 * and preInit runs before init with the same key and channel. Exception capture is turned off,
 * multi-process events are enabled, and page collection is set to automatic.
 */
package com.telretec.javaelevatormaintenance.start;

import com.base.start.task.AppStartTask;
import com.telretec.javaelevatormaintenance.JEMApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * desc：友盟预初始化及初始化
 */

public class UMSDKInitTask extends AppStartTask {
    @Override
    public void run() {
        initUMeng();
    }

    private void initUMeng(){
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(JEMApplication.getInstance(), "YOUR_UMENG_APP_KEY", "Umeng");
        UMConfigure.init(JEMApplication.getInstance(), "YOUR_UMENG_APP_KEY", "Umeng", 1, "");
        MobclickAgent.setCatchUncaughtExceptions(false);//不捕获异常
        UMConfigure.setProcessEvent(true);//支持多进程打点

        // With AUTO mode, page views are recorded by the library itself rather than by explicit
        // page calls in the app.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public boolean isRunOnMainThread() {
        return false;
    }
}
