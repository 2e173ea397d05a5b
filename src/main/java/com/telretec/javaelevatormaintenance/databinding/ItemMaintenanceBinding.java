/*
 * Wraps the item_maintenance layout and gives typed access to its two plain views and three
 * TextViews as final fields. Both inflate overloads go through bind, which looks each view up by
 * id beneath the root and builds the binding only when all five exist. Otherwise bind throws
 * NullPointerException with the resource name of the first missing id.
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

/**
 * 保养记录项布局的Binding类
 */
public final class ItemMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View: the lookup imposes no type beyond View, so any widget with this id satisfies it;
   * line2 works the same way.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemRequest;

  @NonNull
  public final TextView tvItemResult;

  /**
   * Private; reached only from bind once all five views are known to be non-null.
   */
  private ItemMaintenanceBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull TextView tvItemName, @NonNull TextView tvItemRequest,
      @NonNull TextView tvItemResult) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.tvItemName = tvItemName;
    this.tvItemRequest = tvItemRequest;
    this.tvItemResult = tvItemResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater builds no layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root that bind expects;
    // attaching is done by addView afterwards, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks line1, line2, tv_item_name, tv_item_request and tv_item_result in order and casts
   * rootView to ConstraintLayout, which throws ClassCastException for a root of another type.
   */
  @NonNull
  public static ItemMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the view that was not
    // found.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_request;
      TextView tvItemRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRequest == null) {
        break missingId;
      }

      id = R.id.tv_item_result;
      TextView tvItemResult = ViewBindings.findChildViewById(rootView, id);
      if (tvItemResult == null) {
        break missingId;
      }

      return new ItemMaintenanceBinding((ConstraintLayout) rootView, line1, line2, tvItemName,
          tvItemRequest, tvItemResult);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
