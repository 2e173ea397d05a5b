/*
 * Lets the user edit one address field, send it to the server, and copy an accepted change into
 * the cached user record. onCreate sets the title and fills the field from the optional "Address"
 * intent extra. It then sends the back and confirm clicks to onClick. Confirm runs checkData,
 * which sends the update request with this activity as the callback. onSuccess passes the
 * update-user-info result to handleUpdateUserInfoResponse, which saves the address locally and
 * closes the screen.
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
import com.telretec.javaelevatormaintenance.databinding.ActivityChangeAddressBinding;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

public class ChangeAddressActivity extends BaseActivity<ActivityChangeAddressBinding> {

    @Override
    protected ActivityChangeAddressBinding getViewBinding() {
        return ActivityChangeAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        initData();
        initListener();
    }

    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.home_address);
        
        Intent intent = getIntent();
        // The extra is optional. Without it the field keeps the text the layout gives it.
        if (intent != null && intent.hasExtra("Address")) {
            String address = intent.getStringExtra("Address");
            viewBinding.etAddress.setText(address);
        }
    }

    private void initListener() {
        viewBinding.btnConfirm.setOnClickListener(this);
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        
        // A click is dropped before its id is checked whenever AppUtil.isFastDoubleClick() returns
        // true, so neither back nor confirm acts on it.
        if (AppUtil.isFastDoubleClick()) return;
        
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_confirm) {
            checkData();
        }
    }

    private void checkData() {
        String address = viewBinding.etAddress.getText().toString();
        // An empty field stops here with a prompt to enter the address, and no request is sent.
        if (TextUtils.isEmpty(address)) {
            Toast.show(this, "请输入地址");
            return;
        }

        // Only the address is filled. The first and third slots, which ChangeCerNoActivity uses
        // for the telephone and the ID number, get null.
        ApiUtil.get().requestUpdateUserInfo(null, address, null, this, this);
    }

    @Override
    public void onSuccess(int requestCode, CommonResp response) {
        // Results that arrive after the activity has begun finishing are ignored, so there is no
        // toast, no cache write and no second finish.
        if (!isFinishing()) {
            super.onSuccess(requestCode, response);

            if (requestCode == RequestCode.REQUEST_UPDATE_USER_INFO_CODE) {
                handleUpdateUserInfoResponse(response);
            }
        }
    }

    private void handleUpdateUserInfoResponse(CommonResp commonResp) {
        if (AppUtil.checkCode(commonResp)) {
            Toast.show(this, AppUtil.getErrorMsg(commonResp, "修改地址成功！"));
            
            // 更新本地用户信息
            UserInfo userInfo = PreferencesManager.getUserInfo();
            // If any level of the cached record is null, the local copy is left unchanged, but the
            // screen still closes below.
            if (userInfo != null && userInfo.getUser_person() != null && 
                userInfo.getUser_person().getPerson() != null) {
                UserPersonInfo personInfo = userInfo.getUser_person().getPerson();
                personInfo.setComAddr(viewBinding.etAddress.getText().toString());
                
                userInfo.getUser_person().setPerson(personInfo);
                
                PreferencesManager.saveUserInfo(userInfo);
            }
            
            finish();
        } else {
            Toast.show(this, AppUtil.getErrorMsg(commonResp, "修改地址失败！"));
        }
    }
}
