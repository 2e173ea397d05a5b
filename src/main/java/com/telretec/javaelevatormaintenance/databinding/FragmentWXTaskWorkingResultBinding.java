/*
 * Holds typed references to the twenty-three child views of the fragment_w_x_task_working_result
 * layout and to its ConstraintLayout root, so callers reach each view through a final field
 * instead of calling findViewById. Both inflate overloads end in bind, which looks up every view
 * by resource ID in a fixed order and only then calls the private constructor. A binding is
 * therefore either complete, with every field non-null, or not created at all, because bind throws
 * on the first ID it cannot find. The object keeps no state beyond these view references.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class FragmentWXTaskWorkingResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFinishStep;

  @NonNull
  public final TextView btnPreStep;

  @NonNull
  public final ConstraintLayout btnSign1;

  @NonNull
  public final ConstraintLayout btnSign2;

  @NonNull
  public final ConstraintLayout btnSign3;

  /**
   * etPropertyResult and etTaskResult are the only EditText fields here; this class neither reads
   * nor writes their text.
   */
  @NonNull
  public final EditText etPropertyResult;

  @NonNull
  public final EditText etTaskResult;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView labelProperty;

  @NonNull
  public final TextView labelResult;

  @NonNull
  public final TextView labelSign;

  @NonNull
  public final TextView labelSign1;

  @NonNull
  public final TextView labelSign2;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutLine;

  @NonNull
  public final ConstraintLayout layoutSign;

  /**
   * No adapter is set on recyclerItem here; the code that owns the binding has to supply one.
   */
  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final TextView tvNonPassCount;

  @NonNull
  public final TextView tvSign1;

  @NonNull
  public final TextView tvSign2;

  @NonNull
  public final TextView tvSign3;

  @NonNull
  public final TextView tvSingName;

  @NonNull
  public final TextView tvSingName2;

  /**
   * Being private, the constructor is reached only from bind, which calls it after every lookup
   * has returned a non-null view; it just stores the references.
   */
  private FragmentWXTaskWorkingResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFinishStep, @NonNull TextView btnPreStep,
      @NonNull ConstraintLayout btnSign1, @NonNull ConstraintLayout btnSign2,
      @NonNull ConstraintLayout btnSign3, @NonNull EditText etPropertyResult,
      @NonNull EditText etTaskResult, @NonNull ImageView ivAdd, @NonNull TextView labelProperty,
      @NonNull TextView labelResult, @NonNull TextView labelSign, @NonNull TextView labelSign1,
      @NonNull TextView labelSign2, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutLine, @NonNull ConstraintLayout layoutSign,
      @NonNull RecyclerView recyclerItem, @NonNull TextView tvNonPassCount,
      @NonNull TextView tvSign1, @NonNull TextView tvSign2, @NonNull TextView tvSign3,
      @NonNull TextView tvSingName, @NonNull TextView tvSingName2) {
    this.rootView = rootView;
    this.btnFinishStep = btnFinishStep;
    this.btnPreStep = btnPreStep;
    this.btnSign1 = btnSign1;
    this.btnSign2 = btnSign2;
    this.btnSign3 = btnSign3;
    this.etPropertyResult = etPropertyResult;
    this.etTaskResult = etTaskResult;
    this.ivAdd = ivAdd;
    this.labelProperty = labelProperty;
    this.labelResult = labelResult;
    this.labelSign = labelSign;
    this.labelSign1 = labelSign1;
    this.labelSign2 = labelSign2;
    this.layoutBottom = layoutBottom;
    this.layoutLine = layoutLine;
    this.layoutSign = layoutSign;
    this.recyclerItem = recyclerItem;
    this.tvNonPassCount = tvNonPassCount;
    this.tvSign1 = tvSign1;
    this.tvSign2 = tvSign2;
    this.tvSign3 = tvSign3;
    this.tvSingName = tvSingName;
    this.tvSingName2 = tvSingName2;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout type and returns the same
   * object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container from which to build layout parameters for the
   * root, so the root's own layout attributes go unused; use the three-argument form when the
   * parent is known.
   */
  @NonNull
  public static FragmentWXTaskWorkingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWXTaskWorkingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attachToParent is true makes inflate return the layout's own
    // root rather than the parent, which is what bind needs, while a non-null parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_w_x_task_working_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWXTaskWorkingResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_finish_step;
      // findChildViewById looks among the children of rootView and their descendants, so each ID
      // must belong to a view inside the inflated root, not to the root itself.
      TextView btnFinishStep = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishStep == null) {
        break missingId;
      }

      id = R.id.btn_pre_step;
      TextView btnPreStep = ViewBindings.findChildViewById(rootView, id);
      if (btnPreStep == null) {
        break missingId;
      }

      id = R.id.btn_sign1;
      ConstraintLayout btnSign1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSign1 == null) {
        break missingId;
      }

      id = R.id.btn_sign2;
      ConstraintLayout btnSign2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSign2 == null) {
        break missingId;
      }

      id = R.id.btn_sign3;
      ConstraintLayout btnSign3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSign3 == null) {
        break missingId;
      }

      id = R.id.et_property_result;
      EditText etPropertyResult = ViewBindings.findChildViewById(rootView, id);
      if (etPropertyResult == null) {
        break missingId;
      }

      id = R.id.et_task_result;
      EditText etTaskResult = ViewBindings.findChildViewById(rootView, id);
      if (etTaskResult == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.label_property;
      TextView labelProperty = ViewBindings.findChildViewById(rootView, id);
      if (labelProperty == null) {
        break missingId;
      }

      id = R.id.label_result;
      TextView labelResult = ViewBindings.findChildViewById(rootView, id);
      if (labelResult == null) {
        break missingId;
      }

      // For example, if label_sign is the only absent view, the ten lookups above succeed, id
      // still holds R.id.label_sign when the break runs, and the exception message ends with a
      // name of the form package:id/label_sign.
      id = R.id.label_sign;
      TextView labelSign = ViewBindings.findChildViewById(rootView, id);
      if (labelSign == null) {
        break missingId;
      }

      id = R.id.label_sign1;
      TextView labelSign1 = ViewBindings.findChildViewById(rootView, id);
      if (labelSign1 == null) {
        break missingId;
      }

      id = R.id.label_sign2;
      TextView labelSign2 = ViewBindings.findChildViewById(rootView, id);
      if (labelSign2 == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_line;
      LinearLayout layoutLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.layout_sign;
      ConstraintLayout layoutSign = ViewBindings.findChildViewById(rootView, id);
      if (layoutSign == null) {
        break missingId;
      }

      id = R.id.recycler_item;
      RecyclerView recyclerItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItem == null) {
        break missingId;
      }

      id = R.id.tv_non_pass_count;
      TextView tvNonPassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNonPassCount == null) {
        break missingId;
      }

      id = R.id.tv_sign1;
      TextView tvSign1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign1 == null) {
        break missingId;
      }

      id = R.id.tv_sign2;
      TextView tvSign2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign2 == null) {
        break missingId;
      }

      id = R.id.tv_sign3;
      TextView tvSign3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign3 == null) {
        break missingId;
      }

      id = R.id.tv_sing_name;
      TextView tvSingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSingName == null) {
        break missingId;
      }

      id = R.id.tv_sing_name2;
      TextView tvSingName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSingName2 == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; a root of any other
      // type fails here with ClassCastException even though every child was found.
      return new FragmentWXTaskWorkingResultBinding((ConstraintLayout) rootView, btnFinishStep,
          btnPreStep, btnSign1, btnSign2, btnSign3, etPropertyResult, etTaskResult, ivAdd,
          labelProperty, labelResult, labelSign, labelSign1, labelSign2, layoutBottom, layoutLine,
          layoutSign, recyclerItem, tvNonPassCount, tvSign1, tvSign2, tvSign3, tvSingName,
          tvSingName2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message names
    // the missing view; if the ID cannot be resolved it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
