/*
 * Gives typed access to the views of R.layout.activity_task_result. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by ID and passes all of them to
 * the private constructor, so each field holds the view with the matching ID. The included action
 * bar is wrapped in its own binding. Lookup stops at the first absent child and throws, so a
 * returned object has every field set. The constructor is private, so instances come only from
 * bind, which both inflate overloads call.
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
 * SuppressWarnings has source retention, so this only silences lint and compiler warnings and
 * changes nothing at run time.
 */
@SuppressWarnings("ALL")
public final class ActivityTaskResultBinding implements ViewBinding {
  /**
   * This is the view bind received, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is named after its ID in camelCase; for example,
   * R.id.btn_close_ad becomes btnCloseAd. A new layout therefore needs a new binding object, since
   * fields cannot be reassigned.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView btnCloseAd;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnGetPaperWork;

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
   * This is the binding of an included layout, not a plain View. Its root is the view found under
   * R.id.layout_action_bar.
   */
  @NonNull
  public final LayoutTransparentActionBarBinding layoutActionBar;

  /**
   * Unlike layoutActionBar, this is a plain view found under R.id.layout_banner. It is distinct
   * from the Banner widget held in banner.
   */
  @NonNull
  public final ConstraintLayout layoutBanner;

  /**
   * leftLine, line and rightLine are typed as plain View, so only View methods such as
   * setVisibility are available on them without a cast.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final View line;

  @NonNull
  public final View rightLine;

  /**
   * bind searches the whole tree from rootView, so views nested inside scrollView are still found
   * directly and stored in their own fields.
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
   * The constructor is called only from bind, after every lookup has returned a non-null view.
   * Arguments are positional, so their order must match the order bind passes them in.
   */
  private ActivityTaskResultBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView btnCloseAd, @NonNull TextView btnContinue,
      @NonNull TextView btnGetPaperWork, @NonNull ImageView ivTop, @NonNull TextView labelCycle,
      @NonNull TextView labelEndTime, @NonNull TextView labelEquRegCode,
      @NonNull TextView labelEquRetCode, @NonNull TextView labelInfo,
      @NonNull TextView labelStartTime, @NonNull TextView labelUseAddr,
      @NonNull TextView labelUseRegNum, @NonNull TextView labelWorkTime,
      @NonNull LayoutTransparentActionBarBinding layoutActionBar,
      @NonNull ConstraintLayout layoutBanner, @NonNull View leftLine, @NonNull View line,
      @NonNull View rightLine, @NonNull NestedScrollView scrollView, @NonNull TextView tvCycle,
      @NonNull TextView tvEndTime, @NonNull TextView tvEquRegCode, @NonNull TextView tvEquRetCode,
      @NonNull TextView tvMsg, @NonNull TextView tvMsgTitle, @NonNull TextView tvStartTime,
      @NonNull TextView tvUseAddr, @NonNull TextView tvUseRegNum, @NonNull TextView tvWorkTime) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnCloseAd = btnCloseAd;
    this.btnContinue = btnContinue;
    this.btnGetPaperWork = btnGetPaperWork;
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
    this.layoutBanner = layoutBanner;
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must add it to a window or view itself.
   */
  @NonNull
  public static ActivityTaskResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand because inflating with attach set to true would return parent instead of the
    // new root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_task_result, parent, false);
    // attachToParent true with a null parent fails at parent.addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in alphabetical order of their IDs, and only the first missing one is
   * reported. For example, if both R.id.banner and R.id.tv_msg are absent, the message names
   * banner. rootView must be a ConstraintLayout that contains all of these IDs.
   */
  @NonNull
  public static ActivityTaskResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.banner;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // ID. The declared variable type decides the cast, so a view of the wrong class fails with
      // ClassCastException rather than returning null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_close_ad;
      ImageView btnCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAd == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_get_paper_work;
      TextView btnGetPaperWork = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPaperWork == null) {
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
      // The include's root is looked up as a plain View. The null check comes first so that a
      // missing include is reported under R.id.layout_action_bar before
      // LayoutTransparentActionBarBinding.bind is called on it.
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      LayoutTransparentActionBarBinding binding_layoutActionBar = LayoutTransparentActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_banner;
      ConstraintLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.left_line;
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

      // This line is reached only when all 30 lookups have succeeded. The cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityTaskResultBinding((ConstraintLayout) rootView, banner, btnCloseAd,
          btnContinue, btnGetPaperWork, ivTop, labelCycle, labelEndTime, labelEquRegCode,
          labelEquRetCode, labelInfo, labelStartTime, labelUseAddr, labelUseRegNum, labelWorkTime,
          binding_layoutActionBar, layoutBanner, leftLine, line, rightLine, scrollView, tvCycle,
          tvEndTime, tvEquRegCode, tvEquRetCode, tvMsg, tvMsgTitle, tvStartTime, tvUseAddr,
          tvUseRegNum, tvWorkTime);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.telretec.javaelevatormaintenance:id/banner" when the banner lookup failed. It throws
    // Resources.NotFoundException if id names no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so neither inflate nor bind declares it, and callers
    // see it as a runtime failure at inflation time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
