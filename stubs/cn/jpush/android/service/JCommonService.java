/*
 * Stand-in for the JPush client SDK, which no registry serves: the service the app's push service
 * extends. With no push connection it offers no binding.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
