/*
 * Shows one emergency rescue order and moves it through its states for the signed-in rescuer. The
 * order either arrives as a parcelable in the intent or is fetched by id. Each successful detail
 * or status reply replaces emergencyInfo and re-runs updateUI, which picks the status button text
 * and map visibility from the status string and from whether the current person is the assigned
 * rescuer. Tapping the status button sends the next state change; arrive and complete go through
 * dialogs first. While the order is 已出发, a Timer posts to a weakly held Handler every two minutes,
 * and each post reports JEMApplication.currentLocation, which a LocationManager listener keeps
 * current.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.base.dialog.MaterialDialog;
import com.base.net.CommonResp;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.JEMApplication;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.EmergencyInfo;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityEmergencyDetailBinding;
import com.telretec.javaelevatormaintenance.dialog.EmergencyResultDialog;
import com.telretec.javaelevatormaintenance.dialog.MapDialog;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.CoordinateConverter;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PermissionsUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class EmergencyDetailActivity extends BaseActivity<ActivityEmergencyDetailBinding> {
    public static final int REQUEST_CODE = 1;

    /**
     * Built as a field, so it uses the looper of the thread that constructs the activity and runs
     * updateLocation on that thread.
     */
    private RequestHandler handler = new RequestHandler(this);

    /**
     * Null until the intent or a detail reply supplies it; updateUI, the status button and
     * location reports all do nothing while it is null.
     */
    private EmergencyInfo emergencyInfo;
    /**
     * Read again from PreferencesManager on every updateUI call that has an order.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initListener();
    }

    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.emergency_rescue);

        // handleIntent runs before updateUI, so a parcelled order renders at once; with only an
        // id, updateUI finds null here and the detail reply renders the order later.
        handleIntent();
        updateUI();
        // Location starts whether or not an order is known yet.
        startLocation();
    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnMap.setOnClickListener(this);
        viewBinding.btnStatus.setOnClickListener(this);
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // Detail wins when both extras are present; with neither, the screen stays empty and the
        // status button does nothing.
        if (intent != null && intent.hasExtra("Detail")) {
            emergencyInfo = intent.getParcelableExtra("Detail");
        } else if (intent != null && intent.hasExtra("DetailId")) {
            String detailId = intent.getStringExtra("DetailId");
            ApiUtil.get().requestEmergencyDetail(detailId, this, this, true);
        }
    }

    private void updateUI() {
        if (emergencyInfo != null) {
            userInfo = PreferencesManager.getUserInfo();
            String typeName = AppUtil.getLiftCategoryByKey(emergencyInfo.getEquVarietyCode());
            viewBinding.tvLiftsType.setText(typeName);

            viewBinding.tvUseInsGov.setText(emergencyInfo.getUseInsGov());
            viewBinding.tvUseAddr.setText(emergencyInfo.getUseAddr());
            viewBinding.tvUsingUnit.setText(emergencyInfo.getUseUnitName());
            viewBinding.tvUseUnitMob.setText(emergencyInfo.getUseUnitMob());
            viewBinding.tvUseUnitTel.setText(emergencyInfo.getUseUnitTel());
            viewBinding.tvSafetyTel.setText(emergencyInfo.getSafetyTel());
            viewBinding.tvMainUnitName.setText(emergencyInfo.getMainUnitName());
            viewBinding.tvMainUnitTel.setText(emergencyInfo.getMainUnitTel());
            viewBinding.tvMainPersonTel.setText(emergencyInfo.getMainPersonTel());

            // 已广播 is open to every viewer, who gets the first status text and no map button.
            if ("已广播".equals(emergencyInfo.getStatus())) {
                viewBinding.btnStatus.setText(R.string.btn_status1);
                viewBinding.btnMap.setVisibility(View.GONE);
            } else {
                // With no signed-in user or person, personId is empty, so only an order whose
                // rescuerId is also empty would match.
                String personId = userInfo != null && userInfo.getUser_person() != null ? userInfo.getUser_person().getPersonId() : "";
                // For any other status only the assigned rescuer gets buttons; for example, 已出发
                // with matching ids shows the third status text and the map and starts the report
                // timer, while a viewer whose id does not match sees neither button.
                if (personId.equals(emergencyInfo.getRescuerId())) {
                    if ("已接单".equals(emergencyInfo.getStatus())) {
                        viewBinding.btnStatus.setText(R.string.btn_status2);
                        viewBinding.btnMap.setVisibility(View.GONE);
                    } else if ("已出发".equals(emergencyInfo.getStatus())) {
                        viewBinding.btnStatus.setText(R.string.btn_status3);
                        viewBinding.btnMap.setVisibility(View.VISIBLE);
                        startTimer();
                    } else if ("已到达".equals(emergencyInfo.getStatus())) {
                        viewBinding.btnStatus.setText(R.string.btn_status4);
                        viewBinding.btnMap.setVisibility(View.GONE);
                    } else {
                        // A status outside the four known ones hides both buttons, even from the
                        // rescuer.
                        viewBinding.btnStatus.setVisibility(View.GONE);
                        viewBinding.btnMap.setVisibility(View.GONE);
                    }
                } else {
                    viewBinding.btnStatus.setVisibility(View.GONE);
                    viewBinding.btnMap.setVisibility(View.GONE);
                }
            }
        }
    }

    private void startLocation() {
        // Location is only started when the permission check succeeds; on a denial currentLocation
        // stays as it was.
        PermissionsUtil.get().checkLocationRequestPermission(this, new OnPermissionListener() {
            @Override
            public void requestData() {
                initLocationOption();
            }

            @Override
            public void noPermission() {

            }

            @Override
            public void permissionDenied() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (AppUtil.isFastDoubleClick()) {
            return;
        }

        int ids = v.getId();
        if (ids == R.id.btn_back) {
            finish();
        } else if (ids == R.id.btn_status && emergencyInfo != null) {
            clickStatus(emergencyInfo.getStatus());
        } else if (ids == R.id.btn_map) {
            showMapDialog();
        }
    }

    /**
     * Maps the current status to the next step: 已广播 sends Order, 已接单 sends Depart, 已出发 asks to
     * confirm arrival and 已到达 asks for a result text; any other status does nothing. Each request
     * carries JEMApplication.currentLocation as it stands, which is null if no fix has been
     * stored.
     */
    private void clickStatus(String status) {
        if ("已广播".equals(status)) {
            ApiUtil.get().requestChangeEmergencyStatus("Order", emergencyInfo.getId(), "", JEMApplication.currentLocation, this, this, true);
        } else if ("已接单".equals(status)) {
            ApiUtil.get().requestChangeEmergencyStatus("Depart", emergencyInfo.getId(), "", JEMApplication.currentLocation, this, this, true);
            // The timer starts as soon as Depart is sent, without waiting for the reply; when that
            // reply renders 已出发, the guard in startTimer keeps this single timer.
            startTimer();
        } else if ("已出发".equals(status)) {
            showArriveDialog();
        } else if ("已到达".equals(status)) {
            showCompleteDialog();
        }
    }

    private void showArriveDialog() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage("确定到达救援现场吗？");
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Stopping the timer before sending Arrive ends the periodic Coordinate reports
                // and drops any report message already queued.
                stopTimer();
                ApiUtil.get().requestChangeEmergencyStatus("Arrive", emergencyInfo.getId(), "", JEMApplication.currentLocation, EmergencyDetailActivity.this, EmergencyDetailActivity.this, true);
            }
        });
        dialog.show();
    }

    private void showCompleteDialog() {
        EmergencyResultDialog dialog = new EmergencyResultDialog();
        dialog.show(getSupportFragmentManager(), "EmergencyResult");
        dialog.setOnResultListener(new EmergencyResultDialog.OnResultListener() {
            @Override
            public void emergencyResult(String text) {
                // The text from the result dialog becomes the third argument, which every other
                // status request leaves empty.
                ApiUtil.get().requestChangeEmergencyStatus("Complete", emergencyInfo.getId(), text, JEMApplication.currentLocation, EmergencyDetailActivity.this, EmergencyDetailActivity.this, true);
            }
        });
    }

    private void showMapDialog() {
        MapDialog dialog = new MapDialog();
        // Without an order, the dialog is shown with no arguments.
        if (emergencyInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putString("Address", emergencyInfo.getUseAddr());
            bundle.putDouble("Latitude", emergencyInfo.getLatitude());
            bundle.putDouble("Longitude", emergencyInfo.getLongitude());
            dialog.setArguments(bundle);
        }
        dialog.show(getSupportFragmentManager(), "EmergencyResult");
    }

    @Override
    public void onSuccess(int type, CommonResp resp) {
        // Replies that arrive after finish() are ignored entirely, including by the base class.
        if (isFinishing()) return;
        super.onSuccess(type, resp);
        switch (type) {
            case RequestCode.REQUEST_EMERGENCY_STATUS_CODE:
                handleEmergencyResponse(resp);
                break;
            case RequestCode.REQUEST_EMERGENCY_DETAIL_CODE:
                handleEmergencyDetailResponse(resp);
                break;
        }
    }

    private void handleEmergencyDetailResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            emergencyInfo = (EmergencyInfo) resp.getData();
            updateUI();
        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, "获取数据失败!"));
        }
    }

    private void handleEmergencyResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            // RESULT_OK is set on each successful status reply, so a caller that started this
            // screen for a result sees that the order changed.
            setResult(RESULT_OK);
            emergencyInfo = (EmergencyInfo) resp.getData();
            updateUI();
        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, "获取数据失败!"));
        }
    }

    /**
     * Both fields are non-null while reports are scheduled; stopTimer sets them back to null so
     * that startTimer can schedule again.
     */
    private Timer timer;
    private TimerTask timerTask;

    private void startTimer() {
        // Every 已出发 answer (the position reports' too) comes back here: one timer while on the way.
        if (timer != null) {
            return;
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
        // With a delay of zero the first report goes out at once, then every 120000 ms (2 × 60 ×
        // 1000). The task runs on the Timer's own thread, so it only posts message 1, and the
        // request itself is made from the handler.
        timer.schedule(timerTask, 0, 2 * 60 * 1000);
    }

    private void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            // purge removes the cancelled task from the timer's queue.
            timer.purge();
            timer = null;
        }
        // Drops any message 1 that the task posted but the handler has not yet run.
        handler.removeCallbacksAndMessages(null);
    }

    private void updateLocation() {
        // No report is sent until there is both a fix and an order.
        if (JEMApplication.currentLocation != null && emergencyInfo != null) {
            ApiUtil.get().requestChangeEmergencyStatus("Coordinate", emergencyInfo.getId(), "", JEMApplication.currentLocation, this, this, true);
        }
    }

    @Override
    public void initLocationOption() {
        try {
            // stopLocationUpdates runs while the fields still hold the previous manager and
            // listener, before both are reassigned.
            stopLocationUpdates();
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean isEnable = isLocationServiceEnabled();
            if (!isEnable) {
                showLocationServiceDialog();
                return;
            }

            Criteria criteria = new Criteria();
            // Asks for coarse accuracy at low power with cost allowed. getBestProvider with true
            // returns only an enabled provider, or null, which leads to the same dialog as
            // disabled location services.
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(false);
            criteria.setCostAllowed(true);
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            String locationProvider = locationManager.getBestProvider(criteria, true);
            if (locationProvider == null) {
                showLocationServiceDialog();
                return;
            }
            // Without either fine or coarse permission it returns quietly and leaves
            // currentLocation unchanged.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The last known fix from the chosen provider, or from the network provider if that is
            // null, seeds currentLocation before any update arrives.
            Location location = locationManager.getLastKnownLocation(locationProvider);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            location = CoordinateConverter.wgs84ToGcj02(location);
            JEMApplication.currentLocation = location;

            // Updates are requested through this listener at most every 5000 ms and after 10 m of
            // movement.
            locationListener = new MyLocationListener();
            //监听位置变化
            locationManager.requestLocationUpdates(locationProvider, 5000, 10, locationListener);
        } catch (Exception e) {
            // Any exception stops updates, is logged and shows the location service dialog.
            stopLocationUpdates();
            LogUtil.e("Location", "启动定位失败");
            showLocationServiceDialog();
        }
    }

    /**
     * Writes each usable fix into the shared JEMApplication.currentLocation, which status requests
     * and timer reports both read. As a non-static inner class it keeps the activity reachable
     * while registered.
     */
    public class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            LogUtil.e("Location", "=============onLocationChanged=================");
            if (location != null) {
                LogUtil.e("Location", "=============onLocationChanged=================" + location.getLatitude());
                // A fix is kept only when neither coordinate equals Double.MIN_VALUE, and it
                // passes through the same conversion as the seed fix in initLocationOption.
                if (location.getLatitude() != Double.MIN_VALUE && location.getLongitude() != Double.MIN_VALUE) {
                    location = CoordinateConverter.wgs84ToGcj02(location);
                    JEMApplication.currentLocation = location;
                }
            }
        }

    }

    /**
     * Static, with a WeakReference, so a posted message does not hold the activity; once the
     * activity is collected or finishing, messages are dropped.
     */
    private static class RequestHandler extends Handler {
        private final WeakReference<EmergencyDetailActivity> mActivity;

        public RequestHandler(EmergencyDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            EmergencyDetailActivity activity = mActivity.get();
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    // Message 1, posted by the timer task, is the only one handled.
                    case 1:
                        activity.updateLocation();
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before the base teardown so that its thread and any queued report
        // messages end with the screen.
        stopTimer();
        super.onDestroy();
    }

    @Override
    protected ActivityEmergencyDetailBinding getViewBinding() {
        return ActivityEmergencyDetailBinding.inflate(getLayoutInflater());
    }

}
