/*
 * Holds typed references to the eight child views of the item_task_working layout under a
 * ConstraintLayout root. These are three TextViews named btn*, a divider-like View, a Switch and
 * three more TextViews. inflate builds R.layout.item_task_working and hands it to bind, which
 * looks up each child by id in a fixed order. The object is constructed only once all eight are
 * present; the first absent id ends the search with a NullPointerException naming it. Callers read
 * the public final fields after construction and never reassign them.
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

public final class ItemTaskWorkingBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Declared as TextView although named as a button, so the view with id btn_completed must be a
     * TextView or a subclass, and listeners are attached through the TextView type.
     */
    @NonNull
    public final android.widget.TextView btnCompleted;

    @NonNull
    public final android.widget.TextView btnRemark;

    @NonNull
    public final android.widget.TextView btnReplace;

    /**
     * Typed as plain View, so any widget with id line1 passes; only its presence is checked.
     */
    @NonNull
    public final android.view.View line1;

    /**
     * android.widget.Switch from the platform, so the view with id switch_item must be that class
     * or a subclass, or the lookup assignment throws ClassCastException.
     */
    @NonNull
    public final android.widget.Switch switchItem;

    @NonNull
    public final android.widget.TextView tvItemIdTitle;

    @NonNull
    public final android.widget.TextView tvItemName;

    @NonNull
    public final android.widget.TextView tvItemRequest;

    private ItemTaskWorkingBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.TextView             btnCompleted,
            @NonNull android.widget.TextView             btnRemark,
            @NonNull android.widget.TextView             btnReplace,
            @NonNull android.view.View                   line1,
            @NonNull android.widget.Switch               switchItem,
            @NonNull android.widget.TextView             tvItemIdTitle,
            @NonNull android.widget.TextView             tvItemName,
            @NonNull android.widget.TextView             tvItemRequest) {
        this.rootView = rootView;
        this.btnCompleted = btnCompleted;
        this.btnRemark = btnRemark;
        this.btnReplace = btnReplace;
        this.line1 = line1;
        this.switchItem = switchItem;
        this.tvItemIdTitle = tvItemIdTitle;
        this.tvItemName = tvItemName;
        this.tvItemRequest = tvItemRequest;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskWorkingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attachment; the caller adds getRoot to a container later
        // if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskWorkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the new root rather than the parent because attachToRoot is false; a true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_task_working, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskWorkingBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            // The button ids come first, so a layout missing both btn_remark and tv_item_name
            // reports btn_remark.
            id = R.id.btn_completed;
            android.widget.TextView btnCompleted = ViewBindings.findChildViewById(rootView, id);
            if (btnCompleted == null) {
                break missingId;
            }

            id = R.id.btn_remark;
            android.widget.TextView btnRemark = ViewBindings.findChildViewById(rootView, id);
            if (btnRemark == null) {
                break missingId;
            }

            id = R.id.btn_replace;
            android.widget.TextView btnReplace = ViewBindings.findChildViewById(rootView, id);
            if (btnReplace == null) {
                break missingId;
            }

            id = R.id.line1;
            // Found through the same generic lookup as the others; with View as the target type no
            // cast can fail here.
            android.view.View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.switch_item;
            android.widget.Switch switchItem = ViewBindings.findChildViewById(rootView, id);
            if (switchItem == null) {
                break missingId;
            }

            id = R.id.tv_item_id_title;
            android.widget.TextView tvItemIdTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemIdTitle == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            android.widget.TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.tv_item_request;
            android.widget.TextView tvItemRequest = ViewBindings.findChildViewById(rootView, id);
            if (tvItemRequest == null) {
                break missingId;
            }

            // Five of the eight arguments are TextViews, so reordering them would compile and
            // quietly bind, for example, btn_remark to btnCompleted.
            return new ItemTaskWorkingBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnCompleted,
                    btnRemark, btnReplace, line1, switchItem, tvItemIdTitle, tvItemName, tvItemRequest);
        }
        // Only the break path reaches here; getResourceName turns the stored id into the
        // package:type/name text appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
