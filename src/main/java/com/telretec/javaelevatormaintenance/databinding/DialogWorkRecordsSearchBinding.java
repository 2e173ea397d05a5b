/*
 * Binds the views of dialog_work_records_search: two EditText inputs, several TextViews, one
 * QMUIRoundButton and four fields typed as plain View. inflate creates the tree from the layout
 * and calls bind. bind looks up fourteen child ids in order and passes them, with the root, to the
 * private constructor. A missing id stops the process with a NullPointerException naming it, and
 * the root itself must be a ConstraintLayout.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * All fields are final and assigned once, so a binding never looks at a different view tree after
 * bind.
 */
public final class DialogWorkRecordsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClear;

  /**
   * A TextView rather than a button type, so bind only checks that the view under btn_end_date is
   * a TextView or a subclass.
   */
  @NonNull
  public final TextView btnEndDate;

  @NonNull
  public final QMUIRoundButton btnSearch;

  @NonNull
  public final TextView btnStartDate;

  /**
   * One of the two EditText fields. The view under et_device_address must be an EditText or a
   * subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final EditText etDeviceAddress;

  @NonNull
  public final EditText etUsingUnit;

  @NonNull
  public final TextView labelDeviceAddress;

  @NonNull
  public final TextView labelEndDate;

  @NonNull
  public final TextView labelStartDate;

  @NonNull
  public final TextView labelUsingUnit;

  /**
   * Typed as plain View, so the lookup accepts any view class and its assignment cannot fail a
   * type check. Even so, line1 through line4 are all required.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * Private, so every instance passes through bind's null checks first. It only copies references.
   */
  private DialogWorkRecordsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClear, @NonNull TextView btnEndDate, @NonNull QMUIRoundButton btnSearch,
      @NonNull TextView btnStartDate, @NonNull EditText etDeviceAddress,
      @NonNull EditText etUsingUnit, @NonNull TextView labelDeviceAddress,
      @NonNull TextView labelEndDate, @NonNull TextView labelStartDate,
      @NonNull TextView labelUsingUnit, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnEndDate = btnEndDate;
    this.btnSearch = btnSearch;
    this.btnStartDate = btnStartDate;
    this.etDeviceAddress = etDeviceAddress;
    this.etUsingUnit = etUsingUnit;
    this.labelDeviceAddress = labelDeviceAddress;
    this.labelEndDate = labelEndDate;
    this.labelStartDate = labelStartDate;
    this.labelUsingUnit = labelUsingUnit;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
  }

  /**
   * The root that bind received. The fourteen child views all lie strictly below it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the inflated root has no container layout params and is not attached.
   */
  @NonNull
  public static DialogWorkRecordsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkRecordsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false makes the inflater return the layout's root, not parent.
    // parent, if given, still shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_work_records_search, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a failed lookup leaves root attached.
    return bind(root);
  }

  /**
   * Performs no inflation, so it also works on a root that already exists, provided every id is
   * present below it.
   */
  @NonNull
  public static DialogWorkRecordsSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, if only line3 is missing, the twelve lookups before it succeed and the message
    // names line3, leaving line4 unchecked.
    missingId: {
      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_end_date;
      TextView btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btn_search;
      QMUIRoundButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_start_date;
      TextView btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.et_device_address;
      EditText etDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceAddress == null) {
        break missingId;
      }

      id = R.id.et_using_unit;
      EditText etUsingUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUsingUnit == null) {
        break missingId;
      }

      id = R.id.label_device_address;
      TextView labelDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelDeviceAddress == null) {
        break missingId;
      }

      id = R.id.label_end_date;
      TextView labelEndDate = ViewBindings.findChildViewById(rootView, id);
      if (labelEndDate == null) {
        break missingId;
      }

      id = R.id.label_start_date;
      TextView labelStartDate = ViewBindings.findChildViewById(rootView, id);
      if (labelStartDate == null) {
        break missingId;
      }

      id = R.id.label_using_unit;
      TextView labelUsingUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelUsingUnit == null) {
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

      // The root is cast only once all fourteen lookups pass. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new DialogWorkRecordsSearchBinding((ConstraintLayout) rootView, btnClear, btnEndDate,
          btnSearch, btnStartDate, etDeviceAddress, etUsingUnit, labelDeviceAddress, labelEndDate,
          labelStartDate, labelUsingUnit, line1, line2, line3, line4);
    }
    // id still holds the lookup that broke out of the block. getResourceName turns it into
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
