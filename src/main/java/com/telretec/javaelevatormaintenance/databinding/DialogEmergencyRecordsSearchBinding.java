/*
 * Binds the dialog_emergency_records_search layout to typed fields. inflate builds the tree, and
 * bind resolves eight required children by id under its root. The private constructor runs only
 * once all eight are found, and the result exposes them as public final fields next to getRoot().
 * A missing view or a wrong view class stops binding with an exception rather than returning a
 * partial object.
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

public final class DialogEmergencyRecordsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared type must match the view class in the layout. findChildViewById returns
   * a generic type, so a mismatch shows up as a ClassCastException at the assignment inside bind.
   */
  @NonNull
  public final TextView btnClear;

  @NonNull
  public final QMUIRoundButton btnSearch;

  @NonNull
  public final EditText etDeviceAddress;

  @NonNull
  public final EditText etUsingUnit;

  @NonNull
  public final TextView labelDeviceAddress;

  @NonNull
  public final TextView labelUsingUnit;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Called only from bind once every reference has been checked for null; the argument order
   * follows the field order.
   */
  private DialogEmergencyRecordsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClear, @NonNull QMUIRoundButton btnSearch,
      @NonNull EditText etDeviceAddress, @NonNull EditText etUsingUnit,
      @NonNull TextView labelDeviceAddress, @NonNull TextView labelUsingUnit, @NonNull View line1,
      @NonNull View line2) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.etDeviceAddress = etDeviceAddress;
    this.etUsingUnit = etUsingUnit;
    this.labelDeviceAddress = labelDeviceAddress;
    this.labelUsingUnit = labelUsingUnit;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, so callers can use the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static DialogEmergencyRecordsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root stays detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmergencyRecordsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot always false, the inflater only uses parent to build layout params. The
    // manual addView below then attaches the root when attachToParent is true, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_emergency_records_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmergencyRecordsSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // ViewBindings.findChildViewById searches the views under rootView but not rootView itself.
    // Each null result leaves the block with id still set to the view being sought.
    missingId: {
      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_search;
      QMUIRoundButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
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

      // The casted root and the eight views go in constructor order. Because several arguments
      // share a type, swapping two of them would still compile but would bind the wrong views.
      return new DialogEmergencyRecordsSearchBinding((ConstraintLayout) rootView, btnClear,
          btnSearch, etDeviceAddress, etUsingUnit, labelDeviceAddress, labelUsingUnit, line1,
          line2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // com.telretec.javaelevatormaintenance:id/btn_search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
