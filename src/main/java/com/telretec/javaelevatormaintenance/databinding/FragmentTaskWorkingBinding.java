/*
 * Binds the fragment_task_working layout: a checkbox, a list and three text views. inflate builds
 * the view tree and passes its root to bind, which finds the five children by id in field order.
 * The first absent child triggers a NullPointerException naming its id; otherwise the private
 * constructor stores all five with the root.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class FragmentTaskWorkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so callers handle clicks through the View listener API; the name
   * suggests a button, but the type is TextView.
   */
  @NonNull
  public final TextView btnNextStep;

  /**
   * bind only finds this CheckBox; it sets no checked state and no listener.
   */
  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final TextView tvAllItemNum;

  @NonNull
  public final TextView tvNonPass;

  /**
   * Private and reached only from bind after every lookup has succeeded, so each field is
   * non-null.
   */
  private FragmentTaskWorkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNextStep, @NonNull CheckBox checkAll,
      @NonNull RecyclerView recyclerItem, @NonNull TextView tvAllItemNum,
      @NonNull TextView tvNonPass) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.checkAll = checkAll;
    this.recyclerItem = recyclerItem;
    this.tvAllItemNum = tvAllItemNum;
    this.tvNonPass = tvNonPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskWorkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskWorkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root and not the parent; it is added only when
    // attachToParent is true, and a null parent in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_task_working, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskWorkingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id names it in the error.
    int id;
    // A break from any check jumps past the return to the throw, with id left at the view that was
    // not found.
    missingId: {
      id = R.id.btn_next_step;
      TextView btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.check_all;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.recycler_item;
      // Example: if recycler_item is absent, the break happens here, and tv_all_item_num and
      // tv_non_pass are not looked up.
      RecyclerView recyclerItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItem == null) {
        break missingId;
      }

      id = R.id.tv_all_item_num;
      TextView tvAllItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAllItemNum == null) {
        break missingId;
      }

      id = R.id.tv_non_pass;
      TextView tvNonPass = ViewBindings.findChildViewById(rootView, id);
      if (tvNonPass == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentTaskWorkingBinding((ConstraintLayout) rootView, btnNextStep, checkAll,
          recyclerItem, tvAllItemNum, tvNonPass);
    }
    // getResourceName turns id into a name such as one ending in id/recycler_item, so the message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
