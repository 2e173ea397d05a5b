/*
 * Shows a bottom sheet offering camera, gallery and cancel. A tap dismisses the sheet first and
 * then asks OnPhotoListener to start the chosen source. Opening the camera or gallery is left
 * entirely to the listener, so this class keeps no picture state.
 */
package com.telretec.javaelevatormaintenance.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telretec.javaelevatormaintenance.databinding.DialogPhotoBinding;
import com.telretec.javaelevatormaintenance.listener.OnPhotoListener;

/**
 * Lets the user take a photo or pick one from the gallery; the listener starts the source.
 */
public class PhotoDialog extends DialogFragment implements View.OnClickListener {

    private DialogPhotoBinding binding;
    private OnPhotoListener onPhotoListener;

    public void setOnPhotoListener(OnPhotoListener onPhotoListener) {
        this.onPhotoListener = onPhotoListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Full width at the bottom; the height comes from the layout.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DialogPhotoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnCamera.setOnClickListener(this);
        binding.btnGallery.setOnClickListener(this);
        // The cancel button matches neither branch in onClick, so it only dismisses.
        binding.btnMapCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // No double-click check here: the listeners run their own, which a check here would trip.
        dismissAllowingStateLoss();
        // Because dismissal comes first, the sheet is already closing when the source starts, and
        // it closes even when no listener is set.
        if (onPhotoListener == null) {
            return;
        }
        if (v == binding.btnCamera) {
            onPhotoListener.startCamera();
        } else if (v == binding.btnGallery) {
            onPhotoListener.startGallery();
        }
    }
}
