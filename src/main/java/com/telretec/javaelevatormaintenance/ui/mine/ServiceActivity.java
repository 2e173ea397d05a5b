/*
 * Shows a fixed service-information page whose only interaction is leaving it. initData sets the
 * title, and the back buttons in the action bar and on the page both finish the activity.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.databinding.ActivityServiceBinding;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

/**
 * 服务介绍界面
 */
public class ServiceActivity extends BaseActivity<ActivityServiceBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListener();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.relation_service);
    }

    /**
     * 设置监听事件
     */
    private void initListener(){
        viewBinding.btnGoBack.setOnClickListener(this);
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A click that comes too soon after the previous one is dropped before its view id is
        // checked.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.btn_back || viewId == R.id.btn_go_back) {
            finish();
        }
    }

    @Override
    protected ActivityServiceBinding getViewBinding() {
        return ActivityServiceBinding.inflate(getLayoutInflater());
    }
}
