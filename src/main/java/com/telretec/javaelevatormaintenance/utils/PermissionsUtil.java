/*
 * Checks runtime permission groups through XXPermissions and reports the outcome to an
 * OnPermissionListener. Each check method takes one of the static list builders. If every
 * permission in the list is already granted, requestData is called at once on the caller's thread.
 * Otherwise a request is started, and its callback calls requestData only when all permissions are
 * granted; a partial grant or a denial calls noPermission. The class is a lazily created singleton
 * reached through get(), but it holds no state beyond that instance.
 */
package com.telretec.javaelevatormaintenance.utils;

import android.Manifest.permission;
import android.content.Context;

import com.base.permission.OnPermissionCallback;
import com.base.permission.XXPermissions;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限检测
 */
public class PermissionsUtil {
    /**
     * Set once by get() and never cleared.
     */
    private static PermissionsUtil instance;

    private PermissionsUtil() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static PermissionsUtil get() {
        if (instance == null) {// 双重锁定
            synchronized (PermissionsUtil.class) {
                if (instance == null) {
                    instance = new PermissionsUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Covers media and location together. There is no null check on context here, unlike the scan
     * and storage checks.
     */
    public void checkRequestPermission(Context context, OnPermissionListener requestObserver) {
        // getRequestPermission builds a new list on each call, so the grant check and the request
        // each get their own copy.
        if (XXPermissions.isGranted(context, getRequestPermission())) {
            requestObserver.requestData();
        } else {
            XXPermissions.with(context)
                    .permission(getRequestPermission())
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            // allGranted is false when only some permissions were granted; that
                            // case is reported the same way as a denial.
                            if (allGranted) {
                                requestObserver.requestData();
                            } else {
                                requestObserver.noPermission();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            // doNotAskAgain is ignored, so the observer cannot tell a permanent
                            // denial from a one-time one.
                            requestObserver.noPermission();
                        }
                    });
        }
    }

    /**
     * Same flow as checkRequestPermission, limited to fine and coarse location.
     */
    public void checkLocationRequestPermission(Context context, OnPermissionListener requestObserver) {
        if (XXPermissions.isGranted(context, getLocationPermission())) {
            requestObserver.requestData();
        } else {
            XXPermissions.with(context)
                    .permission(getLocationPermission())
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            if (allGranted) {
                                requestObserver.requestData();
                            } else {
                                requestObserver.noPermission();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            requestObserver.noPermission();
                        }
                    });
        }
    }

    /**
     * 二维码扫描权限
     *
     * @param context
     * @param requestObserver
     */
    public void checkScanPermissions(Context context, OnPermissionListener requestObserver) {
        // With a null context the method returns without calling either listener method, so the
        // observer hears nothing.
        if (context == null) {
            return;
        }
        // The camera list also holds both location permissions, so scanning goes ahead only when
        // location is granted too.
        if (XXPermissions.isGranted(context, getCameraPermission())) {
            requestObserver.requestData();
        } else {
            XXPermissions.with(context)
                    .permission(getCameraPermission())
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            if (allGranted) {
                                requestObserver.requestData();
                            } else {
                                requestObserver.noPermission();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            requestObserver.noPermission();
                        }
                    });
        }
    }

    /**
     * Uses the image and video media list. A null context again returns with no callback.
     */
    public void checkSpecialPermissions(Context context, OnPermissionListener requestObserver) {
        if (context == null) {
            return;
        }
        if (XXPermissions.isGranted(context, getSdCardPermission())) {
            requestObserver.requestData();
        } else {
            XXPermissions.with(context)
                    .permission(getSdCardPermission())
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            if (allGranted) {
                                requestObserver.requestData();
                            } else {
                                requestObserver.noPermission();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            requestObserver.noPermission();
                        }
                    });
        }
    }

    //app启动所有权限检测数组
    public static List<String> getRequestPermission() {
        // Union of the media list and the location list, with images, video, fine location and
        // coarse location in that order.
        List<String> permissionsList = new ArrayList<>();
        permissionsList.add(permission.READ_MEDIA_IMAGES);
        permissionsList.add(permission.READ_MEDIA_VIDEO);
        permissionsList.add(permission.ACCESS_FINE_LOCATION);
        permissionsList.add(permission.ACCESS_COARSE_LOCATION);
        return permissionsList;
    }

    //app启动位置检测数组
    public static List<String> getLocationPermission() {
        List<String> permissionsList = new ArrayList<>();
        permissionsList.add(permission.ACCESS_FINE_LOCATION);
        permissionsList.add(permission.ACCESS_COARSE_LOCATION);
        return permissionsList;
    }

    //相机权限
    public static List<String> getCameraPermission() {
        // Camera plus foreground location. getSpecialCameraPermission adds RECORD_AUDIO to this
        // same set.
        List<String> permissionsList = new ArrayList<>();
        permissionsList.add(permission.CAMERA);
        //获取前台位置信息权限
        permissionsList.add(permission.ACCESS_FINE_LOCATION);
        permissionsList.add(permission.ACCESS_COARSE_LOCATION);
        return permissionsList;
    }

    //相机权限
    public static List<String> getSpecialCameraPermission() {
        List<String> permissionsList = new ArrayList<>();
        permissionsList.add(permission.CAMERA);
        permissionsList.add(permission.RECORD_AUDIO);

        //获取前台位置信息权限
        permissionsList.add(permission.ACCESS_FINE_LOCATION);
        permissionsList.add(permission.ACCESS_COARSE_LOCATION);
        return permissionsList;
    }

    //存储卡权限权限
    public static List<String> getSdCardPermission() {
        List<String> permissionsList = new ArrayList<>();
        permissionsList.add(permission.READ_MEDIA_IMAGES);
        permissionsList.add(permission.READ_MEDIA_VIDEO);
        return permissionsList;
    }

    //推送权限
    public static List<String> getNotificationsPermission() {
        // A single-item list holding the notification-posting permission.
        List<String> permissionsList = new ArrayList<>();
        permissionsList.add(permission.POST_NOTIFICATIONS);
        return permissionsList;
    }
}
