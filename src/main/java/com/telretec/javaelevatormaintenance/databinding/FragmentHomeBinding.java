/*
 * Holds typed references to every view of the home screen layout, so callers use fields instead of
 * repeated id lookups. Either inflate overload builds the view tree from R.layout.fragment_home
 * and hands its root to bind. bind looks up each required child by id in a fixed order and passes
 * them all to the private constructor. If any lookup returns null, bind stops at that id and
 * throws a NullPointerException naming it, so a binding either holds every view or is never
 * created. The fields are final and set once, and getRoot returns the scroll view at the top of
 * the layout.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.youth.banner.Banner;

/**
 * Instances exist only through bind, since the constructor is private; after that the object never
 * changes which views it points to.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView; getRoot is the only way out, and bind casts the
   * inflated root to this type before storing it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout btnFaultHandling;

  /**
   * Typed ImageView rather than ConstraintLayout like the other btn fields, so the view under
   * btn_notice must be an ImageView or bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView btnNotice;

  @NonNull
  public final ConstraintLayout btnRepairReport;

  @NonNull
  public final ConstraintLayout btnSpecialRectification;

  @NonNull
  public final ConstraintLayout btnTasks;

  @NonNull
  public final ImageView ivFaultHandling;

  @NonNull
  public final ImageView ivFaultHandlingArrowRight;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogo2;

  @NonNull
  public final ImageView ivRepairReport;

  @NonNull
  public final ImageView ivRepairReportArrowRight;

  @NonNull
  public final ImageView ivSpecialRectification;

  @NonNull
  public final ImageView ivSpecialRectificationArrowRight;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final ImageView ivTaskArrowRight;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivTopBg2;

  @NonNull
  public final ConstraintLayout layoutMenu;

  /**
   * The three line views are held as plain View, so only View methods apply to them without a
   * cast.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvFaultHandling;

  @NonNull
  public final TextView tvRepairReport;

  @NonNull
  public final TextView tvSpecialRectification;

  @NonNull
  public final TextView tvTask;

  /**
   * Private and called only from bind; the arguments are positional and many share a type, so
   * swapping two ImageView or ConstraintLayout arguments here or at the call site would silently
   * point fields at the wrong views.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout btnFaultHandling, @NonNull ImageView btnNotice,
      @NonNull ConstraintLayout btnRepairReport,
      @NonNull ConstraintLayout btnSpecialRectification, @NonNull ConstraintLayout btnTasks,
      @NonNull ImageView ivFaultHandling, @NonNull ImageView ivFaultHandlingArrowRight,
      @NonNull ImageView ivLogo, @NonNull ImageView ivLogo2, @NonNull ImageView ivRepairReport,
      @NonNull ImageView ivRepairReportArrowRight, @NonNull ImageView ivSpecialRectification,
      @NonNull ImageView ivSpecialRectificationArrowRight, @NonNull ImageView ivTask,
      @NonNull ImageView ivTaskArrowRight, @NonNull ImageView ivTopBg, @NonNull ImageView ivTopBg2,
      @NonNull ConstraintLayout layoutMenu, @NonNull View line0, @NonNull View line1,
      @NonNull View line2, @NonNull TextView tvFaultHandling, @NonNull TextView tvRepairReport,
      @NonNull TextView tvSpecialRectification, @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnFaultHandling = btnFaultHandling;
    this.btnNotice = btnNotice;
    this.btnRepairReport = btnRepairReport;
    this.btnSpecialRectification = btnSpecialRectification;
    this.btnTasks = btnTasks;
    this.ivFaultHandling = ivFaultHandling;
    this.ivFaultHandlingArrowRight = ivFaultHandlingArrowRight;
    this.ivLogo = ivLogo;
    this.ivLogo2 = ivLogo2;
    this.ivRepairReport = ivRepairReport;
    this.ivRepairReportArrowRight = ivRepairReportArrowRight;
    this.ivSpecialRectification = ivSpecialRectification;
    this.ivSpecialRectificationArrowRight = ivSpecialRectificationArrowRight;
    this.ivTask = ivTask;
    this.ivTaskArrowRight = ivTaskArrowRight;
    this.ivTopBg = ivTopBg;
    this.ivTopBg2 = ivTopBg2;
    this.layoutMenu = layoutMenu;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.tvFaultHandling = tvFaultHandling;
    this.tvRepairReport = tvRepairReport;
    this.tvSpecialRectification = tvSpecialRectification;
    this.tvTask = tvTask;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView so callers can use scroll methods
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the root element are not applied and
   * nothing is attached; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is what bind needs; the parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is done by hand after inflation; a true flag needs a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the top view of fragment_home as inflated above, not one of its
   * children, because it is cast to NestedScrollView and each id is searched beneath it.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every break jumps past the return to the code after this block, leaving id set to the view
    // that was not found; views after it are never looked up.
    missingId: {
      id = R.id.banner;
      // findChildViewById returns the type of the variable it is assigned to, so a view of another
      // class under this id fails with ClassCastException here rather than returning null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_fault_handling;
      ConstraintLayout btnFaultHandling = ViewBindings.findChildViewById(rootView, id);
      if (btnFaultHandling == null) {
        break missingId;
      }

      id = R.id.btn_notice;
      ImageView btnNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnNotice == null) {
        break missingId;
      }

      id = R.id.btn_repair_report;
      ConstraintLayout btnRepairReport = ViewBindings.findChildViewById(rootView, id);
      if (btnRepairReport == null) {
        break missingId;
      }

      id = R.id.btn_special_rectification;
      ConstraintLayout btnSpecialRectification = ViewBindings.findChildViewById(rootView, id);
      if (btnSpecialRectification == null) {
        break missingId;
      }

      id = R.id.btn_tasks;
      ConstraintLayout btnTasks = ViewBindings.findChildViewById(rootView, id);
      if (btnTasks == null) {
        break missingId;
      }

      id = R.id.iv_fault_handling;
      ImageView ivFaultHandling = ViewBindings.findChildViewById(rootView, id);
      if (ivFaultHandling == null) {
        break missingId;
      }

      id = R.id.iv_fault_handling_arrow_right;
      ImageView ivFaultHandlingArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFaultHandlingArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      // If iv_logo is absent, the eight lookups above have already succeeded, id holds
      // R.id.iv_logo when this break runs, and the exception names iv_logo.
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo2;
      ImageView ivLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo2 == null) {
        break missingId;
      }

      id = R.id.iv_repair_report;
      ImageView ivRepairReport = ViewBindings.findChildViewById(rootView, id);
      if (ivRepairReport == null) {
        break missingId;
      }

      id = R.id.iv_repair_report_arrow_right;
      ImageView ivRepairReportArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRepairReportArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_special_rectification;
      ImageView ivSpecialRectification = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialRectification == null) {
        break missingId;
      }

      id = R.id.iv_special_rectification_arrow_right;
      ImageView ivSpecialRectificationArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialRectificationArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_task;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.iv_task_arrow_right;
      ImageView ivTaskArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_top_bg2;
      ImageView ivTopBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg2 == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      ConstraintLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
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

      id = R.id.tv_fault_handling;
      TextView tvFaultHandling = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultHandling == null) {
        break missingId;
      }

      id = R.id.tv_repair_report;
      TextView tvRepairReport = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairReport == null) {
        break missingId;
      }

      id = R.id.tv_special_rectification;
      TextView tvSpecialRectification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialRectification == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view; the cast throws ClassCastException if the
      // root passed to bind is not a NestedScrollView.
      return new FragmentHomeBinding((NestedScrollView) rootView, banner, btnFaultHandling,
          btnNotice, btnRepairReport, btnSpecialRectification, btnTasks, ivFaultHandling,
          ivFaultHandlingArrowRight, ivLogo, ivLogo2, ivRepairReport, ivRepairReportArrowRight,
          ivSpecialRectification, ivSpecialRectificationArrowRight, ivTask, ivTaskArrowRight,
          ivTopBg, ivTopBg2, layoutMenu, line0, line1, line2, tvFaultHandling, tvRepairReport,
          tvSpecialRectification, tvTask);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, ending in id/iv_logo in the example above, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers receive either a complete binding or none
    // at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
