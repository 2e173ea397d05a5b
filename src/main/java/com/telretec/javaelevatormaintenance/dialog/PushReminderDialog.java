/*
 * Shows a full-screen reminder with a seconds countdown that closes the dialog when it reaches
 * zero or when either button is tapped. onViewCreated binds the views, wires the clicks and then
 * starts a CountDownTimer built from totalTime, so setTotalTime has to be called before the dialog
 * is shown to take effect. The timer is shared state: startCountDown, dismiss and onDestroyView
 * all go through cancelCountDown, which cancels and clears it. show adds the fragment with a
 * commit that tolerates state loss, after setting the DialogFragment shown flags directly.
 */
package com.telretec.javaelevatormaintenance.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telretec.javaelevatormaintenance.R;

import java.lang.reflect.Field;

public class PushReminderDialog extends DialogFragment implements View.OnClickListener {
    private View view;
    private TextView tvCountDown;
    private ImageView btnClose;
    private TextView btnGotIt;
    
    /**
     * Total countdown length in milliseconds. initView reads it for the first label and
     * startCountDown reads it for the timer.
     */
    private long totalTime = 60 * 1000; // 默认60秒
    private CountDownTimer countDownTimer;
    
    private static final long DEFAULT_TOTAL_TIME = 60 * 1000; // 默认60秒
    private static final long TICK_INTERVAL = 1000; // 每秒更新一次

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // Stretches the dialog window over the whole screen and gives it a background of colour 0,
        // which is fully transparent, so only the inflated layout is visible.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(lp);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be dropped before the dialog's content is set, which happens
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_push_reminder, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initView();
        initListener();
        startCountDown();
    }

    private void initView() {
        tvCountDown = view.findViewById(R.id.tvCountDown);
        btnClose = view.findViewById(R.id.btnClose);
        btnGotIt = view.findViewById(R.id.btnGotIt);
        
        // 初始化倒计时显示
        tvCountDown.setText(String.valueOf(totalTime / 1000));
    }

    private void initListener() {
        btnClose.setOnClickListener(this);
        btnGotIt.setOnClickListener(this);
    }

    private void startCountDown() {
        // Cancelling first means a repeated call never leaves two timers writing to the same
        // label.
        cancelCountDown(); // 先取消之前的倒计时
        
        countDownTimer = new CountDownTimer(totalTime, TICK_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvCountDown != null) {
                    // Integer division truncates, so 59400 ms remaining shows "59".
                    long secondsRemaining = millisUntilFinished / 1000;
                    tvCountDown.setText(String.valueOf(secondsRemaining));
                }
            }

            @Override
            public void onFinish() {
                if (tvCountDown != null) {
                    tvCountDown.setText("0");
                }
                // 倒计时结束后，关闭对话框
                dismissAllowingStateLoss();
            }
        };
        countDownTimer.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnClose || v.getId() == R.id.btnGotIt) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        cancelCountDown();
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Stops the timer whenever the view is torn down, whichever way the dialog was closed, so
        // onTick and onFinish no longer run against a dead view.
        cancelCountDown();
        super.onDestroyView();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // getSuperclass() is DialogFragment here. Its private mDismissed and mShownByMe flags
            // are set the way the base show() sets them. If either field is not found, the error
            // is only printed and the fragment is still added.
            Field dismissed = this.getClass().getSuperclass().getDeclaredField("mDismissed");
            Field shownByMe = this.getClass().getSuperclass().getDeclaredField("mShownByMe");
            dismissed.setAccessible(true);
            shownByMe.setAccessible(true);
            dismissed.setBoolean(this, false);
            shownByMe.setBoolean(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Commits even after the host's state has been saved, instead of throwing.
        ft.commitAllowingStateLoss();
    }
}
