/*
 * Binds the item_parts layout, which holds text and image views, two CustomEditText fields, a
 * spinner and a divider view. The inflate overloads create the tree, then defer to bind, so both
 * paths share one set of checks. bind resolves eleven ids in a fixed order and throws at the first
 * absent one. Only when all are present does it build the instance around the root cast to
 * ConstraintLayout.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.view.CustomEditText;

public final class ItemPartsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final ImageView btnReduce;

  /**
   * Typed as the app's CustomEditText, so the layout must use that class for et_parts and
   * et_parts_count. A view of another class there fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final CustomEditText etParts;

  @NonNull
  public final CustomEditText etPartsCount;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView labelParts;

  @NonNull
  public final TextView labelPartsCount;

  @NonNull
  public final TextView labelUnit;

  /**
   * Kept as plain View, so any widget class under this id is accepted.
   */
  @NonNull
  public final View line;

  /**
   * AppCompatSpinner is the declared type, so the view under spinner_unit must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatSpinner spinnerUnit;

  /**
   * Private; bind has already checked every argument for null before calling it.
   */
  private ItemPartsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDelete,
      @NonNull ImageView btnPlus, @NonNull ImageView btnReduce, @NonNull CustomEditText etParts,
      @NonNull CustomEditText etPartsCount, @NonNull ImageView ivArrowRight,
      @NonNull TextView labelParts, @NonNull TextView labelPartsCount, @NonNull TextView labelUnit,
      @NonNull View line, @NonNull AppCompatSpinner spinnerUnit) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnPlus = btnPlus;
    this.btnReduce = btnReduce;
    this.etParts = etParts;
    this.etPartsCount = etPartsCount;
    this.ivArrowRight = ivArrowRight;
    this.labelParts = labelParts;
    this.labelPartsCount = labelPartsCount;
    this.labelUnit = labelUnit;
    this.line = line;
    this.spinnerUnit = spinnerUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container-specific layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching happens in the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in declaration order, so with both btn_delete and spinner_unit absent the
      // message names btn_delete.
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      ImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btn_reduce;
      ImageView btnReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnReduce == null) {
        break missingId;
      }

      id = R.id.et_parts;
      CustomEditText etParts = ViewBindings.findChildViewById(rootView, id);
      if (etParts == null) {
        break missingId;
      }

      id = R.id.et_parts_count;
      CustomEditText etPartsCount = ViewBindings.findChildViewById(rootView, id);
      if (etPartsCount == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.label_parts;
      TextView labelParts = ViewBindings.findChildViewById(rootView, id);
      if (labelParts == null) {
        break missingId;
      }

      id = R.id.label_parts_count;
      TextView labelPartsCount = ViewBindings.findChildViewById(rootView, id);
      if (labelPartsCount == null) {
        break missingId;
      }

      id = R.id.label_unit;
      TextView labelUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelUnit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.spinner_unit;
      AppCompatSpinner spinnerUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerUnit == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other root
      // class throws ClassCastException here.
      return new ItemPartsBinding((ConstraintLayout) rootView, btnDelete, btnPlus, btnReduce,
          etParts, etPartsCount, ivArrowRight, labelParts, labelPartsCount, labelUnit, line,
          spinnerUnit);
    }
    // id holds the last id assigned before the break, and getResourceName renders it in
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
