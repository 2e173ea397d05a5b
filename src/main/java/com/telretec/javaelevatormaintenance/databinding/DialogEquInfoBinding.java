/*
 * Binds the dialog_equ_info layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up 23 required children one by one under that root: ten label
 * TextViews, layoutInfo, line1 and eleven tv TextViews. It stops with a NullPointerException
 * naming the first id that is not found. Only when every lookup succeeds does the private
 * constructor receive the casted root and all 23 views, in field order. The resulting object holds
 * the views in public final fields, and getRoot() returns the ConstraintLayout that callers show.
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

public final class DialogEquInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot(), while the
   * children are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelEquCode;

  @NonNull
  public final TextView labelEquRegCode;

  @NonNull
  public final TextView labelEquRetCode;

  @NonNull
  public final TextView labelMainDate;

  @NonNull
  public final TextView labelManUnitName;

  @NonNull
  public final TextView labelProdName;

  @NonNull
  public final TextView labelProdNo;

  @NonNull
  public final TextView labelProdTypeSpec;

  @NonNull
  public final TextView labelUseRegNum;

  @NonNull
  public final TextView labelUseUnitName;

  /**
   * layoutInfo is itself a ConstraintLayout below the root. Its own declared type must match the
   * layout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvEquCode;

  @NonNull
  public final TextView tvEquRegCode;

  @NonNull
  public final TextView tvEquRetCode;

  @NonNull
  public final TextView tvMainDate;

  @NonNull
  public final TextView tvMainUnitName;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvProdNo;

  @NonNull
  public final TextView tvProdTypeSpec;

  @NonNull
  public final TextView tvUseRegNum;

  @NonNull
  public final TextView tvUseUnitName;

  /**
   * Only bind calls this, after checking all 24 arguments for null. Each field is assigned once,
   * so a binding's references never change after construction.
   */
  private DialogEquInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelEquCode,
      @NonNull TextView labelEquRegCode, @NonNull TextView labelEquRetCode,
      @NonNull TextView labelMainDate, @NonNull TextView labelManUnitName,
      @NonNull TextView labelProdName, @NonNull TextView labelProdNo,
      @NonNull TextView labelProdTypeSpec, @NonNull TextView labelUseRegNum,
      @NonNull TextView labelUseUnitName, @NonNull ConstraintLayout layoutInfo,
      @NonNull View line1, @NonNull TextView tvEquCode, @NonNull TextView tvEquRegCode,
      @NonNull TextView tvEquRetCode, @NonNull TextView tvMainDate,
      @NonNull TextView tvMainUnitName, @NonNull TextView tvMsg, @NonNull TextView tvProdName,
      @NonNull TextView tvProdNo, @NonNull TextView tvProdTypeSpec,
      @NonNull TextView tvUseRegNum, @NonNull TextView tvUseUnitName) {
    this.rootView = rootView;
    this.labelEquCode = labelEquCode;
    this.labelEquRegCode = labelEquRegCode;
    this.labelEquRetCode = labelEquRetCode;
    this.labelMainDate = labelMainDate;
    this.labelManUnitName = labelManUnitName;
    this.labelProdName = labelProdName;
    this.labelProdNo = labelProdNo;
    this.labelProdTypeSpec = labelProdTypeSpec;
    this.labelUseRegNum = labelUseRegNum;
    this.labelUseUnitName = labelUseUnitName;
    this.layoutInfo = layoutInfo;
    this.line1 = line1;
    this.tvEquCode = tvEquCode;
    this.tvEquRegCode = tvEquRegCode;
    this.tvEquRetCode = tvEquRetCode;
    this.tvMainDate = tvMainDate;
    this.tvMainUnitName = tvMainUnitName;
    this.tvMsg = tvMsg;
    this.tvProdName = tvProdName;
    this.tvProdNo = tvProdNo;
    this.tvProdTypeSpec = tvProdTypeSpec;
    this.tvUseRegNum = tvUseRegNum;
    this.tvUseUnitName = tvUseUnitName;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so no cast is needed at the
   * call site.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEquInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout_ attributes are not turned into
    // layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEquInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the root; parent only supplies layout params. When
    // attachToParent is true, the root is attached through addView below, and a null parent would
    // make that call throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_equ_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEquInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // All 23 lookups follow one pattern: set id, search under rootView, and break on null. The
    // order of these blocks decides which id is reported when more than one view is missing. For
    // example, if label_prod_no and tv_msg are both absent, the search stops at label_prod_no and
    // never reaches tv_msg.
    missingId: {
      id = R.id.label_equ_code;
      TextView labelEquCode = ViewBindings.findChildViewById(rootView, id);
      if (labelEquCode == null) {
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

      id = R.id.label_main_date;
      TextView labelMainDate = ViewBindings.findChildViewById(rootView, id);
      if (labelMainDate == null) {
        break missingId;
      }

      id = R.id.label_man_unit_name;
      TextView labelManUnitName = ViewBindings.findChildViewById(rootView, id);
      if (labelManUnitName == null) {
        break missingId;
      }

      id = R.id.label_prod_name;
      TextView labelProdName = ViewBindings.findChildViewById(rootView, id);
      if (labelProdName == null) {
        break missingId;
      }

      id = R.id.label_prod_no;
      TextView labelProdNo = ViewBindings.findChildViewById(rootView, id);
      if (labelProdNo == null) {
        break missingId;
      }

      id = R.id.label_prod_type_spec;
      TextView labelProdTypeSpec = ViewBindings.findChildViewById(rootView, id);
      if (labelProdTypeSpec == null) {
        break missingId;
      }

      id = R.id.label_use_reg_num;
      TextView labelUseRegNum = ViewBindings.findChildViewById(rootView, id);
      if (labelUseRegNum == null) {
        break missingId;
      }

      id = R.id.label_use_unit_name;
      TextView labelUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (labelUseUnitName == null) {
        break missingId;
      }

      // The search covers the whole subtree under rootView rather than only direct children. A
      // view is found whether it sits directly under the root or deeper, for instance inside
      // layoutInfo.
      id = R.id.layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // line1 is typed as plain View, so a layout entry of any View subclass satisfies this
      // lookup.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_equ_code;
      TextView tvEquCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEquCode == null) {
        break missingId;
      }

      id = R.id.tv_equ_reg_code;
      TextView tvEquRegCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEquRegCode == null) {
        break missingId;
      }

      id = R.id.tv_equ_ret_code;
      TextView tvEquRetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEquRetCode == null) {
        break missingId;
      }

      id = R.id.tv_main_date;
      TextView tvMainDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDate == null) {
        break missingId;
      }

      id = R.id.tv_main_unit_name;
      TextView tvMainUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainUnitName == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_prod_name;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      id = R.id.tv_prod_no;
      TextView tvProdNo = ViewBindings.findChildViewById(rootView, id);
      if (tvProdNo == null) {
        break missingId;
      }

      id = R.id.tv_prod_type_spec;
      TextView tvProdTypeSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvProdTypeSpec == null) {
        break missingId;
      }

      id = R.id.tv_use_reg_num;
      TextView tvUseRegNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRegNum == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_name;
      TextView tvUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitName == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly. Most of them are
      // TextViews, so swapping two would compile without error and silently bind each field to the
      // other's view. The cast requires the layout root to be a ConstraintLayout.
      return new DialogEquInfoBinding((ConstraintLayout) rootView, labelEquCode, labelEquRegCode,
          labelEquRetCode, labelMainDate, labelManUnitName, labelProdName, labelProdNo,
          labelProdTypeSpec, labelUseRegNum, labelUseUnitName, layoutInfo, line1, tvEquCode,
          tvEquRegCode, tvEquRetCode, tvMainDate, tvMainUnitName, tvMsg, tvProdName, tvProdNo,
          tvProdTypeSpec, tvUseRegNum, tvUseUnitName);
    }
    // The message names the first missing view, for example
    // com.telretec.javaelevatormaintenance:id/tv_msg when tv_msg is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the @NonNull contract of bind and of both inflate
    // overloads holds whenever they return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
