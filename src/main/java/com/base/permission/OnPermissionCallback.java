package com.base.permission;

import java.util.List;

/**
 * Result of a permission request. Both may be called for one request when only some of the
 * permissions were granted.
 */
public interface OnPermissionCallback {

    /**
     * @param permissions the granted permissions
     * @param all         true when every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the denied permissions
     * @param never       true when the user chose not to be asked again for one of them
     */
    void onDenied(List<String> permissions, boolean never);
}
