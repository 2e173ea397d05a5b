/*
 * Binds the dialog_sign layout into typed fields: two QMUIRoundButtons, a close ImageView, a
 * TextView used as btnConfirm, a LinearLayout, the app's SignaturePad and a title TextView.
 * inflate builds the tree and passes its root to bind. bind finds the seven children in a fixed
 * order and throws with the resource name of the first missing one, so a returned binding always
 * has every field filled.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.signature.views.SignaturePad;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * @ Description:签名弹窗
 */
public final class DialogSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnChangeSign;

  @NonNull
  public final ImageView btnClose;

  /**
   * Unlike btnCancel and btnChangeSign, which are QMUIRoundButtons, this one is a TextView, so it
   * carries only TextView and View behaviour.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout layoutMenu;

  /**
   * The SignaturePad is only referenced here; nothing in this binding configures or reads it.
   */
  @NonNull
  public final SignaturePad signView;

  @NonNull
  public final TextView tvSignTitle;

  private DialogSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnCancel, @NonNull QMUIRoundButton btnChangeSign,
      @NonNull ImageView btnClose, @NonNull TextView btnConfirm, @NonNull LinearLayout layoutMenu,
      @NonNull SignaturePad signView, @NonNull TextView tvSignTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChangeSign = btnChangeSign;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.layoutMenu = layoutMenu;
    this.signView = signView;
    this.tvSignTitle = tvSignTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root rather than the parent;
    // attaching happens after with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first missing id in
    // this order; for example, with both btn_close and sign_view absent, btn_close is reported.
    missingId: {
      id = R.id.btn_cancel;
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_change_sign;
      QMUIRoundButton btnChangeSign = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeSign == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      LinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.sign_view;
      SignaturePad signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // seven children were found.
      return new DialogSignBinding((ConstraintLayout) rootView, btnCancel, btnChangeSign, btnClose,
          btnConfirm, layoutMenu, signView, tvSignTitle);
    }
    // Converts the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
