/*
 * Gives typed access to the views of the activity_rectification_task_detail layout, so a screen
 * can fill its labels and values, the task history list, the pull-to-refresh container and the
 * action bar without looking each view up again. Control enters through either inflate method or
 * straight through bind. inflate builds the view tree and hands its root to bind. bind finds every
 * required child by id in a fixed order, then either passes them all to the private constructor or
 * throws on the first one it cannot find. The stored references are final, and the one included
 * action-bar layout is exposed through its own binding object.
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

/**
 * An instance exists only after every listed view was found, so callers can use the public fields
 * without null checks. The fields point into the same tree as getRoot and are never reassigned,
 * even if that tree changes later.
 */
public final class ActivityRectificationTaskDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a layout whose root is another view class
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnDoWork;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView labelCurrentMain;

  @NonNull
  public final TextView labelEquCode;

  @NonNull
  public final TextView labelEquRegCode;

  @NonNull
  public final TextView labelEquRetCode;

  @NonNull
  public final TextView labelMainUnitName;

  @NonNull
  public final TextView labelManDate;

  @NonNull
  public final TextView labelManUnitName;

  @NonNull
  public final TextView labelMsg;

  @NonNull
  public final TextView labelProdName;

  @NonNull
  public final TextView labelProdNo;

  @NonNull
  public final TextView labelProdTypeSpec;

  @NonNull
  public final TextView labelUseRegNum;

  @NonNull
  public final TextView labelUseUnitAddress;

  @NonNull
  public final TextView labelUseUnitName;

  /**
   * Holds the binding of the included action bar rather than a raw View, so callers reach that
   * layout's children through this object.
   */
  @NonNull
  public final LayoutTransparentActionBarBinding layoutActionBar;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Found like any other child by the pull_view id, so the refresh container must sit somewhere
   * below the root, not be the root itself.
   */
  @NonNull
  public final SmartRefreshLayout pullView;

  @NonNull
  public final RecyclerView recyclerTaskHistory;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCurrentMan;

  @NonNull
  public final TextView tvEquCode;

  @NonNull
  public final TextView tvEquRegCode;

  @NonNull
  public final TextView tvEquRetCode;

  @NonNull
  public final TextView tvLiftAddress;

  @NonNull
  public final TextView tvMainUnitName;

  @NonNull
  public final TextView tvManDate;

  @NonNull
  public final TextView tvManUnitName;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvProdNo;

  @NonNull
  public final TextView tvProdTypeSpec;

  @NonNull
  public final TextView tvUseName;

  @NonNull
  public final TextView tvUseRegNum;

  @NonNull
  public final TextView tvUseUnitAddress;

  @NonNull
  public final TextView tvUseUnitName;

  /**
   * Private, so only bind can build an instance, and only after all thirty-seven lookups
   * succeeded. Arguments arrive in the same order bind passes them. Many share the TextView type,
   * so swapping two of them would still compile but would wire a field to the wrong view.
   */
  private ActivityRectificationTaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnDoWork, @NonNull ImageView ivTopBg,
      @NonNull TextView labelCurrentMain, @NonNull TextView labelEquCode,
      @NonNull TextView labelEquRegCode, @NonNull TextView labelEquRetCode,
      @NonNull TextView labelMainUnitName, @NonNull TextView labelManDate,
      @NonNull TextView labelManUnitName, @NonNull TextView labelMsg,
      @NonNull TextView labelProdName, @NonNull TextView labelProdNo,
      @NonNull TextView labelProdTypeSpec, @NonNull TextView labelUseRegNum,
      @NonNull TextView labelUseUnitAddress, @NonNull TextView labelUseUnitName,
      @NonNull LayoutTransparentActionBarBinding layoutActionBar, @NonNull View line1,
      @NonNull View line2, @NonNull SmartRefreshLayout pullView,
      @NonNull RecyclerView recyclerTaskHistory, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCurrentMan, @NonNull TextView tvEquCode, @NonNull TextView tvEquRegCode,
      @NonNull TextView tvEquRetCode, @NonNull TextView tvLiftAddress,
      @NonNull TextView tvMainUnitName, @NonNull TextView tvManDate,
      @NonNull TextView tvManUnitName, @NonNull TextView tvProdName, @NonNull TextView tvProdNo,
      @NonNull TextView tvProdTypeSpec, @NonNull TextView tvUseName,
      @NonNull TextView tvUseRegNum, @NonNull TextView tvUseUnitAddress,
      @NonNull TextView tvUseUnitName) {
    this.rootView = rootView;
    this.btnDoWork = btnDoWork;
    this.ivTopBg = ivTopBg;
    this.labelCurrentMain = labelCurrentMain;
    this.labelEquCode = labelEquCode;
    this.labelEquRegCode = labelEquRegCode;
    this.labelEquRetCode = labelEquRetCode;
    this.labelMainUnitName = labelMainUnitName;
    this.labelManDate = labelManDate;
    this.labelManUnitName = labelManUnitName;
    this.labelMsg = labelMsg;
    this.labelProdName = labelProdName;
    this.labelProdNo = labelProdNo;
    this.labelProdTypeSpec = labelProdTypeSpec;
    this.labelUseRegNum = labelUseRegNum;
    this.labelUseUnitAddress = labelUseUnitAddress;
    this.labelUseUnitName = labelUseUnitName;
    this.layoutActionBar = layoutActionBar;
    this.line1 = line1;
    this.line2 = line2;
    this.pullView = pullView;
    this.recyclerTaskHistory = recyclerTaskHistory;
    this.scrollView = scrollView;
    this.tvCurrentMan = tvCurrentMan;
    this.tvEquCode = tvEquCode;
    this.tvEquRegCode = tvEquRegCode;
    this.tvEquRetCode = tvEquRetCode;
    this.tvLiftAddress = tvLiftAddress;
    this.tvMainUnitName = tvMainUnitName;
    this.tvManDate = tvManDate;
    this.tvManUnitName = tvManUnitName;
    this.tvProdName = tvProdName;
    this.tvProdNo = tvProdNo;
    this.tvProdTypeSpec = tvProdTypeSpec;
    this.tvUseName = tvUseName;
    this.tvUseRegNum = tvUseRegNum;
    this.tvUseUnitAddress = tvUseUnitAddress;
    this.tvUseUnitName = tvUseUnitName;
  }

  /**
   * Returns the exact view that was passed to bind. This is the view a caller attaches to a window
   * or to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityRectificationTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null because it is dereferenced for addView.
   * With a parent and false, the parent only supplies the layout params used during inflation.
   */
  @NonNull
  public static ActivityRectificationTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching because with true LayoutInflater returns the parent
    // instead of the inflated root. bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_rectification_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a ConstraintLayout. A single failed lookup
   * stops the whole bind, so no partly filled binding is ever returned.
   */
  @NonNull
  public static ActivityRectificationTaskDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed check jumps to the single throw below with id still holding the failing lookup.
    // For example, a layout without label_msg passes nine lookups and exits at the tenth with id
    // equal to R.id.label_msg.
    missingId: {
      // Lookups follow the alphabetical order of the field names. When several views are missing,
      // only the first in this order is reported.
      id = R.id.btn_do_work;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // The result is cast to the declared local type, so an id placed on a different view class
      // fails with a ClassCastException rather than the missing-view error.
      LinearLayout btnDoWork = ViewBindings.findChildViewById(rootView, id);
      if (btnDoWork == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.label_current_main;
      TextView labelCurrentMain = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrentMain == null) {
        break missingId;
      }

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

      id = R.id.label_main_unit_name;
      TextView labelMainUnitName = ViewBindings.findChildViewById(rootView, id);
      if (labelMainUnitName == null) {
        break missingId;
      }

      id = R.id.label_man_date;
      TextView labelManDate = ViewBindings.findChildViewById(rootView, id);
      if (labelManDate == null) {
        break missingId;
      }

      id = R.id.label_man_unit_name;
      TextView labelManUnitName = ViewBindings.findChildViewById(rootView, id);
      if (labelManUnitName == null) {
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

      id = R.id.label_use_unit_address;
      TextView labelUseUnitAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelUseUnitAddress == null) {
        break missingId;
      }

      id = R.id.label_use_unit_name;
      TextView labelUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (labelUseUnitName == null) {
        break missingId;
      }

      // Fetched as a plain View and checked for null before the nested bind, which receives it as
      // its own root.
      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Wrapped here, before the remaining lookups, so the constructor stores the nested binding
      // instead of the raw included view.
      LayoutTransparentActionBarBinding binding_layoutActionBar = LayoutTransparentActionBarBinding.bind(layoutActionBar);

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

      // Because the local is typed SmartRefreshLayout, the view carrying pull_view must be that
      // class or a subclass.
      id = R.id.pull_view;
      SmartRefreshLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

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

      id = R.id.tv_current_man;
      TextView tvCurrentMan = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMan == null) {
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

      id = R.id.tv_lift_address;
      TextView tvLiftAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftAddress == null) {
        break missingId;
      }

      id = R.id.tv_main_unit_name;
      TextView tvMainUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainUnitName == null) {
        break missingId;
      }

      id = R.id.tv_man_date;
      TextView tvManDate = ViewBindings.findChildViewById(rootView, id);
      if (tvManDate == null) {
        break missingId;
      }

      id = R.id.tv_man_unit_name;
      TextView tvManUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvManUnitName == null) {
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

      id = R.id.tv_use_name;
      TextView tvUseName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseName == null) {
        break missingId;
      }

      id = R.id.tv_use_reg_num;
      TextView tvUseRegNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRegNum == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_address;
      TextView tvUseUnitAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitAddress == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_name;
      TextView tvUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitName == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups found a view. The root cast is the last check
      // and the only one not guarded by the labeled block.
      return new ActivityRectificationTaskDetailBinding((ConstraintLayout) rootView, btnDoWork,
          ivTopBg, labelCurrentMain, labelEquCode, labelEquRegCode, labelEquRetCode,
          labelMainUnitName, labelManDate, labelManUnitName, labelMsg, labelProdName, labelProdNo,
          labelProdTypeSpec, labelUseRegNum, labelUseUnitAddress, labelUseUnitName,
          binding_layoutActionBar, line1, line2, pullView, recyclerTaskHistory, scrollView,
          tvCurrentMan, tvEquCode, tvEquRegCode, tvEquRetCode, tvLiftAddress, tvMainUnitName,
          tvManDate, tvManUnitName, tvProdName, tvProdNo, tvProdTypeSpec, tvUseName, tvUseRegNum,
          tvUseUnitAddress, tvUseUnitName);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // btn_do_work gives a name ending in id/btn_do_work, which keeps the message readable in a
    // crash log. This local shares the label's name without conflict, since Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means a caller that gets a binding back can rely on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
