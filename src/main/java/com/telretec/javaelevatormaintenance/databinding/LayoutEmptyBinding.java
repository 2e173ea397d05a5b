/*
 * Binds the layout_empty empty-state view, which has an image, a title, a message and a go-back
 * button. Both inflate overloads end in bind. bind looks up four child views by ID, in the order
 * btn_go_back, iv_empty, tv_empty_msg, tv_empty_title, and uses the root itself as layoutEmpty. If
 * a lookup fails, bind throws a NullPointerException naming the first missing ID.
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

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGoBack;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * The same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final TextView tvEmptyMsg;

  @NonNull
  public final TextView tvEmptyTitle;

  private LayoutEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGoBack,
      @NonNull ImageView ivEmpty, @NonNull ConstraintLayout layoutEmpty,
      @NonNull TextView tvEmptyMsg, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.ivEmpty = ivEmpty;
    this.layoutEmpty = layoutEmpty;
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only to build layout params.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in field order. If both iv_empty and tv_empty_title are missing, the error names
    // iv_empty.
    missingId: {
      id = R.id.btn_go_back;
      TextView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // No lookup is needed because the root is the empty-state container. A wrong root type
      // throws a ClassCastException.
      ConstraintLayout layoutEmpty = (ConstraintLayout) rootView;

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutEmpty.
      return new LayoutEmptyBinding((ConstraintLayout) rootView, btnGoBack, ivEmpty, layoutEmpty,
          tvEmptyMsg, tvEmptyTitle);
    }
    // The int ID becomes "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
