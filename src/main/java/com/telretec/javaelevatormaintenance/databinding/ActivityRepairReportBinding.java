/*
 * Wraps the activity_repair_report layout: two tab items, a transparent action bar and a
 * ViewPager2. The two tab items and the action bar are bound through their own nested bindings.
 * Callers inflate through either overload or pass an existing root to bind. bind checks the four
 * required ids in order and builds the object only when all are present.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telretec.javaelevatormaintenance.R;

public final class ActivityRepairReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both tab fields use the same nested binding type. Each is bound to a different included view,
   * so each holds its own children.
   */
  @NonNull
  public final ItemTab4Binding btnMyRepair;

  @NonNull
  public final ItemTab4Binding btnRepairRecord;

  @NonNull
  public final LayoutTransparentActionBarBinding layoutActionBar;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityRepairReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemTab4Binding btnMyRepair, @NonNull ItemTab4Binding btnRepairRecord,
      @NonNull LayoutTransparentActionBarBinding layoutActionBar,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.btnMyRepair = btnMyRepair;
    this.btnRepairRecord = btnRepairRecord;
    this.layoutActionBar = layoutActionBar;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, whatever attachToParent says, so that the root handed to bind is
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_repair_report, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairReportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_my_repair;
      View btnMyRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnMyRepair == null) {
        break missingId;
      }
      // ItemTab4Binding.bind searches only under btnMyRepair, so the two tab includes, which share
      // a binding type, don't collide.
      ItemTab4Binding binding_btnMyRepair = ItemTab4Binding.bind(btnMyRepair);

      id = R.id.btn_repair_record;
      View btnRepairRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRepairRecord == null) {
        break missingId;
      }
      // A second, separate instance for the other tab; its lookups are confined to
      // btnRepairRecord's subtree.
      ItemTab4Binding binding_btnRepairRecord = ItemTab4Binding.bind(btnRepairRecord);

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      LayoutTransparentActionBarBinding binding_layoutActionBar = LayoutTransparentActionBarBinding.bind(layoutActionBar);

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root.
      return new ActivityRepairReportBinding((ConstraintLayout) rootView, binding_btnMyRepair,
          binding_btnRepairRecord, binding_layoutActionBar, viewPage);
    }
    // id still holds whichever id failed, e.g. R.id.view_page when only the pager is missing, and
    // that id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
