/*
 * Edits three identity fields together (ID number, contact telephone and address) and checks them.
 * It sends all three in one update request and copies them into the cached user record when the
 * server accepts them. initData fills each field from its own optional intent extra. Confirm goes
 * through onClick to checkData, whose request reports back to onSuccess, which passes the
 * update-user-info result to handleUpdateUserInfoResponse. A rejected response only shows a toast
 * and leaves the form open for another try.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.base.net.CommonResp;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.data.UserPersonInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityChangeCerNoBinding;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

public class ChangeCerNoActivity extends BaseActivity<ActivityChangeCerNoBinding> {

    @Override
    protected ActivityChangeCerNoBinding getViewBinding() {
        return ActivityChangeCerNoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        initData();
        initListener();
    }

    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.edit_info);
        
        Intent intent = getIntent();
        // Each extra is checked on its own, so the caller may supply any subset. A field whose key
        // is absent is left untouched.
        if (intent != null && intent.hasExtra("CerNo")) {
            String certificateNo = intent.getStringExtra("CerNo");
            viewBinding.etCerNo.setText(certificateNo);
        }
        if (intent != null && intent.hasExtra("Address")) {
            String address = intent.getStringExtra("Address");
            viewBinding.etAddress.setText(address);
        }
        if (intent != null && intent.hasExtra("Phone")) {
            String telephone = intent.getStringExtra("Phone");
            viewBinding.etTel.setText(telephone);
        }
    }

    private void initListener() {
        viewBinding.btnConfirm.setOnClickListener(this);
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        
        if (AppUtil.isFastDoubleClick()) return;
        
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_confirm) {
            checkData();
        }
    }

    /**
     * Checks run in a fixed order: ID number, telephone, then address. The first failure shows its
     * own prompt and returns without sending anything.
     */
    private void checkData() {
        String cerNo = viewBinding.etCerNo.getText().toString();
        if (TextUtils.isEmpty(cerNo)) {
            Toast.show(this, "请输入身份证号");
            return;
        }
        if (!AppUtil.isIdCard(cerNo)) {
            Toast.show(this, "请输入正确的身份证号");
            return;
        }
        String tel = viewBinding.etTel.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            Toast.show(this, "请输入联系电话");
            return;
        }
        // Only the first character and the length are checked. "13800138000" passes, while
        // "1380013800" (10 characters) and "23800138000" (starts with 2) are rejected. Whether the
        // characters are digits is not checked.
        if (!tel.startsWith("1") || tel.length() != 11) {
            Toast.show(this, "请输入正确的联系电话");
            return;
        }
        String address = viewBinding.etAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            Toast.show(this, "请输入地址");
            return;
        }

        // The arguments go in the order telephone, address, ID number.
        ApiUtil.get().requestUpdateUserInfo(tel, address, cerNo, this, this);
    }

    @Override
    public void onSuccess(int requestCode, CommonResp response) {
        // Nothing is handled once the activity is finishing.
        if (!isFinishing()) {
            super.onSuccess(requestCode, response);

            if (requestCode == RequestCode.REQUEST_UPDATE_USER_INFO_CODE) {
                handleUpdateUserInfoResponse(response);
            }
        }
    }

    private void handleUpdateUserInfoResponse(CommonResp commonResp) {
        if (AppUtil.checkCode(commonResp)) {
            Toast.show(this, AppUtil.getErrorMsg(commonResp, "修改身份证号成功！"));
            
            // 更新本地用户信息
            UserInfo userInfo = PreferencesManager.getUserInfo();
            // If any level of the cached record is null, the local copy is skipped, yet finish()
            // still runs.
            if (userInfo != null && userInfo.getUser_person() != null && 
                userInfo.getUser_person().getPerson() != null) {
                UserPersonInfo personInfo = userInfo.getUser_person().getPerson();
                // All three cached values take the field texts as they stand when the response
                // arrives.
                personInfo.setCerNo(viewBinding.etCerNo.getText().toString());
                personInfo.setComAddr(viewBinding.etAddress.getText().toString());
                personInfo.setTel(viewBinding.etTel.getText().toString());
                
                userInfo.getUser_person().setPerson(personInfo);
                
                PreferencesManager.saveUserInfo(userInfo);
            }
            
            finish();
        } else {
            Toast.show(this, AppUtil.getErrorMsg(commonResp, "修改身份证号失败！"));
        }
    }
}
