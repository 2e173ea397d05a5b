/*
 * Handles the check, the request and the reading of the answer for one permission at a time. A
 * screen calls checkPermission, then requestPermission, and passes what onRequestPermissionsResult
 * receives to requestPermissionsResult.
 */
package com.base.scan.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Single-permission checks for the camera screens, which handle the answer in their own
 * onRequestPermissionsResult.
 */
public class PermissionUtils {

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * True when the answer in onRequestPermissionsResult grants the given permission.
     */
    public static boolean requestPermissionsResult(String permission, String[] permissions, int[] grantResults) {
        // Stops at the shorter array, so mismatched lengths never index out of range; an empty
        // answer, or one that does not name the permission, gives false.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (permission.equals(permissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }
}
