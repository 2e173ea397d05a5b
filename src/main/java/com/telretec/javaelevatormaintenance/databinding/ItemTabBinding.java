/*
 * Holds typed references to the views of the item_tab layout: a root ConstraintLayout, three
 * ImageViews, a nested ConstraintLayout and a title TextView. An instance comes either from
 * inflate, which builds R.layout.item_tab and passes the result to bind, or from bind called
 * directly on a view tree the caller already owns. bind resolves every child by id before the
 * private constructor runs. A returned binding therefore never has a null field, and a missing
 * child raises NullPointerException naming its resource.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class ItemTabBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the same view that was passed to bind, cast to
     * ConstraintLayout, not a child of it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView ivArrow;

    @NonNull
    public final android.widget.ImageView ivFlag;

    @NonNull
    public final android.widget.ImageView ivTabStep;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTab;

    @NonNull
    public final android.widget.TextView tvTabTitle;

    private ItemTabBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.ImageView            ivArrow,
            @NonNull android.widget.ImageView            ivFlag,
            @NonNull android.widget.ImageView            ivTabStep,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutTab,
            @NonNull android.widget.TextView             tvTabTitle) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivFlag = ivFlag;
        this.ivTabStep = ivTabStep;
        this.layoutTab = layoutTab;
        this.tvTabTitle = tvTabTitle;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root stays
        // detached and gets no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the new root rather than the parent, while a non-null
        // parent still shapes its LayoutParams; attaching is done in the next step, so a true
        // attachToParent needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.item_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.iv_arrow;
            android.widget.ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_flag;
            android.widget.ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.iv_tab_step;
            android.widget.ImageView ivTabStep = ViewBindings.findChildViewById(rootView, id);
            if (ivTabStep == null) {
                break missingId;
            }

            id = R.id.layout_tab;
            androidx.constraintlayout.widget.ConstraintLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
            if (layoutTab == null) {
                break missingId;
            }

            id = R.id.tv_tab_title;
            android.widget.TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTabTitle == null) {
                break missingId;
            }

            // Every lookup has succeeded here; the cast requires the tree's root to be a
            // ConstraintLayout and otherwise throws ClassCastException.
            return new ItemTabBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivArrow, ivFlag,
                    ivTabStep, layoutTab, tvTabTitle);
        }
        // Reached only through a break, with id still holding the lookup that returned null, e.g.
        // iv_flag when iv_arrow exists but iv_flag does not; getResourceName gives the
        // package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
