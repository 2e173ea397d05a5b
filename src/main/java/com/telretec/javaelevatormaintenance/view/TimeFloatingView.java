/*
 * A magnet-style floating view that fills itself from a layout resource; the one-argument
 * constructor uses the work time layout.
 */
package com.telretec.javaelevatormaintenance.view;

import android.content.Context;

import com.imuxuan.floatingview.FloatingMagnetView;
import com.telretec.javaelevatormaintenance.R;

public class TimeFloatingView extends FloatingMagnetView {
    public TimeFloatingView(Context context) {
        this(context, R.layout.layout_work_time);
    }

    public TimeFloatingView(Context context, int layoutId) {
        super(context, null);
        inflate(context, layoutId, this);
    }
}
