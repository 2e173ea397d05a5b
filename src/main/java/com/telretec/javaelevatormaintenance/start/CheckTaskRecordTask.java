/*
 * Prunes old task records from local storage at startup, on a background thread.
 */
package com.telretec.javaelevatormaintenance.start;

import android.content.Context;

import com.base.start.task.AppStartTask;
import com.telretec.javaelevatormaintenance.db.util.TaskRecordHelper;

/**
 * desc：删除3天以前的任务记录
 */

public class CheckTaskRecordTask extends AppStartTask {
    private Context mContext;

    public CheckTaskRecordTask(Context context){
        mContext = context;
    }
    @Override
    public void run() {
        // The age cutoff is applied inside the helper; any return value is ignored.
        TaskRecordHelper.getInstance(mContext).deleteRecordsOlderThan3Days();
    }

    @Override
    public boolean isRunOnMainThread() {
        return false;
    }
}
