/*
 * Wraps the activity_repair_list layout: an action bar, an empty-message panel and a no-internet
 * panel, each bound through its own nested binding, plus a refresh layout and a recycler list.
 * Both inflate overloads end in bind. bind rejects a root that lacks any of the five ids before
 * any instance is built, so each field of a returned binding points into the tree that getRoot
 * returns.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRepairListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * Nested binding for the included empty-message layout. Its visibility is not set here, so
   * showing or hiding it is up to the caller.
   */
  @NonNull
  public final LayoutEmptyMsgBinding layoutEmpty;

  @NonNull
  public final LayoutNoInternetBinding layoutNetwork;

  @NonNull
  public final SmartRefreshLayout pullView;

  @NonNull
  public final RecyclerView recyclerRepair;

  /**
   * Reached only from bind, after all five children have been found.
   */
  private ActivityRepairListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull LayoutEmptyMsgBinding layoutEmpty,
      @NonNull LayoutNoInternetBinding layoutNetwork, @NonNull SmartRefreshLayout pullView,
      @NonNull RecyclerView recyclerRepair) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.layoutEmpty = layoutEmpty;
    this.layoutNetwork = layoutNetwork;
    this.pullView = pullView;
    this.recyclerRepair = recyclerRepair;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params, so the caller must add
    // getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attaching is done separately so that bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_repair_list, parent, false);
    if (attachToParent) {
      // The parent may be null only while attachToParent is false; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookups run in field order, so when several views are missing, only the first one in
    // this order is named.
    missingId: {
      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The nested bind searches only inside the found action bar view, not the whole screen.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutEmptyMsgBinding binding_layoutEmpty = LayoutEmptyMsgBinding.bind(layoutEmpty);

      id = R.id.layout_network;
      View layoutNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetwork == null) {
        break missingId;
      }
      LayoutNoInternetBinding binding_layoutNetwork = LayoutNoInternetBinding.bind(layoutNetwork);

      id = R.id.pull_view;
      SmartRefreshLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.recycler_repair;
      RecyclerView recyclerRepair = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRepair == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ActivityRepairListBinding((ConstraintLayout) rootView, binding_layoutActionBar,
          binding_layoutEmpty, binding_layoutNetwork, pullView, recyclerRepair);
    }
    // For example, a root without pull_view leaves id equal to R.id.pull_view, which is turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
