/*
 * Wraps the item_work_image layout, whose root is itself a QMUIRadiusImageView with no children to
 * look up. inflate builds the layout and passes it to bind, which only checks for null and casts
 * the root.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telretec.javaelevatormaintenance.R;

public final class ItemWorkImageBinding implements ViewBinding {
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView rootView;

    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView ivWork;

    private ItemWorkImageBinding(@NonNull com.qmuiteam.qmui.widget.QMUIRadiusImageView rootView,
            @NonNull com.qmuiteam.qmui.widget.QMUIRadiusImageView   ivWork) {
        this.rootView = rootView;
        this.ivWork = ivWork;
    }

    @Override
    @NonNull
    public com.qmuiteam.qmui.widget.QMUIRadiusImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorkImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_work_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorkImageBinding bind(@NonNull View rootView) {
        // A cast of null would succeed and leave both fields null, so this check is what keeps
        // them non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the image view itself, so ivWork and rootView hold the same object; a root
        // of any other type throws ClassCastException.
        com.qmuiteam.qmui.widget.QMUIRadiusImageView ivWork =
                (com.qmuiteam.qmui.widget.QMUIRadiusImageView) rootView;

        return new ItemWorkImageBinding((com.qmuiteam.qmui.widget.QMUIRadiusImageView) rootView, ivWork);
    }
}
