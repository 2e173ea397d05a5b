/*
 * Changes the account password from three fields: the current password, a new one and its
 * confirmation. Three TextWatchers call checkButtonStatus on every edit. It recolours the confirm
 * button and enables it only while all three fields hold text. Confirm hides the keyboard and runs
 * checkData, which compares the entries locally. Only then does it send the change request, using
 * the user id from the cached user record. onSuccess hands the change-password result to
 * handleChangePwdResponse, which closes the screen on success.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.base.net.CommonResp;
import com.base.util.KeyboadUtil;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityChangePasswordBinding;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

public class ChangePasswordActivity extends BaseActivity<ActivityChangePasswordBinding> {

    @Override
    protected ActivityChangePasswordBinding getViewBinding() {
        return ActivityChangePasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        initData();
        initListener();
    }

    /**
     * checkButtonStatus is not called here. Until the first edit, the confirm button looks and
     * behaves as the layout defines it.
     */
    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.reset_password);
    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnClear.setOnClickListener(this);
        viewBinding.btnConfirm.setOnClickListener(this);
        
        // 添加文本变化监听器
        viewBinding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        
        viewBinding.etNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        
        viewBinding.etConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }
    
    private void checkButtonStatus() {
        String oldPwd = viewBinding.etPwd.getText().toString();
        String newPwd = viewBinding.etNewPwd.getText().toString();
        String confirmPwd = viewBinding.etConfirmPwd.getText().toString();
        
        // Example: with old "a", new "b" and confirm empty, the else branch disables the button.
        // Typing one character into confirm switches it to the enabled colour.
        if (!TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(confirmPwd)) {
            // 所有输入框都不为空，按钮变为蓝色
            QMUIRoundButtonDrawable buttonDrawable = (QMUIRoundButtonDrawable)viewBinding.btnConfirm.getBackground();
            buttonDrawable.setBgData(ColorStateList.valueOf(ContextCompat.getColor(this, R.color._1890ff)));
            buttonDrawable.setStrokeColors(ColorStateList.valueOf(ContextCompat.getColor(this, R.color._1890ff)));
            QMUIViewHelper.setBackgroundKeepingPadding(viewBinding.btnConfirm, buttonDrawable);
            // Setting both enabled and clickable keeps a greyed-out button from delivering clicks
            // to onClick.
            viewBinding.btnConfirm.setEnabled(true);
            viewBinding.btnConfirm.setClickable(true);
        } else {
            // 有输入框为空，按钮变为浅蓝色并禁用
            QMUIRoundButtonDrawable buttonDrawable = (QMUIRoundButtonDrawable)viewBinding.btnConfirm.getBackground();
            buttonDrawable.setBgData(ColorStateList.valueOf(ContextCompat.getColor(this, R.color._badeff)));
            buttonDrawable.setStrokeColors(ColorStateList.valueOf(ContextCompat.getColor(this, R.color._badeff)));
            QMUIViewHelper.setBackgroundKeepingPadding(viewBinding.btnConfirm, buttonDrawable);
            viewBinding.btnConfirm.setEnabled(false);
            viewBinding.btnConfirm.setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        
        if (AppUtil.isFastDoubleClick()) return;
        
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        }else if (id==R.id.btn_clear){
            clearView();
        } else if (id == R.id.btn_confirm) {
            KeyboadUtil.hideKeyboard(this);
            checkData();
        }
    }

    private void checkData() {
        String pwd = viewBinding.etPwd.getText().toString();
        String newPwd = viewBinding.etNewPwd.getText().toString();
        String confirmPwd = viewBinding.etConfirmPwd.getText().toString();

        // Emptiness is not tested here because the button is enabled only when all three fields
        // hold text. Old "abc" with new "abc" hits the first branch. Old "abc", new "xyz" and
        // confirm "xyw" hits the second. Only a distinct new password with a matching confirmation
        // reaches the request.
        if(pwd.equals(newPwd)){
            Toast.show(this,"原密码和新密码一致");
        }else if(!newPwd.equals(confirmPwd)){
            Toast.show(this,"新密码和确认密码不一致");
        }else{
            UserInfo userInfo = PreferencesManager.getUserInfo();
            // If the cached record or its user_person is missing, the request goes out with an
            // empty user id.
            String userId = "";
            if (userInfo != null && userInfo.getUser_person() != null) {
                userId = userInfo.getUser_person().getUserId();
            }
            ApiUtil.get().requestChangePwd(userId, pwd, newPwd, this, this,true);
        }
    }

    private void clearView(){
        viewBinding.etPwd.setText("");
        viewBinding.etNewPwd.setText("");
        viewBinding.etConfirmPwd.setText("");
    }

    @Override
    public void onSuccess(int requestCode, CommonResp response) {
        if (!isFinishing()) {
            super.onSuccess(requestCode, response);

            if (requestCode == RequestCode.REQUEST_CHANGE_PASSWORD_CODE) {
                handleChangePwdResponse(response);
            }
        }
    }

    private void handleChangePwdResponse(CommonResp commonResp) {
        // On success the message is logged and shown, the screen closes, and the cached user
        // record is left unchanged. On failure the form stays open with its entries, so the user
        // can correct them and retry.
        if (AppUtil.checkCode(commonResp)) {
            LogUtil.e("ChangePwd","============show============="+AppUtil.getErrorMsg(commonResp, "修改密码成功"));
            Toast.show(this,AppUtil.getErrorMsg(commonResp, "修改密码成功"));
            finish();
        } else {
            Toast.show(this,AppUtil.getErrorMsg(commonResp, "修改密码失败"));
        }
    }

}
