/*
 * Inflates or wraps the R.layout.item_repair view tree and keeps typed references to sixteen of
 * its views, so callers need no lookups of their own. Both inflate overloads build the tree and
 * pass it to bind. bind resolves every view and is the only caller of the private constructor, so
 * a binding is either complete or never created. If a required id is absent, bind stops at the
 * first missing one and throws. getRoot returns the top ConstraintLayout for adding to a parent or
 * a list row.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ItemRepairBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; if the layout's top view is another
   * type, that cast throws ClassCastException before any binding exists.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, and bind constructs only
   * after all sixteen lookups succeed, so none is null in a returned binding.
   */
  public final QMUIRoundButton btnOnSiteRepair;

  public final ImageView ivHeader;

  public final TextView labelAddress;

  public final TextView labelQuestion;

  public final TextView labelReportPerson;

  public final QMUIRoundLinearLayout layoutAddress;

  public final LinearLayout layoutRepairNo;

  public final LinearLayout layoutUserInfo;

  public final View line1;

  public final TextView tvAddress;

  public final TextView tvQuestion;

  public final TextView tvRepairStatus;

  public final TextView tvRepairTime;

  public final TextView tvReportPerson;

  public final TextView tvReportTime;

  public final TextView tvUseUnitName;

  /**
   * Parameters follow field order; swapping two of the same type, such as two TextViews, would
   * compile yet wire the wrong views.
   */
  private ItemRepairBinding(ConstraintLayout rootView, QMUIRoundButton btnOnSiteRepair,
      ImageView ivHeader, TextView labelAddress, TextView labelQuestion,
      TextView labelReportPerson, QMUIRoundLinearLayout layoutAddress,
      LinearLayout layoutRepairNo, LinearLayout layoutUserInfo, View line1, TextView tvAddress,
      TextView tvQuestion, TextView tvRepairStatus, TextView tvRepairTime, TextView tvReportPerson,
      TextView tvReportTime, TextView tvUseUnitName) {
    this.rootView = rootView;
    this.btnOnSiteRepair = btnOnSiteRepair;
    this.ivHeader = ivHeader;
    this.labelAddress = labelAddress;
    this.labelQuestion = labelQuestion;
    this.labelReportPerson = labelReportPerson;
    this.layoutAddress = layoutAddress;
    this.layoutRepairNo = layoutRepairNo;
    this.layoutUserInfo = layoutUserInfo;
    this.line1 = line1;
    this.tvAddress = tvAddress;
    this.tvQuestion = tvQuestion;
    this.tvRepairStatus = tvRepairStatus;
    this.tvRepairTime = tvRepairTime;
    this.tvReportPerson = tvReportPerson;
    this.tvReportTime = tvReportTime;
    this.tvUseUnitName = tvUseUnitName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemRepairBinding inflate(LayoutInflater inflater) {
    // With a null parent, the layout root gets no parent-derived layout params, and attachToParent
    // is false, so parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  public static ItemRepairBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root rather than the parent; any
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.item_repair, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRepairBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view just
    // missed. Checks run in order and stop at the first failure: with both tv_address and
    // tv_question absent, only tv_address is reported.
    missingId: {
      id = R.id.btn_on_site_repair;
      QMUIRoundButton btnOnSiteRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnOnSiteRepair == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.label_address;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.label_question;
      TextView labelQuestion = ViewBindings.findChildViewById(rootView, id);
      if (labelQuestion == null) {
        break missingId;
      }

      id = R.id.label_report_person;
      TextView labelReportPerson = ViewBindings.findChildViewById(rootView, id);
      if (labelReportPerson == null) {
        break missingId;
      }

      id = R.id.layout_address;
      QMUIRoundLinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_repair_no;
      LinearLayout layoutRepairNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepairNo == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_repair_status;
      TextView tvRepairStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairStatus == null) {
        break missingId;
      }

      id = R.id.tv_repair_time;
      TextView tvRepairTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTime == null) {
        break missingId;
      }

      id = R.id.tv_report_person;
      TextView tvReportPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvReportPerson == null) {
        break missingId;
      }

      id = R.id.tv_report_time;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_name;
      TextView tvUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitName == null) {
        break missingId;
      }

      return new ItemRepairBinding((ConstraintLayout) rootView, btnOnSiteRepair, ivHeader,
          labelAddress, labelQuestion, labelReportPerson, layoutAddress, layoutRepairNo,
          layoutUserInfo, line1, tvAddress, tvQuestion, tvRepairStatus, tvRepairTime,
          tvReportPerson, tvReportTime, tvUseUnitName);
    }
    // Converts the numeric id of the missing view into its full resource name, one ending in
    // id/tv_address for example, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
