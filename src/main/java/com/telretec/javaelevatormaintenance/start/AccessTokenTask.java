/*
 * Renews the saved access token when the app starts. The work runs off the main thread and only if
 * a token is already stored. The request is asynchronous and calls back into this task. On an
 * accepted renew response, the new token and its expiration time are written to local storage. A
 * failed request leaves the stored token as it was.
 */
package com.telretec.javaelevatormaintenance.start;

import android.content.Context;
import android.text.TextUtils;

import com.base.net.CommonResp;
import com.base.net.RequestListener;
import com.base.start.task.AppStartTask;
import com.telretec.javaelevatormaintenance.data.LoginInfo;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

import java.util.List;

/**
 * 自动登录
 */
public class AccessTokenTask extends AppStartTask implements RequestListener {
    private Context mContext;

    public AccessTokenTask(Context context){
        mContext = context;
    }

    @Override
    public void run() {
        // With an empty token there is nothing to renew, so no request is sent and neither
        // callback runs.
        if(!TextUtils.isEmpty(AppUtil.getAccessToken())) {
            ApiUtil.get().requestRenewAccessToken(mContext, this);
        }
    }

    @Override
    public List<Class<? extends AppStartTask>> getDependsTaskList() {
        return null;
    }

    @Override
    public boolean isRunOnMainThread() {
        return false;
    }

    @Override
    public void onSuccess(int requestCode, CommonResp resp) {
        // Only the renew request code counts, and only if AppUtil.checkCode accepts the response;
        // anything else is ignored.
        if(requestCode == RequestCode.REQUEST_RENEW_CODE && AppUtil.checkCode(resp)){
            // The response data must be a LoginInfo, or this cast throws.
            LoginInfo model = (LoginInfo) resp.getData();
            AppUtil.setAccessToken(model.getAccess_token());
            PreferencesManager.put("expiration_time", model.getExpiration_time());
        }
    }

    @Override
    public void onFailed(int requestCode, int errorCode) {

    }
}
