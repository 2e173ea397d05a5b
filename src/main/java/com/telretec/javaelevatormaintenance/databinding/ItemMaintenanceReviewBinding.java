/*
 * Wraps the item_maintenance_review layout, whose root is a CardView, and exposes nine child views
 * as final fields: eight TextViews and one plain View. The inflate overloads inflate without
 * attaching, optionally add the root to a parent, and hand the root to bind. Bind resolves each
 * child by id, stops at the first one missing, and throws with that id's resource name; otherwise
 * it passes all nine to the private constructor. The resulting object is read-only for callers.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

/**
 * 保养记录审核项布局的Binding类
 */
public final class ItemMaintenanceReviewBinding implements ViewBinding {
  /**
   * Typed CardView, unlike the other item bindings here; getRoot returns this type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvPersonLabel;

  @NonNull
  public final TextView tvPersonValue;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvRemarkValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTimeValue;

  /**
   * A plain View, so any view type with this id passes the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; only bind creates instances, with arguments it has already checked for null.
   */
  private ItemMaintenanceReviewBinding(@NonNull CardView rootView, @NonNull TextView tvLiftName,
      @NonNull TextView tvPersonLabel, @NonNull TextView tvPersonValue,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvRemarkValue, @NonNull TextView tvStatus,
      @NonNull TextView tvTimeLabel, @NonNull TextView tvTimeValue, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvLiftName = tvLiftName;
    this.tvPersonLabel = tvPersonLabel;
    this.tvPersonValue = tvPersonValue;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvRemarkValue = tvRemarkValue;
    this.tvStatus = tvStatus;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTimeValue = tvTimeValue;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the CardView that was passed to bind, for the caller to add to a parent unless inflate
   * attached it.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the CardView root itself, not the parent; when
    // attachToParent is true, addView is then called, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_maintenance_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the nine ids in field order and casts rootView to CardView; a root of another type
   * throws ClassCastException.
   */
  @NonNull
  public static ItemMaintenanceReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids in this layout are camelCase, so they are referenced as R.id.tvLiftName and
      // not in snake_case.
      id = R.id.tvLiftName;
      TextView tvLiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftName == null) {
        break missingId;
      }

      id = R.id.tvPersonLabel;
      TextView tvPersonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonLabel == null) {
        break missingId;
      }

      id = R.id.tvPersonValue;
      TextView tvPersonValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonValue == null) {
        break missingId;
      }

      id = R.id.tvRemarkLabel;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tvRemarkValue;
      TextView tvRemarkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkValue == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemMaintenanceReviewBinding((CardView) rootView, tvLiftName, tvPersonLabel,
          tvPersonValue, tvRemarkLabel, tvRemarkValue, tvStatus, tvTimeLabel, tvTimeValue,
          viewDivider);
    }
    // Only reached by a break; id still holds the first view that was not found, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
