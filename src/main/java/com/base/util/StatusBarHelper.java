/*
 * Switches a window's status bar between two modes. setColor keeps the content below the bar,
 * colours the bar through the window and removes any overlay left by the other mode.
 * setTranslucentForImageView lets the content run under a transparent bar, adds or removes a black
 * overlay view in the decor sized to the bar, and pushes an optional view down by the bar's
 * height. The icon-mode methods only change the insets controller's light-status-bar appearance,
 * and a weak map remembers moved views across calls.
 */
package com.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

import com.base.R;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Status bar colour, icon mode and the transparent (content under the bar) mode.
 */
public class StatusBarHelper {
    /**
     * Weak keys, so remembering a moved view does not keep it, or its activity, from being
     * collected.
     */
    private static final Map<View, Boolean> OFFSET_VIEWS = new WeakHashMap<>();

    public static int getStatusbarHeight(Context context) {
        // The height comes from the platform's status_bar_height dimension, and is 0 when that
        // resource is not found.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Colours the status bar; alpha (0-255) darkens the colour with that much black.
     */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        // Translucent status is cleared and system-bar backgrounds are enabled, so that
        // setStatusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Content goes back below the bar, so no overlay from the transparent mode may remain.
        WindowCompat.setDecorFitsSystemWindows(window, true);
        removeView(activity, R.id.statusbarutil_translucent_view);
        int barColor = darken(color, alpha);
        // The window colours the bar; no view is laid over the decor, as it would cover the top
        // of the content, which already starts below the bar.
        window.setStatusBarColor(barColor);
    }

    /**
     * Light icons and text, for a dark status bar background.
     */
    public static void setStatusBarDarkMode(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(false);
    }

    /**
     * Dark icons and text, for a light status bar background.
     */
    public static void setStatusBarLightMode(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }

    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    /**
     * Lets the content (e.g. a picture) run under a transparent status bar, with a black overlay
     * of the given alpha (0-255) where the bar is. needOffsetView, if given, is moved down by the
     * bar's height once, so it stays below the bar.
     */
    public static void setTranslucentForImageView(Activity activity, int alpha, View needOffsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // False lets the content draw under the status bar, which is what lets the transparent bar
        // show the picture behind it.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        removeView(activity, R.id.statusbarutil_fake_status_bar_view);
        ViewGroup decor = (ViewGroup) window.getDecorView();
        View overlay = decor.findViewById(R.id.statusbarutil_translucent_view);
        // An existing overlay is reused, so repeated calls only change its colour; an alpha of 0
        // removes it.
        if (alpha > 0) {
            if (overlay == null) {
                overlay = new View(activity);
                overlay.setId(R.id.statusbarutil_translucent_view);
                decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getStatusbarHeight(activity)));
            }
            overlay.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        } else if (overlay != null) {
            decor.removeView(overlay);
        }
        offsetView(activity, needOffsetView);
    }

    /**
     * For a fragment's page inside an activity: the same transparent bar, the overlay left out.
     */
    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    private static void offsetView(Activity activity, View view) {
        // Only views with margin layout params can be moved, since the offset is applied as a top
        // margin.
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        // Views already moved are remembered, so repeated calls do not push them further down.
        if (OFFSET_VIEWS.containsKey(view)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // For example, a 24 px top margin with a 63 px bar becomes 87 px.
        lp.topMargin += getStatusbarHeight(activity);
        view.setLayoutParams(lp);
        OFFSET_VIEWS.put(view, Boolean.TRUE);
    }

    private static void removeView(Activity activity, int id) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View view = decor.findViewById(id);
        if (view != null) {
            decor.removeView(view);
        }
    }

    private static int darken(int color, int alpha) {
        // An alpha of 0 or less returns the colour unchanged, its own alpha included.
        if (alpha <= 0) {
            return color;
        }
        // keep scales each channel toward black: alpha 51 gives keep 0.8, so red 200 becomes 160.
        // The colour's own alpha is dropped and the result is opaque.
        float keep = 1 - alpha / 255f;
        return Color.rgb((int) (Color.red(color) * keep), (int) (Color.green(color) * keep),
                (int) (Color.blue(color) * keep));
    }
}
