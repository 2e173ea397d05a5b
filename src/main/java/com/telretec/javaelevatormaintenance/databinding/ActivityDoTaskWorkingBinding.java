/*
 * Binds the activity_do_task_working layout. It holds a top View, a TabLayout, a notice TextView
 * and a ViewPager2, plus the included action bar, which is wrapped in a
 * LayoutWorkingActionBarBinding. Both inflate overloads end in bind, which finds each child in
 * order and throws with the resource name of the first one missing. An instance therefore always
 * holds five non-null views and nested bindings.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telretec.javaelevatormaintenance.R;

public final class ActivityDoTaskWorkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View ivTopBg;

  /**
   * Wrapped in LayoutWorkingActionBarBinding rather than LayoutActionBarBinding, so it exposes
   * that layout's views.
   */
  @NonNull
  public final LayoutWorkingActionBarBinding layoutActionBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDoTaskWorkingBinding(@NonNull ConstraintLayout rootView, @NonNull View ivTopBg,
      @NonNull LayoutWorkingActionBarBinding layoutActionBar, @NonNull TabLayout tabLayout,
      @NonNull TextView tvNotice, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.layoutActionBar = layoutActionBar;
    this.tabLayout = tabLayout;
    this.tvNotice = tvNotice;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoTaskWorkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoTaskWorkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; when attachToParent is true, parent must be
    // non-null, because the view is added to it below.
    View root = inflater.inflate(R.layout.activity_do_task_working, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoTaskWorkingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_top_bg;
      View ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The included action bar root is found first as a plain View; only then is it bound, so a
      // missing include is reported by its own ID.
      LayoutWorkingActionBarBinding binding_layoutActionBar = LayoutWorkingActionBarBinding.bind(layoutActionBar);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Looked up last; if both tab_layout and view_pager are missing, the message names
      // tab_layout.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout.
      return new ActivityDoTaskWorkingBinding((ConstraintLayout) rootView, ivTopBg,
          binding_layoutActionBar, tabLayout, tvNotice, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, with id still set to the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
