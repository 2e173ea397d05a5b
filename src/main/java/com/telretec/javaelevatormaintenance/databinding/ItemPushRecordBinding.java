/*
 * Binds the item_push_record layout, which has a LinearLayout group, TextViews and a divider view
 * under a ConstraintLayout root. inflate produces the tree, and bind checks seven ids in order.
 * When all are found, bind builds the instance around the cast root. Otherwise it stops at the
 * first absent id and throws a NullPointerException naming it.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class ItemPushRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelFailReason;

  @NonNull
  public final TextView labelPushTime;

  /**
   * A LinearLayout, not a TextView. A view of another class under layout_fail_reason makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutFailReason;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvPushStatus;

  @NonNull
  public final TextView tvPushTime;

  /**
   * Declared as View so any widget class fits the view_divider id.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this, after every view has passed its null check.
   */
  private ItemPushRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelFailReason, @NonNull TextView labelPushTime,
      @NonNull LinearLayout layoutFailReason, @NonNull TextView tvFailReason,
      @NonNull TextView tvPushStatus, @NonNull TextView tvPushTime, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.labelFailReason = labelFailReason;
    this.labelPushTime = labelPushTime;
    this.layoutFailReason = layoutFailReason;
    this.tvFailReason = tvFailReason;
    this.tvPushStatus = tvPushStatus;
    this.tvPushTime = tvPushTime;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params for that container
    // without adding it. A null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_push_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The order of these blocks decides which id is named when several are absent. If
      // label_fail_reason and view_divider are both missing, label_fail_reason is reported.
      id = R.id.label_fail_reason;
      TextView labelFailReason = ViewBindings.findChildViewById(rootView, id);
      if (labelFailReason == null) {
        break missingId;
      }

      id = R.id.label_push_time;
      TextView labelPushTime = ViewBindings.findChildViewById(rootView, id);
      if (labelPushTime == null) {
        break missingId;
      }

      id = R.id.layout_fail_reason;
      LinearLayout layoutFailReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutFailReason == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason;
      TextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_push_status;
      TextView tvPushStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPushStatus == null) {
        break missingId;
      }

      id = R.id.tv_push_time;
      TextView tvPushTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTime == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other class throws ClassCastException.
      return new ItemPushRecordBinding((ConstraintLayout) rootView, labelFailReason, labelPushTime,
          layoutFailReason, tvFailReason, tvPushStatus, tvPushTime, viewDivider);
    }
    // Converts the int id held at the break into its package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
