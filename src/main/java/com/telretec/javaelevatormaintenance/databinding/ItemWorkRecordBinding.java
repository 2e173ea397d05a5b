/*
 * Holds direct references to every view in the item_work_record layout, so callers can fill a
 * work-record item without repeated lookups. Both inflate overloads inflate the layout and end in
 * bind, and callers can also pass an already inflated view straight to bind. bind finds fourteen
 * child views by ID under the root and hands them with the root to the private constructor. If any
 * lookup fails, bind throws a NullPointerException naming the first missing ID, so a returned
 * binding never holds a null field.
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

public final class ItemWorkRecordBinding implements ViewBinding {
  /**
   * The item's top-level view. Callers reach it only through getRoot, and bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelConfirmDate;

  @NonNull
  public final TextView labelLastMainTime;

  @NonNull
  public final TextView labelMainCycle;

  @NonNull
  public final TextView labelProdName;

  @NonNull
  public final TextView labelUseUnitName;

  /**
   * A ConstraintLayout nested inside the item, separate from rootView and found by its own ID.
   */
  @NonNull
  public final ConstraintLayout layoutAddress;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvConfirmDate;

  @NonNull
  public final TextView tvDateConfirm;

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
   * The constructor is private, so bind is the only way to create an instance, and every instance
   * has passed all fourteen lookups.
   */
  private ItemWorkRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelConfirmDate, @NonNull TextView labelLastMainTime,
      @NonNull TextView labelMainCycle, @NonNull TextView labelProdName,
      @NonNull TextView labelUseUnitName, @NonNull ConstraintLayout layoutAddress,
      @NonNull View line1, @NonNull TextView tvConfirmDate, @NonNull TextView tvDateConfirm,
      @NonNull TextView tvLastMainTime, @NonNull TextView tvMainCycle, @NonNull TextView tvProdName,
      @NonNull TextView tvUseAddr, @NonNull TextView tvUseUnitName) {
    this.rootView = rootView;
    this.labelConfirmDate = labelConfirmDate;
    this.labelLastMainTime = labelLastMainTime;
    this.labelMainCycle = labelMainCycle;
    this.labelProdName = labelProdName;
    this.labelUseUnitName = labelUseUnitName;
    this.layoutAddress = layoutAddress;
    this.line1 = line1;
    this.tvConfirmDate = tvConfirmDate;
    this.tvDateConfirm = tvDateConfirm;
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
  public static ItemWorkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, so the root's own layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here so that inflation can use parent to build the
    // root's layout params while attaching stays a separate step below.
    View root = inflater.inflate(R.layout.item_work_record, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // A labeled block. Each failed lookup breaks out to the throw after the block, with id still
    // set to the ID that failed. Only the return at the end of the block avoids the throw.
    missingId: {
      // Lookups run in field order. If both label_confirm_date and tv_use_addr are missing, only
      // label_confirm_date is reported.
      id = R.id.label_confirm_date;
      TextView labelConfirmDate = ViewBindings.findChildViewById(rootView, id);
      if (labelConfirmDate == null) {
        break missingId;
      }

      id = R.id.label_last_main_time;
      TextView labelLastMainTime = ViewBindings.findChildViewById(rootView, id);
      if (labelLastMainTime == null) {
        break missingId;
      }

      id = R.id.label_main_cycle;
      TextView labelMainCycle = ViewBindings.findChildViewById(rootView, id);
      if (labelMainCycle == null) {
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
      ConstraintLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_confirm_date;
      TextView tvConfirmDate = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDate == null) {
        break missingId;
      }

      id = R.id.tv_date_confirm;
      TextView tvDateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDateConfirm == null) {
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

      // The cast throws a ClassCastException, not the missing-view message, if the root is not a
      // ConstraintLayout.
      return new ItemWorkRecordBinding((ConstraintLayout) rootView, labelConfirmDate,
          labelLastMainTime, labelMainCycle, labelProdName, labelUseUnitName, layoutAddress, line1,
          tvConfirmDate, tvDateConfirm, tvLastMainTime, tvMainCycle, tvProdName, tvUseAddr,
          tvUseUnitName);
    }
    // getResourceName turns the int ID into its full "package:type/name" form. For example, a
    // missing tv_prod_name is reported by that name, because id was set just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
