/*
 * Wraps the item_work_image_empty layout, whose root is a single TextView. inflate builds it and
 * calls bind, which rejects null and casts the root, so both fields refer to that one TextView.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telretec.javaelevatormaintenance.R;

public final class ItemWorkImageEmptyBinding implements ViewBinding {
    @NonNull
    private final android.widget.TextView rootView;

    @NonNull
    public final android.widget.TextView tvEmptyWork;

    private ItemWorkImageEmptyBinding(@NonNull android.widget.TextView rootView,
            @NonNull android.widget.TextView       tvEmptyWork) {
        this.rootView = rootView;
        this.tvEmptyWork = tvEmptyWork;
    }

    @Override
    @NonNull
    public android.widget.TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorkImageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkImageEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_work_image_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorkImageEmptyBinding bind(@NonNull View rootView) {
        // Guards against a null root: casting null would pass and leave both fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed because the root is the text view; a root that is not a
        // TextView throws ClassCastException.
        android.widget.TextView tvEmptyWork = (android.widget.TextView) rootView;

        return new ItemWorkImageEmptyBinding((android.widget.TextView) rootView, tvEmptyWork);
    }
}
