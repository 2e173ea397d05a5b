/*
 * Shows a centered loading dialog built from the dialog_progress layout. Its spinner is looked up,
 * colored and started whenever window focus changes, and is stopped before the dialog is
 * dismissed. Exceptions thrown while dismissing are swallowed.
 */
package com.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.base.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public class LoadingDialog extends Dialog {

    private Context context;
    private QMUILoadingView loadingView;

    /**
     * Applies the CustomProgressDialog style.
     */
    public LoadingDialog(Context context) {
        this(context, R.style.CustomProgressDialog);
        this.context = context;
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER; //居中
    }

    @Override
    public void dismiss() {
        if (loadingView != null) {
            loadingView.stop();
        }
        try {
            super.dismiss();
        } catch (Exception ignore) {
            // dismissing a dialog whose window is already gone is ignored
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // This runs on both gaining and losing focus, so the spinner is restarted each time. Until
        // the first focus change, loadingView is still null and dismiss skips stopping it.
        loadingView = findViewById(R.id.iv_loading);
        loadingView.setColor(ContextCompat.getColor(getContext(), R.color.loading_color));
        loadingView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.loading_bg));
        loadingView.setActivated(true);
        loadingView.setSize(100);
        loadingView.start();
    }

    public void setDialogTitle(String title) {
        setTitle(title);
    }
}
