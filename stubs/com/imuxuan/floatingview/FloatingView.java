/*
 * Stand-in for the imuxuan FloatingView library, which no registry serves: one shared floating
 * view that a screen attaches to its content frame while shown and detaches when hidden.
 */
package com.imuxuan.floatingview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FloatingView {
    private static final FloatingView INSTANCE = new FloatingView();
    private FloatingMagnetView floatingView;
    private FrameLayout.LayoutParams layoutParams;
    private MagnetViewListener listener;

    private FloatingView() {
    }

    public static FloatingView get() {
        return INSTANCE;
    }

    public FloatingView customView(FloatingMagnetView view) {
        // A view replaced while still shown would stay behind on its screen.
        if (floatingView != null) {
            removeFromParent();
        }
        floatingView = view;
        floatingView.setMagnetViewListener(listener);
        return this;
    }

    public FloatingView layoutParams(FrameLayout.LayoutParams params) {
        layoutParams = params;
        if (floatingView != null && floatingView.getParent() != null) {
            floatingView.setLayoutParams(params);
        }
        return this;
    }

    public FloatingView listener(MagnetViewListener magnetViewListener) {
        listener = magnetViewListener;
        if (floatingView != null) {
            floatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    /**
     * Shows the view on top of the activity's content, moving it from any screen it was on.
     */
    public FloatingView attach(Activity activity) {
        if (floatingView == null) {
            return this;
        }
        FrameLayout container = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (floatingView.getParent() == container) {
            return this;
        }
        removeFromParent();
        container.addView(floatingView, layoutParams != null ? layoutParams
                : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public FloatingView detach(Activity activity) {
        if (floatingView != null
                && floatingView.getParent() == activity.getWindow().getDecorView().findViewById(android.R.id.content)) {
            removeFromParent();
        }
        return this;
    }

    /**
     * Takes the view off screen for good and tells its listener.
     */
    public FloatingView remove() {
        if (floatingView != null) {
            removeFromParent();
            FloatingMagnetView removed = floatingView;
            floatingView = null;
            if (removed.getMagnetViewListener() != null) {
                removed.getMagnetViewListener().onRemove(removed);
            }
        }
        return this;
    }

    private void removeFromParent() {
        if (floatingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatingView.getParent()).removeView(floatingView);
        }
    }
}
