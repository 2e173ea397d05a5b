/*
 * Binds the dialog_select_sign layout into typed fields: two TextView buttons, an ImageView, an
 * EditText, a QMUIRoundLinearLayout, a title TextView, two plain Views, a SmartRefreshLayout and a
 * RecyclerView. Either inflate overload inflates the layout and hands its root to bind. bind looks
 * up all ten children by id in a fixed order, throws with the resource name of the first that is
 * absent, and otherwise builds the binding around the root.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogSelectSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView, not a button class, so only TextView and View methods such as click listeners
   * are available without a cast; the same holds for btnConfirm.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView btnSelect;

  @NonNull
  public final EditText etSign;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final QMUIRoundLinearLayout layoutEdit;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * A SmartRefreshLayout from the SmartRefresh library; this binding only holds the reference, and
   * any refresh or load-more behaviour must be set up by the caller.
   */
  @NonNull
  public final SmartRefreshLayout pullView;

  @NonNull
  public final RecyclerView recyclerSign;

  private DialogSelectSignBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull ImageView btnSelect, @NonNull EditText etSign,
      @NonNull TextView labelTitle, @NonNull QMUIRoundLinearLayout layoutEdit, @NonNull View line1,
      @NonNull View line2, @NonNull SmartRefreshLayout pullView,
      @NonNull RecyclerView recyclerSign) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnSelect = btnSelect;
    this.etSign = etSign;
    this.labelTitle = labelTitle;
    this.layoutEdit = layoutEdit;
    this.line1 = line1;
    this.line2 = line2;
    this.pullView = pullView;
    this.recyclerSign = recyclerSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root is created detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so that inflate returns the layout root rather than the parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.dialog_select_sign, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSignBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the first missing
    // view in this order.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_select;
      ImageView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.et_sign;
      // A plain EditText here, while the other bindings in this package use CustomEditText for
      // input fields; a layout change to another EditText subclass still satisfies this type.
      EditText etSign = ViewBindings.findChildViewById(rootView, id);
      if (etSign == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      QMUIRoundLinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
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

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException even though every child was found.
      return new DialogSelectSignBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnSelect, etSign, labelTitle, layoutEdit, line1, line2, pullView, recyclerSign);
    }
    // Converts the stored id into its full resource name, so the error message identifies the view
    // missing from the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
