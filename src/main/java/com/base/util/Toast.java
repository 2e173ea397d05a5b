/*
 * Shows centred, long-duration toasts built from the layout_toast layout, for either a text or a
 * string resource, starting from a Context or a View. One static toast is shared across all calls.
 * The first call inflates the layout. Later calls cancel the toast on screen and move its inflated
 * view into a fresh Toast, so a new message replaces the old one at once instead of queueing
 * behind it. The View overloads only forward the view's context.
 */
package com.base.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.base.R;

public class Toast {

    /**
     * Last toast shown, or null until the first call; because every overload shares it, the layout
     * is inflated only once.
     */
    private static android.widget.Toast toast = null;

    public static void show(Context context, CharSequence text) {
        if (toast == null) {
            toast = new android.widget.Toast(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
            TextView toastText = layout.findViewById(R.id.toast_text);
            toast.setView(layout);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(android.widget.Toast.LENGTH_LONG);
            toastText.setText(text);
        } else {
            View layout = toast.getView();
            // The previous message is cancelled first, then its already inflated view is handed to
            // a new Toast object, so no second inflation is needed.
            toast.cancel();
            toast = new android.widget.Toast(context);
            TextView toastText = layout.findViewById(R.id.toast_text);
            toast.setView(layout);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(android.widget.Toast.LENGTH_LONG);
            toastText.setText(text);
        }
        toast.show();
    }

    /**
     * Follows the same path as the CharSequence overload, except that the TextView resolves the
     * string resource itself.
     */
    public static void show(Context context, int resId) {
        if (toast == null) {
            toast = new android.widget.Toast(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
            TextView toastText = layout.findViewById(R.id.toast_text);
            toast.setView(layout);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(android.widget.Toast.LENGTH_LONG);
            toastText.setText(resId);
        } else {
            View layout = toast.getView();
            toast.cancel();
            toast = new android.widget.Toast(context);
            TextView toastText = layout.findViewById(R.id.toast_text);
            toast.setView(layout);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(android.widget.Toast.LENGTH_LONG);
            toastText.setText(resId);
        }
        toast.show();
    }

    public static void show(View view, CharSequence text) {
        show(view.getContext(), text);
    }

    public static void show(View view, int resId) {
        show(view.getContext(), resId);
    }
}
