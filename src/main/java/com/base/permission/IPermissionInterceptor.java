/*
 * Lets the app replace the default fragment-based way of asking for permissions; XXPermissions
 * calls it only after finding ungranted permissions and a live activity.
 */
package com.base.permission;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Decides how a request for permissions not yet granted is carried out.
 */
public interface IPermissionInterceptor {
    void requestPermissions(FragmentActivity activity, List<String> permissions,
                            OnPermissionCallback callback);
}
