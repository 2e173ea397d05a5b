/*
 * Binds the item_rectify layout, a ConstraintLayout root holding a RecyclerView and a TextView.
 * inflate builds the tree and passes it to bind. bind resolves recycler_image, then tv_item_name,
 * and throws a NullPointerException naming the first one absent.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class ItemRectifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only finds this view; this class sets no adapter or other state on it.
   */
  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final TextView tvItemName;

  /**
   * Private; bind has already checked both views for null.
   */
  private ItemRectifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerImage, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.recyclerImage = recyclerImage;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRectifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRectifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rectify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRectifyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.recycler_image;
      RecyclerView recyclerImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImage == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; another class throws ClassCastException.
      return new ItemRectifyBinding((ConstraintLayout) rootView, recyclerImage, tvItemName);
    }
    // If recycler_image is missing, tv_item_name is never checked, so the message names only
    // recycler_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
