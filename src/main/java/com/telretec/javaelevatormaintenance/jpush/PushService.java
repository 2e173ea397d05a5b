/*
 * Empty subclass of the JPush SDK's JCommonService that adds no behavior.
 */
package com.telretec.javaelevatormaintenance.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
