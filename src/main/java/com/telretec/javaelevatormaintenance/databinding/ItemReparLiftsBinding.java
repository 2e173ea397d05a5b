/*
 * Binds the lift selection item layout: a CheckBox plus three TextViews under a ConstraintLayout
 * root. inflate builds the view tree from the layout and passes the root to bind, which fetches
 * the four children in the order check_item, tv_updated_at, tv_use_reg_num, tv_use_unit_name. The
 * first one not found stops the search and is reported by resource name in a NullPointerException.
 * Otherwise an instance is built whose fields are all non-null.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class ItemReparLiftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed so callers can read or set the row's checked state directly.
   */
  @NonNull
  public final CheckBox checkItem;

  @NonNull
  public final TextView tvUpdatedAt;

  @NonNull
  public final TextView tvUseRegNum;

  @NonNull
  public final TextView tvUseUnitName;

  private ItemReparLiftsBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkItem,
      @NonNull TextView tvUpdatedAt, @NonNull TextView tvUseRegNum,
      @NonNull TextView tvUseUnitName) {
    this.rootView = rootView;
    this.checkItem = checkItem;
    this.tvUpdatedAt = tvUpdatedAt;
    this.tvUseRegNum = tvUseRegNum;
    this.tvUseUnitName = tvUseUnitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReparLiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReparLiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_repar_lifts, parent, false);
    // Attaches explicitly after inflating with attach set to false; parent must be non-null when
    // this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReparLiftsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here, leaving id pointing at the view that was not found.
    missingId: {
      id = R.id.check_item;
      CheckBox checkItem = ViewBindings.findChildViewById(rootView, id);
      if (checkItem == null) {
        break missingId;
      }

      id = R.id.tv_updated_at;
      TextView tvUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedAt == null) {
        break missingId;
      }

      id = R.id.tv_use_reg_num;
      TextView tvUseRegNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRegNum == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_name;
      TextView tvUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws if the layout's root type differs.
      return new ItemReparLiftsBinding((ConstraintLayout) rootView, checkItem, tvUpdatedAt,
          tvUseRegNum, tvUseUnitName);
    }
    // getResourceName yields package:type/entry, for example "<package>:id/tv_updated_at" when the
    // second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
