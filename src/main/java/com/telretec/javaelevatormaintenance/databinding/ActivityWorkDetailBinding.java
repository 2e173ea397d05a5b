/*
 * Gives typed access to the views of R.layout.activity_work_detail. inflate builds the tree and
 * hands the root to bind. bind resolves nine IDs in alphabetical order, wraps the included action
 * bar in LayoutTransparentActionBarBinding, and passes everything to the private constructor. The
 * first absent ID aborts with an exception naming it. tabLayout and viewPage are both exposed, but
 * bind does not connect them, so any linking of tabs to pages is done by the caller.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telretec.javaelevatormaintenance.R;

@SuppressWarnings("ALL")
public final class ActivityWorkDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnEquInfo is typed as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnEquInfo;

  /**
   * This is the same nested binding type used by the task-result screen. Its inner views are
   * reached through this field, not through separate fields here.
   */
  @NonNull
  public final LayoutTransparentActionBarBinding layoutActionBar;

  /**
   * findChildViewById searches the whole tree from the root, so tvCycle is found in its own lookup
   * whether or not it sits inside layoutCycle.
   */
  @NonNull
  public final LinearLayout layoutCycle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvPushStatus;

  @NonNull
  public final TextView tvUseAddr;

  @NonNull
  public final TextView tvUseUnitName;

  /**
   * bind sets no adapter on this ViewPager2, so it shows no pages until the caller provides one.
   */
  @NonNull
  public final ViewPager2 viewPage;

  private ActivityWorkDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEquInfo, @NonNull LayoutTransparentActionBarBinding layoutActionBar,
      @NonNull LinearLayout layoutCycle, @NonNull TabLayout tabLayout, @NonNull TextView tvCycle,
      @NonNull TextView tvPushStatus, @NonNull TextView tvUseAddr, @NonNull TextView tvUseUnitName,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.btnEquInfo = btnEquInfo;
    this.layoutActionBar = layoutActionBar;
    this.layoutCycle = layoutCycle;
    this.tabLayout = tabLayout;
    this.tvCycle = tvCycle;
    this.tvPushStatus = tvPushStatus;
    this.tvUseAddr = tvUseAddr;
    this.tvUseUnitName = tvUseUnitName;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params while keeping the
    // returned view the new root. This is why bind searches the right tree and why attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btn_equ_info;
      TextView btnEquInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEquInfo == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The include's root is null-checked before being wrapped, so a missing include is reported
      // as R.id.layout_action_bar.
      LayoutTransparentActionBarBinding binding_layoutActionBar = LayoutTransparentActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_cycle;
      LinearLayout layoutCycle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCycle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_push_status;
      TextView tvPushStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPushStatus == null) {
        break missingId;
      }

      id = R.id.tv_use_addr;
      TextView tvUseAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvUseAddr == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_name;
      TextView tvUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitName == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups have returned a view. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityWorkDetailBinding((ConstraintLayout) rootView, btnEquInfo,
          binding_layoutActionBar, layoutCycle, tabLayout, tvCycle, tvPushStatus, tvUseAddr,
          tvUseUnitName, viewPage);
    }
    // If, say, R.id.tv_push_status is the first absent ID, the message ends with
    // ":id/tv_push_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
