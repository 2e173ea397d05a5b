/*
 * Floating create-order button built from an Activity. The constructor inflates the create-order
 * layout into this view and then adds a centred, white, 12sp label as a second child. The label
 * comes last, so it draws above the image.
 */
package com.telretec.javaelevatormaintenance.view;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.imuxuan.floatingview.FloatingMagnetView;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.databinding.LayoutCreateOrderBinding;

/**
 * Draggable floating "create order" button; its image is btn_create_order.
 */
public class CreateOrderFloatingView extends FloatingMagnetView {

    public CreateOrderFloatingView(Activity activity) {
        super(activity);
        // With attachToParent true, the inflated layout becomes this view's child, so the binding
        // object does not need to be kept.
        LayoutCreateOrderBinding.inflate(LayoutInflater.from(activity), this, true);
        // The image is a plain round button; its word lies on top so the user sees what it does.
        // The word takes no taps, so they reach this view's listener.
        TextView word = new TextView(activity);
        word.setText(R.string.create_order);
        word.setTextColor(ContextCompat.getColor(activity, R.color.white));
        word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // The three-argument LayoutParams carries the gravity, which centres the label over the
        // image whatever the label's measured size.
        addView(word, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
