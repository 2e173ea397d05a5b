/*
 * Inflates or wraps the item_fault layout and exposes its twelve child views as typed final
 * fields, so callers reach them without their own lookups. Both inflate overloads end in bind,
 * which finds each child by id under the root and passes them all to the private constructor.
 * Because bind is the only path to an instance, a binding exists only when every listed view was
 * found. Callers keep the returned object and read the public fields and getRoot, none of which
 * change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 故障项布局的Binding类
 */
public final class ItemFaultBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot; it is the same view object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnHandle;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView labelCheckFeedback;

  @NonNull
  public final TextView labelReportQuestion;

  @NonNull
  public final ConstraintLayout layoutQuestionInfo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCheckFeedback;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReportQuestion;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ItemFaultBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton btnHandle,
      @NonNull ImageView ivHeader, @NonNull TextView labelCheckFeedback,
      @NonNull TextView labelReportQuestion, @NonNull ConstraintLayout layoutQuestionInfo,
      @NonNull TextView tvAddress, @NonNull TextView tvCheckFeedback, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvReportQuestion, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnHandle = btnHandle;
    this.ivHeader = ivHeader;
    this.labelCheckFeedback = labelCheckFeedback;
    this.labelReportQuestion = labelReportQuestion;
    this.layoutQuestionInfo = layoutQuestionInfo;
    this.tvAddress = tvAddress;
    this.tvCheckFeedback = tvCheckFeedback;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvReportQuestion = tvReportQuestion;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  /**
   * Returns the view bind received, which the caller adds to a parent itself unless inflate was
   * asked to attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from the root's
   * layout attributes, so the caller supplies them when adding the view.
   */
  @NonNull
  public static ItemFaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent says, so the inflater returns the item root rather than
    // the parent, which is what bind needs. Parent still supplies layout parameters, and attaching
    // is done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children under rootView in a fixed order and builds the binding only if
   * all are present; rootView must be a ConstraintLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static ItemFaultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result that breaks out of this labelled block leaves
    // id naming the missing view; only the first missing view is reported.
    missingId: {
      id = R.id.btn_handle;
      QMUIRoundButton btnHandle = ViewBindings.findChildViewById(rootView, id);
      if (btnHandle == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.label_check_feedback;
      TextView labelCheckFeedback = ViewBindings.findChildViewById(rootView, id);
      if (labelCheckFeedback == null) {
        break missingId;
      }

      id = R.id.label_report_question;
      TextView labelReportQuestion = ViewBindings.findChildViewById(rootView, id);
      if (labelReportQuestion == null) {
        break missingId;
      }

      id = R.id.layout_question_info;
      ConstraintLayout layoutQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionInfo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_check_feedback;
      TextView tvCheckFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckFeedback == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_report_question;
      TextView tvReportQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvReportQuestion == null) {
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

      return new ItemFaultBinding((ConstraintLayout) rootView, btnHandle, ivHeader,
          labelCheckFeedback, labelReportQuestion, layoutQuestionInfo, tvAddress, tvCheckFeedback,
          tvName, tvPhone, tvReportQuestion, tvStatus, tvTime);
    }
    // Reached only through a break; turns the numeric id into its resource name, so a missing
    // tv_name gives a message ending in ":id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
