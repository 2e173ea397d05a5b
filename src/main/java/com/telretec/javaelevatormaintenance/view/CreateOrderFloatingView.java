package com.telretec.javaelevatormaintenance.view;

import android.app.Activity;
import android.view.LayoutInflater;

import com.imuxuan.floatingview.FloatingMagnetView;
import com.telretec.javaelevatormaintenance.databinding.LayoutCreateOrderBinding;

/**
 * Draggable floating "create order" button; its image is btn_create_order.
 */
public class CreateOrderFloatingView extends FloatingMagnetView {

    public CreateOrderFloatingView(Activity activity) {
        super(activity);
        LayoutCreateOrderBinding.inflate(LayoutInflater.from(activity), this, true);
    }
}
