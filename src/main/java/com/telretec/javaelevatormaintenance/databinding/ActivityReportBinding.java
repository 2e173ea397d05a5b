/*
 * Gives typed access to every required view of the activity_report layout, so callers use fields
 * instead of repeated ID lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by resource ID and returns an instance only once all of them are
 * found; the first missing one ends the lookup with an exception. The included action bar is
 * wrapped in its own LayoutActionBarBinding. Fields never change after construction, and getRoot
 * exposes the top ConstraintLayout that contains every other referenced view.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.view.CustomEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires; bind
   * casts the view it receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final LinearLayout btnLift;

  @NonNull
  public final QMUIRoundButton btnSubmit;

  @NonNull
  public final CustomEditText etFaultCode;

  @NonNull
  public final CustomEditText etFaultLocation;

  @NonNull
  public final CustomEditText etProblemDescription;

  @NonNull
  public final CustomEditText etUsingUnit;

  @NonNull
  public final TextView labelAccessoryMaintenanceInfo;

  @NonNull
  public final TextView labelFaultInfo;

  @NonNull
  public final TextView labelLift;

  @NonNull
  public final QMUIRoundLinearLayout layoutAccessoryMaintenanceInfo;

  /**
   * Not a raw view: the included action bar is already bound, so its inner views are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final QMUIRoundLinearLayout layoutFault;

  @NonNull
  public final LinearLayout layoutFaultCode;

  @NonNull
  public final QMUIRoundLinearLayout layoutLift;

  /**
   * Declared as a plain View, so only methods common to all views are available on it without a
   * cast.
   */
  @NonNull
  public final View lineFaultCode;

  @NonNull
  public final RadioButton radioFreeRepair;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioPaidRepair;

  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final RecyclerView recyclerParts;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvFaultStatus;

  @NonNull
  public final TextView tvFaultType;

  @NonNull
  public final TextView tvLifts;

  @NonNull
  public final TextView tvRiskLevel;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; each parameter is stored in the field of the same name.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAdd,
      @NonNull LinearLayout btnLift, @NonNull QMUIRoundButton btnSubmit,
      @NonNull CustomEditText etFaultCode, @NonNull CustomEditText etFaultLocation,
      @NonNull CustomEditText etProblemDescription, @NonNull CustomEditText etUsingUnit,
      @NonNull TextView labelAccessoryMaintenanceInfo, @NonNull TextView labelFaultInfo,
      @NonNull TextView labelLift, @NonNull QMUIRoundLinearLayout layoutAccessoryMaintenanceInfo,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull QMUIRoundLinearLayout layoutFault,
      @NonNull LinearLayout layoutFaultCode, @NonNull QMUIRoundLinearLayout layoutLift,
      @NonNull View lineFaultCode, @NonNull RadioButton radioFreeRepair,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioPaidRepair,
      @NonNull RecyclerView recyclerImage, @NonNull RecyclerView recyclerParts,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvFaultStatus,
      @NonNull TextView tvFaultType, @NonNull TextView tvLifts, @NonNull TextView tvRiskLevel) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnLift = btnLift;
    this.btnSubmit = btnSubmit;
    this.etFaultCode = etFaultCode;
    this.etFaultLocation = etFaultLocation;
    this.etProblemDescription = etProblemDescription;
    this.etUsingUnit = etUsingUnit;
    this.labelAccessoryMaintenanceInfo = labelAccessoryMaintenanceInfo;
    this.labelFaultInfo = labelFaultInfo;
    this.labelLift = labelLift;
    this.layoutAccessoryMaintenanceInfo = layoutAccessoryMaintenanceInfo;
    this.layoutActionBar = layoutActionBar;
    this.layoutFault = layoutFault;
    this.layoutFaultCode = layoutFaultCode;
    this.layoutLift = layoutLift;
    this.lineFaultCode = lineFaultCode;
    this.radioFreeRepair = radioFreeRepair;
    this.radioGroup = radioGroup;
    this.radioPaidRepair = radioPaidRepair;
    this.recyclerImage = recyclerImage;
    this.recyclerParts = recyclerParts;
    this.scrollView = scrollView;
    this.tvFaultStatus = tvFaultStatus;
    this.tvFaultType = tvFaultType;
    this.tvLifts = tvLifts;
    this.tvRiskLevel = tvRiskLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated on its own and never attached, so root layout
    // attributes that need a parent are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the call returns the
    // layout's own root and not the parent; passing parent still lets the inflater build
    // LayoutParams that match it.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly; the
      // root is attached before bind runs, so a bind failure leaves it in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 26 child views one by one in a fixed order, and rootView must be a
   * ConstraintLayout or the final cast throws ClassCastException. For example, if btn_add and
   * btn_lift are found but btn_submit is absent, id still holds R.id.btn_submit when the block is
   * left, so the error names that entry and no later lookup runs.
   */
  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID in `id` to report it.
    int id;
    // A break jumps past the return to the error path after the block, so the method can only
    // return normally from the constructor call at the end.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID. The result is cast to the declared type on assignment, so a view of another class
      // under this ID fails with ClassCastException, not with the missing-view error.
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_lift;
      LinearLayout btnLift = ViewBindings.findChildViewById(rootView, id);
      if (btnLift == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      QMUIRoundButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_fault_code;
      CustomEditText etFaultCode = ViewBindings.findChildViewById(rootView, id);
      if (etFaultCode == null) {
        break missingId;
      }

      id = R.id.et_fault_location;
      CustomEditText etFaultLocation = ViewBindings.findChildViewById(rootView, id);
      if (etFaultLocation == null) {
        break missingId;
      }

      id = R.id.et_problem_description;
      CustomEditText etProblemDescription = ViewBindings.findChildViewById(rootView, id);
      if (etProblemDescription == null) {
        break missingId;
      }

      id = R.id.et_using_unit;
      CustomEditText etUsingUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUsingUnit == null) {
        break missingId;
      }

      id = R.id.label_accessory_maintenance_info;
      TextView labelAccessoryMaintenanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelAccessoryMaintenanceInfo == null) {
        break missingId;
      }

      id = R.id.label_fault_info;
      TextView labelFaultInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelFaultInfo == null) {
        break missingId;
      }

      id = R.id.label_lift;
      TextView labelLift = ViewBindings.findChildViewById(rootView, id);
      if (labelLift == null) {
        break missingId;
      }

      id = R.id.layout_accessory_maintenance_info;
      QMUIRoundLinearLayout layoutAccessoryMaintenanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccessoryMaintenanceInfo == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      // Found as a plain View first, so a missing include is reported by its ID like any other
      // view before the nested binding is created.
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives the include's root; its
      // own lookups resolve the views inside the included layout.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_fault;
      QMUIRoundLinearLayout layoutFault = ViewBindings.findChildViewById(rootView, id);
      if (layoutFault == null) {
        break missingId;
      }

      id = R.id.layout_fault_code;
      LinearLayout layoutFaultCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaultCode == null) {
        break missingId;
      }

      id = R.id.layout_lift;
      QMUIRoundLinearLayout layoutLift = ViewBindings.findChildViewById(rootView, id);
      if (layoutLift == null) {
        break missingId;
      }

      id = R.id.line_fault_code;
      View lineFaultCode = ViewBindings.findChildViewById(rootView, id);
      if (lineFaultCode == null) {
        break missingId;
      }

      id = R.id.radio_free_repair;
      RadioButton radioFreeRepair = ViewBindings.findChildViewById(rootView, id);
      if (radioFreeRepair == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_paid_repair;
      RadioButton radioPaidRepair = ViewBindings.findChildViewById(rootView, id);
      if (radioPaidRepair == null) {
        break missingId;
      }

      id = R.id.recycler_image;
      RecyclerView recyclerImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImage == null) {
        break missingId;
      }

      id = R.id.recycler_parts;
      RecyclerView recyclerParts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParts == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_fault_status;
      TextView tvFaultStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultStatus == null) {
        break missingId;
      }

      id = R.id.tv_fault_type;
      TextView tvFaultType = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultType == null) {
        break missingId;
      }

      id = R.id.tv_lifts;
      TextView tvLifts = ViewBindings.findChildViewById(rootView, id);
      if (tvLifts == null) {
        break missingId;
      }

      id = R.id.tv_risk_level;
      TextView tvRiskLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskLevel == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the argument order must match the
      // constructor's parameter order, since several neighbouring parameters share a type and a
      // swap would still compile.
      return new ActivityReportBinding((ConstraintLayout) rootView, btnAdd, btnLift, btnSubmit,
          etFaultCode, etFaultLocation, etProblemDescription, etUsingUnit,
          labelAccessoryMaintenanceInfo, labelFaultInfo, labelLift,
          layoutAccessoryMaintenanceInfo, binding_layoutActionBar, layoutFault, layoutFaultCode,
          layoutLift, lineFaultCode, radioFreeRepair, radioGroup, radioPaidRepair, recyclerImage,
          recyclerParts, scrollView, tvFaultStatus, tvFaultType, tvLifts, tvRiskLevel);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows a readable resource name and not an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because the missing view would otherwise have become a null
    // in a field that is declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
