/*
 * Wraps the repair record list item layout, inflating it and holding typed references to its ten
 * id'd child views so callers skip repeated findViewById lookups. Callers either call inflate,
 * which inflates the layout and hands the new root to bind, or call bind directly on a view
 * already inflated from the same layout. bind resolves every child in a fixed order and fails fast
 * with a NullPointerException naming the first id it cannot find. The constructor runs only after
 * all ten lookups succeed, so each public field is non-null once an instance exists.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ItemRepairRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnOnSiteRepair;

  @NonNull
  public final TextView labelModifyDes;

  @NonNull
  public final TextView labelWorkOrderNo;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final QMUIRoundLinearLayout layoutLiftsInfo;

  @NonNull
  public final TextView tvModifyDes;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUseUnitName;

  @NonNull
  public final TextView tvWorkOrderNo;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ItemRepairRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnOnSiteRepair, @NonNull TextView labelModifyDes,
      @NonNull TextView labelWorkOrderNo, @NonNull LinearLayout layoutAddress,
      @NonNull QMUIRoundLinearLayout layoutLiftsInfo, @NonNull TextView tvModifyDes,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvUseUnitName,
      @NonNull TextView tvWorkOrderNo) {
    this.rootView = rootView;
    this.btnOnSiteRepair = btnOnSiteRepair;
    this.labelModifyDes = labelModifyDes;
    this.labelWorkOrderNo = labelWorkOrderNo;
    this.layoutAddress = layoutAddress;
    this.layoutLiftsInfo = layoutLiftsInfo;
    this.tvModifyDes = tvModifyDes;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUseUnitName = tvUseUnitName;
    this.tvWorkOrderNo = tvWorkOrderNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepairRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params declared on the root are not resolved against
    // any container, and the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while the parent still supplies
    // layout params. Attaching, if asked for, is done explicitly below, so the same root is
    // returned either way.
    View root = inflater.inflate(R.layout.item_repair_record, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepairRecordBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Labelled block: any failed lookup breaks out to the throw below, skipping the constructor.
    missingId: {
      id = R.id.btn_on_site_repair;
      QMUIRoundButton btnOnSiteRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnOnSiteRepair == null) {
        break missingId;
      }

      id = R.id.label_modify_des;
      TextView labelModifyDes = ViewBindings.findChildViewById(rootView, id);
      if (labelModifyDes == null) {
        break missingId;
      }

      id = R.id.label_work_order_no;
      TextView labelWorkOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (labelWorkOrderNo == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_lifts_info;
      QMUIRoundLinearLayout layoutLiftsInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiftsInfo == null) {
        break missingId;
      }

      id = R.id.tv_modify_des;
      TextView tvModifyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyDes == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_name;
      TextView tvUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitName == null) {
        break missingId;
      }

      id = R.id.tv_work_order_no;
      TextView tvWorkOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkOrderNo == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemRepairRecordBinding((ConstraintLayout) rootView, btnOnSiteRepair,
          labelModifyDes, labelWorkOrderNo, layoutAddress, layoutLiftsInfo, tvModifyDes, tvStatus,
          tvTime, tvUseUnitName, tvWorkOrderNo);
    }
    // Example: if tv_status is absent but the six earlier views exist, id still holds
    // R.id.tv_status here, and the message reads "Missing required view with ID:
    // <package>:id/tv_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
