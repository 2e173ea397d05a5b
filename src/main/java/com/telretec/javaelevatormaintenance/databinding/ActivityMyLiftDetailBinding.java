/*
 * Holds typed references to every id-bearing view that the activity_my_lift_detail layout must
 * contain, so callers read fields instead of searching the view tree. inflate builds the tree from
 * that layout and hands its root to bind. bind looks up each required id in a fixed order and
 * either returns a fully populated instance or throws, naming the first id it could not find.
 * After construction the instance never changes: every field is final and set once by the private
 * constructor, which only bind calls. getRoot returns the top ConstraintLayout, the view a caller
 * puts on screen.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so that code working with any binding can reach the root through getRoot
 * without knowing this concrete layout.
 */
public final class ActivityMyLiftDetailBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelCycle;

  @NonNull
  public final TextView labelEquCode;

  @NonNull
  public final TextView labelEquRegCode;

  @NonNull
  public final TextView labelEquRetCode;

  @NonNull
  public final TextView labelManDate;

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
   * Stores the binding object for the included action bar layout rather than the raw included
   * view, so that layout's children are reached through this field's own fields.
   */
  @NonNull
  public final LayoutTransparentActionBarBinding layoutActionBar;

  @NonNull
  public final View line1;

  @NonNull
  public final SmartRefreshLayout pullView;

  @NonNull
  public final RecyclerView recyclerTaskHistory;

  @NonNull
  public final TextView tvEquCode;

  @NonNull
  public final TextView tvEquRegCode;

  @NonNull
  public final TextView tvEquRetCode;

  @NonNull
  public final TextView tvManDate;

  @NonNull
  public final TextView tvManUnitName;

  @NonNull
  public final TextView tvNoneRecord;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvProdNo;

  @NonNull
  public final TextView tvProdTypeSpec;

  @NonNull
  public final TextView tvTopUseUnitName;

  @NonNull
  public final TextView tvUseAddr;

  @NonNull
  public final TextView tvUseRegNum;

  @NonNull
  public final TextView tvUseUnitName;

  private ActivityMyLiftDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelCycle, @NonNull TextView labelEquCode,
      @NonNull TextView labelEquRegCode, @NonNull TextView labelEquRetCode,
      @NonNull TextView labelManDate, @NonNull TextView labelManUnitName,
      @NonNull TextView labelProdName, @NonNull TextView labelProdNo,
      @NonNull TextView labelProdTypeSpec, @NonNull TextView labelUseRegNum,
      @NonNull TextView labelUseUnitName, @NonNull LayoutTransparentActionBarBinding layoutActionBar,
      @NonNull View line1, @NonNull SmartRefreshLayout pullView,
      @NonNull RecyclerView recyclerTaskHistory, @NonNull TextView tvEquCode,
      @NonNull TextView tvEquRegCode, @NonNull TextView tvEquRetCode, @NonNull TextView tvManDate,
      @NonNull TextView tvManUnitName, @NonNull TextView tvNoneRecord, @NonNull TextView tvProdName,
      @NonNull TextView tvProdNo, @NonNull TextView tvProdTypeSpec,
      @NonNull TextView tvTopUseUnitName, @NonNull TextView tvUseAddr,
      @NonNull TextView tvUseRegNum, @NonNull TextView tvUseUnitName) {
    this.rootView = rootView;
    this.labelCycle = labelCycle;
    this.labelEquCode = labelEquCode;
    this.labelEquRegCode = labelEquRegCode;
    this.labelEquRetCode = labelEquRetCode;
    this.labelManDate = labelManDate;
    this.labelManUnitName = labelManUnitName;
    this.labelProdName = labelProdName;
    this.labelProdNo = labelProdNo;
    this.labelProdTypeSpec = labelProdTypeSpec;
    this.labelUseRegNum = labelUseRegNum;
    this.labelUseUnitName = labelUseUnitName;
    this.layoutActionBar = layoutActionBar;
    this.line1 = line1;
    this.pullView = pullView;
    this.recyclerTaskHistory = recyclerTaskHistory;
    this.tvEquCode = tvEquCode;
    this.tvEquRegCode = tvEquRegCode;
    this.tvEquRetCode = tvEquRetCode;
    this.tvManDate = tvManDate;
    this.tvManUnitName = tvManUnitName;
    this.tvNoneRecord = tvNoneRecord;
    this.tvProdName = tvProdName;
    this.tvProdNo = tvProdNo;
    this.tvProdTypeSpec = tvProdTypeSpec;
    this.tvTopUseUnitName = tvTopUseUnitName;
    this.tvUseAddr = tvUseAddr;
    this.tvUseRegNum = tvUseRegNum;
    this.tvUseUnitName = tvUseUnitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must place it itself.
   */
  @NonNull
  public static ActivityMyLiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, even when attaching is requested.
    // Passing parent still lets the inflater build layout params that suit it, and the call
    // returns the layout's own root instead of parent.
    View root = inflater.inflate(R.layout.activity_my_lift_detail, parent, false);
    // parent must be non-null when attachToParent is true, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view that was inflated elsewhere from this layout. A null lookup breaks out of
   * the labeled block and skips the return, so only the throw after the block remains. Example: if
   * both label_cycle and tv_use_addr are absent, label_cycle is checked first, so the message
   * names it and tv_use_addr is never looked up.
   */
  @NonNull
  public static ActivityMyLiftDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    // A break on a labeled plain block jumps to the first statement after its closing brace, which
    // here is the error path. The success path leaves the method by returning from inside the
    // block.
    missingId: {
      id = R.id.label_cycle;
      // findChildViewById is generic in its return type, so assigning the result casts it. A view
      // that has this id but is not a TextView fails with ClassCastException, not with the
      // missing-view error.
      TextView labelCycle = ViewBindings.findChildViewById(rootView, id);
      if (labelCycle == null) {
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

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The included layout is found as a plain View and wrapped in its own binding class here,
      // which is why the field type differs from the type used for the lookup.
      LayoutTransparentActionBarBinding binding_layoutActionBar = LayoutTransparentActionBarBinding.bind(layoutActionBar);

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

      id = R.id.recycler_task_history;
      RecyclerView recyclerTaskHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTaskHistory == null) {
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

      id = R.id.tv_none_record;
      TextView tvNoneRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoneRecord == null) {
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

      id = R.id.tv_top_use_unit_name;
      TextView tvTopUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUseUnitName == null) {
        break missingId;
      }

      id = R.id.tv_use_addr;
      TextView tvUseAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvUseAddr == null) {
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

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new ActivityMyLiftDetailBinding((ConstraintLayout) rootView, labelCycle, labelEquCode,
          labelEquRegCode, labelEquRetCode, labelManDate, labelManUnitName, labelProdName,
          labelProdNo, labelProdTypeSpec, labelUseRegNum, labelUseUnitName, binding_layoutActionBar,
          line1, pullView, recyclerTaskHistory, tvEquCode, tvEquRegCode, tvEquRetCode, tvManDate,
          tvManUnitName, tvNoneRecord, tvProdName, tvProdNo, tvProdTypeSpec, tvTopUseUnitName,
          tvUseAddr, tvUseRegNum, tvUseUnitName);
    }
    // getResourceName turns the remembered integer into the id's full resource name, so the
    // message identifies the view as it is named in the layout. The exception is unchecked, so
    // callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
