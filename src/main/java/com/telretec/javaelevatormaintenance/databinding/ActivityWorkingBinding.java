/*
 * Turns the activity_working layout into typed view references. inflate builds the tree from that
 * resource and passes its root to bind. bind looks up eight children by id in alphabetical order
 * of id name, binds the included action bar through LayoutWorkingActionBarBinding, and hands
 * everything to the private constructor. Callers then reach widgets through the final fields, and
 * getRoot gives the top view. Binding is all or nothing: the first id not found stops bind with a
 * NullPointerException naming it, so an instance never has a null field.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telretec.javaelevatormaintenance.R;

public final class ActivityWorkingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the inflated root to ConstraintLayout,
   * so a root of another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnWorkTimePanel;

  @NonNull
  public final ImageView ivSp;

  @NonNull
  public final View ivTopBg;

  @NonNull
  public final TextView labelWorkingTime;

  /**
   * A nested binding, not a view: the included action bar's own children are reached through its
   * fields.
   */
  @NonNull
  public final LayoutWorkingActionBarBinding layoutActionBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSpendTime;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityWorkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnWorkTimePanel, @NonNull ImageView ivSp, @NonNull View ivTopBg,
      @NonNull TextView labelWorkingTime, @NonNull LayoutWorkingActionBarBinding layoutActionBar,
      @NonNull TabLayout tabLayout, @NonNull TextView tvSpendTime, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnWorkTimePanel = btnWorkTimePanel;
    this.ivSp = ivSp;
    this.ivTopBg = ivTopBg;
    this.labelWorkingTime = labelWorkingTime;
    this.layoutActionBar = layoutActionBar;
    this.tabLayout = tabLayout;
    this.tvSpendTime = tvSpendTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is asked for, so parent only supplies
    // layout parameters; the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_working, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent with true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The id is stored before each lookup so that a break leaves it naming the missing view; with
    // both iv_sp and tab_layout absent, only iv_sp is reported because it is checked first.
    missingId: {
      id = R.id.btn_work_time_panel;
      ConstraintLayout btnWorkTimePanel = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkTimePanel == null) {
        break missingId;
      }

      id = R.id.iv_sp;
      ImageView ivSp = ViewBindings.findChildViewById(rootView, id);
      if (ivSp == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      View ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.label_working_time;
      TextView labelWorkingTime = ViewBindings.findChildViewById(rootView, id);
      if (labelWorkingTime == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      LayoutWorkingActionBarBinding binding_layoutActionBar = LayoutWorkingActionBarBinding.bind(layoutActionBar);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_spend_time;
      TextView tvSpendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendTime == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityWorkingBinding((ConstraintLayout) rootView, btnWorkTimePanel, ivSp, ivTopBg,
          labelWorkingTime, binding_layoutActionBar, tabLayout, tvSpendTime, viewPager);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.telretec.javaelevatormaintenance:id/iv_sp, which is used in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
