/*
 * Binds the activity_task_detail layout to typed references for its 41 required children: four
 * LinearLayouts, one ImageView, thirty-one TextViews, one included action bar, one plain View, a
 * SmartRefreshLayout, a RecyclerView and a NestedScrollView. inflate builds the tree from the
 * layout and passes its root to bind. bind finds each child by ID in alphabetical ID order and
 * wraps the included action bar in LayoutTransparentActionBarBinding. It then returns a fully
 * populated instance, or throws a NullPointerException naming the first ID it could not find. The
 * instance only holds references and sets no text or listeners, so callers fill and wire the views
 * after binding.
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

public final class ActivityTaskDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, the layout's own class for this ID; a view of another type under the
   * same ID fails the lookup in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnHalfMonth;

  @NonNull
  public final LinearLayout btnHalfYear;

  @NonNull
  public final LinearLayout btnQuarter;

  @NonNull
  public final LinearLayout btnYear;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * The label fields and the matching tv fields are separate views with separate IDs; binding one
   * does not involve the other.
   */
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
   * Holds the included layout's binding, not its view; the included root and its children are
   * reached through this object.
   */
  @NonNull
  public final LayoutTransparentActionBarBinding layoutActionBar;

  /**
   * Typed only as View, so only the base View API is available through this reference.
   */
  @NonNull
  public final View line1;

  /**
   * The refresh container and the RecyclerView below are separate references, so code that reloads
   * the list can reach both without another lookup.
   */
  @NonNull
  public final SmartRefreshLayout pullView;

  @NonNull
  public final RecyclerView recyclerTaskHistory;

  /**
   * Kept as its own reference so callers can scroll the page directly, for example back to the top
   * after new data is shown.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvEquCode;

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
  public final TextView tvQuarter;

  @NonNull
  public final TextView tvUseName;

  @NonNull
  public final TextView tvUseRegNum;

  @NonNull
  public final TextView tvUseUnitAddress;

  @NonNull
  public final TextView tvUseUnitName;

  @NonNull
  public final TextView tvYear;

  /**
   * Private and reached only from bind after all 41 lookups and the nested action-bar bind have
   * succeeded, so no field is ever null; parameters follow the same order as the lookups, which
   * keeps the long argument list in bind aligned with this list.
   */
  private ActivityTaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnHalfMonth, @NonNull LinearLayout btnHalfYear,
      @NonNull LinearLayout btnQuarter, @NonNull LinearLayout btnYear,
      @NonNull ImageView ivTopBg, @NonNull TextView labelEquCode, @NonNull TextView labelEquRegCode,
      @NonNull TextView labelEquRetCode, @NonNull TextView labelMainUnitName,
      @NonNull TextView labelManDate, @NonNull TextView labelManUnitName,
      @NonNull TextView labelMsg, @NonNull TextView labelProdName, @NonNull TextView labelProdNo,
      @NonNull TextView labelProdTypeSpec, @NonNull TextView labelUseRegNum,
      @NonNull TextView labelUseUnitAddress, @NonNull TextView labelUseUnitName,
      @NonNull LayoutTransparentActionBarBinding layoutActionBar, @NonNull View line1,
      @NonNull SmartRefreshLayout pullView, @NonNull RecyclerView recyclerTaskHistory,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvEquCode,
      @NonNull TextView tvEquRegCode, @NonNull TextView tvEquRetCode, @NonNull TextView tvHalfMonth,
      @NonNull TextView tvHalfYear, @NonNull TextView tvLiftAddress,
      @NonNull TextView tvMainUnitName, @NonNull TextView tvManDate, @NonNull TextView tvManUnitName,
      @NonNull TextView tvProdName, @NonNull TextView tvProdNo, @NonNull TextView tvProdTypeSpec,
      @NonNull TextView tvQuarter, @NonNull TextView tvUseName, @NonNull TextView tvUseRegNum,
      @NonNull TextView tvUseUnitAddress, @NonNull TextView tvUseUnitName,
      @NonNull TextView tvYear) {
    // Plain assignments only; adding a field to the layout means adding a field, a parameter, an
    // assignment and a lookup, in matching positions.
    this.rootView = rootView;
    this.btnHalfMonth = btnHalfMonth;
    this.btnHalfYear = btnHalfYear;
    this.btnQuarter = btnQuarter;
    this.btnYear = btnYear;
    this.ivTopBg = ivTopBg;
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
    this.pullView = pullView;
    this.recyclerTaskHistory = recyclerTaskHistory;
    this.scrollView = scrollView;
    this.tvEquCode = tvEquCode;
    this.tvEquRegCode = tvEquRegCode;
    this.tvEquRetCode = tvEquRetCode;
    this.tvHalfMonth = tvHalfMonth;
    this.tvHalfYear = tvHalfYear;
    this.tvLiftAddress = tvLiftAddress;
    this.tvMainUnitName = tvMainUnitName;
    this.tvManDate = tvManDate;
    this.tvManUnitName = tvManUnitName;
    this.tvProdName = tvProdName;
    this.tvProdNo = tvProdNo;
    this.tvProdTypeSpec = tvProdTypeSpec;
    this.tvQuarter = tvQuarter;
    this.tvUseName = tvUseName;
    this.tvUseRegNum = tvUseRegNum;
    this.tvUseUnitAddress = tvUseUnitAddress;
    this.tvUseUnitName = tvUseUnitName;
    this.tvYear = tvYear;
  }

  /**
   * Returns the same root that was passed to bind, so adding it to a window or container shows
   * every bound child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, which fits an activity that hands the root to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, since attachToRoot is always false.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, and a null parent with attachToParent set to
      // true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_half_month;
      // If several views are absent, only the first in this alphabetical order is reported,
      // because each failed check breaks out of the whole block at once.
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

      // From here on the thirteen label lookups run before the action bar, because label_ sorts
      // before layout_.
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

      id = R.id.layout_action_bar;
      // Looked up as a plain View, because what this method needs is the included layout's root to
      // pass to the nested bind.
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Runs at once, before the remaining lookups, so a failure inside the included layout is
      // thrown by the nested bind and the later IDs are never checked.
      LayoutTransparentActionBarBinding binding_layoutActionBar = LayoutTransparentActionBarBinding.bind(layoutActionBar);

      id = R.id.line1;
      // Kept as a plain View with no cast to a narrower type, so any view class under this ID is
      // accepted.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.pull_view;
      // The assignment casts the generic result, so a view with this ID of another class throws
      // ClassCastException instead of reaching the missing-ID message.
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
      // The scroll container is a separate child from the refresh container found just above; both
      // must exist somewhere under the root.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tv_quarter;
      TextView tvQuarter = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarter == null) {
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

      // Last lookup; once it succeeds, every local passed below is non-null.
      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; the nested action-bar
      // binding is passed in place of its raw view.
      return new ActivityTaskDetailBinding((ConstraintLayout) rootView, btnHalfMonth, btnHalfYear,
          btnQuarter, btnYear, ivTopBg, labelEquCode, labelEquRegCode, labelEquRetCode,
          labelMainUnitName, labelManDate, labelManUnitName, labelMsg, labelProdName, labelProdNo,
          labelProdTypeSpec, labelUseRegNum, labelUseUnitAddress, labelUseUnitName,
          binding_layoutActionBar, line1, pullView, recyclerTaskHistory, scrollView, tvEquCode,
          tvEquRegCode, tvEquRetCode, tvHalfMonth, tvHalfYear, tvLiftAddress, tvMainUnitName,
          tvManDate, tvManUnitName, tvProdName, tvProdNo, tvProdTypeSpec, tvQuarter, tvUseName,
          tvUseRegNum, tvUseUnitAddress, tvUseUnitName, tvYear);
    }
    // Only a break reaches this point; for example, if tv_quarter is absent, the lookups before it
    // succeed, id is R.id.tv_quarter, and the message ends with its full resource name, of the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
