/*
 * Maps the on-site repair screen's layout onto typed fields, so callers reach each view without
 * doing their own lookups. A caller gets an instance either from inflate, which builds the tree
 * from R.layout.activity_on_site_repair and hands it to bind, or from bind applied to a tree that
 * is already inflated. bind looks up every required id under the root and wraps the included
 * action bar in its own binding. It then either returns a fully populated object or throws, so no
 * field is null once an instance exists.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.view.CustomEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Holds one reference per view of the layout. Every field is final and is set once by the private
 * constructor, so an instance stays tied to the tree it was bound to and does not follow later
 * changes to that tree.
 */
public final class ActivityOnSiteRepairBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as the public field main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnArrivalTime;

  @NonNull
  public final LinearLayout btnCompleteTime;

  @NonNull
  public final TextView btnCompleted;

  @NonNull
  public final TextView btnIncomplete;

  @NonNull
  public final LinearLayout btnOpenLiftsTime;

  @NonNull
  public final LinearLayout btnStopLiftsTime;

  @NonNull
  public final QMUIRoundButton btnSubmit;

  @NonNull
  public final CustomEditText etIncompleteReason;

  @NonNull
  public final CustomEditText etReasonSolution;

  @NonNull
  public final CustomEditText etRepairContent;

  @NonNull
  public final CustomEditText etRepairResult;

  @NonNull
  public final TextView labelReasonSolution2;

  @NonNull
  public final TextView labelRepairContent;

  @NonNull
  public final TextView labelRepairResult;

  /**
   * A nested binding rather than a View. The included bar's inner views are reached through its
   * fields, and its getRoot gives the included view itself.
   */
  @NonNull
  public final LayoutActionBar2Binding layoutActionBar;

  @NonNull
  public final LinearLayout layoutIncomplete;

  @NonNull
  public final QMUIRoundLinearLayout layoutRepairInfo;

  @NonNull
  public final QMUIRoundLinearLayout layoutRepairResult;

  @NonNull
  public final QMUIRoundLinearLayout layoutTimeInfo;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Not found by id. bind fills it by casting the root, so it always refers to the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RadioButton radioCompleted;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioIncomplete;

  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvOpenLiftsTime;

  @NonNull
  public final TextView tvStopLiftsTime;

  /**
   * Only bind calls this constructor, after each argument has been checked for null. The
   * constructor itself does no checks and just copies arguments into fields in declaration order.
   */
  private ActivityOnSiteRepairBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnArrivalTime, @NonNull LinearLayout btnCompleteTime,
      @NonNull TextView btnCompleted, @NonNull TextView btnIncomplete,
      @NonNull LinearLayout btnOpenLiftsTime, @NonNull LinearLayout btnStopLiftsTime,
      @NonNull QMUIRoundButton btnSubmit, @NonNull CustomEditText etIncompleteReason,
      @NonNull CustomEditText etReasonSolution, @NonNull CustomEditText etRepairContent,
      @NonNull CustomEditText etRepairResult, @NonNull TextView labelReasonSolution2,
      @NonNull TextView labelRepairContent, @NonNull TextView labelRepairResult,
      @NonNull LayoutActionBar2Binding layoutActionBar, @NonNull LinearLayout layoutIncomplete,
      @NonNull QMUIRoundLinearLayout layoutRepairInfo,
      @NonNull QMUIRoundLinearLayout layoutRepairResult,
      @NonNull QMUIRoundLinearLayout layoutTimeInfo, @NonNull View line1, @NonNull View line2,
      @NonNull ConstraintLayout main, @NonNull RadioButton radioCompleted,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioIncomplete,
      @NonNull RecyclerView recyclerImage, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAddress, @NonNull TextView tvArrivalTime, @NonNull TextView tvCompleteTime,
      @NonNull TextView tvOpenLiftsTime, @NonNull TextView tvStopLiftsTime) {
    this.rootView = rootView;
    this.btnArrivalTime = btnArrivalTime;
    this.btnCompleteTime = btnCompleteTime;
    this.btnCompleted = btnCompleted;
    this.btnIncomplete = btnIncomplete;
    this.btnOpenLiftsTime = btnOpenLiftsTime;
    this.btnStopLiftsTime = btnStopLiftsTime;
    this.btnSubmit = btnSubmit;
    this.etIncompleteReason = etIncompleteReason;
    this.etReasonSolution = etReasonSolution;
    this.etRepairContent = etRepairContent;
    this.etRepairResult = etRepairResult;
    this.labelReasonSolution2 = labelReasonSolution2;
    this.labelRepairContent = labelRepairContent;
    this.labelRepairResult = labelRepairResult;
    this.layoutActionBar = layoutActionBar;
    this.layoutIncomplete = layoutIncomplete;
    this.layoutRepairInfo = layoutRepairInfo;
    this.layoutRepairResult = layoutRepairResult;
    this.layoutTimeInfo = layoutTimeInfo;
    this.line1 = line1;
    this.line2 = line2;
    this.main = main;
    this.radioCompleted = radioCompleted;
    this.radioGroup = radioGroup;
    this.radioIncomplete = radioIncomplete;
    this.recyclerImage = recyclerImage;
    this.scrollView = scrollView;
    this.tvAddress = tvAddress;
    this.tvArrivalTime = tvArrivalTime;
    this.tvCompleteTime = tvCompleteTime;
    this.tvOpenLiftsTime = tvOpenLiftsTime;
    this.tvStopLiftsTime = tvStopLiftsTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnSiteRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to be resolved against. The
    // returned tree is also not attached anywhere, so the caller must add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnSiteRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false so that it returns the layout's own root rather
    // than the parent. The parent is still passed so that layout params suited to it are created
    // for the root.
    View root = inflater.inflate(R.layout.activity_on_site_repair, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. The view is added before bind runs, so it stays attached even if bind
    // then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnSiteRepairBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // A failing check breaks to the statements after this block, where id still holds the id that
    // failed. Success returns from inside the block, so the throw below runs only on failure.
    // Lookups run in field order, so only the first missing view is reported. For example, if both
    // btn_completed and tv_address are absent, the message names btn_completed.
    missingId: {
      id = R.id.btn_arrival_time;
      // findChildViewById returns null when no view under rootView has this id. Its generic result
      // is cast to the declared type, so a view with this id but a different class causes a
      // ClassCastException here instead of a null.
      LinearLayout btnArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (btnArrivalTime == null) {
        break missingId;
      }

      id = R.id.btn_complete_time;
      LinearLayout btnCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteTime == null) {
        break missingId;
      }

      id = R.id.btn_completed;
      TextView btnCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleted == null) {
        break missingId;
      }

      id = R.id.btn_incomplete;
      TextView btnIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (btnIncomplete == null) {
        break missingId;
      }

      id = R.id.btn_open_lifts_time;
      LinearLayout btnOpenLiftsTime = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLiftsTime == null) {
        break missingId;
      }

      id = R.id.btn_stop_lifts_time;
      LinearLayout btnStopLiftsTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStopLiftsTime == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      QMUIRoundButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_incomplete_reason;
      CustomEditText etIncompleteReason = ViewBindings.findChildViewById(rootView, id);
      if (etIncompleteReason == null) {
        break missingId;
      }

      id = R.id.et_reason_solution;
      CustomEditText etReasonSolution = ViewBindings.findChildViewById(rootView, id);
      if (etReasonSolution == null) {
        break missingId;
      }

      id = R.id.et_repair_content;
      CustomEditText etRepairContent = ViewBindings.findChildViewById(rootView, id);
      if (etRepairContent == null) {
        break missingId;
      }

      id = R.id.et_repair_result;
      CustomEditText etRepairResult = ViewBindings.findChildViewById(rootView, id);
      if (etRepairResult == null) {
        break missingId;
      }

      id = R.id.label_reason_solution2;
      TextView labelReasonSolution2 = ViewBindings.findChildViewById(rootView, id);
      if (labelReasonSolution2 == null) {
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

      id = R.id.layout_action_bar;
      // The included layout is fetched as a plain View, because its nested binding decides how to
      // read it.
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The nested bind applies the same rule inside the included layout. If one of the bar's own
      // views is missing, it throws from there and the lookups below never run.
      LayoutActionBar2Binding binding_layoutActionBar = LayoutActionBar2Binding.bind(layoutActionBar);

      id = R.id.layout_incomplete;
      LinearLayout layoutIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncomplete == null) {
        break missingId;
      }

      id = R.id.layout_repair_info;
      QMUIRoundLinearLayout layoutRepairInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepairInfo == null) {
        break missingId;
      }

      id = R.id.layout_repair_result;
      QMUIRoundLinearLayout layoutRepairResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepairResult == null) {
        break missingId;
      }

      id = R.id.layout_time_info;
      QMUIRoundLinearLayout layoutTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeInfo == null) {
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

      // No lookup or null check is needed, since this is the argument itself. If the root is not a
      // ConstraintLayout, the cast throws a ClassCastException here rather than reporting a
      // missing id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.radio_completed;
      RadioButton radioCompleted = ViewBindings.findChildViewById(rootView, id);
      if (radioCompleted == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_incomplete;
      RadioButton radioIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (radioIncomplete == null) {
        break missingId;
      }

      id = R.id.recycler_image;
      RecyclerView recyclerImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      id = R.id.tv_stop_lifts_time;
      TextView tvStopLiftsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLiftsTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The action bar is passed as its nested binding,
      // not as the raw view found above.
      return new ActivityOnSiteRepairBinding((ConstraintLayout) rootView, btnArrivalTime,
          btnCompleteTime, btnCompleted, btnIncomplete, btnOpenLiftsTime, btnStopLiftsTime,
          btnSubmit, etIncompleteReason, etReasonSolution, etRepairContent, etRepairResult,
          labelReasonSolution2, labelRepairContent, labelRepairResult, binding_layoutActionBar,
          layoutIncomplete, layoutRepairInfo, layoutRepairResult, layoutTimeInfo, line1, line2,
          main, radioCompleted, radioGroup, radioIncomplete, recyclerImage, scrollView, tvAddress,
          tvArrivalTime, tvCompleteTime, tvOpenLiftsTime, tvStopLiftsTime);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // com.telretec.javaelevatormaintenance:id/btn_submit. The message then names the view instead
    // of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks a required view fails at bind time, not later when a
    // caller first touches a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
