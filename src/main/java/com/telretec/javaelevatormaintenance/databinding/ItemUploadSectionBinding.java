/*
 * Holds typed references to the item_upload_section layout: a ConstraintLayout root with a
 * LinearLayout, a RecyclerView and two TextViews. inflate builds R.layout.item_upload_section and
 * passes the root to bind, which may also be called on an existing tree. bind looks up the four
 * children in a fixed order and constructs the object only when none is missing. Otherwise it
 * throws NullPointerException naming the first absent id.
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

public final class ItemUploadSectionBinding implements ViewBinding {
    /**
     * The root as passed to bind; getRoot returns this same ConstraintLayout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.LinearLayout layoutTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPartImages;

    @NonNull
    public final android.widget.TextView tvPartName;

    @NonNull
    public final android.widget.TextView tvUploadLimit;

    private ItemUploadSectionBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.LinearLayout               layoutTitle,
            @NonNull androidx.recyclerview.widget.RecyclerView rvPartImages,
            @NonNull android.widget.TextView                   tvPartName,
            @NonNull android.widget.TextView                   tvUploadLimit) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.rvPartImages = rvPartImages;
        this.tvPartName = tvPartName;
        this.tvUploadLimit = tvUploadLimit;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUploadSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the section is returned detached and without parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUploadSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the section root rather than the parent because attachToRoot is false; attaching
        // happens next and needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.item_upload_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUploadSectionBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            // The ids use the camel-case names layoutTitle, rvPartImages, tvPartName and
            // tvUploadLimit, so each field has the same spelling as its id.
            id = R.id.layoutTitle;
            android.widget.LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.rvPartImages;
            androidx.recyclerview.widget.RecyclerView rvPartImages = ViewBindings.findChildViewById(rootView, id);
            if (rvPartImages == null) {
                break missingId;
            }

            id = R.id.tvPartName;
            android.widget.TextView tvPartName = ViewBindings.findChildViewById(rootView, id);
            if (tvPartName == null) {
                break missingId;
            }

            id = R.id.tvUploadLimit;
            android.widget.TextView tvUploadLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadLimit == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast requires the root to be a
            // ConstraintLayout.
            return new ItemUploadSectionBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    layoutTitle, rvPartImages, tvPartName, tvUploadLimit);
        }
        // id is the one whose lookup failed, e.g. rvPartImages when layoutTitle was found but
        // rvPartImages was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
