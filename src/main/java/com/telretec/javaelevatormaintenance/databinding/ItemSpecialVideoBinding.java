/*
 * Holds typed references to the six required children of the item_special_video layout, among them
 * a Material ShapeableImageView, a LinearLayout and a nested ConstraintLayout. The inflate
 * overloads build the tree and pass its root to bind, which looks up each child by id in a fixed
 * order. The first absent child stops the process with an exception naming it, so no partly filled
 * binding is ever returned.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telretec.javaelevatormaintenance.R;

public final class ItemSpecialVideoBinding implements ViewBinding {
  /**
   * The top-level view, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDeleteLiveVideo;

  @NonNull
  public final LinearLayout btnLiveVideo;

  @NonNull
  public final ShapeableImageView ivLiveVideo;

  @NonNull
  public final ImageView ivPaly;

  @NonNull
  public final TextView labelLiveVideo;

  @NonNull
  public final ConstraintLayout layoutLiveVideo;

  /**
   * Private so that only bind can build an instance, after all six lookups have succeeded.
   */
  private ItemSpecialVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDeleteLiveVideo, @NonNull LinearLayout btnLiveVideo,
      @NonNull ShapeableImageView ivLiveVideo, @NonNull ImageView ivPaly,
      @NonNull TextView labelLiveVideo, @NonNull ConstraintLayout layoutLiveVideo) {
    this.rootView = rootView;
    this.btnDeleteLiveVideo = btnDeleteLiveVideo;
    this.btnLiveVideo = btnLiveVideo;
    this.ivLiveVideo = ivLiveVideo;
    this.ivPaly = ivPaly;
    this.labelLiveVideo = labelLiveVideo;
    this.layoutLiveVideo = layoutLiveVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.item_special_video, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialVideoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id of the view not found.
    int id;
    // Every null check jumps out of this labeled block past the return, straight to the throw.
    missingId: {
      id = R.id.btn_delete_live_video;
      ImageView btnDeleteLiveVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteLiveVideo == null) {
        break missingId;
      }

      id = R.id.btn_live_video;
      LinearLayout btnLiveVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveVideo == null) {
        break missingId;
      }

      id = R.id.iv_live_video;
      ShapeableImageView ivLiveVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveVideo == null) {
        break missingId;
      }

      id = R.id.iv_paly;
      ImageView ivPaly = ViewBindings.findChildViewById(rootView, id);
      if (ivPaly == null) {
        break missingId;
      }

      id = R.id.label_live_video;
      TextView labelLiveVideo = ViewBindings.findChildViewById(rootView, id);
      if (labelLiveVideo == null) {
        break missingId;
      }

      id = R.id.layout_live_video;
      ConstraintLayout layoutLiveVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveVideo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemSpecialVideoBinding((ConstraintLayout) rootView, btnDeleteLiveVideo,
          btnLiveVideo, ivLiveVideo, ivPaly, labelLiveVideo, layoutLiveVideo);
    }
    // Example: if iv_paly is absent, the first three lookups succeed, id is R.id.iv_paly, and its
    // full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
