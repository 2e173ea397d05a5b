/*
 * Gives fragments the same base as BaseActivity: it inflates the view binding, redirects to login
 * on code 403, shows a network-error toast, shows a cancelable loading dialog, and runs a one-shot
 * location fetch with a settings-dialog retry. Every step that needs a Context reads mActivity,
 * which is set in onAttach and cleared in onDetach, and returns early while the fragment is
 * detached. Unlike the activity, it holds the loading dialog strongly and keeps an existing one
 * instead of replacing it. It stops location updates and closes the settings dialog in
 * onDestroyView, so both end when the fragment's view is destroyed.
 */
package com.telretec.javaelevatormaintenance.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import com.base.dialog.LoadingDialog;
import com.base.dialog.MaterialDialog;
import com.base.gson.GsonUtil;
import com.base.net.CommonResp;
import com.base.net.RequestListener;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.JEMApplication;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.event.LocationEvent;
import com.telretec.javaelevatormaintenance.net.HttpRequestUtil;
import com.telretec.javaelevatormaintenance.ui.LoginActivity;
import com.telretec.javaelevatormaintenance.utils.CoordinateConverter;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.trello.rxlifecycle4.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * T is the binding type returned by getViewBinding(inflater, container).
 */
public abstract class BaseFragment<T extends ViewBinding> extends RxFragment
        implements RequestListener, View.OnClickListener {

    public static final int REQUEST_HANDLE_LOGIN_CODE = 1102;

    /**
     * Assigned in onCreateView; it is not cleared in this class when the view is destroyed.
     */
    protected T viewBinding;
    /**
     * Non-null only between onAttach and onDetach; callbacks copy it to a local and return when it
     * is null.
     */
    public Activity mActivity;
    /**
     * Non-null from showLoadingDialog until hideLoadingDialog dismisses a dialog that is showing.
     */
    public LoadingDialog loadingDialog;

    public LocationManager locationManager;
    /**
     * Non-null only while updates are registered; stopLocationUpdates sets it to null.
     */
    private LocationListener locationListener;

    private MaterialDialog locationServiceDialog;
    /**
     * Set by the dialog's confirm button before settings open; cleared by the first onResume that
     * sees it.
     */
    private boolean retryLocationAfterSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding's root becomes the fragment's view; getViewBinding must not return null.
        viewBinding = getViewBinding(inflater, container);
        return viewBinding.getRoot();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captures the host activity so later callbacks have a Context without calling
        // getActivity.
        mActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Copied to a local so the check and its use see the same value.
        Activity activity = mActivity;
        // Retries only after a settings trip, and only while the fragment is attached and added.
        if (!retryLocationAfterSettings || activity == null || !isAdded()) {
            return;
        }
        retryLocationAfterSettings = false;
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (isLocationServiceEnabled()) {
            // If location is still off, nothing is retried and the dialog is not shown again.
            initLocationOption();
        }
    }

    @Override
    public void onClick(View v) {
        // Empty, as in BaseActivity: the subclasses check for double clicks after calling this, and
        // a check here too made theirs drop any tap that ran into the next millisecond.
    }

    @Override
    public void onSuccess(int requestCode, CommonResp response) {
        Activity activity = mActivity;
        // Responses are ignored while detached or while the host is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // A null response counts as code 0, so it never redirects.
        int code = response == null ? 0 : response.getCode();
        if (code == 403) {
            startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    @Override
    public void onFailed(int requestCode, int what) {
        Activity activity = mActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // 403 opens the login screen; any other failure shows the generic toast.
        if (what == 403) {
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            Toast.show(activity, "网络出错了，请您稍后再试。");
        }
    }

    /**
     * @describe: 获取当前经纬度
     */
    public void initLocationOption() {
        try {
            // Runs before the attachment check, so a detached fragment still unregisters its old
            // listener.
            stopLocationUpdates();

            Activity activity = mActivity;
            if (activity == null) {
                return;
            }
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            // When both GPS and network are off, the user is offered the settings dialog.
            if (!isLocationServiceEnabled()) {
                showLocationServiceDialog();
                return;
            }

            // Coarse, low-power criteria that allow cost and need no altitude or bearing.
            Criteria criteria = new Criteria();
            criteria.setCostAllowed(true);
            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(false);
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);

            // Only enabled providers are considered; null means none qualifies.
            String providerName = locationManager.getBestProvider(criteria, true);
            if (providerName == null) {
                showLocationServiceDialog();
                return;
            }
            // Without either location permission, this returns silently with no dialog and no
            // listener.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            Location lastKnownLocation = locationManager.getLastKnownLocation(providerName);
            if (lastKnownLocation == null) {
                // Falls back to the network provider's last fix.
                lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            lastKnownLocation = CoordinateConverter.wgs84ToGcj02(lastKnownLocation);
            // The global location is seeded from the cached fix before any live update.
            JEMApplication.currentLocation = lastKnownLocation;

            locationListener = new MyLocationListener();
            // Updates come at most every 5000 ms and at least 10 m apart, until the first accepted
            // fix.
            locationManager.requestLocationUpdates(providerName, 5000, 10, locationListener);
        } catch (Exception e) {
            // On any failure, a partly registered listener is removed, the error is logged and the
            // settings dialog is shown.
            stopLocationUpdates();
            LogUtil.e("Location", "启动定位失败");
            showLocationServiceDialog();
        }
    }

    public class MyLocationListener implements android.location.LocationListener {
        // 位置变化时更新当前位置并停止定位
        @Override
        public void onLocationChanged(Location location) {
            LogUtil.e("Location", "=============onLocationChanged=================");
            if (location != null) {
                LogUtil.e("Location", "=============onLocationChanged=================" + location.getLatitude());
                // Fixes with a coordinate equal to Double.MIN_VALUE are ignored and updates
                // continue.
                if (location.getLatitude() != Double.MIN_VALUE
                        && location.getLongitude() != Double.MIN_VALUE) {
                    Location gcjLocation = CoordinateConverter.wgs84ToGcj02(location);
                    JEMApplication.currentLocation = gcjLocation;
                    // The converted fix is persisted as JSON, published to the app and posted on
                    // EventBus.
                    PreferencesManager.put("locationInfo_V_1_0", GsonUtil.buildGson().toJson(gcjLocation));
                    EventBus.getDefault().post(new LocationEvent(gcjLocation));
                    // Stops after the first accepted fix.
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
            // Location counts as on if GPS or the network provider is enabled; an exception counts
            // as off.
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
        Activity activity = mActivity;
        // No dialog is shown while detached or while the host is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Keeps a single visible dialog.
        if (locationServiceDialog != null && locationServiceDialog.isShow()) {
            return;
        }
        MaterialDialog dialog = new MaterialDialog(activity);
        locationServiceDialog = dialog;
        dialog.setTitle(R.string.location_service_title);
        dialog.setMessage(R.string.location_service_msg);
        dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                locationServiceDialog = null;
                // Set before leaving, so this fragment's onResume retries on return.
                retryLocationAfterSettings = true;
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel only closes the dialog.
                locationServiceDialog = null;
            }
        });
        // Taps outside do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Called from onDestroyView.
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
            // The listener is dropped even if removal failed.
            locationListener = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, so updates end along with the view even if the fragment
        // itself remains.
        stopLocationUpdates();
        hideLocationServiceDialog();
        super.onDestroyView();
    }

    /**
     * loading框
     */
    public void showLoadingDialog() {
        Activity activity = mActivity;
        // Skipped while detached or while the host is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A visible dialog is kept, so overlapping requests share one dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Back press cancels the dialog and the pending HTTP request.
        loadingDialog.setOnCancelListener(dialog -> HttpRequestUtil.get().cancelRequest());
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        Activity activity = mActivity;
        // While detached or finishing, this returns without dismissing and keeps the field.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The field is cleared only when the dialog was showing; a dialog that is not showing
        // stays referenced until the next show replaces it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception ignored) {}
            loadingDialog = null;
        }
    }

    /**
     * Called from onCreateView to inflate the binding for the given container.
     */
    protected abstract T getViewBinding(LayoutInflater inflater, ViewGroup container);

}
