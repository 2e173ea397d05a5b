/*
 * Binds the activity_change_cer_no layout: three CustomEditText inputs (address, cer_no, tel),
 * each with a TextView label, a confirm QMUIRoundButton and an included action bar. bind verifies
 * every id in a fixed order and only then builds the binding, so a returned instance has every
 * view field non-null. The action bar is bound last, after all of the layout's own children,
 * through LayoutActionBarBinding.bind.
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

public final class ActivityChangeCerNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  /**
   * Uses the same id name, et_address, as the change-address layout; lookups search only under the
   * root this binding inflated or received, so the two never collide at runtime.
   */
  @NonNull
  public final CustomEditText etAddress;

  @NonNull
  public final CustomEditText etCerNo;

  @NonNull
  public final CustomEditText etTel;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelCerNo;

  @NonNull
  public final TextView labelTel;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument; both
   * inflate methods route through bind as well.
   */
  private ActivityChangeCerNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnConfirm, @NonNull CustomEditText etAddress,
      @NonNull CustomEditText etCerNo, @NonNull CustomEditText etTel,
      @NonNull TextView labelAddress, @NonNull TextView labelCerNo, @NonNull TextView labelTel,
      @NonNull LayoutActionBarBinding layoutActionBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAddress = etAddress;
    this.etCerNo = etCerNo;
    this.etTel = etTel;
    this.labelAddress = labelAddress;
    this.labelCerNo = labelCerNo;
    this.labelTel = labelTel;
    this.layoutActionBar = layoutActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeCerNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeCerNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent to build layout params; the explicit addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_cer_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeCerNoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id the exception reports when several are missing: the button
      // and inputs first, then the labels, then the action bar.
      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_address;
      CustomEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_cer_no;
      CustomEditText etCerNo = ViewBindings.findChildViewById(rootView, id);
      if (etCerNo == null) {
        break missingId;
      }

      id = R.id.et_tel;
      CustomEditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.label_address;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.label_cer_no;
      TextView labelCerNo = ViewBindings.findChildViewById(rootView, id);
      if (labelCerNo == null) {
        break missingId;
      }

      id = R.id.label_tel;
      TextView labelTel = ViewBindings.findChildViewById(rootView, id);
      if (labelTel == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      // Arguments must follow the constructor's parameter order; the three CustomEditText and
      // three TextView parameters share types, so swapping two of them still compiles but binds
      // the wrong view to a field.
      return new ActivityChangeCerNoBinding((ConstraintLayout) rootView, btnConfirm, etAddress,
          etCerNo, etTel, labelAddress, labelCerNo, labelTel, binding_layoutActionBar);
    }
    // getResourceName turns the int id into its full resource name for the message; it names the
    // failed lookup because each break leaves id unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
