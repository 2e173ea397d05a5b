/*
 * Configures and starts the Bugly crash reporting library off the main thread, using the
 * application instance as its context.
 */
package com.telretec.javaelevatormaintenance.start;

import android.content.Context;

import com.base.start.task.AppStartTask;
import com.base.start.util.ProcessUtil;
import com.telretec.javaelevatormaintenance.JEMApplication;
import com.tencent.bugly.crashreport.CrashReport;

public class BuglySDKInitTask extends AppStartTask {

    @Override
    public void run() {
        initBugly();
    }

    private void initBugly(){
        Context context = JEMApplication.getInstance();
        String packageName = context.getPackageName();
        String processName = ProcessUtil.getCurrentProcessName(context);
        // 配置是否上报进程名
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // The process name is uploaded only when it matches the package name or cannot be read; a
        // secondary process with a different name gets false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        /* 初始化Bugly SDK */
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    @Override
    public boolean isRunOnMainThread() {
        return false;
    }
}
