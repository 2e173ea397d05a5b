/*
 * Shows the splash screen, then moves on to the ad screen once consent is given and startup work
 * is done. On first launch, a privacy dialog that cannot be cancelled asks for consent. Agreeing
 * stores a preference flag, and declining exits the app. Once consent is stored, or right after it
 * is given, push data collection is authorised. Next, the startup task dispatcher runs and is
 * awaited, and push is initialised. After WAIT_TIME, a runnable posted on SplashHandler opens
 * AdActivity, forwards any PushInfo extra and finishes.
 */
package com.telretec.javaelevatormaintenance.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.base.start.dispatcher.AppStartTaskDispatcher;
import com.base.util.StatusBarHelper;
import com.telretec.javaelevatormaintenance.JEMApplication;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.databinding.ActivitySplashBinding;
import com.telretec.javaelevatormaintenance.jpush.PushInfo;
import com.telretec.javaelevatormaintenance.start.AccessTokenTask;
import com.telretec.javaelevatormaintenance.start.BuglySDKInitTask;
import com.telretec.javaelevatormaintenance.start.CheckTaskRecordTask;
import com.telretec.javaelevatormaintenance.start.CycleTask;
import com.telretec.javaelevatormaintenance.start.GreenDaoSDkInitTask;
import com.telretec.javaelevatormaintenance.start.LiftCategoryTask;
import com.telretec.javaelevatormaintenance.start.ScanSDKInitTask;
import com.telretec.javaelevatormaintenance.start.UMSDKInitTask;
import com.telretec.javaelevatormaintenance.utils.ActivityManagerUtils;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /**
     * Delay in milliseconds between the end of startup work and the switch to the ad screen.
     */
    public static final long WAIT_TIME = 1000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBg();
        handlePolicy();
    }

    /**
     * Sizes the background to the full screen width with height in a 750:841 ratio. Multiplying
     * before dividing keeps the integer result close: a 1080 px width gives 1080 * 841 / 750 =
     * 1211.
     */
    private void initBg() {
        int screenWith = getResources().getDisplayMetrics().widthPixels;
        int height = screenWith * 841 / 750;
        ConstraintLayout.LayoutParams paramsBg = new ConstraintLayout.LayoutParams(screenWith, height);
        paramsBg.leftToLeft = 0;
        paramsBg.rightToRight = 0;
        paramsBg.topToTop = 0;
        viewBinding.ivBg.setLayoutParams(paramsBg);
    }

    private void handlePolicy() {
        // The flag defaults to false, so the consent dialog is shown until the user has agreed
        // once. Both paths grant push collection authorisation before initData runs.
        if (PreferencesManager.getBoolean("showPrivacyPolicy_V_1_0", false)) {
            JCollectionAuth.setAuth(this, true);
            initData();
        } else {
            showPolicyDialog();
        }
    }

    private void initData() {
        // Clearing first ensures the shared dispatcher does not keep tasks added by an earlier
        // run.
        AppStartTaskDispatcher.getInstance().clearTask();
        // start() and then await() are called on the UI thread. Push initialisation and the
        // delayed navigation are set up only after await returns.
        AppStartTaskDispatcher.getInstance().setContext(getApplicationContext())
                .setShowLog(false)
                .setAllTaskWaitTimeOut(500L)
                .addAppStartTask(new AccessTokenTask(JEMApplication.getInstance()))
                .addAppStartTask(new GreenDaoSDkInitTask())
                .addAppStartTask(new ScanSDKInitTask(JEMApplication.getInstance()))
                .addAppStartTask(new CycleTask(JEMApplication.getInstance()))
                .addAppStartTask(new LiftCategoryTask(JEMApplication.getInstance()))
                .addAppStartTask(new BuglySDKInitTask())
                .addAppStartTask(new UMSDKInitTask())
                .addAppStartTask(new CheckTaskRecordTask(JEMApplication.getInstance()))
                .start().await();

        // 初始化极光推送
        JPushInterface.init(this);

        // Posted with a delay on SplashHandler. The isFinishing check stops the ad screen from
        // opening if the splash was already closed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    Intent intent = getIntent();
                    Intent adIntent = new Intent(SplashActivity.this, AdActivity.class);

                    // Forwards the PushInfo extra that launched this screen, so it reaches the ad
                    // screen.
                    if (intent != null && intent.hasExtra("PushInfo")) {
                        PushInfo pushInfo = intent.getParcelableExtra("PushInfo");
                        adIntent.putExtra("PushInfo", pushInfo);
                    }
                    startActivity(adIntent);
                    finish();
                }
            }
        }, WAIT_TIME);
    }

    /**
     * Kept as a field so the button listeners can dismiss it.
     */
    private Dialog privacyDialog;

    /**
     * Builds the consent dialog from its own layout. Disagreeing dismisses it and exits the app.
     * Agreeing stores the flag, grants authorisation and starts initData.
     */
    private void showPolicyDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_privacy_policy, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvDialogContent1 = dialogView.findViewById(R.id.tv_dialog_content1);
        TextView tvDialogContent2 = dialogView.findViewById(R.id.tv_dialog_content2);
        TextView tvCename = dialogView.findViewById(R.id.tv_read_privacy_policy);
        Button btnNotAgree = dialogView.findViewById(R.id.btn_not_agree);
        Button btnAgree = dialogView.findViewById(R.id.btn_agree);

        initProtocol(tvCename);

        privacyDialog = new Dialog(SplashActivity.this, R.style.Theme_Light_Dialog);
        btnNotAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyDialog.dismiss();
                ActivityManagerUtils.getInstance().exitApp();
            }
        });

        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyDialog.dismiss();

                // 用户同意弹框后，记录状态
                PreferencesManager.put("showPrivacyPolicy_V_1_0", true);
                JCollectionAuth.setAuth(SplashActivity.this, true);

                initData();
            }
        });

        // 设置对话框属性
        Window window = privacyDialog.getWindow();
        // Centres the dialog and adds dp_40 of padding on both sides. With the width set to
        // MATCH_PARENT below, the dialog spans the screen minus that padding.
        window.setGravity(Gravity.CENTER);
        // 设置对话框向内缩进左右Padding
        window.getDecorView().setPadding(getResources().getDimensionPixelSize(R.dimen.dp_40), 0,
                getResources().getDimensionPixelSize(R.dimen.dp_40), 0);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
        privacyDialog.setContentView(dialogView);
        // Neither an outside touch nor back can close the dialog, so one of the two buttons has to
        // be pressed.
        privacyDialog.setCanceledOnTouchOutside(false);
        privacyDialog.setCancelable(false);
        privacyDialog.show();
    }

    /**
     * Makes characters 4 to 9 (end index 10 is exclusive) of the string resource a clickable link.
     * The offsets are fixed, so they must follow any change to that text. LinkMovementMethod is
     * what lets taps reach the span.
     */
    private void initProtocol(TextView tvName) {
        String protocolText = getString(R.string.read_app_privacy_policy_content);
        SpannableString ss = new SpannableString(protocolText);
        ss.setSpan(new PrivacyPolicyClick("PrivacyPolicy"), 4, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvName.setMovementMethod(LinkMovementMethod.getInstance());
        tvName.setText(ss);
    }

    @Override
    protected ActivitySplashBinding getViewBinding() {
        // BaseActivity uses this binding, and initBg reads ivBg from it.
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setTranslucentForImageView(this, null);
    }

    /**
     * The delayed runnable from initData is posted here. Runnables posted this way run directly
     * and do not pass through handleMessage, which returns early when the activity is gone or
     * finishing.
     */
    private SplashHandler handler = new SplashHandler(this);
    private static class SplashHandler extends Handler {
        private final WeakReference<SplashActivity> mActivity;
        public SplashHandler(SplashActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            SplashActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
        }
    }

    /**
     * Opens CommonWebViewActivity with the given FromType when tapped, and draws the span in the
     * _1890ff colour without an underline.
     */
    private class PrivacyPolicyClick extends ClickableSpan {
        private String clickType;

        public PrivacyPolicyClick(String clickType) {
            this.clickType = clickType;
        }
        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(SplashActivity.this, CommonWebViewActivity.class);
            intent.putExtra("FromType", clickType);
            startActivity(intent);
        }
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ContextCompat.getColor(SplashActivity.this, R.color._1890ff));         //设置字体颜色
            ds.setUnderlineText(false);           //去掉下划线
        }
    }

}
