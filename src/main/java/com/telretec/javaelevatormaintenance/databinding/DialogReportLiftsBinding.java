/*
 * Binds the views of the dialog_report_lifts layout into typed final fields. Callers get three
 * QMUIRoundButtons, five CustomEditText inputs, seven TextViews, two plain Views and a
 * RecyclerView without repeated lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind can also wrap a view inflated elsewhere; it looks up every required child
 * by id in a fixed order and throws if any is absent. An instance holds only these references, so
 * each binding matches exactly the one tree it was built from.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.view.CustomEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Every public field is set once by the private constructor, which only bind calls after a
 * successful lookup of all eighteen children, so none of them is null on a returned instance.
 */
public final class DialogReportLiftsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed ConstraintLayout because bind casts the root
   * view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final QMUIRoundButton btnReset;

  @NonNull
  public final QMUIRoundButton btnSearch;

  @NonNull
  public final CustomEditText etEquRegCode;

  @NonNull
  public final CustomEditText etEquRetCode;

  @NonNull
  public final CustomEditText etUseAddr;

  @NonNull
  public final CustomEditText etUseCertificateNo;

  @NonNull
  public final CustomEditText etUseUnitName;

  @NonNull
  public final TextView ivStar;

  @NonNull
  public final TextView labelEquRegCode;

  @NonNull
  public final TextView labelEquRetCode;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelUseAddr;

  @NonNull
  public final TextView labelUseCertificateNo;

  @NonNull
  public final TextView labelUseUnitName;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView recyclerLifts;

  /**
   * Private so that instances come only from bind; it stores the references it is given without
   * further checks.
   */
  private DialogReportLiftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnConfirm, @NonNull QMUIRoundButton btnReset,
      @NonNull QMUIRoundButton btnSearch, @NonNull CustomEditText etEquRegCode,
      @NonNull CustomEditText etEquRetCode, @NonNull CustomEditText etUseAddr,
      @NonNull CustomEditText etUseCertificateNo, @NonNull CustomEditText etUseUnitName,
      @NonNull TextView ivStar, @NonNull TextView labelEquRegCode,
      @NonNull TextView labelEquRetCode, @NonNull TextView labelTitle,
      @NonNull TextView labelUseAddr, @NonNull TextView labelUseCertificateNo,
      @NonNull TextView labelUseUnitName, @NonNull View line1, @NonNull View line2,
      @NonNull RecyclerView recyclerLifts) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.etEquRegCode = etEquRegCode;
    this.etEquRetCode = etEquRetCode;
    this.etUseAddr = etUseAddr;
    this.etUseCertificateNo = etUseCertificateNo;
    this.etUseUnitName = etUseUnitName;
    this.ivStar = ivStar;
    this.labelEquRegCode = labelEquRegCode;
    this.labelEquRetCode = labelEquRetCode;
    this.labelTitle = labelTitle;
    this.labelUseAddr = labelUseAddr;
    this.labelUseCertificateNo = labelUseCertificateNo;
    this.labelUseUnitName = labelUseUnitName;
    this.line1 = line1;
    this.line2 = line2;
    this.recyclerLifts = recyclerLifts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportLiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root attributes are not resolved against any
    // container and nothing is attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportLiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attaching is kept
    // false here and done by hand below, because inflating with attach true would return the
    // parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_report_lifts, parent, false);
    // When attachToParent is true the parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportLiftsBinding bind(@NonNull View rootView) {
    // Declared outside the block and reassigned before each lookup, so after a break it still
    // names the view that was not found.
    int id;
    // Labelled block used as a single failure exit: a missing view breaks out to the throw below,
    // while success returns from inside. Lookups run in this order, so when several views are
    // absent only the first is reported. For example, if btn_reset and recycler_lifts are both
    // missing, the error names btn_reset.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the root's descendants, not the root itself. The generic result
      // is cast to the declared type at this assignment, so a view with this id but another class
      // fails with ClassCastException rather than the missing-view error.
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      QMUIRoundButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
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

      id = R.id.et_use_unit_name;
      CustomEditText etUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (etUseUnitName == null) {
        break missingId;
      }

      id = R.id.iv_star;
      TextView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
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

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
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

      id = R.id.label_use_unit_name;
      TextView labelUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (labelUseUnitName == null) {
        break missingId;
      }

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

      id = R.id.recycler_lifts;
      RecyclerView recyclerLifts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLifts == null) {
        break missingId;
      }

      // Reaching here means all eighteen children exist; the cast still requires the layout's root
      // element to be a ConstraintLayout, and any other root type throws ClassCastException.
      return new DialogReportLiftsBinding((ConstraintLayout) rootView, btnConfirm, btnReset,
          btnSearch, etEquRegCode, etEquRetCode, etUseAddr, etUseCertificateNo, etUseUnitName,
          ivStar, labelEquRegCode, labelEquRetCode, labelTitle, labelUseAddr, labelUseCertificateNo,
          labelUseUnitName, line1, line2, recyclerLifts);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at bind time, rather than as a later null
    // dereference of a field marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
