/*
 * Gives activities a shared base: it inflates the subclass's view binding, tints the status bar
 * before content is attached, and handles request callbacks by opening LoginActivity on code 403
 * or showing a network-error toast. It owns one cancelable loading dialog at a time, and
 * cancelling that dialog aborts the current HTTP request. It also runs a one-shot location fetch.
 * initLocationOption seeds JEMApplication.currentLocation from the last known fix and registers a
 * listener; the listener converts the first valid fix, stores and posts it, then stops updates.
 * When location is off, a dialog sends the user to system settings, and onResume retries once on
 * return.
 */
package com.telretec.javaelevatormaintenance.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.base.dialog.LoadingDialog;
import com.base.dialog.MaterialDialog;
import com.base.gson.GsonUtil;
import com.base.net.CommonResp;
import com.base.net.RequestListener;
import com.base.util.StatusBarHelper;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.JEMApplication;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.event.LocationEvent;
import com.telretec.javaelevatormaintenance.net.HttpRequestUtil;
import com.telretec.javaelevatormaintenance.ui.LoginActivity;
import com.telretec.javaelevatormaintenance.utils.CoordinateConverter;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * T is the binding type that getViewBinding returns; its root becomes the content view.
 */
public abstract class BaseActivity<T extends ViewBinding> extends RxAppCompatActivity
        implements RequestListener, View.OnClickListener {

    public static final int REQUEST_HANDLE_LOGIN_CODE = 1101;

    /**
     * Null until onCreate has run getViewBinding.
     */
    protected T viewBinding;

    /**
     * Fetched again on each initLocationOption and on each retry in onResume;
     * isLocationServiceEnabled returns false while it is null.
     */
    public LocationManager locationManager;
    /**
     * Non-null only while updates are registered; stopLocationUpdates sets it to null, so a second
     * stop does nothing.
     */
    protected LocationListener locationListener;

    /**
     * Kept so that at most one location-off dialog is shown at a time and onDestroy can dismiss
     * it.
     */
    private MaterialDialog locationServiceDialog;
    /**
     * Held weakly so the activity keeps no strong reference to the dialog; hideLoadingDialog sets
     * it to null.
     */
    private WeakReference<LoadingDialog> loadingDialogRef;

    /**
     * Set only by the dialog's confirm button just before settings open; onResume clears it, so
     * each trip to settings gives a single retry.
     */
    private boolean retryLocationAfterSettings;

    /**
     * Every setContentView(View), including the one in onCreate, colours the status bar before the
     * content is attached.
     */
    @Override
    public void setContentView(View view) {
        setStatusBar();
        super.setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so a subclass can use the activity as a Context; it must not
        // return null, because getRoot is called next.
        viewBinding = getViewBinding();
        setContentView(viewBinding.getRoot());
    }

    /**
     * 修改statusBar颜色
     */
    protected void setStatusBar() {
        StatusBarHelper.setColor(this, ContextCompat.getColor(this, R.color.status_bg_color), 0);
        StatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSuccess(int requestCode, CommonResp response) {
        // A response that arrives while the activity is finishing is ignored.
        if (isFinishing()) {
            return;
        }

        // A null response counts as code 0, so it never triggers the login redirect.
        int code = response == null ? 0 : response.getCode();
        if (code == 403) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onFailed(int requestCode, int what) {
        if (isFinishing()) {
            return;
        }

        // The loading dialog is closed on every failure before the outcome is handled.
        hideLoadingDialog();

        // A value of 403 in what means the session is rejected; any other value shows the generic
        // network-error toast.
        if (what == 403) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.show(this, "网络出错了，请您稍后再试。");
        }
    }

    public void showLoadingDialog() {
        // No dialog is built for a finishing or destroyed activity, whose window can no longer
        // host one.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // Any earlier dialog is closed first, so repeated calls replace it instead of stacking
        // dialogs.
        hideLoadingDialog();

        LoadingDialog dialog = new LoadingDialog(this);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // Back press cancels the dialog, and cancelling it cancels the pending request through
        // HttpRequestUtil.
        dialog.setOnCancelListener(dialog1 -> HttpRequestUtil.get().cancelRequest());

        loadingDialogRef = new WeakReference<>(dialog);
        dialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialogRef != null) {
            LoadingDialog dialog = loadingDialogRef.get();
            if (dialog != null && dialog.isShowing()) {
                // A dismiss that throws, for example because the window is already gone, is
                // swallowed so it cannot crash the screen.
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {}
            }
            // The reference is dropped even when the dialog was not showing, so
            // isLoadingDialogShowing returns false afterwards.
            loadingDialogRef.clear();
            loadingDialogRef = null;
        }
    }

    /**
     * 判断Loading弹窗是否显示中
     */
    public boolean isLoadingDialogShowing() {
        return loadingDialogRef != null
                && loadingDialogRef.get() != null
                && loadingDialogRef.get().isShowing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Does nothing unless the user left for location settings from the confirm button.
        if (!retryLocationAfterSettings) {
            return;
        }
        retryLocationAfterSettings = false;
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // If location is still off on return, nothing happens and the dialog is not shown again.
        if (isLocationServiceEnabled()) {
            onLocationServiceEnabledAfterSettings();
        }
    }

    /**
     * 用户从定位开关设置页返回且定位已打开。默认重新启动定位。
     */
    protected void onLocationServiceEnabledAfterSettings() {
        // Subclasses can override this to react differently when the user returns with location
        // on.
        initLocationOption();
    }

    /**
     * @describe: 获取当前经纬度
     */
    public void initLocationOption() {
        try {
            // The previous listener is removed first, so repeated calls never leave two listeners
            // registered.
            stopLocationUpdates();

            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // When both GPS and network are off, the user is offered the settings dialog instead.
            if (!isLocationServiceEnabled()) {
                showLocationServiceDialog();
                return;
            }

            // 设置定位条件
            Criteria criteria = new Criteria();
            // 设置是否允许运营商收费
            criteria.setCostAllowed(true);
            // 设置是否需要海拔信息
            criteria.setAltitudeRequired(false);
            // 设置是否需要方位信息
            criteria.setBearingRequired(false);
            // 设置对电源的需求
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            // 设置定位精准度
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);

            // With enabledOnly set to true, getBestProvider returns only enabled providers; null
            // means none matches the criteria.
            String providerName = locationManager.getBestProvider(criteria, true);
            if (providerName == null) {
                showLocationServiceDialog();
                return;
            }
            // If neither location permission is granted, this returns silently: no dialog is shown
            // and no listener is registered.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // 获取上一次位置
            Location lastKnownLocation = locationManager.getLastKnownLocation(providerName);
            // Falls back to the network provider's last fix when the chosen provider has none.
            if (lastKnownLocation == null) {
                // 获取不到则使用网络定位的上一次位置
                lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            // 校正坐标，转为国测局接口数据
            lastKnownLocation = CoordinateConverter.wgs84ToGcj02(lastKnownLocation);
            // The global location is seeded from the cached fix before any live update arrives.
            JEMApplication.currentLocation = lastKnownLocation;

            // 监听状态
            locationListener = new MyLocationListener();
            // 绑定监听，刷新逻辑在 onLocationChanged 中实现
            locationManager.requestLocationUpdates(providerName, 5000, 10, locationListener);
        } catch (Exception e) {
            // Any failure during setup removes a partly registered listener, logs the error and
            // shows the settings dialog.
            stopLocationUpdates();
            LogUtil.e("Location", "启动定位失败");
            showLocationServiceDialog();
        }
    }

    /**
     * An inner class, so it can call the enclosing activity's stopLocationUpdates.
     */
    public class MyLocationListener implements android.location.LocationListener {
        // 位置变化时更新当前位置并停止定位
        @Override
        public void onLocationChanged(Location location) {
            LogUtil.e("Location", "=============onLocationChanged=================");
            if (location != null) {
                LogUtil.e("Location", "=============onLocationChanged======1===========" + location.getLatitude());
                LogUtil.e("Location", "=============onLocationChanged======1===========" + location.getLongitude());
                // A fix whose latitude or longitude equals Double.MIN_VALUE is skipped, and
                // updates keep running until one passes.
                if (location.getLatitude() != Double.MIN_VALUE
                        && location.getLongitude() != Double.MIN_VALUE) {
                    // 校正坐标，转为国测局接口数据
                    location = CoordinateConverter.wgs84ToGcj02(location);
                    JEMApplication.currentLocation = location;

                    LogUtil.e("Location", "=============onLocationChanged=====2============" + location.getLatitude());
                    LogUtil.e("Location", "=============onLocationChanged=====2============" + location.getLongitude());
                    // Persisted as JSON under "locationInfo_V_1_0" so that later reads can reuse
                    // the last fix.
                    PreferencesManager.put("locationInfo_V_1_0", GsonUtil.buildGson().toJson(location));
                    EventBus.getDefault().post(new LocationEvent(location));
                    // Unregisters after the first accepted fix, which makes each
                    // initLocationOption call a single fetch.
                    stopLocationUpdates();
                }
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

    }

    /**
     * 检查定位服务是否可用
     */
    protected boolean isLocationServiceEnabled() {
        if (locationManager == null) {
            return false;
        }
        try {
            // Counts location as on if either GPS or the network provider is enabled; an exception
            // from the check counts as off.
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            LogUtil.e("Location", "检查定位服务失败");
            return false;
        }
    }

    /**
     * 定位开关不可用时提示用户前往设置页开启。
     */
    protected void showLocationServiceDialog() {
        // Skipped for a finishing or destroyed activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Returns if the dialog is already visible, so overlapping failures produce only one
        // dialog.
        if (locationServiceDialog != null && locationServiceDialog.isShow()) {
            return;
        }
        MaterialDialog dialog = new MaterialDialog(this);
        locationServiceDialog = dialog;
        dialog.setTitle(R.string.location_service_title);
        dialog.setMessage(R.string.location_service_msg);
        dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                locationServiceDialog = null;
                // The flag is set before settings open, so onResume retries when the user comes
                // back.
                retryLocationAfterSettings = true;
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel only closes the dialog; location is not retried.
                locationServiceDialog = null;
            }
        });
        // Taps outside do not close it; the user has to pick a button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Called from onDestroy so the dialog does not outlive the activity.
     */
    private void hideLocationServiceDialog() {
        if (locationServiceDialog != null) {
            if (locationServiceDialog.isShow()) {
                locationServiceDialog.dismiss();
            }
            locationServiceDialog = null;
        }
    }

    protected void stopLocationUpdates() {
        // Returns when nothing is registered.
        if (locationManager == null || locationListener == null) {
            return;
        }
        try {
            locationManager.removeUpdates(locationListener);
        } catch (SecurityException e) {
            LogUtil.e("Location", "停止定位失败：定位权限不可用");
        } finally {
            // The listener is dropped in every case, even if removal failed.
            locationListener = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Location updates and the settings dialog are torn down before the activity is destroyed.
        stopLocationUpdates();
        hideLocationServiceDialog();
        super.onDestroy();
    }

    /**
     * Called once in onCreate to inflate the layout binding.
     */
    protected abstract T getViewBinding();

}
