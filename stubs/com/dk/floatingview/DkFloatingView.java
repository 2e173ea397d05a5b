/*
 * Stand-in for the dk floating-view library, which no registry serves: the app-wide floating
 * button. It holds the layout given to FloatWindow, inflated anew for each screen it is put on so
 * the layout takes that screen's theme.
 */
package com.dk.floatingview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DkFloatingView extends FrameLayout {
    private final int layoutId;
    private final FrameLayout.LayoutParams layoutParams;
    private ViewClickListener viewClickListener;

    public interface ViewClickListener {
        void onClick(View view);
    }

    DkFloatingView(Context context, int layoutId, FrameLayout.LayoutParams layoutParams) {
        super(context);
        this.layoutId = layoutId;
        this.layoutParams = layoutParams;
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.onClick(v);
                }
            }
        });
    }

    public void setOnClickListener(ViewClickListener listener) {
        viewClickListener = listener;
    }

    void attach(Activity activity) {
        FrameLayout container = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (getParent() == container) {
            return;
        }
        detach();
        removeAllViews();
        LayoutInflater.from(activity).inflate(layoutId, this, true);
        container.addView(this, layoutParams != null ? layoutParams
                : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    void detach() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
