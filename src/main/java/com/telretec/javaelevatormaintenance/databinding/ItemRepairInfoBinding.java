/*
 * Wraps the R.layout.item_repair_info tree and gives typed access to its twenty-four views. These
 * are six image views (four of them QMUIRadiusImageView2), thirteen TextViews apart from labels,
 * seven label TextViews, a plain View named line, and the RecyclerView recyclerPhoto. Control runs
 * from inflate to bind to the private constructor. bind is the only route to an instance and
 * checks every view before building one. A missing id ends bind with an exception naming that id,
 * and no binding is returned. getRoot gives the top ConstraintLayout, which callers attach to a
 * parent or return as a list row.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemRepairInfoBinding implements ViewBinding {
  /**
   * Set from the root view handed to bind after a cast to ConstraintLayout; getRoot exposes it
   * unchanged.
   */
  private final ConstraintLayout rootView;

  /**
   * These four fields are typed as QMUIRadiusImageView2, not ImageView, so bind requires the views
   * with these ids to be that class. Any other class fails with ClassCastException on assignment.
   */
  public final QMUIRadiusImageView2 ivArriveTime;

  public final QMUIRadiusImageView2 ivCompleteTime;

  public final QMUIRadiusImageView2 ivOpenLiftsTime;

  /**
   * ivRepair and ivStatus are typed only as ImageView, so any ImageView subclass under those ids
   * satisfies bind.
   */
  public final ImageView ivRepair;

  public final ImageView ivStatus;

  public final QMUIRadiusImageView2 ivStopLiftsTime;

  public final TextView labelArriveTime;

  public final TextView labelCompleteTime;

  public final TextView labelOpenLiftsTime;

  public final TextView labelReasonSolution;

  public final TextView labelRepairContent;

  public final TextView labelRepairPhoto;

  public final TextView labelStopLiftsTime;

  /**
   * Typed as plain View, so any view class carrying the id line is accepted.
   */
  public final View line;

  public final RecyclerView recyclerPhoto;

  public final TextView tvArriveTime;

  public final TextView tvCompleteTime;

  public final TextView tvOpenLiftsTime;

  public final TextView tvReason;

  public final TextView tvReasonSolution;

  public final TextView tvRepairContent;

  public final TextView tvRepairCount;

  public final TextView tvRepairTime;

  public final TextView tvStopLiftsTime;

  /**
   * Instances come only through bind, which passes twenty-four already null-checked views in field
   * order. Reordering arguments of the same type would still compile yet bind fields to the wrong
   * views.
   */
  private ItemRepairInfoBinding(ConstraintLayout rootView, QMUIRadiusImageView2 ivArriveTime,
      QMUIRadiusImageView2 ivCompleteTime, QMUIRadiusImageView2 ivOpenLiftsTime, ImageView ivRepair,
      ImageView ivStatus, QMUIRadiusImageView2 ivStopLiftsTime, TextView labelArriveTime,
      TextView labelCompleteTime, TextView labelOpenLiftsTime, TextView labelReasonSolution,
      TextView labelRepairContent, TextView labelRepairPhoto, TextView labelStopLiftsTime, View line,
      RecyclerView recyclerPhoto, TextView tvArriveTime, TextView tvCompleteTime,
      TextView tvOpenLiftsTime, TextView tvReason, TextView tvReasonSolution,
      TextView tvRepairContent, TextView tvRepairCount, TextView tvRepairTime,
      TextView tvStopLiftsTime) {
    this.rootView = rootView;
    this.ivArriveTime = ivArriveTime;
    this.ivCompleteTime = ivCompleteTime;
    this.ivOpenLiftsTime = ivOpenLiftsTime;
    this.ivRepair = ivRepair;
    this.ivStatus = ivStatus;
    this.ivStopLiftsTime = ivStopLiftsTime;
    this.labelArriveTime = labelArriveTime;
    this.labelCompleteTime = labelCompleteTime;
    this.labelOpenLiftsTime = labelOpenLiftsTime;
    this.labelReasonSolution = labelReasonSolution;
    this.labelRepairContent = labelRepairContent;
    this.labelRepairPhoto = labelRepairPhoto;
    this.labelStopLiftsTime = labelStopLiftsTime;
    this.line = line;
    this.recyclerPhoto = recyclerPhoto;
    this.tvArriveTime = tvArriveTime;
    this.tvCompleteTime = tvCompleteTime;
    this.tvOpenLiftsTime = tvOpenLiftsTime;
    this.tvReason = tvReason;
    this.tvReasonSolution = tvReasonSolution;
    this.tvRepairContent = tvRepairContent;
    this.tvRepairCount = tvRepairCount;
    this.tvRepairTime = tvRepairTime;
    this.tvStopLiftsTime = tvStopLiftsTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemRepairInfoBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived layout params are applied and the root stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static ItemRepairInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is asked for, so root is always the layout's
    // own top view. addView then attaches it when requested.
    View root = inflater.inflate(R.layout.item_repair_info, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, so each assignment below casts to the declared type. A
   * wrong-class view throws ClassCastException at that line, and a missing one yields null and
   * breaks out.
   */
  public static ItemRepairInfoBinding bind(View rootView) {
    int id;
    // A labeled block stands in for a chain of early returns: every failed lookup breaks to the
    // shared error path after the block. id always holds the last id tried.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view, so with iv_status and
      // tv_reason both absent only iv_status is reported.
      id = R.id.iv_arrive_time;
      QMUIRadiusImageView2 ivArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (ivArriveTime == null) {
        break missingId;
      }

      id = R.id.iv_complete_time;
      QMUIRadiusImageView2 ivCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteTime == null) {
        break missingId;
      }

      id = R.id.iv_open_lifts_time;
      QMUIRadiusImageView2 ivOpenLiftsTime = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenLiftsTime == null) {
        break missingId;
      }

      id = R.id.iv_repair;
      ImageView ivRepair = ViewBindings.findChildViewById(rootView, id);
      if (ivRepair == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_stop_lifts_time;
      QMUIRadiusImageView2 ivStopLiftsTime = ViewBindings.findChildViewById(rootView, id);
      if (ivStopLiftsTime == null) {
        break missingId;
      }

      id = R.id.label_arrive_time;
      TextView labelArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (labelArriveTime == null) {
        break missingId;
      }

      id = R.id.label_complete_time;
      TextView labelCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (labelCompleteTime == null) {
        break missingId;
      }

      id = R.id.label_open_lifts_time;
      TextView labelOpenLiftsTime = ViewBindings.findChildViewById(rootView, id);
      if (labelOpenLiftsTime == null) {
        break missingId;
      }

      id = R.id.label_reason_solution;
      TextView labelReasonSolution = ViewBindings.findChildViewById(rootView, id);
      if (labelReasonSolution == null) {
        break missingId;
      }

      id = R.id.label_repair_content;
      TextView labelRepairContent = ViewBindings.findChildViewById(rootView, id);
      if (labelRepairContent == null) {
        break missingId;
      }

      id = R.id.label_repair_photo;
      TextView labelRepairPhoto = ViewBindings.findChildViewById(rootView, id);
      if (labelRepairPhoto == null) {
        break missingId;
      }

      id = R.id.label_stop_lifts_time;
      TextView labelStopLiftsTime = ViewBindings.findChildViewById(rootView, id);
      if (labelStopLiftsTime == null) {
        break missingId;
      }

      // The id here is line, unlike line1 in the item_repair layout; the two names are separate
      // resource ids.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_photo;
      RecyclerView recyclerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhoto == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      TextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_open_lifts_time;
      TextView tvOpenLiftsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLiftsTime == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_solution;
      TextView tvReasonSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonSolution == null) {
        break missingId;
      }

      id = R.id.tv_repair_content;
      TextView tvRepairContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairContent == null) {
        break missingId;
      }

      id = R.id.tv_repair_count;
      TextView tvRepairCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairCount == null) {
        break missingId;
      }

      id = R.id.tv_repair_time;
      TextView tvRepairTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTime == null) {
        break missingId;
      }

      id = R.id.tv_stop_lifts_time;
      TextView tvStopLiftsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLiftsTime == null) {
        break missingId;
      }

      return new ItemRepairInfoBinding((ConstraintLayout) rootView, ivArriveTime, ivCompleteTime,
          ivOpenLiftsTime, ivRepair, ivStatus, ivStopLiftsTime, labelArriveTime, labelCompleteTime,
          labelOpenLiftsTime, labelReasonSolution, labelRepairContent, labelRepairPhoto,
          labelStopLiftsTime, line, recyclerPhoto, tvArriveTime, tvCompleteTime, tvOpenLiftsTime,
          tvReason, tvReasonSolution, tvRepairContent, tvRepairCount, tvRepairTime,
          tvStopLiftsTime);
    }
    // getResourceName maps the numeric id back to its resource name, so the thrown
    // NullPointerException names the missing view. For example, a layout lacking tv_repair_count
    // yields a message ending in id/tv_repair_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
