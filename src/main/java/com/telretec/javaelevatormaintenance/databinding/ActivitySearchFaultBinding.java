/*
 * Binds the fault-search screen's layout to typed view references. inflate builds the view tree
 * from R.layout.activity_search_fault and hands its root to bind. bind looks up each required
 * child by id, in field order, and passes them all to the private constructor. A missing child
 * stops bind with a NullPointerException naming that id, and the root must be a ConstraintLayout.
 * The fields are final and set once, so the binding keeps the same views for its whole life. The
 * action bar is held as its own nested binding, not as a raw view.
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
import com.telretec.javaelevatormaintenance.view.CustomEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * An instance exists only after every lookup in bind has succeeded, so none of its fields is ever
 * null.
 */
public final class ActivitySearchFaultBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot; bind casts the passed
   * view to ConstraintLayout, so a layout with another root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnExaminerTime;

  @NonNull
  public final TextView btnReportTime;

  /**
   * findChildViewById is generic, so the assignment in bind casts to this QMUI type; a view of
   * another class under btn_search fails with a ClassCastException rather than a null.
   */
  @NonNull
  public final QMUIRoundButton btnSearch;

  /**
   * The six input fields use the app's CustomEditText and are found by the same generic lookup as
   * the plain TextViews.
   */
  @NonNull
  public final CustomEditText etEmergencyNum;

  @NonNull
  public final CustomEditText etEquRegCode;

  @NonNull
  public final CustomEditText etEquRetCode;

  @NonNull
  public final CustomEditText etUseAddr;

  @NonNull
  public final CustomEditText etUseRegNum;

  @NonNull
  public final CustomEditText etUseUnitName;

  @NonNull
  public final TextView labelEmergencyNum;

  @NonNull
  public final TextView labelEquRegCode;

  @NonNull
  public final TextView labelEquRetCode;

  @NonNull
  public final TextView labelExaminerTime;

  @NonNull
  public final TextView labelReportTime;

  @NonNull
  public final TextView labelUseAddr;

  @NonNull
  public final TextView labelUseRegNum;

  @NonNull
  public final TextView labelUseUnitName;

  /**
   * A nested binding for the included action bar, built in bind from the view found under
   * layout_action_bar; its inner views are reached through this object, not through fields here.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * The eight line views are typed as plain View, so callers get only View methods on them unless
   * they cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  /**
   * Stores views that are already resolved; bind is its only caller, and that is what guarantees
   * every argument is non-null.
   */
  private ActivitySearchFaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClear, @NonNull TextView btnExaminerTime,
      @NonNull TextView btnReportTime, @NonNull QMUIRoundButton btnSearch,
      @NonNull CustomEditText etEmergencyNum, @NonNull CustomEditText etEquRegCode,
      @NonNull CustomEditText etEquRetCode, @NonNull CustomEditText etUseAddr,
      @NonNull CustomEditText etUseRegNum, @NonNull CustomEditText etUseUnitName,
      @NonNull TextView labelEmergencyNum, @NonNull TextView labelEquRegCode,
      @NonNull TextView labelEquRetCode, @NonNull TextView labelExaminerTime,
      @NonNull TextView labelReportTime, @NonNull TextView labelUseAddr,
      @NonNull TextView labelUseRegNum, @NonNull TextView labelUseUnitName,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull View line7, @NonNull View line8) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnExaminerTime = btnExaminerTime;
    this.btnReportTime = btnReportTime;
    this.btnSearch = btnSearch;
    this.etEmergencyNum = etEmergencyNum;
    this.etEquRegCode = etEquRegCode;
    this.etEquRetCode = etEquRetCode;
    this.etUseAddr = etUseAddr;
    this.etUseRegNum = etUseRegNum;
    this.etUseUnitName = etUseUnitName;
    this.labelEmergencyNum = labelEmergencyNum;
    this.labelEquRegCode = labelEquRegCode;
    this.labelEquRetCode = labelEquRetCode;
    this.labelExaminerTime = labelExaminerTime;
    this.labelReportTime = labelReportTime;
    this.labelUseAddr = labelUseAddr;
    this.labelUseRegNum = labelUseRegNum;
    this.labelUseUnitName = labelUseUnitName;
    this.layoutActionBar = layoutActionBar;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
  }

  /**
   * Returns the same root for the life of the binding; this is the view a caller places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ActivitySearchFaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the returned view is the layout root and not the
    // parent; the parent is still used for layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_search_fault, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, and returns a binding only if every
   * required child is found.
   */
  @NonNull
  public static ActivitySearchFaultBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup failed.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw. For example, if btn_examiner_time is absent, btn_clear is found, the second lookup
    // breaks, and the message names btn_examiner_time; later ids are never tried.
    missingId: {
      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_examiner_time;
      TextView btnExaminerTime = ViewBindings.findChildViewById(rootView, id);
      if (btnExaminerTime == null) {
        break missingId;
      }

      id = R.id.btn_report_time;
      TextView btnReportTime = ViewBindings.findChildViewById(rootView, id);
      if (btnReportTime == null) {
        break missingId;
      }

      id = R.id.btn_search;
      QMUIRoundButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_emergency_num;
      CustomEditText etEmergencyNum = ViewBindings.findChildViewById(rootView, id);
      if (etEmergencyNum == null) {
        break missingId;
      }

      id = R.id.et_equ_reg_code;
      CustomEditText etEquRegCode = ViewBindings.findChildViewById(rootView, id);
      if (etEquRegCode == null) {
        break missingId;
      }

      id = R.id.et_equ_ret_code;
      CustomEditText etEquRetCode = ViewBindings.findChildViewById(rootView, id);
      if (etEquRetCode == null) {
        break missingId;
      }

      id = R.id.et_use_addr;
      CustomEditText etUseAddr = ViewBindings.findChildViewById(rootView, id);
      if (etUseAddr == null) {
        break missingId;
      }

      id = R.id.et_use_reg_num;
      CustomEditText etUseRegNum = ViewBindings.findChildViewById(rootView, id);
      if (etUseRegNum == null) {
        break missingId;
      }

      id = R.id.et_use_unit_name;
      CustomEditText etUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (etUseUnitName == null) {
        break missingId;
      }

      id = R.id.label_emergency_num;
      TextView labelEmergencyNum = ViewBindings.findChildViewById(rootView, id);
      if (labelEmergencyNum == null) {
        break missingId;
      }

      id = R.id.label_equ_reg_code;
      TextView labelEquRegCode = ViewBindings.findChildViewById(rootView, id);
      if (labelEquRegCode == null) {
        break missingId;
      }

      id = R.id.label_equ_ret_code;
      TextView labelEquRetCode = ViewBindings.findChildViewById(rootView, id);
      if (labelEquRetCode == null) {
        break missingId;
      }

      id = R.id.label_examiner_time;
      TextView labelExaminerTime = ViewBindings.findChildViewById(rootView, id);
      if (labelExaminerTime == null) {
        break missingId;
      }

      id = R.id.label_report_time;
      TextView labelReportTime = ViewBindings.findChildViewById(rootView, id);
      if (labelReportTime == null) {
        break missingId;
      }

      id = R.id.label_use_addr;
      TextView labelUseAddr = ViewBindings.findChildViewById(rootView, id);
      if (labelUseAddr == null) {
        break missingId;
      }

      id = R.id.label_use_reg_num;
      TextView labelUseRegNum = ViewBindings.findChildViewById(rootView, id);
      if (labelUseRegNum == null) {
        break missingId;
      }

      id = R.id.label_use_unit_name;
      TextView labelUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (labelUseUnitName == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found and before the line views are
      // checked, so any exception it throws propagates ahead of a missing line view.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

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

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      // Reached only when all 27 lookups have succeeded; the cast still fails here for a root that
      // is not a ConstraintLayout, even though every child was found.
      return new ActivitySearchFaultBinding((ConstraintLayout) rootView, btnClear, btnExaminerTime,
          btnReportTime, btnSearch, etEmergencyNum, etEquRegCode, etEquRetCode, etUseAddr,
          etUseRegNum, etUseUnitName, labelEmergencyNum, labelEquRegCode, labelEquRetCode,
          labelExaminerTime, labelReportTime, labelUseAddr, labelUseRegNum, labelUseUnitName,
          binding_layoutActionBar, line1, line2, line3, line4, line5, line6, line7, line8);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message ends
    // in, say, id/btn_clear instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what keeps the @NonNull promise on bind and both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
