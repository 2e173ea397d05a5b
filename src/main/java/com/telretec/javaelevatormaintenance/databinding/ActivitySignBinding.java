/*
 * Binds the activity_sign layout and collects fourteen child references. These are buttons, a
 * label, an arrow image, two LinearLayouts, a SmartRefreshLayout, a RecyclerView, the app's
 * SignaturePad, an EditText, two plain Views, and the layout_action_bar include wrapped in
 * LayoutActionBarBinding. Inflation flows through the inflate overloads into bind, which looks up
 * each child in field order. bind stops at the first missing child and throws a
 * NullPointerException naming its ID; only when all are found does it call the private
 * constructor. The binding keeps no state beyond these final references, so an instance stays tied
 * to the tree it was bound to.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, like topSpace, so only View methods are available without a cast.
   */
  @NonNull
  public final View bottomSpace;

  /**
   * btnCancel and btnCancelSelect are QMUIRoundButtons, while btnConfirm is a plain TextView; bind
   * looks up each one with its declared type.
   */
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

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final LinearLayout layoutSelect;

  /**
   * The SmartRefreshLayout found under ID pull_view; bind only looks it up and does no setup on
   * it.
   */
  @NonNull
  public final SmartRefreshLayout pullView;

  @NonNull
  public final RecyclerView recyclerSign;

  /**
   * The app's own SignaturePad under ID sign_view; bind only finds it and does not configure it.
   */
  @NonNull
  public final SignaturePad signView;

  @NonNull
  public final View topSpace;

  /**
   * Despite the tv prefix, this field's type is EditText, and bind requires the view under
   * tv_sign_name to be one.
   */
  @NonNull
  public final EditText tvSignName;

  /**
   * Called only by bind, after all fourteen lookups succeed; it copies the references without
   * checking them.
   */
  private ActivitySignBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomSpace,
      @NonNull QMUIRoundButton btnCancel, @NonNull QMUIRoundButton btnCancelSelect,
      @NonNull TextView btnConfirm, @NonNull ImageView ivArrowDown, @NonNull TextView labelSign,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull LinearLayout layoutMenu,
      @NonNull LinearLayout layoutSelect, @NonNull SmartRefreshLayout pullView,
      @NonNull RecyclerView recyclerSign, @NonNull SignaturePad signView, @NonNull View topSpace,
      @NonNull EditText tvSignName) {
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
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so root is always the layout's
    // own root and the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The lookup order decides what gets reported. If both bottom_space and tv_sign_name are
    // absent, the block breaks at bottom_space, the first lookup, and the message names that ID.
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
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The include is wrapped at once, so its nested bind runs before the remaining seven
      // lookups.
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
      // The generic lookup casts on assignment, so a view of another type under tv_sign_name
      // throws a ClassCastException instead of the missing-view exception.
      EditText tvSignName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's root element has that type; otherwise it
      // throws a ClassCastException.
      return new ActivitySignBinding((ConstraintLayout) rootView, bottomSpace, btnCancel,
          btnCancelSelect, btnConfirm, ivArrowDown, labelSign, binding_layoutActionBar, layoutMenu,
          layoutSelect, pullView, recyclerSign, signView, topSpace, tvSignName);
    }
    // Reached only through a break, with id set to the ID whose lookup returned null. The resource
    // name makes the message readable instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
