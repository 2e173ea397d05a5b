/*
 * Wraps the activity_repair_detail layout so callers reach its views through typed fields instead
 * of repeated lookups. Both inflate overloads end in bind, and bind can also be handed a root that
 * is already inflated. bind checks each required child in a fixed order and wraps the included
 * action bar in its own binding. Only then does it call the private constructor, so a returned
 * object holds every view from the same tree that getRoot returns.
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

public final class ActivityRepairDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEquInfo;

  @NonNull
  public final ImageView ivStatus;

  /**
   * A nested binding over the included action bar rather than a plain View, so its children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final LayoutTransparentActionBarBinding layoutActionBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUseAddr;

  @NonNull
  public final TextView tvUseUnitName;

  @NonNull
  public final TextView tvWorkOrderNo;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Private so that bind, which has already checked every argument, is the only way to get an
   * instance.
   */
  private ActivityRepairDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEquInfo, @NonNull ImageView ivStatus,
      @NonNull LayoutTransparentActionBarBinding layoutActionBar, @NonNull TabLayout tabLayout,
      @NonNull TextView tvStatus, @NonNull TextView tvUseAddr, @NonNull TextView tvUseUnitName,
      @NonNull TextView tvWorkOrderNo, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.btnEquInfo = btnEquInfo;
    this.ivStatus = ivStatus;
    this.layoutActionBar = layoutActionBar;
    this.tabLayout = tabLayout;
    this.tvStatus = tvStatus;
    this.tvUseAddr = tvUseAddr;
    this.tvUseUnitName = tvUseUnitName;
    this.tvWorkOrderNo = tvWorkOrderNo;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand below, but the parent is still
    // passed so the root's layout params suit that container.
    View root = inflater.inflate(R.layout.activity_repair_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor and falling through
    // to the throw below.
    missingId: {
      // id is assigned before each lookup, so after a break it still names the view that was not
      // found.
      id = R.id.btn_equ_info;
      TextView btnEquInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEquInfo == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Wraps the found subtree, so lookups for the action bar's own children happen only under
      // that view.
      LayoutTransparentActionBarBinding binding_layoutActionBar = LayoutTransparentActionBarBinding.bind(layoutActionBar);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = R.id.tv_work_order_no;
      TextView tvWorkOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkOrderNo == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityRepairDetailBinding((ConstraintLayout) rootView, btnEquInfo, ivStatus,
          binding_layoutActionBar, tabLayout, tvStatus, tvUseAddr, tvUseUnitName, tvWorkOrderNo,
          viewPage);
    }
    // If tv_status is absent, id still holds R.id.tv_status here, and getResourceName gives a
    // package:id/tv_status name that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
