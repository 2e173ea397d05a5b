/*
 * Binds R.layout.fragment_maintenance_review_list, which combines two included layouts, a
 * pull-to-refresh container, a RecyclerView and a TabLayout. bind looks up each id in order and
 * wraps the layoutEmpty include in LayoutEmptyMsgBinding and the layoutNetwork include in
 * LayoutNoInternetBinding. It constructs the binding only after all five lookups succeed. Ids here
 * are camelCase (R.id.layoutEmpty, R.id.pullView), unlike the snake_case ids in the other layouts,
 * and must match the layout exactly. A missing id ends bind with a NullPointerException naming it.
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

import com.google.android.material.tabs.TabLayout;
import com.telretec.javaelevatormaintenance.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMaintenanceReviewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The empty-state and no-network views come as nested bindings, so their children are reached
   * through these fields rather than directly on this class.
   */
  @NonNull
  public final LayoutEmptyMsgBinding layoutEmpty;

  @NonNull
  public final LayoutNoInternetBinding layoutNetwork;

  @NonNull
  public final SmartRefreshLayout pullView;

  @NonNull
  public final RecyclerView rvReviewList;

  @NonNull
  public final TabLayout tabLayoutSub;

  private FragmentMaintenanceReviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyMsgBinding layoutEmpty, @NonNull LayoutNoInternetBinding layoutNetwork,
      @NonNull SmartRefreshLayout pullView, @NonNull RecyclerView rvReviewList,
      @NonNull TabLayout tabLayoutSub) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.layoutNetwork = layoutNetwork;
    this.pullView = pullView;
    this.rvReviewList = rvReviewList;
    this.tabLayoutSub = tabLayoutSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind; attaching is done below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_maintenance_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceReviewListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The include is bound immediately after its null check, before layoutNetwork is looked up.
      LayoutEmptyMsgBinding binding_layoutEmpty = LayoutEmptyMsgBinding.bind(layoutEmpty);

      id = R.id.layoutNetwork;
      View layoutNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetwork == null) {
        break missingId;
      }
      LayoutNoInternetBinding binding_layoutNetwork = LayoutNoInternetBinding.bind(layoutNetwork);

      id = R.id.pullView;
      SmartRefreshLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rvReviewList;
      RecyclerView rvReviewList = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewList == null) {
        break missingId;
      }

      id = R.id.tabLayoutSub;
      TabLayout tabLayoutSub = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSub == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the two nested bindings are passed in place of
      // their raw include views.
      return new FragmentMaintenanceReviewListBinding((ConstraintLayout) rootView,
          binding_layoutEmpty, binding_layoutNetwork, pullView, rvReviewList, tabLayoutSub);
    }
    // If rvReviewList were missing, the three lookups before it succeed and id holds
    // R.id.rvReviewList here, so the message names rvReviewList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
