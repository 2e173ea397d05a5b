/*
 * Sends a permission request through PermissionFragment, passing itself as the interceptor.
 */
package com.telretec.javaelevatormaintenance.utils;

import androidx.fragment.app.FragmentActivity;

import com.base.permission.IPermissionInterceptor;
import com.base.permission.OnPermissionCallback;
import com.base.permission.PermissionFragment;

import java.util.ArrayList;
import java.util.List;

public  final class PermissionInterceptor implements IPermissionInterceptor {
    @Override
    public void requestPermissions(FragmentActivity activity,
                                   List<String> permissions,
                                   OnPermissionCallback callback) {
        // A fresh ArrayList copy is passed, so later changes to the caller's list do not reach the
        // request.
        PermissionFragment.beginRequest(activity, new ArrayList<>(permissions), this, callback);
    }
}
