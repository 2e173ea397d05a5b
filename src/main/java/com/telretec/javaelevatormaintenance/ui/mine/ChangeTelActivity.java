/*
 * Edits the user's contact telephone, sends it to the server, and stores an accepted value in the
 * cached user record before closing. onCreate sets the title and fills the field from the optional
 * "Phone" extra. It also sends the back and confirm clicks to onClick. Confirm runs checkData, and
 * the request's result comes back through onSuccess to handleUpdateUserInfoResponse.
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
import com.telretec.javaelevatormaintenance.databinding.ActivityChangeTelBinding;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

public class ChangeTelActivity extends BaseActivity<ActivityChangeTelBinding> {

    @Override
    protected ActivityChangeTelBinding getViewBinding() {
        return ActivityChangeTelBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        initData();
        initListener();
    }

    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.cellphone);
        
        // 获取传递过来的电话号码
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("Phone")) {
            String phone = intent.getStringExtra("Phone");
            viewBinding.etTel.setText(phone);
        }
    }

    private void initListener() {
        viewBinding.btnConfirm.setOnClickListener(this);
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        
        // Clicks for which AppUtil.isFastDoubleClick() returns true are dropped.
        if (AppUtil.isFastDoubleClick()) return;
        
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_confirm) {
            checkData();
        }
    }

    private void checkData() {
        String userTel = viewBinding.etTel.getText().toString();
        // Only emptiness is checked. Unlike ChangeCerNoActivity there is no leading-digit or
        // length test, so any non-empty text is sent.
        if (TextUtils.isEmpty(userTel)) {
            Toast.show(this, "请输入联系电话");
            return;
        }

        // The telephone takes the first slot, and the address and ID number go as null.
        ApiUtil.get().requestUpdateUserInfo(userTel, null, null, this, this);
    }

    @Override
    public void onSuccess(int requestCode, CommonResp response) {
        // Once the activity is finishing, results are ignored, so nothing is shown or written as
        // the screen closes.
        if (!isFinishing()) {
            super.onSuccess(requestCode, response);

            if (requestCode == RequestCode.REQUEST_UPDATE_USER_INFO_CODE) {
                handleUpdateUserInfoResponse(response);
            }
        }
    }

    private void handleUpdateUserInfoResponse(CommonResp commonResp) {
        if (AppUtil.checkCode(commonResp)) {
            Toast.show(this, AppUtil.getErrorMsg(commonResp, "修改联系电话成功！"));
            
            // 更新本地用户信息
            UserInfo userInfo = PreferencesManager.getUserInfo();
            // A null level in the cached record skips the local update, but the screen still
            // closes.
            if (userInfo != null && userInfo.getUser_person() != null && 
                userInfo.getUser_person().getPerson() != null) {
                UserPersonInfo personInfo = userInfo.getUser_person().getPerson();
                personInfo.setTel(viewBinding.etTel.getText().toString());
                
                userInfo.getUser_person().setPerson(personInfo);
                
                PreferencesManager.saveUserInfo(userInfo);
            }
            
            finish();
        } else {
            // On failure the screen stays open with the entered number, ready for another try.
            Toast.show(this, AppUtil.getErrorMsg(commonResp, "修改联系电话失败！"));
        }
    }
}
