/*
 * Wraps a plain Dialog around the inflated alert layout and shows each part only once a caller
 * fills it in. The constructor inflates the views and hides the title, both buttons and the
 * separator. Each setter writes its text or listener into a view and makes that view visible. The
 * two button setters then call updateLine, which shows the separator only when both buttons are
 * visible. show() and dismiss() check the activity and the showing state first, so calling them at
 * the wrong moment does nothing.
 */
package com.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.base.R;

/**
 * Simple alert: optional title, a message and up to two buttons. The views are built at once, so
 * setters also work after show().
 */
public class MaterialDialog {
    /**
     * Used to resolve string and colour resources, and checked in show() for a finishing activity.
     */
    private final Context mContext;
    private final Dialog mDialog;
    private final TextView mTitleView;
    private final TextView mMessageView;
    private final TextView mPositiveButton;
    private final TextView mNegativeButton;
    private final View mLineMenu;

    public MaterialDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(context);
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated with no parent, so its root layout parameters are not resolved
        // against a container.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_material_dialog, null);
        mDialog.setContentView(view);
        // The layout draws its own card, so the window itself stays clear around it.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mTitleView = view.findViewById(R.id.title);
        mMessageView = view.findViewById(R.id.message);
        mPositiveButton = view.findViewById(R.id.btn_p);
        mNegativeButton = view.findViewById(R.id.btn_n);
        mLineMenu = view.findViewById(R.id.line_menu);
        // Parts appear only once a caller sets them.
        mTitleView.setVisibility(View.GONE);
        mPositiveButton.setVisibility(View.GONE);
        mNegativeButton.setVisibility(View.GONE);
        mLineMenu.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        // Once set, the title stays visible, even when the text is empty; no method hides it
        // again.
        mTitleView.setText(title);
        mTitleView.setVisibility(View.VISIBLE);
    }

    public void setTitle(int resId) {
        setTitle(mContext.getString(resId));
    }

    public void setMessage(String message) {
        // The message view is never hidden, so it is on screen from construction, empty until this
        // is called.
        mMessageView.setText(message);
    }

    public void setMessage(int resId) {
        setMessage(mContext.getString(resId));
    }

    /**
     * @param gravity a android.view.Gravity value for the message text, e.g. Gravity.LEFT (3)
     */
    public void setMessage(String message, int gravity) {
        setMessage(message);
        mMessageView.setGravity(gravity);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        mPositiveButton.setText(text);
        // The listener is attached as given and nothing here dismisses the dialog on click, so a
        // listener that should close it must call dismiss() itself.
        mPositiveButton.setOnClickListener(listener);
        mPositiveButton.setVisibility(View.VISIBLE);
        // Called after the visibility change, because updateLine reads the buttons' current
        // visibility.
        updateLine();
    }

    public void setPositiveButton(int resId, View.OnClickListener listener) {
        setPositiveButton(mContext.getString(resId), listener);
    }

    public void setPositiveButton(int resId, int colorResId, View.OnClickListener listener) {
        setPositiveButton(mContext.getString(resId), listener);
        // colorResId is a colour resource id, resolved through the context; a raw colour value
        // passed here would be looked up as an id.
        mPositiveButton.setTextColor(ContextCompat.getColor(mContext, colorResId));
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        mNegativeButton.setText(text);
        mNegativeButton.setOnClickListener(listener);
        mNegativeButton.setVisibility(View.VISIBLE);
        updateLine();
    }

    public void setNegativeButton(int resId, View.OnClickListener listener) {
        setNegativeButton(mContext.getString(resId), listener);
    }

    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        // A finishing activity can no longer add a window.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        mDialog.show();
    }

    public void dismiss() {
        // Dismissing only while showing makes repeated or early calls no-ops.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShow() {
        return mDialog.isShowing();
    }

    // The line between the buttons only makes sense when both are shown.
    private void updateLine() {
        // Example: after setPositiveButton alone, the negative button is still GONE, so the line
        // stays GONE. A later setNegativeButton makes both visible and shows the line. No setter
        // hides a button, so once the line is shown it stays.
        boolean both = mPositiveButton.getVisibility() == View.VISIBLE
                && mNegativeButton.getVisibility() == View.VISIBLE;
        mLineMenu.setVisibility(both ? View.VISIBLE : View.GONE);
    }
}
