/*
 * Binds the activity_rectification_result layout to public, non-null fields for its child views,
 * including three plain View dividers, a NestedScrollView and a nested action-bar binding. Either
 * inflate creates the view tree and passes it to bind, or a caller binds a tree that already
 * exists. Bind resolves each id in a fixed order, and the private constructor runs only when all
 * of them are found. Instances are therefore all-or-nothing: a caller never sees a partly filled
 * binding, and a missing view ends in an exception that names it.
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

public final class ActivityRectificationResultBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which is how callers place the whole layout, for example as
   * an activity's content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView labelCycle;

  @NonNull
  public final TextView labelEndTime;

  @NonNull
  public final TextView labelEquRegCode;

  @NonNull
  public final TextView labelEquRetCode;

  @NonNull
  public final TextView labelInfo;

  @NonNull
  public final TextView labelStartTime;

  @NonNull
  public final TextView labelUseAddr;

  @NonNull
  public final TextView labelUseRegNum;

  @NonNull
  public final TextView labelWorkTime;

  /**
   * Held as the include's own binding, so the action bar's inner views are reached through this
   * field rather than by another id search.
   */
  @NonNull
  public final LayoutTransparentActionBarBinding layoutActionBar;

  /**
   * Declared as View, so any view class under left_line is accepted. The same holds for line and
   * rightLine below.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final View line;

  @NonNull
  public final View rightLine;

  /**
   * Stored as NestedScrollView. The layout must use that class, or a subclass of it, under
   * scroll_view, or the lookup's cast fails in bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEquRegCode;

  @NonNull
  public final TextView tvEquRetCode;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUseAddr;

  @NonNull
  public final TextView tvUseRegNum;

  @NonNull
  public final TextView tvWorkTime;

  /**
   * Private, so bind is the only path in. Bind passes every argument only after its lookup
   * returned non-null.
   */
  private ActivityRectificationResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull ImageView ivTop, @NonNull TextView labelCycle,
      @NonNull TextView labelEndTime, @NonNull TextView labelEquRegCode,
      @NonNull TextView labelEquRetCode, @NonNull TextView labelInfo,
      @NonNull TextView labelStartTime, @NonNull TextView labelUseAddr,
      @NonNull TextView labelUseRegNum, @NonNull TextView labelWorkTime,
      @NonNull LayoutTransparentActionBarBinding layoutActionBar, @NonNull View leftLine,
      @NonNull View line, @NonNull View rightLine, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCycle, @NonNull TextView tvEndTime, @NonNull TextView tvEquRegCode,
      @NonNull TextView tvEquRetCode, @NonNull TextView tvMsg, @NonNull TextView tvMsgTitle,
      @NonNull TextView tvStartTime, @NonNull TextView tvUseAddr, @NonNull TextView tvUseRegNum,
      @NonNull TextView tvWorkTime) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivTop = ivTop;
    this.labelCycle = labelCycle;
    this.labelEndTime = labelEndTime;
    this.labelEquRegCode = labelEquRegCode;
    this.labelEquRetCode = labelEquRetCode;
    this.labelInfo = labelInfo;
    this.labelStartTime = labelStartTime;
    this.labelUseAddr = labelUseAddr;
    this.labelUseRegNum = labelUseRegNum;
    this.labelWorkTime = labelWorkTime;
    this.layoutActionBar = layoutActionBar;
    this.leftLine = leftLine;
    this.line = line;
    this.rightLine = rightLine;
    this.scrollView = scrollView;
    this.tvCycle = tvCycle;
    this.tvEndTime = tvEndTime;
    this.tvEquRegCode = tvEquRegCode;
    this.tvEquRetCode = tvEquRetCode;
    this.tvMsg = tvMsg;
    this.tvMsgTitle = tvMsgTitle;
    this.tvStartTime = tvStartTime;
    this.tvUseAddr = tvUseAddr;
    this.tvUseRegNum = tvUseRegNum;
    this.tvWorkTime = tvWorkTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRectificationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRectificationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not the parent. The
    // parent, if given, still provides layout params.
    View root = inflater.inflate(R.layout.activity_rectification_result, parent, false);
    // A true attachToParent needs a non-null parent. Otherwise this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRectificationResultBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Every null check breaks to the throw after this block, leaving id set to the id that failed.
    // Lookups run in the order written, so if both tv_cycle and tv_msg are missing, tv_cycle is
    // reported, since it is searched first.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById looks only below rootView. The assignment casts its generic result, so a
      // view of the wrong class under this id throws ClassCastException rather than being treated
      // as missing.
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.label_cycle;
      TextView labelCycle = ViewBindings.findChildViewById(rootView, id);
      if (labelCycle == null) {
        break missingId;
      }

      id = R.id.label_end_time;
      TextView labelEndTime = ViewBindings.findChildViewById(rootView, id);
      if (labelEndTime == null) {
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

      id = R.id.label_info;
      TextView labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      id = R.id.label_start_time;
      TextView labelStartTime = ViewBindings.findChildViewById(rootView, id);
      if (labelStartTime == null) {
        break missingId;
      }

      id = R.id.label_use_addr;
      TextView labelUseAddr = ViewBindings.findChildViewById(rootView, id);
      if (labelUseAddr == null) {
        break missingId;
      }

      id = R.id.label_use_reg_num;
      TextView labelUseRegNum = ViewBindings.findChildViewById(rootView, id);
      if (labelUseRegNum == null) {
        break missingId;
      }

      id = R.id.label_work_time;
      TextView labelWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (labelWorkTime == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Wraps the found include view in its nested binding type before the later lookups run.
      LayoutTransparentActionBarBinding binding_layoutActionBar = LayoutTransparentActionBarBinding.bind(layoutActionBar);

      id = R.id.left_line;
      // Typed as View, so this lookup can fail only when the id is absent, never through a class
      // mismatch.
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The cast on assignment needs a NestedScrollView-compatible view under scroll_view.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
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

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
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

      id = R.id.tv_work_time;
      TextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      // Runs only when all lookups succeeded. The cast needs the layout's root element to be a
      // ConstraintLayout, or it throws ClassCastException here.
      return new ActivityRectificationResultBinding((ConstraintLayout) rootView, btnContinue, ivTop,
          labelCycle, labelEndTime, labelEquRegCode, labelEquRetCode, labelInfo, labelStartTime,
          labelUseAddr, labelUseRegNum, labelWorkTime, binding_layoutActionBar, leftLine, line,
          rightLine, scrollView, tvCycle, tvEndTime, tvEquRegCode, tvEquRetCode, tvMsg, tvMsgTitle,
          tvStartTime, tvUseAddr, tvUseRegNum, tvWorkTime);
    }
    // Reached only through a break, so id is one of the R.id values tried above and resolves to a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
