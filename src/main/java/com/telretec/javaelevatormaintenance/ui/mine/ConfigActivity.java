/*
 * Shows three on/off settings and saves each one in PreferencesManager under its own key; when
 * nothing has been saved yet, each reads back as true. initData sets the switch states before
 * initListener attaches the change listeners, so restoring saved values cannot fire a listener,
 * write a value or toggle push again. The push switch also calls JPushUPSManager to turn push on
 * or off, and its callbacks ignore the result. Both back buttons close the screen, and the
 * privacy-policy button opens CommonWebViewActivity.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;
import cn.jpush.android.ups.UPSTurnCallBack;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.databinding.ActivityConfigBinding;
import com.telretec.javaelevatormaintenance.ui.CommonWebViewActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

public class ConfigActivity extends BaseActivity<ActivityConfigBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.configure);
        // The default of true means push, face and customer camera all start enabled on a fresh
        // install, before any switch has been touched.
        boolean pushFlag = PreferencesManager.getBoolean("pushFlag_V_1_0", true);
        viewBinding.switchItem.setChecked(pushFlag);
        boolean faceFlag = PreferencesManager.getBoolean("faceFlag_V_1_0", true);
        viewBinding.switchFace.setChecked(faceFlag);
        boolean cameraFlag = PreferencesManager.getBoolean("customerCameraFlag_V_1_0", true);
        viewBinding.switchCustomerCamera.setChecked(cameraFlag);
    }

    private void initListener() {
        viewBinding.btnGoBack.setOnClickListener(this);
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnPrivacyPolicy.setOnClickListener(this);

        viewBinding.switchItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is stored before the push call and whatever the result, so the saved
                // value always follows the switch; the empty callbacks give no way to learn
                // whether turning push on or off worked.
                PreferencesManager.put("pushFlag_V_1_0", Boolean.valueOf(isChecked));
                if (isChecked) {
                    JPushUPSManager.turnOnPush(ConfigActivity.this, new UPSTurnCallBack() {
                        @Override
                        public void onResult(TokenResult response) {

                        }
                    });
                } else {
                    JPushUPSManager.turnOffPush(ConfigActivity.this, new UPSTurnCallBack() {
                        @Override
                        public void onResult(TokenResult response) {

                        }
                    });
                }
            }
        });

        viewBinding.switchFace.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the preference is written here, with no other side effect on this screen.
                PreferencesManager.put("faceFlag_V_1_0", Boolean.valueOf(isChecked));
            }
        });

        viewBinding.switchCustomerCamera.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferencesManager.put("customerCameraFlag_V_1_0", Boolean.valueOf(isChecked));
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick still sees every tap, but repeated taps inside AppUtil's fast-click window
        // go no further.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }

        int ids = v.getId();
        // The action-bar back button and the bottom go-back button do the same thing.
        if (ids == R.id.btn_back || ids == R.id.btn_go_back) {
            finish();
        } else if (ids == R.id.btn_privacy_policy) {
            Intent intent = new Intent(this, CommonWebViewActivity.class);
            // FromType is the only extra set on the intent for CommonWebViewActivity.
            intent.putExtra("FromType", "PrivacyPolicy");
            startActivity(intent);
        }
    }

    @Override
    protected ActivityConfigBinding getViewBinding() {
        return ActivityConfigBinding.inflate(getLayoutInflater());
    }

}
