/*
 * Binds layout_create_order, whose root view is itself the create-order ImageView. bind needs no
 * child lookups, so it only checks for a null root and casts the root to ImageView. The one public
 * field and getRoot return the same object.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telretec.javaelevatormaintenance.R;

public final class LayoutCreateOrderBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ImageView btnCreateOrder;

  private LayoutCreateOrderBinding(@NonNull ImageView rootView,
      @NonNull ImageView btnCreateOrder) {
    this.rootView = rootView;
    this.btnCreateOrder = btnCreateOrder;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind always runs on the new root.
    View root = inflater.inflate(R.layout.layout_create_order, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateOrderBinding bind(@NonNull View rootView) {
    // The only check bind makes, because there are no child IDs to look up. A null root throws at
    // once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not an ImageView.
    ImageView btnCreateOrder = (ImageView) rootView;

    return new LayoutCreateOrderBinding((ImageView) rootView, btnCreateOrder);
  }
}
