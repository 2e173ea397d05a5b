/*
 * Collects permissions through a fluent builder and routes the request. Already granted
 * permissions answer at once. A context with no live FragmentActivity is denied at once. Otherwise
 * the request goes to the process-wide interceptor if one is set, or else to PermissionFragment.
 * Each request hands over its own copy of the list, so the callback and the request cannot change
 * the builder's list.
 */
package com.base.permission;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Entry point for runtime permission requests: with(context).permission(...).request(callback).
 */
public final class XXPermissions {
    /**
     * Static, so one interceptor serves every request in the process until it is replaced.
     */
    private static IPermissionInterceptor sInterceptor;

    private final Context mContext;
    /**
     * Kept free of duplicates by permission(List), in the order the permissions were first added.
     */
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static void setInterceptor(IPermissionInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    /**
     * Stops at the first permission that is not granted. An empty list returns true.
     */
    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public XXPermissions permission(String... permissions) {
        return permission(Arrays.asList(permissions));
    }

    public XXPermissions permission(List<String> permissions) {
        for (String permission : permissions) {
            // Duplicates are skipped, so adding "CAMERA" twice asks for it once.
            if (!mPermissions.contains(permission)) {
                mPermissions.add(permission);
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        // Nothing to ask when everything is already granted.
        if (isGranted(mContext, mPermissions)) {
            // With no permissions added, isGranted is true and this reports an empty granted list
            // with all set to true.
            callback.onGranted(new ArrayList<>(mPermissions), true);
            return;
        }
        FragmentActivity activity = findActivity(mContext);
        if (activity == null || activity.isFinishing()) {
            // The system dialog needs a live activity; without one nothing can be granted.
            callback.onDenied(new ArrayList<>(mPermissions), false);
            return;
        }
        if (sInterceptor != null) {
            sInterceptor.requestPermissions(activity, new ArrayList<>(mPermissions), callback);
        } else {
            PermissionFragment.beginRequest(activity, new ArrayList<>(mPermissions), null, callback);
        }
    }

    private static FragmentActivity findActivity(Context context) {
        // Unwraps wrapper contexts until it finds a FragmentActivity. A chain that ends at a base
        // context that is not a wrapper returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
