/*
 * Holds typed references to the ten child views of the item_task_history layout under a
 * ConstraintLayout root: one ImageView, four TextViews named label*, four named tv* and a
 * LinearLayout. inflate builds R.layout.item_task_history and always ends in bind, which is also
 * usable on its own for a tree the caller already has. bind checks the children one by one in a
 * fixed order and builds the object only when all ten were found. Any gap instead stops the search
 * and throws NullPointerException with the resource name of the first absent id. The fields are
 * final and never change after construction.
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

public final class ItemTaskHistoryBinding implements ViewBinding {
    /**
     * The view handed to bind, held as a ConstraintLayout; getRoot returns it, and it is the view
     * callers add to a parent or container.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView ivFlg;

    @NonNull
    public final android.widget.TextView labelCycle;

    @NonNull
    public final android.widget.TextView labelMainHistory;

    @NonNull
    public final android.widget.TextView labelMainPerson;

    @NonNull
    public final android.widget.TextView labelMainResult;

    /**
     * Typed LinearLayout, so the view with id layout_top must be a LinearLayout or a subclass; the
     * assignment from the generic lookup throws ClassCastException otherwise.
     */
    @NonNull
    public final android.widget.LinearLayout layoutTop;

    @NonNull
    public final android.widget.TextView tvCycle;

    @NonNull
    public final android.widget.TextView tvMainHistory;

    @NonNull
    public final android.widget.TextView tvMainPerson;

    @NonNull
    public final android.widget.TextView tvMainResult;

    private ItemTaskHistoryBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.ImageView            ivFlg,
            @NonNull android.widget.TextView             labelCycle,
            @NonNull android.widget.TextView             labelMainHistory,
            @NonNull android.widget.TextView             labelMainPerson,
            @NonNull android.widget.TextView             labelMainResult,
            @NonNull android.widget.LinearLayout         layoutTop,
            @NonNull android.widget.TextView             tvCycle,
            @NonNull android.widget.TextView             tvMainHistory,
            @NonNull android.widget.TextView             tvMainPerson,
            @NonNull android.widget.TextView             tvMainResult) {
        this.rootView = rootView;
        this.ivFlg = ivFlg;
        this.labelCycle = labelCycle;
        this.labelMainHistory = labelMainHistory;
        this.labelMainPerson = labelMainPerson;
        this.labelMainResult = labelMainResult;
        this.layoutTop = layoutTop;
        this.tvCycle = tvCycle;
        this.tvMainHistory = tvMainHistory;
        this.tvMainPerson = tvMainPerson;
        this.tvMainResult = tvMainResult;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that leaves the row unattached and without a parent to derive
        // LayoutParams from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout attributes resolve against it;
        // attachToRoot stays false so the call returns the row itself, and attaching, if asked
        // for, follows separately.
        View root = inflater.inflate(R.layout.item_task_history, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since the annotation on
            // parent is only advisory.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskHistoryBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            // Lookups run in this fixed order and stop at the first null, so when several children
            // are absent the message names the earliest; with iv_flg present and both label_cycle
            // and tv_cycle absent, it names label_cycle.
            id = R.id.iv_flg;
            android.widget.ImageView ivFlg = ViewBindings.findChildViewById(rootView, id);
            if (ivFlg == null) {
                break missingId;
            }

            id = R.id.label_cycle;
            android.widget.TextView labelCycle = ViewBindings.findChildViewById(rootView, id);
            if (labelCycle == null) {
                break missingId;
            }

            id = R.id.label_main_history;
            android.widget.TextView labelMainHistory = ViewBindings.findChildViewById(rootView, id);
            if (labelMainHistory == null) {
                break missingId;
            }

            id = R.id.label_main_person;
            android.widget.TextView labelMainPerson = ViewBindings.findChildViewById(rootView, id);
            if (labelMainPerson == null) {
                break missingId;
            }

            id = R.id.label_main_result;
            android.widget.TextView labelMainResult = ViewBindings.findChildViewById(rootView, id);
            if (labelMainResult == null) {
                break missingId;
            }

            id = R.id.layout_top;
            android.widget.LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.tv_cycle;
            android.widget.TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
            if (tvCycle == null) {
                break missingId;
            }

            id = R.id.tv_main_history;
            android.widget.TextView tvMainHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvMainHistory == null) {
                break missingId;
            }

            id = R.id.tv_main_person;
            android.widget.TextView tvMainPerson = ViewBindings.findChildViewById(rootView, id);
            if (tvMainPerson == null) {
                break missingId;
            }

            id = R.id.tv_main_result;
            android.widget.TextView tvMainResult = ViewBindings.findChildViewById(rootView, id);
            if (tvMainResult == null) {
                break missingId;
            }

            // All ten children are resolved; eight neighbours share the TextView type, so the
            // argument order must match the constructor's parameters, since a swap would still
            // compile yet bind the wrong view.
            return new ItemTaskHistoryBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivFlg,
                    labelCycle, labelMainHistory, labelMainPerson, labelMainResult, layoutTop, tvCycle, tvMainHistory,
                    tvMainPerson, tvMainResult);
        }
        // id holds the failing lookup, because each step assigns id before searching and the break
        // skips the remaining assignments.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
