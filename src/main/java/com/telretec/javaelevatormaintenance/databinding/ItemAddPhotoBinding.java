/*
 * Binds the add-photo item layout. Its root ConstraintLayout is also the photo button, and the
 * binding adds typed fields for an icon and a caption. The inflate overloads feed bind, which
 * casts the root and looks up the two children before building the immutable binding.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class ItemAddPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: the root itself carries this role, so no lookup is made for it
   * and it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout btnPhoto;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final TextView tvAddPhoto;

  private ItemAddPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnPhoto, @NonNull ImageView ivAddPhoto,
      @NonNull TextView tvAddPhoto) {
    this.rootView = rootView;
    this.btnPhoto = btnPhoto;
    this.ivAddPhoto = ivAddPhoto;
    this.tvAddPhoto = tvAddPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if given, only shapes the layout params, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPhotoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The root itself is the button, so a cast replaces a child lookup; a root of another type
      // throws ClassCastException before any id is checked.
      ConstraintLayout btnPhoto = (ConstraintLayout) rootView;

      id = R.id.iv_add_photo;
      ImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.tv_add_photo;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      return new ItemAddPhotoBinding((ConstraintLayout) rootView, btnPhoto, ivAddPhoto,
          tvAddPhoto);
    }
    // Reached only after a failed lookup, so id holds iv_add_photo or tv_add_photo, whichever
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
