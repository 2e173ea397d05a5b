/*
 * Binds the activity_wxtask_detail screen, the largest of these layouts. inflate builds the tree
 * from R.layout.activity_wxtask_detail, and bind looks up thirty-one children by id in
 * alphabetical order of id name. It binds the included transparent action bar through
 * LayoutTransparentActionBarBinding and passes all of them, plus the root, to the private
 * constructor. The result exposes final fields for the period containers, label and value text
 * views, the refresh container, the scroll view and the history list. The first id that cannot be
 * found stops bind with a NullPointerException naming it, so a partial binding is never returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWxtaskDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed LinearLayout, so only LinearLayout and View methods are reachable without a cast;
   * btnHalfYear, btnQuarter and btnYear are bound the same way.
   */
  @NonNull
  public final LinearLayout btnHalfMonth;

  @NonNull
  public final LinearLayout btnHalfYear;

  @NonNull
  public final LinearLayout btnQuarter;

  @NonNull
  public final LinearLayout btnYear;

  /**
   * An ImageView here, while the other screens bind iv_top_bg as plain View; the typed assignment
   * in bind fails with ClassCastException if the view under that id is not an ImageView.
   */
  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView labelEmergencyNum;

  @NonNull
  public final TextView labelEquCategoryCode;

  @NonNull
  public final TextView labelEquRegCode;

  @NonNull
  public final TextView labelEquRetCode;

  @NonNull
  public final TextView labelMsg;

  @NonNull
  public final TextView labelProdName;

  @NonNull
  public final TextView labelUseUnitAddr;

  @NonNull
  public final TextView labelUseUnitName;

  /**
   * Nested binding of the included bar, of type LayoutTransparentActionBarBinding rather than the
   * working action bar binding the other screens use.
   */
  @NonNull
  public final LayoutTransparentActionBarBinding layoutActionBar;

  @NonNull
  public final View line1;

  /**
   * SmartRefreshLayout from the com.scwang smart refresh library; only the reference is held, and
   * no refresh behaviour is configured here.
   */
  @NonNull
  public final SmartRefreshLayout pullView;

  @NonNull
  public final RecyclerView recyclerTaskHistory;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvEmergencyNum;

  @NonNull
  public final TextView tvEquCategoryCode;

  @NonNull
  public final TextView tvEquRegCode;

  @NonNull
  public final TextView tvEquRetCode;

  @NonNull
  public final TextView tvHalfMonth;

  @NonNull
  public final TextView tvHalfYear;

  @NonNull
  public final TextView tvLiftAddress;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvQuarter;

  @NonNull
  public final TextView tvUseName;

  @NonNull
  public final TextView tvUseUnitAddr;

  @NonNull
  public final TextView tvUseUnitName;

  @NonNull
  public final TextView tvYear;

  /**
   * Arguments are positional and most share the TextView type, so the order in bind's call must
   * match this list exactly; swapping two TextView arguments still compiles and silently crosses
   * the fields.
   */
  private ActivityWxtaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnHalfMonth, @NonNull LinearLayout btnHalfYear,
      @NonNull LinearLayout btnQuarter, @NonNull LinearLayout btnYear, @NonNull ImageView ivTopBg,
      @NonNull TextView labelEmergencyNum, @NonNull TextView labelEquCategoryCode,
      @NonNull TextView labelEquRegCode, @NonNull TextView labelEquRetCode,
      @NonNull TextView labelMsg, @NonNull TextView labelProdName, @NonNull TextView labelUseUnitAddr,
      @NonNull TextView labelUseUnitName, @NonNull LayoutTransparentActionBarBinding layoutActionBar,
      @NonNull View line1, @NonNull SmartRefreshLayout pullView,
      @NonNull RecyclerView recyclerTaskHistory, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvEmergencyNum, @NonNull TextView tvEquCategoryCode,
      @NonNull TextView tvEquRegCode, @NonNull TextView tvEquRetCode, @NonNull TextView tvHalfMonth,
      @NonNull TextView tvHalfYear, @NonNull TextView tvLiftAddress, @NonNull TextView tvProdName,
      @NonNull TextView tvQuarter, @NonNull TextView tvUseName, @NonNull TextView tvUseUnitAddr,
      @NonNull TextView tvUseUnitName, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnHalfMonth = btnHalfMonth;
    this.btnHalfYear = btnHalfYear;
    this.btnQuarter = btnQuarter;
    this.btnYear = btnYear;
    this.ivTopBg = ivTopBg;
    this.labelEmergencyNum = labelEmergencyNum;
    this.labelEquCategoryCode = labelEquCategoryCode;
    this.labelEquRegCode = labelEquRegCode;
    this.labelEquRetCode = labelEquRetCode;
    this.labelMsg = labelMsg;
    this.labelProdName = labelProdName;
    this.labelUseUnitAddr = labelUseUnitAddr;
    this.labelUseUnitName = labelUseUnitName;
    this.layoutActionBar = layoutActionBar;
    this.line1 = line1;
    this.pullView = pullView;
    this.recyclerTaskHistory = recyclerTaskHistory;
    this.scrollView = scrollView;
    this.tvEmergencyNum = tvEmergencyNum;
    this.tvEquCategoryCode = tvEquCategoryCode;
    this.tvEquRegCode = tvEquRegCode;
    this.tvEquRetCode = tvEquRetCode;
    this.tvHalfMonth = tvHalfMonth;
    this.tvHalfYear = tvHalfYear;
    this.tvLiftAddress = tvLiftAddress;
    this.tvProdName = tvProdName;
    this.tvQuarter = tvQuarter;
    this.tvUseName = tvUseName;
    this.tvUseUnitAddr = tvUseUnitAddr;
    this.tvUseUnitName = tvUseUnitName;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxtaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxtaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes the layout parameters; when attaching is
    // asked for, the addView below does it.
    View root = inflater.inflate(R.layout.activity_wxtask_detail, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent throws NullPointerException here
      // instead of returning a binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxtaskDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was absent.
    // Lookups run in the written order and the first miss wins: if btn_quarter and tv_year were
    // both absent, the message names btn_quarter.
    missingId: {
      id = R.id.btn_half_month;
      LinearLayout btnHalfMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnHalfMonth == null) {
        break missingId;
      }

      id = R.id.btn_half_year;
      LinearLayout btnHalfYear = ViewBindings.findChildViewById(rootView, id);
      if (btnHalfYear == null) {
        break missingId;
      }

      id = R.id.btn_quarter;
      LinearLayout btnQuarter = ViewBindings.findChildViewById(rootView, id);
      if (btnQuarter == null) {
        break missingId;
      }

      id = R.id.btn_year;
      LinearLayout btnYear = ViewBindings.findChildViewById(rootView, id);
      if (btnYear == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.label_emergency_num;
      TextView labelEmergencyNum = ViewBindings.findChildViewById(rootView, id);
      if (labelEmergencyNum == null) {
        break missingId;
      }

      id = R.id.label_equ_category_code;
      TextView labelEquCategoryCode = ViewBindings.findChildViewById(rootView, id);
      if (labelEquCategoryCode == null) {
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

      id = R.id.label_msg;
      TextView labelMsg = ViewBindings.findChildViewById(rootView, id);
      if (labelMsg == null) {
        break missingId;
      }

      id = R.id.label_prod_name;
      TextView labelProdName = ViewBindings.findChildViewById(rootView, id);
      if (labelProdName == null) {
        break missingId;
      }

      id = R.id.label_use_unit_addr;
      TextView labelUseUnitAddr = ViewBindings.findChildViewById(rootView, id);
      if (labelUseUnitAddr == null) {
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
      // The include is found by its own id, and then LayoutTransparentActionBarBinding.bind checks
      // its children, throwing separately if one of them is absent; that failure does not produce
      // this method's missing-id message.
      LayoutTransparentActionBarBinding binding_layoutActionBar = LayoutTransparentActionBarBinding.bind(layoutActionBar);

      // line1 is kept as plain View, so any view class under that id passes the lookup.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.pull_view;
      SmartRefreshLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      // Only the RecyclerView reference is bound; no adapter or layout manager is set here.
      id = R.id.recycler_task_history;
      RecyclerView recyclerTaskHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTaskHistory == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_emergency_num;
      TextView tvEmergencyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyNum == null) {
        break missingId;
      }

      id = R.id.tv_equ_category_code;
      TextView tvEquCategoryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEquCategoryCode == null) {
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

      id = R.id.tv_half_month;
      TextView tvHalfMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfMonth == null) {
        break missingId;
      }

      id = R.id.tv_half_year;
      TextView tvHalfYear = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfYear == null) {
        break missingId;
      }

      id = R.id.tv_lift_address;
      TextView tvLiftAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftAddress == null) {
        break missingId;
      }

      id = R.id.tv_prod_name;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      id = R.id.tv_quarter;
      TextView tvQuarter = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarter == null) {
        break missingId;
      }

      // tv_use_name and tv_use_unit_name are distinct ids bound to separate fields, and both must
      // be present.
      id = R.id.tv_use_name;
      TextView tvUseName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseName == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_addr;
      TextView tvUseUnitAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitAddr == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_name;
      TextView tvUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitName == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed, so a layout with a
      // missing child reports that child even if its root type is also wrong.
      return new ActivityWxtaskDetailBinding((ConstraintLayout) rootView, btnHalfMonth, btnHalfYear,
          btnQuarter, btnYear, ivTopBg, labelEmergencyNum, labelEquCategoryCode, labelEquRegCode,
          labelEquRetCode, labelMsg, labelProdName, labelUseUnitAddr, labelUseUnitName,
          binding_layoutActionBar, line1, pullView, recyclerTaskHistory, scrollView,
          tvEmergencyNum, tvEquCategoryCode, tvEquRegCode, tvEquRetCode, tvHalfMonth, tvHalfYear,
          tvLiftAddress, tvProdName, tvQuarter, tvUseName, tvUseUnitAddr, tvUseUnitName, tvYear);
    }
    // Resolves the failing int id to package:type/entry form, for example
    // com.telretec.javaelevatormaintenance:id/tv_year, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
