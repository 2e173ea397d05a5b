/*
 * Gives typed access to the views of an emergency list item: label and value text views for
 * broadcast time, status, two mobile numbers and a unit name, a use-address text view and a plain
 * View named line1. Both inflate overloads end in bind. bind looks up twelve required children in
 * a fixed order and builds the immutable binding only when all twelve are found. The first absent
 * child in that order is reported by its resource name in a NullPointerException; the lookups
 * after it never run.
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

public final class ItemEmergencyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelBroadcastTime;

  @NonNull
  public final TextView labelEmergencyStatus;

  @NonNull
  public final TextView labelMainUnitMobile;

  @NonNull
  public final TextView labelSafetyOfficerMobile;

  @NonNull
  public final TextView labelUseUnitName;

  /**
   * Typed as plain View, so any view type carrying line1 is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvBroadcastTime;

  @NonNull
  public final TextView tvEmergencyStatus;

  @NonNull
  public final TextView tvMainUnitMobile;

  @NonNull
  public final TextView tvSafetyOfficerMobile;

  @NonNull
  public final TextView tvUseAddr;

  @NonNull
  public final TextView tvUseUnitName;

  /**
   * Private, so instances come only from bind, which has already rejected every null child.
   */
  private ItemEmergencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelBroadcastTime, @NonNull TextView labelEmergencyStatus,
      @NonNull TextView labelMainUnitMobile, @NonNull TextView labelSafetyOfficerMobile,
      @NonNull TextView labelUseUnitName, @NonNull View line1, @NonNull TextView tvBroadcastTime,
      @NonNull TextView tvEmergencyStatus, @NonNull TextView tvMainUnitMobile,
      @NonNull TextView tvSafetyOfficerMobile, @NonNull TextView tvUseAddr,
      @NonNull TextView tvUseUnitName) {
    this.rootView = rootView;
    this.labelBroadcastTime = labelBroadcastTime;
    this.labelEmergencyStatus = labelEmergencyStatus;
    this.labelMainUnitMobile = labelMainUnitMobile;
    this.labelSafetyOfficerMobile = labelSafetyOfficerMobile;
    this.labelUseUnitName = labelUseUnitName;
    this.line1 = line1;
    this.tvBroadcastTime = tvBroadcastTime;
    this.tvEmergencyStatus = tvEmergencyStatus;
    this.tvMainUnitMobile = tvMainUnitMobile;
    this.tvSafetyOfficerMobile = tvSafetyOfficerMobile;
    this.tvUseAddr = tvUseAddr;
    this.tvUseUnitName = tvUseUnitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's XML layout params are not
    // generated against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only shapes the layout params, and the addView that
    // follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views pass through the same lookups as directly bound views, so a layout missing a
    // child fails on both paths.
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Labelled block: a break skips the return and leaves id set to the identifier whose lookup
    // failed, for the error path below.
    missingId: {
      id = R.id.label_broadcast_time;
      // findChildViewById is generic, so a view of a type other than TextView under this id throws
      // ClassCastException at the assignment instead of breaking out.
      TextView labelBroadcastTime = ViewBindings.findChildViewById(rootView, id);
      if (labelBroadcastTime == null) {
        break missingId;
      }

      id = R.id.label_emergency_status;
      TextView labelEmergencyStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelEmergencyStatus == null) {
        break missingId;
      }

      id = R.id.label_main_unit_mobile;
      TextView labelMainUnitMobile = ViewBindings.findChildViewById(rootView, id);
      if (labelMainUnitMobile == null) {
        break missingId;
      }

      id = R.id.label_safety_officer_mobile;
      TextView labelSafetyOfficerMobile = ViewBindings.findChildViewById(rootView, id);
      if (labelSafetyOfficerMobile == null) {
        break missingId;
      }

      id = R.id.label_use_unit_name;
      TextView labelUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (labelUseUnitName == null) {
        break missingId;
      }

      id = R.id.line1;
      // Unlike the text fields, this lookup has no narrower type to match, so only its absence can
      // fail here.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_broadcast_time;
      TextView tvBroadcastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcastTime == null) {
        break missingId;
      }

      id = R.id.tv_emergency_status;
      TextView tvEmergencyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyStatus == null) {
        break missingId;
      }

      id = R.id.tv_main_unit_mobile;
      TextView tvMainUnitMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMainUnitMobile == null) {
        break missingId;
      }

      id = R.id.tv_safety_officer_mobile;
      TextView tvSafetyOfficerMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetyOfficerMobile == null) {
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

      // Reached only when all twelve lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemEmergencyBinding((ConstraintLayout) rootView, labelBroadcastTime,
          labelEmergencyStatus, labelMainUnitMobile, labelSafetyOfficerMobile, labelUseUnitName,
          line1, tvBroadcastTime, tvEmergencyStatus, tvMainUnitMobile, tvSafetyOfficerMobile,
          tvUseAddr, tvUseUnitName);
    }
    // Only the earliest failure is named. For example, if both label_main_unit_mobile and
    // tv_use_addr are missing, the message ends in ":id/label_main_unit_mobile", because that
    // lookup runs first and the block is left at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
