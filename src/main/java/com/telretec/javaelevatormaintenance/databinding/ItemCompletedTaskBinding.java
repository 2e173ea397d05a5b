/*
 * Gives typed access to the views of a completed-task list item: pairs of label and value text
 * views, an address container and a plain View named line1. Both inflate overloads end in bind.
 * bind looks up ten required children in a fixed order and builds the immutable binding only when
 * all ten are present. The first absent child in lookup order is reported by name in a
 * NullPointerException, and the lookups after it never run.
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

public final class ItemCompletedTaskBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelLastMainTime;

  @NonNull
  public final TextView labelProdName;

  @NonNull
  public final TextView labelUseUnitName;

  @NonNull
  public final ConstraintLayout layoutAddress;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvLastMainTime;

  @NonNull
  public final TextView tvMainCycle;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvUseAddr;

  @NonNull
  public final TextView tvUseUnitName;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ItemCompletedTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelLastMainTime, @NonNull TextView labelProdName,
      @NonNull TextView labelUseUnitName, @NonNull ConstraintLayout layoutAddress,
      @NonNull View line1, @NonNull TextView tvLastMainTime, @NonNull TextView tvMainCycle,
      @NonNull TextView tvProdName, @NonNull TextView tvUseAddr, @NonNull TextView tvUseUnitName) {
    this.rootView = rootView;
    this.labelLastMainTime = labelLastMainTime;
    this.labelProdName = labelProdName;
    this.labelUseUnitName = labelUseUnitName;
    this.layoutAddress = layoutAddress;
    this.line1 = line1;
    this.tvLastMainTime = tvLastMainTime;
    this.tvMainCycle = tvMainCycle;
    this.tvProdName = tvProdName;
    this.tvUseAddr = tvUseAddr;
    this.tvUseUnitName = tvUseUnitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompletedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompletedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the explicit addView that follows requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_completed_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompletedTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Labelled block: a break skips the return and leaves id set to the identifier whose lookup
    // failed.
    missingId: {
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

      id = R.id.label_use_unit_name;
      TextView labelUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (labelUseUnitName == null) {
        break missingId;
      }

      id = R.id.layout_address;
      // findChildViewById is generic, so a view of the wrong type under this id throws
      // ClassCastException at this assignment instead of returning null.
      ConstraintLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.line1;
      // Declared as plain View, so any view type carrying this id passes.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_last_main_time;
      TextView tvLastMainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMainTime == null) {
        break missingId;
      }

      id = R.id.tv_main_cycle;
      TextView tvMainCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainCycle == null) {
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

      id = R.id.tv_use_unit_name;
      TextView tvUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemCompletedTaskBinding((ConstraintLayout) rootView, labelLastMainTime,
          labelProdName, labelUseUnitName, layoutAddress, line1, tvLastMainTime, tvMainCycle,
          tvProdName, tvUseAddr, tvUseUnitName);
    }
    // Converts the failed id into its full resource name. For example, a missing tv_main_cycle
    // gives a message ending in ":id/tv_main_cycle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
