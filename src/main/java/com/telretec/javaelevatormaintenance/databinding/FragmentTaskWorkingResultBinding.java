/*
 * Binds the fragment_task_working_result layout to typed fields, so fragment code reads views from
 * fields instead of looking them up itself. Callers get an instance from inflate, which builds the
 * layout and passes its root to bind, or they call bind on a root that is already inflated. bind
 * looks up twenty-eight child views in a fixed order and passes them to the private constructor,
 * so a returned binding never has a null field. The first ID that cannot be found stops binding
 * with a NullPointerException that names it. Instances only store references and keep no other
 * state.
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

public final class FragmentTaskWorkingResultBinding implements ViewBinding {
  /**
   * The root given to bind, stored already cast to ConstraintLayout and reachable only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFinishStep;

  @NonNull
  public final TextView btnPreStep;

  @NonNull
  public final ConstraintLayout btnSafetySign1;

  @NonNull
  public final ConstraintLayout btnSafetySign2;

  @NonNull
  public final ConstraintLayout btnSign1;

  @NonNull
  public final ConstraintLayout btnSign2;

  @NonNull
  public final ConstraintLayout btnSign3;

  @NonNull
  public final EditText etTaskResult;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSafetyAdd;

  @NonNull
  public final TextView labelResult;

  @NonNull
  public final TextView labelSafetySign1;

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

  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final TextView tvNonPassCount;

  @NonNull
  public final TextView tvSafetySign;

  @NonNull
  public final TextView tvSafetySign1;

  @NonNull
  public final TextView tvSafetySignName1;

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
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Parameters follow the order of the fields and of the lookups in bind, so a new view has to be
   * added in all three places.
   */
  private FragmentTaskWorkingResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFinishStep, @NonNull TextView btnPreStep,
      @NonNull ConstraintLayout btnSafetySign1, @NonNull ConstraintLayout btnSafetySign2,
      @NonNull ConstraintLayout btnSign1, @NonNull ConstraintLayout btnSign2,
      @NonNull ConstraintLayout btnSign3, @NonNull EditText etTaskResult, @NonNull ImageView ivAdd,
      @NonNull ImageView ivSafetyAdd, @NonNull TextView labelResult,
      @NonNull TextView labelSafetySign1, @NonNull TextView labelSign, @NonNull TextView labelSign1,
      @NonNull TextView labelSign2, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutLine, @NonNull ConstraintLayout layoutSign,
      @NonNull RecyclerView recyclerItem, @NonNull TextView tvNonPassCount,
      @NonNull TextView tvSafetySign, @NonNull TextView tvSafetySign1,
      @NonNull TextView tvSafetySignName1, @NonNull TextView tvSign1, @NonNull TextView tvSign2,
      @NonNull TextView tvSign3, @NonNull TextView tvSingName, @NonNull TextView tvSingName2) {
    this.rootView = rootView;
    this.btnFinishStep = btnFinishStep;
    this.btnPreStep = btnPreStep;
    this.btnSafetySign1 = btnSafetySign1;
    this.btnSafetySign2 = btnSafetySign2;
    this.btnSign1 = btnSign1;
    this.btnSign2 = btnSign2;
    this.btnSign3 = btnSign3;
    this.etTaskResult = etTaskResult;
    this.ivAdd = ivAdd;
    this.ivSafetyAdd = ivSafetyAdd;
    this.labelResult = labelResult;
    this.labelSafetySign1 = labelSafetySign1;
    this.labelSign = labelSign;
    this.labelSign1 = labelSign1;
    this.labelSign2 = labelSign2;
    this.layoutBottom = layoutBottom;
    this.layoutLine = layoutLine;
    this.layoutSign = layoutSign;
    this.recyclerItem = recyclerItem;
    this.tvNonPassCount = tvNonPassCount;
    this.tvSafetySign = tvSafetySign;
    this.tvSafetySign1 = tvSafetySign1;
    this.tvSafetySignName1 = tvSafetySignName1;
    this.tvSign1 = tvSign1;
    this.tvSign2 = tvSign2;
    this.tvSign3 = tvSign3;
    this.tvSingName = tvSingName;
    this.tvSingName2 = tvSingName2;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so LayoutInflater ignores the root's layout_
   * attributes and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentTaskWorkingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false,
   * because a true flag reaches parent.addView.
   */
  @NonNull
  public static FragmentTaskWorkingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so that inflate returns the layout's own root rather than parent. A
    // non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_task_working_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root, not parent, so its ConstraintLayout cast holds whether or not
    // the root was attached.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by ID and wraps them in a new binding.
   */
  @NonNull
  public static FragmentTaskWorkingResultBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // A labeled block gives one failure exit. A missing view breaks out while id still holds its
    // ID, and the success path returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
      // id is set before each lookup, so a break leaves it naming exactly the view that was not
      // found.
      id = R.id.btn_finish_step;
      // findChildViewById is generic, so the cast to TextView happens at this assignment. A view
      // with this ID but another type throws ClassCastException instead of breaking out.
      TextView btnFinishStep = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishStep == null) {
        break missingId;
      }

      // Because lookups run in this order, only the first missing view is reported. For example,
      // if btn_pre_step and et_task_result are both absent, the error names btn_pre_step.
      id = R.id.btn_pre_step;
      TextView btnPreStep = ViewBindings.findChildViewById(rootView, id);
      if (btnPreStep == null) {
        break missingId;
      }

      id = R.id.btn_safety_sign1;
      ConstraintLayout btnSafetySign1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSafetySign1 == null) {
        break missingId;
      }

      id = R.id.btn_safety_sign2;
      ConstraintLayout btnSafetySign2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSafetySign2 == null) {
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

      id = R.id.iv_safety_add;
      ImageView ivSafetyAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivSafetyAdd == null) {
        break missingId;
      }

      id = R.id.label_result;
      TextView labelResult = ViewBindings.findChildViewById(rootView, id);
      if (labelResult == null) {
        break missingId;
      }

      id = R.id.label_safety_sign1;
      TextView labelSafetySign1 = ViewBindings.findChildViewById(rootView, id);
      if (labelSafetySign1 == null) {
        break missingId;
      }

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

      // The same recycler_item ID is also looked up in FragmentWXMaintenanceItemBinding. Each
      // search is scoped to its own rootView, so the two layouts do not clash.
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

      id = R.id.tv_safety_sign;
      TextView tvSafetySign = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetySign == null) {
        break missingId;
      }

      id = R.id.tv_safety_sign1;
      TextView tvSafetySign1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetySign1 == null) {
        break missingId;
      }

      id = R.id.tv_safety_sign_name1;
      TextView tvSafetySignName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetySignName1 == null) {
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

      // Reaching this point means all twenty-eight views were found. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentTaskWorkingResultBinding((ConstraintLayout) rootView, btnFinishStep,
          btnPreStep, btnSafetySign1, btnSafetySign2, btnSign1, btnSign2, btnSign3, etTaskResult,
          ivAdd, ivSafetyAdd, labelResult, labelSafetySign1, labelSign, labelSign1, labelSign2,
          layoutBottom, layoutLine, layoutSign, recyclerItem, tvNonPassCount, tvSafetySign,
          tvSafetySign1, tvSafetySignName1, tvSign1, tvSign2, tvSign3, tvSingName, tvSingName2);
    }
    // Turns the numeric ID into its full resource name, of the form package:type/entry, so the
    // message shows the layout ID instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception means a layout that does not match this binding, for example ending in
    // id/btn_sign3 when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
