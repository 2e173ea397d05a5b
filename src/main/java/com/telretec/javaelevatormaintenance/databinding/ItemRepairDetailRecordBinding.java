/*
 * Wraps the R.layout.item_repair_detail_record tree and exposes thirteen of its views as final
 * fields, including six label/value TextView pairs and the RecyclerView recyclerImage. inflate
 * creates the tree, optionally adds it to a parent, and then delegates to bind. bind looks each
 * view up once, in a fixed order, and builds the binding only if every lookup succeeds; otherwise
 * it throws naming the first id not found. Callers then read the fields and use getRoot as the row
 * or screen view.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class ItemRepairDetailRecordBinding implements ViewBinding {
  /**
   * The same object getRoot returns; it comes from a cast in bind, so a layout whose top view is
   * not a ConstraintLayout fails there.
   */
  private final ConstraintLayout rootView;

  /**
   * All view fields are filled solely from bind's successful lookups, so each holds a non-null
   * view for the binding's lifetime.
   */
  public final TextView labelArrivalTime;

  public final TextView labelCompleteTime;

  public final TextView labelOpenLiftsTime;

  public final TextView labelRepairContent;

  public final TextView labelRepairResult;

  public final TextView labelStopLiftsTime;

  public final RecyclerView recyclerImage;

  public final TextView tvArrivalTime;

  public final TextView tvCompleteTime;

  public final TextView tvOpenLiftsTime;

  public final TextView tvRepairContent;

  public final TextView tvRepairResult;

  public final TextView tvStopLiftsTime;

  /**
   * Only bind calls this, after null-checking every argument, so the constructor itself does no
   * checks.
   */
  private ItemRepairDetailRecordBinding(ConstraintLayout rootView, TextView labelArrivalTime,
      TextView labelCompleteTime, TextView labelOpenLiftsTime, TextView labelRepairContent,
      TextView labelRepairResult, TextView labelStopLiftsTime, RecyclerView recyclerImage,
      TextView tvArrivalTime, TextView tvCompleteTime, TextView tvOpenLiftsTime,
      TextView tvRepairContent, TextView tvRepairResult, TextView tvStopLiftsTime) {
    this.rootView = rootView;
    this.labelArrivalTime = labelArrivalTime;
    this.labelCompleteTime = labelCompleteTime;
    this.labelOpenLiftsTime = labelOpenLiftsTime;
    this.labelRepairContent = labelRepairContent;
    this.labelRepairResult = labelRepairResult;
    this.labelStopLiftsTime = labelStopLiftsTime;
    this.recyclerImage = recyclerImage;
    this.tvArrivalTime = tvArrivalTime;
    this.tvCompleteTime = tvCompleteTime;
    this.tvOpenLiftsTime = tvOpenLiftsTime;
    this.tvRepairContent = tvRepairContent;
    this.tvRepairResult = tvRepairResult;
    this.tvStopLiftsTime = tvStopLiftsTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemRepairDetailRecordBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, for example when the caller adds
    // the root later.
    return inflate(inflater, null, false);
  }

  public static ItemRepairDetailRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent is still used here to give the root layout params matching that parent,
    // even though attach is false; attaching, if wanted, is done by addView next.
    View root = inflater.inflate(R.layout.item_repair_detail_record, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRepairDetailRecordBinding bind(View rootView) {
    int id;
    // The labeled block acts as a single exit for failures: any break skips the return and falls
    // to the exception below. Falling through to the return is the only way out without an
    // exception.
    missingId: {
      id = R.id.label_arrival_time;
      TextView labelArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (labelArrivalTime == null) {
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

      id = R.id.label_repair_content;
      TextView labelRepairContent = ViewBindings.findChildViewById(rootView, id);
      if (labelRepairContent == null) {
        break missingId;
      }

      id = R.id.label_repair_result;
      TextView labelRepairResult = ViewBindings.findChildViewById(rootView, id);
      if (labelRepairResult == null) {
        break missingId;
      }

      id = R.id.label_stop_lifts_time;
      TextView labelStopLiftsTime = ViewBindings.findChildViewById(rootView, id);
      if (labelStopLiftsTime == null) {
        break missingId;
      }

      // The cast to RecyclerView happens on this assignment, so a view with this id of another
      // class throws ClassCastException rather than reaching the null check.
      id = R.id.recycler_image;
      RecyclerView recyclerImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImage == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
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

      id = R.id.tv_repair_content;
      TextView tvRepairContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairContent == null) {
        break missingId;
      }

      id = R.id.tv_repair_result;
      TextView tvRepairResult = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairResult == null) {
        break missingId;
      }

      id = R.id.tv_stop_lifts_time;
      TextView tvStopLiftsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLiftsTime == null) {
        break missingId;
      }

      return new ItemRepairDetailRecordBinding((ConstraintLayout) rootView, labelArrivalTime,
          labelCompleteTime, labelOpenLiftsTime, labelRepairContent, labelRepairResult,
          labelStopLiftsTime, recyclerImage, tvArrivalTime, tvCompleteTime, tvOpenLiftsTime,
          tvRepairContent, tvRepairResult, tvStopLiftsTime);
    }
    // At this point id still holds the id of the failed lookup, because each step assigns id
    // before searching; if tv_repair_result were absent, the message would end with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
