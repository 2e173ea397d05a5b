/*
 * Gives typed access to the views of the activity_rectification_working layout: the two recycler
 * lists, the task result input, the btnSign1 and btnSign2 containers, the bottom area with
 * btnCompleted, and the included action bar. The inflate methods build the tree from that layout
 * and pass its root to bind. bind looks up the eighteen children in the alphabetical order of
 * their field names, then either hands them to the private constructor or throws, naming the first
 * missing id.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

/**
 * An instance exists only after every required view was found, so the final public fields can be
 * used without null checks.
 */
public final class ActivityRectificationWorkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCompleted;

  /**
   * btnSign1 and btnSign2 are ConstraintLayout containers, not Button views, so any click listener
   * goes on the container itself.
   */
  @NonNull
  public final ConstraintLayout btnSign1;

  @NonNull
  public final ConstraintLayout btnSign2;

  /**
   * The only EditText here. Of all the fields, this is the one a caller reads typed input from.
   */
  @NonNull
  public final EditText etTaskResult;

  @NonNull
  public final TextView labelContent;

  @NonNull
  public final TextView labelResult;

  @NonNull
  public final TextView labelSign;

  @NonNull
  public final TextView labelSign1;

  @NonNull
  public final TextView labelSign2;

  /**
   * Holds the included action bar's own binding, so its children are reached through this object
   * rather than through a raw View.
   */
  @NonNull
  public final LayoutWorkingActionBar2Binding layoutActionBar;

  /**
   * Looked up by layout_bar, a different id from layout_action_bar, so this plain View is separate
   * from the included action bar.
   */
  @NonNull
  public final View layoutBar;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutSign;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final TextView star4;

  @NonNull
  public final TextView tvSign1;

  @NonNull
  public final TextView tvSign2;

  /**
   * Private, so only bind creates instances. Several arguments share the TextView or
   * ConstraintLayout type, so swapping them here would compile but wire the wrong views.
   */
  private ActivityRectificationWorkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCompleted, @NonNull ConstraintLayout btnSign1,
      @NonNull ConstraintLayout btnSign2, @NonNull EditText etTaskResult,
      @NonNull TextView labelContent, @NonNull TextView labelResult, @NonNull TextView labelSign,
      @NonNull TextView labelSign1, @NonNull TextView labelSign2,
      @NonNull LayoutWorkingActionBar2Binding layoutActionBar, @NonNull View layoutBar,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutSign,
      @NonNull RecyclerView recyclerContent, @NonNull RecyclerView recyclerItem,
      @NonNull TextView star4, @NonNull TextView tvSign1, @NonNull TextView tvSign2) {
    this.rootView = rootView;
    this.btnCompleted = btnCompleted;
    this.btnSign1 = btnSign1;
    this.btnSign2 = btnSign2;
    this.etTaskResult = etTaskResult;
    this.labelContent = labelContent;
    this.labelResult = labelResult;
    this.labelSign = labelSign;
    this.labelSign1 = labelSign1;
    this.labelSign2 = labelSign2;
    this.layoutActionBar = layoutActionBar;
    this.layoutBar = layoutBar;
    this.layoutBottom = layoutBottom;
    this.layoutSign = layoutSign;
    this.recyclerContent = recyclerContent;
    this.recyclerItem = recyclerItem;
    this.star4 = star4;
    this.tvSign1 = tvSign1;
    this.tvSign2 = tvSign2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRectificationWorkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRectificationWorkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed and the view is added afterwards, so the returned view is the inflated root,
    // not the parent.
    View root = inflater.inflate(R.layout.activity_rectification_working, parent, false);
    // parent must be non-null whenever attachToParent is true. The attach happens before bind, so
    // a missing view throws with the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root that is a ConstraintLayout. Each child is searched below rootView, and an id
   * on the wrong view class fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityRectificationWorkingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A failed check jumps past the return with id naming the lookup that failed. For example, a
    // layout without star4 passes fifteen lookups and exits at the sixteenth.
    missingId: {
      id = R.id.btn_completed;
      TextView btnCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleted == null) {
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

      id = R.id.et_task_result;
      EditText etTaskResult = ViewBindings.findChildViewById(rootView, id);
      if (etTaskResult == null) {
        break missingId;
      }

      id = R.id.label_content;
      TextView labelContent = ViewBindings.findChildViewById(rootView, id);
      if (labelContent == null) {
        break missingId;
      }

      id = R.id.label_result;
      TextView labelResult = ViewBindings.findChildViewById(rootView, id);
      if (labelResult == null) {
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

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The included view is wrapped right after its null check, before the later lookups run.
      LayoutWorkingActionBar2Binding binding_layoutActionBar = LayoutWorkingActionBar2Binding.bind(layoutActionBar);

      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_sign;
      ConstraintLayout layoutSign = ViewBindings.findChildViewById(rootView, id);
      if (layoutSign == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.recycler_item;
      RecyclerView recyclerItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItem == null) {
        break missingId;
      }

      id = R.id.star4;
      TextView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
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

      // Reached only when all eighteen lookups found a view. The root cast happens last.
      return new ActivityRectificationWorkingBinding((ConstraintLayout) rootView, btnCompleted,
          btnSign1, btnSign2, etTaskResult, labelContent, labelResult, labelSign, labelSign1,
          labelSign2, binding_layoutActionBar, layoutBar, layoutBottom, layoutSign, recyclerContent,
          recyclerItem, star4, tvSign1, tvSign2);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the id, such as one ending in id/tv_sign2, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
