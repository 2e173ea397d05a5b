/*
 * Login screen that collects an account, a password and a province/city choice, then signs in and
 * loads the user profile before opening the main screen. On start, the last user name and the
 * chosen province/city are restored from preferences; they are saved again after a login or a
 * pick. Login runs as two requests in sequence. A successful login stores the token and expiry,
 * asks for the user info and starts the startup tasks. A successful user-info reply saves the
 * profile and opens MainActivity as a new task. Typing in either field schedules a delayed message
 * that takes focus off the inputs.
 */
package com.telretec.javaelevatormaintenance.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.net.CommonResp;
import com.base.start.dispatcher.AppStartTaskDispatcher;
import com.base.util.StatusBarHelper;
import com.base.util.Toast;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressLoadListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.telretec.javaelevatormaintenance.JEMApplication;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.LoginInfo;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityLoginBinding;
import com.telretec.javaelevatormaintenance.jpush.PushInfo;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.start.CycleTask;
import com.telretec.javaelevatormaintenance.start.LiftCategoryTask;
import com.telretec.javaelevatormaintenance.start.RegistrationIdTask;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * True while the password is shown as plain text; btn_check flips it.
     */
    private boolean showPwd=false;

    /**
     * Message code for the delayed clear-focus action.
     */
    public static final int HANDLER_CLEAR_FOCUS = 1;

    /**
     * Posts delayed clear-focus messages; the text watchers and the focus listener cancel and
     * repost them.
     */
    private LoginHandler handler = new LoginHandler(this);
    /**
     * The selected province and city, restored from preferences or set by the picker. Login
     * refuses to proceed without a province.
     */
    private String province;
    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTopBg();
        initData();
        initListener();
    }

    private void initTopBg() {
        int width = getResources().getDisplayMetrics().widthPixels;
        // Keeps a 375:252 width-to-height ratio. For example, a 1080 px wide screen gives 1080 *
        // 252 / 375 = 725 px, because integer division drops the .76.
        int height = width * 252 / 375;

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;

        viewBinding.ivBg.setLayoutParams(params);
    }

    private void initData() {
        //先禁用登录按钮, 等到检查完输入内容再设置
        viewBinding.logOnBtn.setEnabled(false);
        // This name is saved by handleLoginResponse after a successful login.
        String userName = PreferencesManager.get("user_name", "");
        LogUtil.e("Data", "============userName:" + userName);
        viewBinding.accountText.setText(userName);
        //检查是否能够启用登录按钮
        viewBinding.logOnBtn.setEnabled(viewBinding.accountText.getText().length() > 0);

        province = PreferencesManager.get("province_V_1_0", "");
        city = PreferencesManager.get("city_V_1_0", "");
        // The label is filled only when both parts are stored. A province saved with an empty city
        // leaves the label unchanged, but the province is still set, so login is allowed.
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
            viewBinding.tvAddress.setText(province + " " + city);
        }
    }

    private void initListener() {
        viewBinding.logOnBtn.setOnClickListener(this);
        viewBinding.btnCheck.setOnClickListener(this);
        viewBinding.btnAddress.setOnClickListener(this);

        viewBinding.accountText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewBinding.logOnBtn.setEnabled(viewBinding.accountText.getText().length() > 0);

                // Debounces typing: any pending message is removed and a new one posted, so focus
                // clears 2000 ms after the last change.
                if (handler.hasMessages(HANDLER_CLEAR_FOCUS)) {
                    handler.removeMessages(HANDLER_CLEAR_FOCUS);
                }
                handler.sendEmptyMessageDelayed(HANDLER_CLEAR_FOCUS, 2000);
            }
        });

        viewBinding.passwordText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the password field gains focus, a timer left over from typing the account
                // is cancelled so it cannot pull focus away.
                if (hasFocus) {
                    if (handler.hasMessages(HANDLER_CLEAR_FOCUS)) {
                        handler.removeMessages(HANDLER_CLEAR_FOCUS);
                    }
                }
            }
        });

        viewBinding.passwordText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Password edits restart the same 2000 ms timer as account edits.
            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.e("Data", "========passwordText===2===afterTextChanged====");
                if (handler.hasMessages(HANDLER_CLEAR_FOCUS)) {
                    handler.removeMessages(HANDLER_CLEAR_FOCUS);
                }
                handler.sendEmptyMessageDelayed(HANDLER_CLEAR_FOCUS, 2000);
            }
        });
    }

    /**
     * Takes focus off both inputs by handing it to the login button.
     */
    private void handleClearFocus() {
        viewBinding.accountText.clearFocus();
        viewBinding.passwordText.clearFocus();
        viewBinding.logOnBtn.requestFocus();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        int resId = v.getId();
        if (resId == R.id.btn_check) {
            // PasswordTransformationMethod masks the text and HideReturnsTransformationMethod
            // shows it plain; the icon switches to match.
            if (showPwd) {
                viewBinding.btnCheck.setImageResource(R.drawable.ic_biyan);
                viewBinding.passwordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                viewBinding.btnCheck.setImageResource(R.drawable.ic_chakan);
                viewBinding.passwordText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            showPwd=!showPwd;

        } else if (resId == R.id.log_on_btn) {
            checkData();
        } else if (resId == R.id.btn_address) {
            showAddressPicker();
        }
    }

    private void showAddressPicker() {
        AddressPicker picker = new AddressPicker(LoginActivity.this);
        picker.setTitle("省市选择");
        picker.setAddressMode(1);
        // Opens the picker on the current selection; the county is passed as empty.
        picker.setDefaultValue(province, city, "");
        picker.setOnAddressLoadListener(new OnAddressLoadListener() {
            @Override
            public void onAddressLoadStarted() {
            }

            @Override
            public void onAddressLoadFinished(List<ProvinceEntity> data) {
                // If no data was loaded, no extra entry is added.
                if (data == null) {
                    return;
                }

                // Adds one extra top-level entry with a fixed code and name and no city list.
                // Picking it yields a null city, which onAddressPicked handles.
                ProvinceEntity provinceEntity = new ProvinceEntity();
                provinceEntity.setCode("baoxian");
                provinceEntity.setName("保险业务");
                provinceEntity.setCityList(null);
                data.add(provinceEntity);
            }
        });
        picker.setOnAddressPickedListener(new OnAddressPickedListener() {
            @Override
            public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                LoginActivity.this.province = province.getName();
                // A province without cities gives a null city, which is stored as an empty string.
                LoginActivity.this.city = city != null ? city.getName() : "";
                viewBinding.tvAddress.setText(LoginActivity.this.province + " " + LoginActivity.this.city);

                // These are the same keys that initData reads on the next start.
                PreferencesManager.put("province_V_1_0", LoginActivity.this.province);
                PreferencesManager.put("city_V_1_0", LoginActivity.this.city);
            }
        });
        picker.show();
    }

    /**
     * Checks run in order: account, then password, then province. The first empty value shows its
     * message and stops. City is not checked.
     */
    private void checkData() {

        //获取帐号和密码
        String account = viewBinding.accountText.getText().toString();
        String password = viewBinding.passwordText.getText().toString();

        //检查账号是否为空
        if (TextUtils.isEmpty(account)) {
            Toast.show(this, R.string.account_hint);
            return;
        }

        //检查密码是否为空
        if (TextUtils.isEmpty(password)) {
            Toast.show(this, R.string.password_hint);
            return;
        }

        //检查省市信息是否为空
        if (TextUtils.isEmpty(province)) {
            Toast.show(this, "请选择省市信息");
            return;
        }

        // Replies come back through onSuccess and are told apart by request code.
        ApiUtil.get().requestLogin(account, password, this, this);
    }

    @Override
    public void onSuccess(int requestCode, CommonResp resp) {
        // Replies that arrive after the screen has started finishing are dropped.
        if (isFinishing()) {
            return;
        }
        super.onSuccess(requestCode, resp);
        switch (requestCode) {
            case RequestCode.REQUEST_LOGIN_CODE:
                handleLoginResponse(resp);
                break;

            case RequestCode.REQUEST_USER_INFO_CODE:
                handleUserInfoResponse(resp);
                break;

            default:
                break;
        }
    }

    private void handleLoginResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            LoginInfo loginInfo = (LoginInfo) resp.getData();
            // The token is stored before requestUserInfo is sent below.
            AppUtil.setAccessToken(loginInfo.getAccess_token());

            LogUtil.e("Data", "============userName:" + viewBinding.accountText.getText().toString());
            PreferencesManager.put("user_name", viewBinding.accountText.getText().toString());
            PreferencesManager.put("expiration_time", loginInfo.getExpiration_time());

            // Province and city are joined with no separator. This differs from the
            // space-separated text shown in tvAddress.
            PreferencesManager.put("loginCity_V_1_0", province + city);

            // The screen moves on only when this second request succeeds, in
            // handleUserInfoResponse.
            ApiUtil.get().requestUserInfo(this, this);

            // The startup tasks start right away and do not wait for the user-info reply.
            startTask();
        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, "登录失败！"));
        }
    }

    private void handleUserInfoResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            Intent intent = getIntent();
            UserInfo userInfo = (UserInfo) resp.getData();
            PreferencesManager.saveUserInfo(userInfo);

            Intent intentToHome = new Intent(this, MainActivity.class);
            // These flags clear the existing task so MainActivity becomes its root, and back from
            // there does not return to this screen.
            intentToHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Passes on any PushInfo that this screen was launched with, so MainActivity receives
            // it.
            if (intent != null && intent.hasExtra("PushInfo")) {
                PushInfo pushInfo = intent.getParcelableExtra("PushInfo");
                intentToHome.putExtra("PushInfo", pushInfo);
            }
            startActivity(intentToHome);
            finish();
        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, "获取用户信息失败！"));
        }
    }

    private void startTask() {
        // Tasks already registered on the shared dispatcher are cleared before these three are
        // added.
        AppStartTaskDispatcher.getInstance().clearTask();
        AppStartTaskDispatcher.getInstance().setContext(getApplicationContext())
                .setShowLog(false)
                .setAllTaskWaitTimeOut(1)
                .addAppStartTask(new RegistrationIdTask(JEMApplication.getInstance()))
                .addAppStartTask(new CycleTask(JEMApplication.getInstance()))
                .addAppStartTask(new LiftCategoryTask(JEMApplication.getInstance()))
                .start()
                .await();
    }

    @Override
    protected ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setTranslucentForImageView(this, null);
    }

    /**
     * Static, and holding the activity only through a WeakReference, so a pending delayed message
     * does not keep a closed activity from being collected.
     */
    private static class LoginHandler extends Handler {
        private final WeakReference<LoginActivity> mActivity;

        public LoginHandler(LoginActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LoginActivity activity = mActivity.get();
            // The activity is gone or closing, so the focus change is skipped.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case HANDLER_CLEAR_FOCUS:
                    activity.handleClearFocus();
                    break;
                default:
                    break;
            }
        }
    }
}
