/*
 * Wraps the item_my_lift_detail layout: inflate creates the tree, and bind checks that all eight
 * required children are present before storing them in final fields. Seven children are TextViews
 * and one is a plain View. The checks run in declaration order and stop at the first gap. The
 * error then names that id instead of failing later with a null field.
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

public final class ItemMyLiftDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelLastMainCyclev;

  @NonNull
  public final TextView labelLastMainTime;

  @NonNull
  public final TextView labelProdName;

  /**
   * Declared as plain View, so the lookup accepts whatever widget class the layout uses for line1
   * without a cast failure.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvLastMainCycle;

  @NonNull
  public final TextView tvLastMainTime;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvUseAddr;

  /**
   * Reachable only through bind, after every argument has passed its null check.
   */
  private ItemMyLiftDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelLastMainCyclev, @NonNull TextView labelLastMainTime,
      @NonNull TextView labelProdName, @NonNull View line1, @NonNull TextView tvLastMainCycle,
      @NonNull TextView tvLastMainTime, @NonNull TextView tvProdName, @NonNull TextView tvUseAddr) {
    this.rootView = rootView;
    this.labelLastMainCyclev = labelLastMainCyclev;
    this.labelLastMainTime = labelLastMainTime;
    this.labelProdName = labelProdName;
    this.line1 = line1;
    this.tvLastMainCycle = tvLastMainCycle;
    this.tvLastMainTime = tvLastMainTime;
    this.tvProdName = tvProdName;
    this.tvUseAddr = tvUseAddr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyLiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout itself, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens afterwards in one place, so the same
    // path serves both flag values.
    View root = inflater.inflate(R.layout.item_my_lift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLiftDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The order of these blocks sets which id the exception names when several are missing. With
      // label_last_main_cyclev and tv_use_addr both absent, only label_last_main_cyclev is
      // reported.
      id = R.id.label_last_main_cyclev;
      TextView labelLastMainCyclev = ViewBindings.findChildViewById(rootView, id);
      if (labelLastMainCyclev == null) {
        break missingId;
      }

      id = R.id.label_last_main_time;
      TextView labelLastMainTime = ViewBindings.findChildViewById(rootView, id);
      if (labelLastMainTime == null) {
        break missingId;
      }

      id = R.id.label_prod_name;
      TextView labelProdName = ViewBindings.findChildViewById(rootView, id);
      if (labelProdName == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_last_main_cycle;
      TextView tvLastMainCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMainCycle == null) {
        break missingId;
      }

      id = R.id.tv_last_main_time;
      TextView tvLastMainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMainTime == null) {
        break missingId;
      }

      id = R.id.tv_prod_name;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      id = R.id.tv_use_addr;
      TextView tvUseAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvUseAddr == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of any other class throws
      // ClassCastException here rather than the missing-view message.
      return new ItemMyLiftDetailBinding((ConstraintLayout) rootView, labelLastMainCyclev,
          labelLastMainTime, labelProdName, line1, tvLastMainCycle, tvLastMainTime, tvProdName,
          tvUseAddr);
    }
    // id still holds the last value assigned before the break, which is exactly the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
