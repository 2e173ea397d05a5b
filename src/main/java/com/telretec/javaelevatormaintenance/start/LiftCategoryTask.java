/*
 * Fetches the lift category data at startup and caches it in preferences. The work runs off the
 * main thread and only while an access token is stored. The asynchronous result arrives in
 * onSuccess, and only an accepted lift category response overwrites the cache.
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

public class LiftCategoryTask extends AppStartTask implements RequestListener {
    private Context mContext;
    public LiftCategoryTask(Context context){
        mContext = context;
    }
    @Override
    public void run() {
        // Skipped without a token, which leaves any earlier cached categories in place.
        if(!TextUtils.isEmpty(AppUtil.getAccessToken())) {
            ApiUtil.get().requestLiftCategory(mContext, this);
        }
    }

    @Override
    public boolean isRunOnMainThread() {
        return false;
    }

    @Override
    public void onSuccess(int requestCode, CommonResp resp) {
        if (requestCode == RequestCode.REQUEST_LIFT_CATEGORY && AppUtil.checkCode(resp)) {
            // The response data must be a Map for this raw cast to succeed.
            PreferencesManager.saveLiftCategory((Map) resp.getData());
        }
    }

    @Override
    public void onFailed(int requestCode, int errorCode) {

    }
}
