/*
 * Reads the JPush registration id at startup, off the main thread. The first id seen is cached in
 * preferences. If JPush returns a non-empty id, it is sent to the server through ApiUtil, with
 * this task as the listener for the response.
 */
package com.telretec.javaelevatormaintenance.start;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.base.net.CommonResp;
import com.base.net.RequestListener;
import com.base.start.task.AppStartTask;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

/**
 * desc：获取极光推送注册id
 */

public class RegistrationIdTask extends AppStartTask implements RequestListener {

    private Context mContext;
    public RegistrationIdTask(Context context){
        mContext = context;
    }
    @Override
    public void run() {
        String id = getJPushRegistrationId();
        // An empty id means there is nothing to register yet, so no request is sent.
        if (!TextUtils.isEmpty(id)) {
            ApiUtil.get().requestRegistrationId(id, mContext, this, false);
        }
    }

    @Override
    public boolean isRunOnMainThread() {
        return false;
    }

    /**
     * The live id from JPush is always the one returned, even when the cached value differs.
     */
    public String getJPushRegistrationId() {
        String registrationID = JPushInterface.getRegistrationID(mContext);
        // The cache is written only while it is empty. A later, different id never replaces it,
        // but an empty id stored earlier can be replaced on a later run.
        if (TextUtils.isEmpty(PreferencesManager.get("RegistrationID", ""))) {
            PreferencesManager.put("RegistrationID", registrationID);
        }
        return registrationID;
    }

    @Override
    public void onSuccess(int requestCode, CommonResp resp) {
        if (requestCode == RequestCode.REQUEST_CYCLE_CODE) {
            AppUtil.checkCode(resp);
        }
    }

    @Override
    public void onFailed(int requestCode, int errorCode) {

    }
}
