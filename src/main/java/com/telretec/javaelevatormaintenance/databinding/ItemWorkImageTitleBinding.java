/*
 * Wraps the item_work_image_title layout, whose root is a single TextView. inflate creates it and
 * forwards it to bind, which checks for null and casts the root. rootView and tvWorkImageTitle
 * therefore always name the same view.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telretec.javaelevatormaintenance.R;

public final class ItemWorkImageTitleBinding implements ViewBinding {
    @NonNull
    private final android.widget.TextView rootView;

    @NonNull
    public final android.widget.TextView tvWorkImageTitle;

    private ItemWorkImageTitleBinding(@NonNull android.widget.TextView rootView,
            @NonNull android.widget.TextView       tvWorkImageTitle) {
        this.rootView = rootView;
        this.tvWorkImageTitle = tvWorkImageTitle;
    }

    @Override
    @NonNull
    public android.widget.TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorkImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkImageTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_work_image_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorkImageTitleBinding bind(@NonNull View rootView) {
        // Without this check a null root would cast silently and be stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the title view, so writing text through tvWorkImageTitle changes the
        // view returned by getRoot.
        android.widget.TextView tvWorkImageTitle = (android.widget.TextView) rootView;

        return new ItemWorkImageTitleBinding((android.widget.TextView) rootView, tvWorkImageTitle);
    }
}
