/*
 * Callback with three outcomes of a permission request: requestData, permissionDenied and
 * noPermission.
 */
package com.telretec.javaelevatormaintenance.listener;

/**
 * 权限获取监听
 */
public interface OnPermissionListener {
    void requestData();

    void permissionDenied();

    void noPermission();
}
