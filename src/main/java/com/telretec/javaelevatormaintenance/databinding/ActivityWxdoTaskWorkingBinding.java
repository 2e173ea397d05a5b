/*
 * Binds the activity_wxdo_task_working layout. inflate builds it from the resource, and bind looks
 * up five children by id, wrapping the included action bar in LayoutWorkingActionBarBinding,
 * before the private constructor stores them as final fields. The first id not found ends bind
 * with a NullPointerException that names it, so a returned binding always has every field set.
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

public final class ActivityWxdoTaskWorkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the lookup under iv_top_bg accepts any view class, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View ivTopBg;

  @NonNull
  public final LayoutWorkingActionBarBinding layoutActionBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityWxdoTaskWorkingBinding(@NonNull ConstraintLayout rootView, @NonNull View ivTopBg,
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
  public static ActivityWxdoTaskWorkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxdoTaskWorkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout parameters; with attachToParent true the
    // view is added below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_wxdo_task_working, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxdoTaskWorkingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in the order written and stop at the first miss, with id still holding that
    // miss; if tab_layout and view_pager were both absent, the message would name tab_layout.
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
      // The included bar is checked by its own binding, which throws for any of its children that
      // is absent.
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

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type fails here with
      // ClassCastException.
      return new ActivityWxdoTaskWorkingBinding((ConstraintLayout) rootView, ivTopBg,
          binding_layoutActionBar, tabLayout, tvNotice, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
