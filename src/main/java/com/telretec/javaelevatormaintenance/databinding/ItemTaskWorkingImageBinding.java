/*
 * Holds typed references to the item_task_working_image layout: a ConstraintLayout root with a
 * RecyclerView, a Switch and a TextView. inflate creates the layout from
 * R.layout.item_task_working_image and passes it to bind. bind finds all three children by id
 * before constructing, or throws NullPointerException naming the first id it could not find.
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

public final class ItemTaskWorkingImageBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Only the reference is stored; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerImage;

    @NonNull
    public final android.widget.Switch switchItem;

    @NonNull
    public final android.widget.TextView tvItemName;

    private ItemTaskWorkingImageBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerImage,
            @NonNull android.widget.Switch                     switchItem,
            @NonNull android.widget.TextView                   tvItemName) {
        this.rootView = rootView;
        this.recyclerImage = recyclerImage;
        this.switchItem = switchItem;
        this.tvItemName = tvItemName;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskWorkingImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskWorkingImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the row itself is returned; with attachToParent true the parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.item_task_working_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskWorkingImageBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            // Checked first, so if recycler_image and switch_item are both absent, the message
            // names recycler_image.
            id = R.id.recycler_image;
            androidx.recyclerview.widget.RecyclerView recyclerImage = ViewBindings.findChildViewById(rootView, id);
            if (recyclerImage == null) {
                break missingId;
            }

            id = R.id.switch_item;
            android.widget.Switch switchItem = ViewBindings.findChildViewById(rootView, id);
            if (switchItem == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            android.widget.TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; a different root type throws
            // ClassCastException even though every child was found.
            return new ItemTaskWorkingImageBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    recyclerImage, switchItem, tvItemName);
        }
        // id still holds the id whose lookup returned null, because the break skips all later
        // assignments.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
