/*
 * Stand-in for the imuxuan FloatingView library, which no registry serves: the floating view the
 * app's own views extend; it reports taps to the MagnetViewListener.
 */
package com.imuxuan.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Taps only: the library's view can also be dragged, and then it sticks to a side edge.
 */
public class FloatingMagnetView extends FrameLayout {
    private MagnetViewListener magnetViewListener;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (magnetViewListener != null) {
                    magnetViewListener.onClick(FloatingMagnetView.this);
                }
            }
        });
    }

    void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
    }

    MagnetViewListener getMagnetViewListener() {
        return magnetViewListener;
    }
}
