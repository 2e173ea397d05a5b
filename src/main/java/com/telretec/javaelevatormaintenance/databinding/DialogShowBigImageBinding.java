/*
 * Binds the dialog_show_big_image layout, whose one required child is a PhotoView, so callers can
 * set an image on ivPic with that library's zoom handling. inflate creates the tree and bind
 * checks for that single view, throwing before any instance exists if it is absent.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.telretec.javaelevatormaintenance.R;

/**
 * @ Description:查看大图
 */
public final class DialogShowBigImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView ivPic;

  private DialogShowBigImageBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_show_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowBigImageBinding bind(@NonNull View rootView) {
    // With only one view, the check throws directly instead of using a labelled block to track
    // which id failed.
    int id = R.id.iv_pic;
    PhotoView ivPic = ViewBindings.findChildViewById(rootView, id);
    if (ivPic == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root element to be a ConstraintLayout; any other type throws
    // ClassCastException.
    return new DialogShowBigImageBinding((ConstraintLayout) rootView, ivPic);
  }
}
