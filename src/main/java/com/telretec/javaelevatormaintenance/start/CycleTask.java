/*
 * Fetches maintenance cycle data at startup and caches it in preferences. The work runs off the
 * main thread and only when an access token is stored. The request is asynchronous and answers
 * through onSuccess or onFailed. Only an accepted cycle response replaces the cache, so a failure
 * keeps the previously saved data.
 */
package com.telretec.javaelevatormaintenance.start;

import android.content.Context;
import android.text.TextUtils;

import com.base.net.CommonResp;
import com.base.net.RequestListener;
import com.base.start.task.AppStartTask;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

import java.util.Map;

/**
 * desc：获取维保周期(启动时调用)
 */

public class CycleTask extends AppStartTask implements RequestListener {
    private Context mContext;
    public CycleTask(Context context){
        mContext = context;
    }
    @Override
    public void run() {
        // No request is made without a token, so the cache is not refreshed on that launch.
        if(!TextUtils.isEmpty(AppUtil.getAccessToken())) {
            ApiUtil.get().requestCycle(mContext, this);
        }
    }

    @Override
    public boolean isRunOnMainThread() {
        return false;
    }

    @Override
    public void onSuccess(int requestCode, CommonResp resp) {
        if (requestCode == RequestCode.REQUEST_CYCLE_CODE && AppUtil.checkCode(resp)) {
            // The data is passed as a raw Map, so the response must carry a Map or the cast
            // throws.
            PreferencesManager.saveCycleData((Map) resp.getData());
        }
    }

    @Override
    public void onFailed(int requestCode, int errorCode) {

    }
}
