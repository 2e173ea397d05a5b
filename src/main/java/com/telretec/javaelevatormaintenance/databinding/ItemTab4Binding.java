/*
 * Holds typed references for the item_tab4 layout: a View ivFlag, a TextView tvTabName and
 * layoutTabItem, which is the root itself. bind looks up the two children by id, stops at the
 * first missing one with an exception naming it, and otherwise builds the instance. Because
 * layoutTabItem and the root are the same object, any change made through one shows through the
 * other.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class ItemTab4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with id iv_flag passes the lookup.
   */
  @NonNull
  public final View ivFlag;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutTabItem;

  @NonNull
  public final TextView tvTabName;

  private ItemTab4Binding(@NonNull ConstraintLayout rootView, @NonNull View ivFlag,
      @NonNull ConstraintLayout layoutTabItem, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.layoutTabItem = layoutTabItem;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTab4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTab4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_tab4, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTab4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cannot be found this way, because findChildViewById only searches descendants, so
      // it is taken by a cast below rather than a lookup.
      id = R.id.iv_flag;
      View ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      // The root layout itself is the tab item layout.
      ConstraintLayout layoutTabItem = (ConstraintLayout) rootView;

      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as layoutTabItem; both casts require it to be a
      // ConstraintLayout.
      return new ItemTab4Binding((ConstraintLayout) rootView, ivFlag, layoutTabItem, tvTabName);
    }
    // Example: if iv_flag is absent, the break comes before the cast and the message names
    // iv_flag; if only tv_tab_name is absent, id was reassigned and the message names tv_tab_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
