/*
 * Gives typed access to the views of the activity_change_password layout. Both inflate overloads
 * inflate the layout and pass its root to bind, and a caller holding an already inflated root can
 * call bind directly. bind finds every required child by ID and wraps the included action bar view
 * in its own LayoutActionBarBinding. It passes the results to the private constructor, so an
 * instance exists only when every view was found. The root must be a ConstraintLayout, because
 * bind casts it to one.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final CustomEditText etConfirmPwd;

  @NonNull
  public final CustomEditText etNewPwd;

  @NonNull
  public final CustomEditText etPwd;

  @NonNull
  public final TextView labelConfirmPwd;

  @NonNull
  public final TextView labelNewPwd;

  @NonNull
  public final TextView labelNotice;

  @NonNull
  public final TextView labelPwd;

  /**
   * Holds a nested binding built from the included action bar view rather than the raw view, so
   * the action bar's own children are reached through this object.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutPwd;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Private, so instances come only from bind after every lookup succeeded; each argument is
   * stored unchanged in its matching final field.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClear, @NonNull QMUIRoundButton btnConfirm,
      @NonNull CustomEditText etConfirmPwd, @NonNull CustomEditText etNewPwd,
      @NonNull CustomEditText etPwd, @NonNull TextView labelConfirmPwd,
      @NonNull TextView labelNewPwd, @NonNull TextView labelNotice, @NonNull TextView labelPwd,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull ConstraintLayout layoutPwd,
      @NonNull View line1, @NonNull View line2) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.etConfirmPwd = etConfirmPwd;
    this.etNewPwd = etNewPwd;
    this.etPwd = etPwd;
    this.labelConfirmPwd = labelConfirmPwd;
    this.labelNewPwd = labelNewPwd;
    this.labelNotice = labelNotice;
    this.labelPwd = labelPwd;
    this.layoutActionBar = layoutActionBar;
    this.layoutPwd = layoutPwd;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for it, with attachToRoot
    // false; attaching happens below instead, and a true attachToParent needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the ID checks in bind also apply to freshly inflated
    // layouts.
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup just failed; each step assigns it before searching.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view. For example, if btn_clear
      // through et_new_pwd exist but et_pwd does not, the break at et_pwd skips every later lookup
      // and the exception names et_pwd.
      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_confirm_pwd;
      CustomEditText etConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      CustomEditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      CustomEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.label_confirm_pwd;
      TextView labelConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (labelConfirmPwd == null) {
        break missingId;
      }

      id = R.id.label_new_pwd;
      TextView labelNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (labelNewPwd == null) {
        break missingId;
      }

      id = R.id.label_notice;
      TextView labelNotice = ViewBindings.findChildViewById(rootView, id);
      if (labelNotice == null) {
        break missingId;
      }

      id = R.id.label_pwd;
      TextView labelPwd = ViewBindings.findChildViewById(rootView, id);
      if (labelPwd == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The included layout's root is found as a plain View and then handed to
      // LayoutActionBarBinding.bind, which resolves the action bar's own children.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_pwd;
      ConstraintLayout layoutPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPwd == null) {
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

      // Reached only when no lookup broke out; the cast throws ClassCastException if the layout's
      // top-level view is not a ConstraintLayout.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btnClear, btnConfirm,
          etConfirmPwd, etNewPwd, etPwd, labelConfirmPwd, labelNewPwd, labelNotice, labelPwd,
          binding_layoutActionBar, layoutPwd, line1, line2);
    }
    // Turns the numeric ID into its full name, e.g.
    // com.telretec.javaelevatormaintenance:id/btn_clear, so the message names the view to restore
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the exception carries the name of the first view in lookup
    // order that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
