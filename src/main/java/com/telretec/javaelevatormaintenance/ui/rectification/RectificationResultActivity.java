/*
 * Shows the summary of a submitted special rectification task and sends the user back to the
 * special rectification screen. The result arrives as a parcelable under "ResultInfo". onCreate
 * offsets the action bar below the status bar, reads the result, fills the views, then wires the
 * buttons. All three exits (back button, continue button and hardware back key) go through
 * goSpecialRectification, which starts that screen with FLAG_ACTIVITY_CLEAR_TOP and finishes this
 * one.
 */
package com.telretec.javaelevatormaintenance.ui.rectification;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.util.StatusBarHelper;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.SubmitSpecialResultInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityRectificationResultBinding;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

public class RectificationResultActivity extends BaseActivity<ActivityRectificationResultBinding> {

    /**
     * Null when the "ResultInfo" extra is absent, in which case updateUI leaves every view at its
     * layout default.
     */
    private SubmitSpecialResultInfo resultInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initListener();
    }

    private void initData() {
        initActionBarHeight(0);

        // Sets the title before the result is read, so it appears even when no result was passed.
        viewBinding.layoutActionBar.tvTitle.setText(R.string.complete_task);

        handleIntent();
        updateUI();
    }

    private void initActionBarHeight(int def) {
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.dp_44)); // 设置actionBar高度

        // 根据状态栏高度，设置 topMargin参数
        int topMargin = StatusBarHelper.getStatusbarHeight(this) + def;
        // The top margin is the status-bar height plus def. For example, 72 px and 0 give 72 px,
        // so the bar sits below the see-through status bar.
        layoutParams.topMargin = topMargin;

        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

        // 设置 actionBar 的 LayoutParams
        viewBinding.layoutActionBar.layoutActionBar.setLayoutParams(layoutParams);
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        if (intent.hasExtra("ResultInfo")) {
            resultInfo = intent.getParcelableExtra("ResultInfo");
        }
    }

    private void updateUI() {
        if (resultInfo == null) {
            return;
        }
        // The task type label is fixed, not read from the result.
        viewBinding.tvCycle.setText("专项整治任务");
        // The third argument passed to calculateWorkTime is 0L, and its result is only scaled and
        // rounded below.
        long workTime = AppUtil.calculateWorkTime(resultInfo.getOpeStartTime(), resultInfo.getOpeEndTime(), 0L);
        // Integer division truncates before the float step. For example, 150000 / 60 = 2500, then
        // 2500 / 1000 = 2.5.
        long resultMinute = workTime / 60;
        float resultMinute1 = resultMinute / 1000.0F;
        // Math.ceil rounds up and returns a double, so 2.5 is shown as "3.0分钟".
        viewBinding.tvWorkTime.setText(String.valueOf(Math.ceil(resultMinute1)) + "分钟");
        viewBinding.tvStartTime.setText(resultInfo.getOpeStartTime());
        viewBinding.tvEndTime.setText(resultInfo.getOpeEndTime());
        viewBinding.tvUseAddr.setText(resultInfo.getUseAddr());
        viewBinding.tvUseRegNum.setText(resultInfo.getUseRegNum());
        viewBinding.tvEquRegCode.setText(resultInfo.getEquRegCode());
        viewBinding.tvEquRetCode.setText(resultInfo.getEquRetCode());
    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (AppUtil.isFastDoubleClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.btn_back) {
            goSpecialRectification();
            finish();
        } else if (id == R.id.btn_continue) {
            goSpecialRectification();
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // The back key also returns to the rectification screen, and super still runs the
            // default back handling afterwards.
            goSpecialRectification();
        }

        return super.onKeyDown(keyCode, event);
    }

    private void goSpecialRectification() {
        Intent intent = new Intent(this, SpecialRectificationActivity.class);
        // If an instance of that screen already exists in the task, CLEAR_TOP removes the
        // activities above it rather than stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setTranslucentForImageView(this, null); // 设置状态栏透明
        // Matches the detail screen's status-bar style, which the offset in initActionBarHeight
        // depends on.
        StatusBarHelper.setStatusBarLightMode(this); // 亮色状态栏，深色字体
    }

    @Override
    protected ActivityRectificationResultBinding getViewBinding() {
        return ActivityRectificationResultBinding.inflate(getLayoutInflater());
    }
}
