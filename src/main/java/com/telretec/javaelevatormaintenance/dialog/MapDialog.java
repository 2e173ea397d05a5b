/*
 * Shows a bottom sheet with a Baidu button, a Gaode button and a cancel button. Every tap reads
 * the address and coordinates from the arguments, hands them to MapUtil for the chosen app, and
 * dismisses. The arguments are read at click time, not in onViewCreated, so the Bundle set when
 * the user taps is the one used.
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

import com.telretec.javaelevatormaintenance.databinding.DialogMapBinding;
import com.telretec.javaelevatormaintenance.utils.MapUtil;

/**
 * Offers Baidu or Gaode maps to navigate to the place in the arguments ("Address", "Latitude",
 * "Longitude").
 */
public class MapDialog extends DialogFragment implements View.OnClickListener {

    private DialogMapBinding binding;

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
        binding = DialogMapBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnBaiduMap.setOnClickListener(this);
        binding.btnGaodeMap.setOnClickListener(this);
        binding.btnMapCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without arguments an empty Bundle is read, so the address falls back to an empty string
        // and both coordinates to 0.0, Bundle's default for a missing double.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String address = args.getString("Address", "");
        double lat = args.getDouble("Latitude");
        double lon = args.getDouble("Longitude");
        // MapUtil reports a missing map app itself.
        if (v == binding.btnBaiduMap) {
            MapUtil.openBaiduMap(getActivity(), address, lat, lon);
        } else if (v == binding.btnGaodeMap) {
            MapUtil.openGdMap(getActivity(), address, lat, lon);
        }
        // Every button reaches this line: cancel only dismisses, and a map button dismisses after
        // its MapUtil call returns.
        dismissAllowingStateLoss();
    }
}
