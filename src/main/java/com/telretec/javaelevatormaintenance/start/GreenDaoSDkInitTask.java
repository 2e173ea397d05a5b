/*
 * Calls GreenDaoManager.getInstance with the application at startup, off the main thread. The
 * returned object is discarded, so the call is made only for its side effects.
 */
package com.telretec.javaelevatormaintenance.start;

import com.base.start.task.AppStartTask;
import com.telretec.javaelevatormaintenance.JEMApplication;
import com.telretec.javaelevatormaintenance.db.util.GreenDaoManager;

public class GreenDaoSDkInitTask extends AppStartTask {
    @Override
    public void run() {
        GreenDaoManager.getInstance(JEMApplication.getInstance());
    }

    @Override
    public boolean isRunOnMainThread() {
        return false;
    }
}
