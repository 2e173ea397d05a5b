/*
 * Holds typed references to every required child of the item_special_contrast layout, whose ids
 * come in Before and After pairs plus an item name and item message. Both inflate overloads build
 * the view tree and pass its root to bind, which looks up each child by id and only then calls the
 * private constructor. If any of the eighteen children is absent, bind throws before an instance
 * exists, so a binding a caller holds always has every field set. All fields are final and
 * assigned once, so the binding keeps the views found at bind time and never re-queries the tree.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemSpecialContrastBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDeleteAfter;

  @NonNull
  public final ImageView btnDeleteBefore;

  @NonNull
  public final ConstraintLayout btnPhotoAfter;

  @NonNull
  public final ConstraintLayout btnPhotoBefore;

  @NonNull
  public final ImageView ivAddPhotoAfter;

  @NonNull
  public final ImageView ivAddPhotoBefore;

  /**
   * Typed as the QMUI radius image view class, so callers can use that widget's own API without
   * casting.
   */
  @NonNull
  public final QMUIRadiusImageView ivPhotoAfter;

  @NonNull
  public final QMUIRadiusImageView ivPhotoBefore;

  @NonNull
  public final FrameLayout layoutContrastAfter;

  @NonNull
  public final FrameLayout layoutContrastBefore;

  @NonNull
  public final ConstraintLayout layoutContrastPhotoAfter;

  @NonNull
  public final ConstraintLayout layoutContrastPhotoBefore;

  @NonNull
  public final TextView tvAddPhotoAfter;

  @NonNull
  public final TextView tvAddPhotoBefore;

  @NonNull
  public final TextView tvItemMsg;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvPhotoAfterMsg;

  @NonNull
  public final TextView tvPhotoBeforeMsg;

  /**
   * Private, so instances come only from bind, which passes a child here only after checking that
   * it is non-null.
   */
  private ItemSpecialContrastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDeleteAfter, @NonNull ImageView btnDeleteBefore,
      @NonNull ConstraintLayout btnPhotoAfter, @NonNull ConstraintLayout btnPhotoBefore,
      @NonNull ImageView ivAddPhotoAfter, @NonNull ImageView ivAddPhotoBefore,
      @NonNull QMUIRadiusImageView ivPhotoAfter, @NonNull QMUIRadiusImageView ivPhotoBefore,
      @NonNull FrameLayout layoutContrastAfter, @NonNull FrameLayout layoutContrastBefore,
      @NonNull ConstraintLayout layoutContrastPhotoAfter,
      @NonNull ConstraintLayout layoutContrastPhotoBefore, @NonNull TextView tvAddPhotoAfter,
      @NonNull TextView tvAddPhotoBefore, @NonNull TextView tvItemMsg, @NonNull TextView tvItemName,
      @NonNull TextView tvPhotoAfterMsg, @NonNull TextView tvPhotoBeforeMsg) {
    this.rootView = rootView;
    this.btnDeleteAfter = btnDeleteAfter;
    this.btnDeleteBefore = btnDeleteBefore;
    this.btnPhotoAfter = btnPhotoAfter;
    this.btnPhotoBefore = btnPhotoBefore;
    this.ivAddPhotoAfter = ivAddPhotoAfter;
    this.ivAddPhotoBefore = ivAddPhotoBefore;
    this.ivPhotoAfter = ivPhotoAfter;
    this.ivPhotoBefore = ivPhotoBefore;
    this.layoutContrastAfter = layoutContrastAfter;
    this.layoutContrastBefore = layoutContrastBefore;
    this.layoutContrastPhotoAfter = layoutContrastPhotoAfter;
    this.layoutContrastPhotoBefore = layoutContrastPhotoBefore;
    this.tvAddPhotoAfter = tvAddPhotoAfter;
    this.tvAddPhotoBefore = tvAddPhotoBefore;
    this.tvItemMsg = tvItemMsg;
    this.tvItemName = tvItemName;
    this.tvPhotoAfterMsg = tvPhotoAfterMsg;
    this.tvPhotoBeforeMsg = tvPhotoBeforeMsg;
  }

  /**
   * Returns the exact root that bind received; after the one-argument inflate this view has no
   * parent until the caller adds it somewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached, and without a parent the inflater
   * does not build its layout params for any container type.
   */
  @NonNull
  public static ItemSpecialContrastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialContrastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches below, because inflating with attach true
    // returns the parent instead of the layout root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.item_special_contrast, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it and
    // a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialContrastBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Each null check breaks out of this labeled block, past the return, to the throw below;
    // lookups run in this fixed order, so only the first missing view is reported.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches.
      id = R.id.btn_delete_after;
      ImageView btnDeleteAfter = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAfter == null) {
        break missingId;
      }

      id = R.id.btn_delete_before;
      ImageView btnDeleteBefore = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteBefore == null) {
        break missingId;
      }

      id = R.id.btn_photo_after;
      ConstraintLayout btnPhotoAfter = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoAfter == null) {
        break missingId;
      }

      id = R.id.btn_photo_before;
      ConstraintLayout btnPhotoBefore = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoBefore == null) {
        break missingId;
      }

      id = R.id.iv_add_photo_after;
      ImageView ivAddPhotoAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhotoAfter == null) {
        break missingId;
      }

      id = R.id.iv_add_photo_before;
      ImageView ivAddPhotoBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhotoBefore == null) {
        break missingId;
      }

      id = R.id.iv_photo_after;
      QMUIRadiusImageView ivPhotoAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoAfter == null) {
        break missingId;
      }

      id = R.id.iv_photo_before;
      QMUIRadiusImageView ivPhotoBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoBefore == null) {
        break missingId;
      }

      id = R.id.layout_contrast_after;
      FrameLayout layoutContrastAfter = ViewBindings.findChildViewById(rootView, id);
      if (layoutContrastAfter == null) {
        break missingId;
      }

      id = R.id.layout_contrast_before;
      FrameLayout layoutContrastBefore = ViewBindings.findChildViewById(rootView, id);
      if (layoutContrastBefore == null) {
        break missingId;
      }

      id = R.id.layout_contrast_photo_after;
      ConstraintLayout layoutContrastPhotoAfter = ViewBindings.findChildViewById(rootView, id);
      if (layoutContrastPhotoAfter == null) {
        break missingId;
      }

      id = R.id.layout_contrast_photo_before;
      ConstraintLayout layoutContrastPhotoBefore = ViewBindings.findChildViewById(rootView, id);
      if (layoutContrastPhotoBefore == null) {
        break missingId;
      }

      id = R.id.tv_add_photo_after;
      TextView tvAddPhotoAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhotoAfter == null) {
        break missingId;
      }

      id = R.id.tv_add_photo_before;
      TextView tvAddPhotoBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhotoBefore == null) {
        break missingId;
      }

      id = R.id.tv_item_msg;
      TextView tvItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMsg == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_photo_after_msg;
      TextView tvPhotoAfterMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAfterMsg == null) {
        break missingId;
      }

      id = R.id.tv_photo_before_msg;
      TextView tvPhotoBeforeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoBeforeMsg == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException here
      // even after every child was found.
      return new ItemSpecialContrastBinding((ConstraintLayout) rootView, btnDeleteAfter,
          btnDeleteBefore, btnPhotoAfter, btnPhotoBefore, ivAddPhotoAfter, ivAddPhotoBefore,
          ivPhotoAfter, ivPhotoBefore, layoutContrastAfter, layoutContrastBefore,
          layoutContrastPhotoAfter, layoutContrastPhotoBefore, tvAddPhotoAfter, tvAddPhotoBefore,
          tvItemMsg, tvItemName, tvPhotoAfterMsg, tvPhotoBeforeMsg);
    }
    // Example: if iv_photo_after is absent, the six lookups before it succeed, id stays
    // R.id.iv_photo_after, and getResourceName gives its full package:id/iv_photo_after name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception, never a null return, so a layout that lacks a required
    // id fails at bind time rather than later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
