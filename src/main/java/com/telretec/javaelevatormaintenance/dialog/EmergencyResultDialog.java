/*
 * Shows a centered, near-full-width dialog with one text field. On confirm it passes the trimmed,
 * non-empty text to OnResultListener and dismisses. Cancel dismisses without calling the listener.
 * If no listener is set, confirm only closes the dialog.
 */
package com.telretec.javaelevatormaintenance.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.databinding.DialogEmergencyCompleteBinding;

/**
 * Asks for the rescue result text when a rescue is completed and hands it to the listener.
 */
public class EmergencyResultDialog extends DialogFragment implements View.OnClickListener {

    private DialogEmergencyCompleteBinding binding;
    private OnResultListener onResultListener;

    /**
     * Callback for the confirmed text; it receives the trimmed text and never an empty string.
     */
    public interface OnResultListener {
        void emergencyResult(String text);
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Full width and centered; the dp_23 padding on both sides of the decor view keeps a
        // margin from the screen edges, and the zero-colour drawable is fully transparent, so only
        // the layout's background shows.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(lp);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().getDecorView().setPadding(getResources().getDimensionPixelSize(R.dimen.dp_23), 0, getResources().getDimensionPixelSize(R.dimen.dp_23), 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DialogEmergencyCompleteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnConfirm) {
            // Trimming first means input made only of spaces counts as empty: the toast is shown
            // and the dialog stays open for another try.
            String text = binding.editResult.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                Toast.show(getActivity(), "请输入救援结果");
                return;
            }
            if (onResultListener != null) {
                onResultListener.emergencyResult(text);
            }
            // The state-loss variant of dismiss does not throw if the host has already saved its
            // instance state.
            dismissAllowingStateLoss();
        } else if (v == binding.btnCancel) {
            dismissAllowingStateLoss();
        }
    }
}
