/*
 * Binds the lift-search screen's layout to typed view references. inflate builds the tree from
 * R.layout.activity_search_lifts, and bind looks up each required child by id, in field order,
 * before passing them to the private constructor. The first id that is not found ends bind with a
 * NullPointerException naming it, and the root must be a ConstraintLayout. The action bar is
 * wrapped in its own nested binding, and the fields are final and set once.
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
 * Instances come only from bind, after all of its lookups succeed, so every public field is
 * non-null.
 */
public final class ActivitySearchLiftsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind means this layout's root has to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClear;

  /**
   * The search button is found through the generic lookup, so a view of a different class under
   * btn_search fails the assignment with a ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton btnSearch;

  /**
   * The six input fields are the app's CustomEditText; each has a matching label TextView further
   * down.
   */
  @NonNull
  public final CustomEditText etEmergencyNum;

  @NonNull
  public final CustomEditText etEquRegCode;

  @NonNull
  public final CustomEditText etEquRetCode;

  @NonNull
  public final CustomEditText etUseAddress;

  @NonNull
  public final CustomEditText etUseCertificateNo;

  @NonNull
  public final CustomEditText etUseUnitName;

  @NonNull
  public final TextView labelEmergencyNum;

  @NonNull
  public final TextView labelEquRegCode;

  @NonNull
  public final TextView labelEquRetCode;

  @NonNull
  public final TextView labelUseAddress;

  @NonNull
  public final TextView labelUseCertificateNo;

  @NonNull
  public final TextView labelUseUnitName;

  /**
   * A nested binding built from the view under layout_action_bar; callers go through it to reach
   * the action bar's own children.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * The six line views are kept as plain View, so only View methods are available on them without
   * a cast.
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

  /**
   * Called only from bind, which has already checked every argument for null.
   */
  private ActivitySearchLiftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClear, @NonNull QMUIRoundButton btnSearch,
      @NonNull CustomEditText etEmergencyNum, @NonNull CustomEditText etEquRegCode,
      @NonNull CustomEditText etEquRetCode, @NonNull CustomEditText etUseAddress,
      @NonNull CustomEditText etUseCertificateNo, @NonNull CustomEditText etUseUnitName,
      @NonNull TextView labelEmergencyNum, @NonNull TextView labelEquRegCode,
      @NonNull TextView labelEquRetCode, @NonNull TextView labelUseAddress,
      @NonNull TextView labelUseCertificateNo, @NonNull TextView labelUseUnitName,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.etEmergencyNum = etEmergencyNum;
    this.etEquRegCode = etEquRegCode;
    this.etEquRetCode = etEquRetCode;
    this.etUseAddress = etUseAddress;
    this.etUseCertificateNo = etUseCertificateNo;
    this.etUseUnitName = etUseUnitName;
    this.labelEmergencyNum = labelEmergencyNum;
    this.labelEquRegCode = labelEquRegCode;
    this.labelEquRetCode = labelEquRetCode;
    this.labelUseAddress = labelUseAddress;
    this.labelUseCertificateNo = labelUseCertificateNo;
    this.labelUseUnitName = labelUseUnitName;
    this.layoutActionBar = layoutActionBar;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the same root instance that bind received.
    return rootView;
  }

  @NonNull
  public static ActivitySearchLiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout root, not the parent, is returned and can be
    // bound; attaching happens in the next step if asked.
    View root = inflater.inflate(R.layout.activity_search_lifts, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout and resolves its children one at a time, stopping
   * at the first that is absent.
   */
  @NonNull
  public static ActivitySearchLiftsBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing id is still known after a break.
    int id;
    // A break from any check skips the return and reaches the throw. For example, if
    // et_use_address is missing, the five lookups before it succeed, the sixth breaks, and no
    // later id is tried.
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

      id = R.id.et_use_address;
      CustomEditText etUseAddress = ViewBindings.findChildViewById(rootView, id);
      if (etUseAddress == null) {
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

      id = R.id.label_use_address;
      TextView labelUseAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelUseAddress == null) {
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

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The nested binding is created right after its root is found, so any failure inside it
      // comes before the line views are checked.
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

      // Reached only after all 21 lookups succeed; a root that is not a ConstraintLayout still
      // throws a ClassCastException here.
      return new ActivitySearchLiftsBinding((ConstraintLayout) rootView, btnClear, btnSearch,
          etEmergencyNum, etEquRegCode, etEquRetCode, etUseAddress, etUseCertificateNo, etUseUnitName,
          labelEmergencyNum, labelEquRegCode, labelEquRetCode, labelUseAddress, labelUseCertificateNo,
          labelUseUnitName, binding_layoutActionBar, line1, line2, line3, line4, line5, line6);
    }
    // The resource name gives the full package:type/entry form of the id that failed, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so bind and inflate never hand back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
