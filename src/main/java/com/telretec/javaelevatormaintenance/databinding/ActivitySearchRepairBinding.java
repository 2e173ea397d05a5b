/*
 * Gives typed references to the views of the activity_search_repair layout. Both inflate overloads
 * pass the inflated root to bind. bind looks up every required child by ID and wraps the
 * layout_action_bar child in its own LayoutActionBarBinding. Only after every lookup succeeds does
 * it call the private constructor, which sets all thirty-one final fields. A child that cannot be
 * found ends construction with a NullPointerException naming its ID, so no partly filled instance
 * can exist. The fields point at views inside the tree that bind received.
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

public final class ActivitySearchRepairBinding implements ViewBinding {
  /**
   * The layout's top-level view, the same object bind received, cast to ConstraintLayout; getRoot
   * hands it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnCompleteTime;

  @NonNull
  public final TextView btnDispatchTime;

  @NonNull
  public final TextView btnReportTime;

  /**
   * Unlike the other btn fields, which are plain TextViews, this one is a QMUIRoundButton from the
   * QMUI library, and bind looks it up with that type.
   */
  @NonNull
  public final QMUIRoundButton btnSearch;

  /**
   * The six input fields share the app's CustomEditText type. If the view under one of these IDs
   * has another type, bind fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CustomEditText etEquRegCode;

  @NonNull
  public final CustomEditText etEquRetCode;

  @NonNull
  public final CustomEditText etUseAddr;

  @NonNull
  public final CustomEditText etUseCertificateNo;

  @NonNull
  public final CustomEditText etUsingUnit;

  @NonNull
  public final CustomEditText etWorkOrderNo;

  /**
   * bind requires each of these nine label TextViews even if no code uses them, so removing one
   * from the layout makes binding throw.
   */
  @NonNull
  public final TextView labelCompleteTime;

  @NonNull
  public final TextView labelDispatchTime;

  @NonNull
  public final TextView labelEquRegCode;

  @NonNull
  public final TextView labelEquRetCode;

  @NonNull
  public final TextView labelReportTime;

  @NonNull
  public final TextView labelUseAddr;

  @NonNull
  public final TextView labelUseCertificateNo;

  @NonNull
  public final TextView labelUsingUnit;

  @NonNull
  public final TextView labelWorkOrderNo;

  /**
   * This is not the raw included view: bind wraps the child with ID layout_action_bar in
   * LayoutActionBarBinding, so the bar's inner views are reached as fields of this nested binding.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * The nine line views are held only as plain View, so only View methods apply without a cast.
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

  @NonNull
  public final View line9;

  /**
   * The constructor is private so that instances come only from bind, which supplies every
   * argument after its lookups succeed. It stores the references without checking them.
   */
  private ActivitySearchRepairBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClear, @NonNull TextView btnCompleteTime,
      @NonNull TextView btnDispatchTime, @NonNull TextView btnReportTime,
      @NonNull QMUIRoundButton btnSearch, @NonNull CustomEditText etEquRegCode,
      @NonNull CustomEditText etEquRetCode, @NonNull CustomEditText etUseAddr,
      @NonNull CustomEditText etUseCertificateNo, @NonNull CustomEditText etUsingUnit,
      @NonNull CustomEditText etWorkOrderNo, @NonNull TextView labelCompleteTime,
      @NonNull TextView labelDispatchTime, @NonNull TextView labelEquRegCode,
      @NonNull TextView labelEquRetCode, @NonNull TextView labelReportTime,
      @NonNull TextView labelUseAddr, @NonNull TextView labelUseCertificateNo,
      @NonNull TextView labelUsingUnit, @NonNull TextView labelWorkOrderNo,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull View line7, @NonNull View line8, @NonNull View line9) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnCompleteTime = btnCompleteTime;
    this.btnDispatchTime = btnDispatchTime;
    this.btnReportTime = btnReportTime;
    this.btnSearch = btnSearch;
    this.etEquRegCode = etEquRegCode;
    this.etEquRetCode = etEquRetCode;
    this.etUseAddr = etUseAddr;
    this.etUseCertificateNo = etUseCertificateNo;
    this.etUsingUnit = etUsingUnit;
    this.etWorkOrderNo = etWorkOrderNo;
    this.labelCompleteTime = labelCompleteTime;
    this.labelDispatchTime = labelDispatchTime;
    this.labelEquRegCode = labelEquRegCode;
    this.labelEquRetCode = labelEquRetCode;
    this.labelReportTime = labelReportTime;
    this.labelUseAddr = labelUseAddr;
    this.labelUseCertificateNo = labelUseCertificateNo;
    this.labelUsingUnit = labelUsingUnit;
    this.labelWorkOrderNo = labelWorkOrderNo;
    this.layoutActionBar = layoutActionBar;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
  }

  /**
   * Satisfies ViewBinding by returning the stored root with its ConstraintLayout type, which is
   * narrower than the View the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root's layout parameters are not built from
   * any parent.
   */
  @NonNull
  public static ActivitySearchRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent is only used to
    // build layout parameters for the root, and attaching is done by hand below, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_search_repair, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a view is missing and bind throws, the inflated tree
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree. The lookups go through ViewBindings.findChildViewById,
   * which searches the descendants of rootView, not rootView itself.
   */
  @NonNull
  public static ActivitySearchRepairBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // On a failed lookup the code breaks out of this labeled block with id still holding the ID
    // just tried, so the code after the block knows which view was missing. A full success returns
    // from inside the block and skips the throw.
    missingId: {
      // Lookups follow the field order. If both btn_search and line3 are absent, the block breaks
      // at btn_search and the message names that ID; later views are never searched.
      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_complete_time;
      TextView btnCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteTime == null) {
        break missingId;
      }

      id = R.id.btn_dispatch_time;
      TextView btnDispatchTime = ViewBindings.findChildViewById(rootView, id);
      if (btnDispatchTime == null) {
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

      id = R.id.et_use_certificate_no;
      CustomEditText etUseCertificateNo = ViewBindings.findChildViewById(rootView, id);
      if (etUseCertificateNo == null) {
        break missingId;
      }

      id = R.id.et_using_unit;
      CustomEditText etUsingUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUsingUnit == null) {
        break missingId;
      }

      id = R.id.et_work_order_no;
      CustomEditText etWorkOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (etWorkOrderNo == null) {
        break missingId;
      }

      id = R.id.label_complete_time;
      TextView labelCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (labelCompleteTime == null) {
        break missingId;
      }

      id = R.id.label_dispatch_time;
      TextView labelDispatchTime = ViewBindings.findChildViewById(rootView, id);
      if (labelDispatchTime == null) {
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

      id = R.id.label_use_certificate_no;
      TextView labelUseCertificateNo = ViewBindings.findChildViewById(rootView, id);
      if (labelUseCertificateNo == null) {
        break missingId;
      }

      id = R.id.label_using_unit;
      TextView labelUsingUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelUsingUnit == null) {
        break missingId;
      }

      id = R.id.label_work_order_no;
      TextView labelWorkOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (labelWorkOrderNo == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before the line lookups. Any
      // exception from LayoutActionBarBinding.bind therefore surfaces before a missing line view
      // would be reported.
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

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. A different root type
      // fails here with a ClassCastException, after all lookups have passed.
      return new ActivitySearchRepairBinding((ConstraintLayout) rootView, btnClear, btnCompleteTime,
          btnDispatchTime, btnReportTime, btnSearch, etEquRegCode, etEquRetCode, etUseAddr,
          etUseCertificateNo, etUsingUnit, etWorkOrderNo, labelCompleteTime, labelDispatchTime,
          labelEquRegCode, labelEquRetCode, labelReportTime, labelUseAddr, labelUseCertificateNo,
          labelUsingUnit, labelWorkOrderNo, binding_layoutActionBar, line1, line2, line3, line4,
          line5, line6, line7, line8, line9);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, for example one ending in id/btn_clear when the first lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
