/*
 * Gives typed access to the views of the activity_feeback layout: a submit button, two
 * CustomEditText inputs, a RecyclerView, three labels, two count texts, and the included action
 * bar wrapped in a LayoutActionBarBinding. Callers get an instance only through inflate or bind;
 * bind checks each child in turn and throws a NullPointerException naming the first absent ID, so
 * a constructed binding has every field set.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.view.CustomEditText;

public final class ActivityFeebackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Both inputs are typed as CustomEditText, so the layout must declare that class at these IDs or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomEditText etPhone;

  @NonNull
  public final CustomEditText etQuestion;

  @NonNull
  public final TextView labelQuestion;

  @NonNull
  public final TextView labelQuestionImg;

  @NonNull
  public final TextView labelQuestionPhone;

  /**
   * Unlike the fault screens, this action bar is wrapped in LayoutActionBarBinding rather than
   * LayoutTransparentActionBarBinding.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final RecyclerView recyclerImg;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvQuestionImgCount;

  private ActivityFeebackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSubmit,
      @NonNull CustomEditText etPhone, @NonNull CustomEditText etQuestion,
      @NonNull TextView labelQuestion, @NonNull TextView labelQuestionImg,
      @NonNull TextView labelQuestionPhone, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull RecyclerView recyclerImg, @NonNull TextView tvQuestionCount,
      @NonNull TextView tvQuestionImgCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPhone = etPhone;
    this.etQuestion = etQuestion;
    this.labelQuestion = labelQuestion;
    this.labelQuestionImg = labelQuestionImg;
    this.labelQuestionPhone = labelQuestionPhone;
    this.layoutActionBar = layoutActionBar;
    this.recyclerImg = recyclerImg;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionImgCount = tvQuestionImgCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeebackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added through parent.addView after inflation, so parent
   * must be non-null in that case.
   */
  @NonNull
  public static ActivityFeebackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feeback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root has to be a ConstraintLayout; after all ten lookups pass, the cast in the return
   * throws ClassCastException for any other root type.
   */
  @NonNull
  public static ActivityFeebackBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is set before each search, so a break leaves it on the failing ID; if et_phone and
    // recycler_img are both missing, only et_phone is reported.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_phone;
      CustomEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_question;
      CustomEditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.label_question;
      TextView labelQuestion = ViewBindings.findChildViewById(rootView, id);
      if (labelQuestion == null) {
        break missingId;
      }

      id = R.id.label_question_img;
      TextView labelQuestionImg = ViewBindings.findChildViewById(rootView, id);
      if (labelQuestionImg == null) {
        break missingId;
      }

      id = R.id.label_question_phone;
      TextView labelQuestionPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelQuestionPhone == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The action bar include is first confirmed present, then its inner views are resolved by
      // LayoutActionBarBinding's own bind.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.recycler_img;
      RecyclerView recyclerImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImg == null) {
        break missingId;
      }

      id = R.id.tv_question_count;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_question_img_count;
      TextView tvQuestionImgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionImgCount == null) {
        break missingId;
      }

      // Arguments follow constructor order; etPhone and etQuestion share a type, so swapping them
      // would build without error and bind the wrong inputs.
      return new ActivityFeebackBinding((ConstraintLayout) rootView, btnSubmit, etPhone, etQuestion,
          labelQuestion, labelQuestionImg, labelQuestionPhone, binding_layoutActionBar, recyclerImg,
          tvQuestionCount, tvQuestionImgCount);
    }
    // Resolving the ID to its resource name makes the message identify the missing view by name
    // instead of by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
