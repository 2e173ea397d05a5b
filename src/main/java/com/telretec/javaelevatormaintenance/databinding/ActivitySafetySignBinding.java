/*
 * Gives typed access to the required views of the activity_safety_sign layout, among them a
 * SignaturePad, a SmartRefreshLayout and a RecyclerView. The inflate overloads create the tree,
 * and bind resolves each of the 14 child IDs in a fixed order. bind returns an instance only if
 * every lookup succeeds; otherwise it throws and names the first missing ID. The included action
 * bar is held as its own LayoutActionBarBinding, and the fields stay fixed once the constructor
 * has run.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.signature.views.SignaturePad;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySafetySignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnCancelSelect;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final TextView labelSign;

  /**
   * Holds a binding for the included action bar, not a view, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final LinearLayout layoutSelect;

  /**
   * Typed as the SmartRefreshLayout class, so that library's own methods can be called on it
   * without a cast.
   */
  @NonNull
  public final SmartRefreshLayout pullView;

  @NonNull
  public final RecyclerView recyclerSign;

  /**
   * Typed as the app's SignaturePad class rather than View, so its own methods are callable
   * directly.
   */
  @NonNull
  public final SignaturePad signView;

  @NonNull
  public final View topSpace;

  @NonNull
  public final TextView tvSignName;

  /**
   * Private, so instances come only from bind after every view has been null-checked.
   */
  private ActivitySafetySignBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpace, @NonNull QMUIRoundButton btnCancel,
      @NonNull QMUIRoundButton btnCancelSelect, @NonNull TextView btnConfirm,
      @NonNull ImageView ivArrowDown, @NonNull TextView labelSign,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull LinearLayout layoutMenu,
      @NonNull LinearLayout layoutSelect, @NonNull SmartRefreshLayout pullView,
      @NonNull RecyclerView recyclerSign, @NonNull SignaturePad signView, @NonNull View topSpace,
      @NonNull TextView tvSignName) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.btnCancel = btnCancel;
    this.btnCancelSelect = btnCancelSelect;
    this.btnConfirm = btnConfirm;
    this.ivArrowDown = ivArrowDown;
    this.labelSign = labelSign;
    this.layoutActionBar = layoutActionBar;
    this.layoutMenu = layoutMenu;
    this.layoutSelect = layoutSelect;
    this.pullView = pullView;
    this.recyclerSign = recyclerSign;
    this.signView = signView;
    this.topSpace = topSpace;
    this.tvSignName = tvSignName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafetySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so root layout attributes that need a parent
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafetySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout root is returned and can be passed to bind;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_safety_sign, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all views in the order listed, leaving the labeled block at the first null. For
   * example, if btn_confirm is missing, id holds R.id.btn_confirm when the break happens, so the
   * exception names that resource, and iv_arrow_down and later IDs are never looked up.
   */
  @NonNull
  public static ActivitySafetySignBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID in `id` to report it.
    int id;
    missingId: {
      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_cancel_select;
      QMUIRoundButton btnCancelSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSelect == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.label_sign;
      TextView labelSign = ViewBindings.findChildViewById(rootView, id);
      if (labelSign == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      // Found as a plain View so that a missing include is reported through the same path before
      // LayoutActionBarBinding.bind is called.
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_menu;
      LinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.layout_select;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.pull_view;
      SmartRefreshLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.recycler_sign;
      RecyclerView recyclerSign = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSign == null) {
        break missingId;
      }

      id = R.id.sign_view;
      SignaturePad signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_sign_name;
      TextView tvSignName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException at this point.
      return new ActivitySafetySignBinding((ConstraintLayout) rootView, bottomSpace, btnCancel,
          btnCancelSelect, btnConfirm, ivArrowDown, labelSign, binding_layoutActionBar, layoutMenu,
          layoutSelect, pullView, recyclerSign, signView, topSpace, tvSignName);
    }
    // Builds a readable package:type/entry name from the ID for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
