/*
 * Holds typed references to the views of the activity_fault_detail layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves each required child by its ID, wraps the included action bar view in its own
 * binding, and hands everything to the private constructor, so every public field is non-null once
 * an instance exists. A missing child stops binding with a NullPointerException naming the
 * resource, and the root itself must be a ConstraintLayout.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Instances cannot change: the only constructor is private and is reached only through bind, so
 * the set of views is fixed for the life of the binding.
 */
public final class ActivityFaultDetailBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bgSpace;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final QMUIRoundButton btnCreateOrder;

  @NonNull
  public final TextView btnEquInfo;

  @NonNull
  public final QMUIRoundButton btnResolved;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView labelExaminer;

  @NonNull
  public final TextView labelExaminerName;

  @NonNull
  public final TextView labelReport;

  @NonNull
  public final TextView labelReportName;

  /**
   * Not a raw view: the included action bar is wrapped in its own binding during bind, so callers
   * go through that binding object rather than a View.
   */
  @NonNull
  public final LayoutTransparentActionBarBinding layoutActionBar;

  @NonNull
  public final QMUIRoundLinearLayout layoutRepairInfo;

  @NonNull
  public final View line;

  /**
   * This binding only finds the RecyclerView and sets no adapter or layout manager on it, so the
   * list shows nothing until a caller attaches one.
   */
  @NonNull
  public final RecyclerView recyclerExaminerImage;

  @NonNull
  public final RecyclerView recyclerReportImage;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvExaminerAddress;

  @NonNull
  public final TextView tvExaminerContent;

  @NonNull
  public final TextView tvExaminerName;

  @NonNull
  public final TextView tvExaminerPhone;

  @NonNull
  public final TextView tvExaminerTime;

  @NonNull
  public final TextView tvReportContent;

  @NonNull
  public final TextView tvReportName;

  @NonNull
  public final TextView tvReportPhone;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUseAddr;

  @NonNull
  public final TextView tvUseUnitName;

  /**
   * Stores each looked-up view unchanged and performs no checks of its own; it relies on bind
   * having rejected every null before calling it.
   */
  private ActivityFaultDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bgSpace,
      @NonNull View bottomLine, @NonNull TextView btnCheck, @NonNull QMUIRoundButton btnCreateOrder,
      @NonNull TextView btnEquInfo, @NonNull QMUIRoundButton btnResolved,
      @NonNull ImageView ivStatus, @NonNull TextView labelExaminer,
      @NonNull TextView labelExaminerName, @NonNull TextView labelReport,
      @NonNull TextView labelReportName, @NonNull LayoutTransparentActionBarBinding layoutActionBar,
      @NonNull QMUIRoundLinearLayout layoutRepairInfo, @NonNull View line,
      @NonNull RecyclerView recyclerExaminerImage, @NonNull RecyclerView recyclerReportImage,
      @NonNull View space, @NonNull TextView tvExaminerAddress,
      @NonNull TextView tvExaminerContent, @NonNull TextView tvExaminerName,
      @NonNull TextView tvExaminerPhone, @NonNull TextView tvExaminerTime,
      @NonNull TextView tvReportContent, @NonNull TextView tvReportName,
      @NonNull TextView tvReportPhone, @NonNull TextView tvReportTime, @NonNull TextView tvStatus,
      @NonNull TextView tvUseAddr, @NonNull TextView tvUseUnitName) {
    this.rootView = rootView;
    this.bgSpace = bgSpace;
    this.bottomLine = bottomLine;
    this.btnCheck = btnCheck;
    this.btnCreateOrder = btnCreateOrder;
    this.btnEquInfo = btnEquInfo;
    this.btnResolved = btnResolved;
    this.ivStatus = ivStatus;
    this.labelExaminer = labelExaminer;
    this.labelExaminerName = labelExaminerName;
    this.labelReport = labelReport;
    this.labelReportName = labelReportName;
    this.layoutActionBar = layoutActionBar;
    this.layoutRepairInfo = layoutRepairInfo;
    this.line = line;
    this.recyclerExaminerImage = recyclerExaminerImage;
    this.recyclerReportImage = recyclerReportImage;
    this.space = space;
    this.tvExaminerAddress = tvExaminerAddress;
    this.tvExaminerContent = tvExaminerContent;
    this.tvExaminerName = tvExaminerName;
    this.tvExaminerPhone = tvExaminerPhone;
    this.tvExaminerTime = tvExaminerTime;
    this.tvReportContent = tvReportContent;
    this.tvReportName = tvReportName;
    this.tvReportPhone = tvReportPhone;
    this.tvReportTime = tvReportTime;
    this.tvStatus = tvStatus;
    this.tvUseAddr = tvUseAddr;
    this.tvUseUnitName = tvUseUnitName;
  }

  /**
   * Returns the same root instance that bind received and cast, so adding it to a view hierarchy
   * brings every bound child along with it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout_ attributes on the root element are
   * not turned into LayoutParams at this point.
   */
  @NonNull
  public static ActivityFaultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityFaultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; the parent is still given so
    // the root's layout params are generated for that parent type.
    View root = inflater.inflate(R.layout.activity_fault_detail, parent, false);
    if (attachToParent) {
      // Adding happens after inflation but before bind, so if bind throws, the root is already
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose layout matches activity_fault_detail, including one inflated
   * elsewhere; the root must be a ConstraintLayout or the final cast throws ClassCastException
   * after all lookups succeed.
   */
  @NonNull
  public static ActivityFaultDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so when a null result breaks out of this labelled
    // block, id still holds the resource that failed. Lookups run in a fixed order, so if both
    // btn_check and tv_status are absent, the error names btn_check.
    missingId: {
      id = R.id.bg_space;
      TextView bgSpace = ViewBindings.findChildViewById(rootView, id);
      if (bgSpace == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_check;
      TextView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_create_order;
      QMUIRoundButton btnCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateOrder == null) {
        break missingId;
      }

      id = R.id.btn_equ_info;
      TextView btnEquInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEquInfo == null) {
        break missingId;
      }

      id = R.id.btn_resolved;
      QMUIRoundButton btnResolved = ViewBindings.findChildViewById(rootView, id);
      if (btnResolved == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.label_examiner;
      TextView labelExaminer = ViewBindings.findChildViewById(rootView, id);
      if (labelExaminer == null) {
        break missingId;
      }

      id = R.id.label_examiner_name;
      TextView labelExaminerName = ViewBindings.findChildViewById(rootView, id);
      if (labelExaminerName == null) {
        break missingId;
      }

      id = R.id.label_report;
      TextView labelReport = ViewBindings.findChildViewById(rootView, id);
      if (labelReport == null) {
        break missingId;
      }

      id = R.id.label_report_name;
      TextView labelReportName = ViewBindings.findChildViewById(rootView, id);
      if (labelReportName == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The included action bar is found as a plain View and then handed to its own binding's
      // bind, which resolves the views inside it.
      LayoutTransparentActionBarBinding binding_layoutActionBar = LayoutTransparentActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_repair_info;
      QMUIRoundLinearLayout layoutRepairInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepairInfo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_examiner_image;
      RecyclerView recyclerExaminerImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerExaminerImage == null) {
        break missingId;
      }

      id = R.id.recycler_report_image;
      RecyclerView recyclerReportImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReportImage == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_examiner_address;
      TextView tvExaminerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvExaminerAddress == null) {
        break missingId;
      }

      id = R.id.tv_examiner_content;
      TextView tvExaminerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExaminerContent == null) {
        break missingId;
      }

      id = R.id.tv_examiner_name;
      TextView tvExaminerName = ViewBindings.findChildViewById(rootView, id);
      if (tvExaminerName == null) {
        break missingId;
      }

      id = R.id.tv_examiner_phone;
      TextView tvExaminerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvExaminerPhone == null) {
        break missingId;
      }

      id = R.id.tv_examiner_time;
      TextView tvExaminerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExaminerTime == null) {
        break missingId;
      }

      id = R.id.tv_report_content;
      TextView tvReportContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReportContent == null) {
        break missingId;
      }

      id = R.id.tv_report_name;
      TextView tvReportName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportName == null) {
        break missingId;
      }

      id = R.id.tv_report_phone;
      TextView tvReportPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReportPhone == null) {
        break missingId;
      }

      id = R.id.tv_report_time;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_use_addr;
      TextView tvUseAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvUseAddr == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_name;
      TextView tvUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitName == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the argument order must match the
      // constructor's parameter order, since many neighbours share the type TextView and a swap
      // would go unnoticed.
      return new ActivityFaultDetailBinding((ConstraintLayout) rootView, bgSpace, bottomLine,
          btnCheck, btnCreateOrder, btnEquInfo, btnResolved, ivStatus, labelExaminer,
          labelExaminerName, labelReport, labelReportName, binding_layoutActionBar,
          layoutRepairInfo, line, recyclerExaminerImage, recyclerReportImage, space, tvExaminerAddress,
          tvExaminerContent, tvExaminerName, tvExaminerPhone, tvExaminerTime, tvReportContent,
          tvReportName, tvReportPhone, tvReportTime, tvStatus, tvUseAddr, tvUseUnitName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads like
    // package:id/name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
