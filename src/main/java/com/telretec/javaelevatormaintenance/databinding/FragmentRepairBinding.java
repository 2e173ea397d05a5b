/*
 * Binds the fragment_repair layout to typed fields: two LinearLayouts, two ImageViews, two
 * TextViews, a SmartRefreshLayout, a RecyclerView and an included empty-state layout. inflate
 * builds the view tree and hands its root to bind, which resolves nine children in order and
 * throws naming the first missing id. The empty-state child is wrapped in its own
 * LayoutEmptyTaskBinding, so callers reach its inner views through layoutEmpty.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRepairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnRepairTime;

  @NonNull
  public final LinearLayout btnStatus;

  @NonNull
  public final ImageView ivRepairTimeArrow;

  @NonNull
  public final ImageView ivStatusArrow;

  /**
   * Holds the nested binding, not a View; to show or hide the empty state as a whole, act on
   * layoutEmpty.getRoot().
   */
  @NonNull
  public final LayoutEmptyTaskBinding layoutEmpty;

  @NonNull
  public final SmartRefreshLayout pullView;

  @NonNull
  public final RecyclerView recyclerRepar;

  @NonNull
  public final TextView tvRepairTime;

  @NonNull
  public final TextView tvStatus;

  private FragmentRepairBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnRepairTime, @NonNull LinearLayout btnStatus,
      @NonNull ImageView ivRepairTimeArrow, @NonNull ImageView ivStatusArrow,
      @NonNull LayoutEmptyTaskBinding layoutEmpty, @NonNull SmartRefreshLayout pullView,
      @NonNull RecyclerView recyclerRepar, @NonNull TextView tvRepairTime,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnRepairTime = btnRepairTime;
    this.btnStatus = btnStatus;
    this.ivRepairTimeArrow = ivRepairTimeArrow;
    this.ivStatusArrow = ivStatusArrow;
    this.layoutEmpty = layoutEmpty;
    this.pullView = pullView;
    this.recyclerRepar = recyclerRepar;
    this.tvRepairTime = tvRepairTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root-level layout attributes in
    // fragment_repair.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent only supplies layout
    // params; the view is added by the explicit addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepairBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.btn_repair_time;
      LinearLayout btnRepairTime = ViewBindings.findChildViewById(rootView, id);
      if (btnRepairTime == null) {
        break missingId;
      }

      id = R.id.btn_status;
      LinearLayout btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.iv_repair_time_arrow;
      ImageView ivRepairTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRepairTimeArrow == null) {
        break missingId;
      }

      id = R.id.iv_status_arrow;
      ImageView ivStatusArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusArrow == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // The include's root is fetched as a plain View and wrapped only once found, because the
      // nested bind takes a non-null view.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Done before pull_view is looked up, so any exception thrown by LayoutEmptyTaskBinding.bind
      // surfaces ahead of a missing pull_view.
      LayoutEmptyTaskBinding binding_layoutEmpty = LayoutEmptyTaskBinding.bind(layoutEmpty);

      id = R.id.pull_view;
      SmartRefreshLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.recycler_repar;
      RecyclerView recyclerRepar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRepar == null) {
        break missingId;
      }

      id = R.id.tv_repair_time;
      TextView tvRepairTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // With every view present, ten references, the root plus nine children, go to the private
      // constructor in field declaration order.
      return new FragmentRepairBinding((ConstraintLayout) rootView, btnRepairTime, btnStatus,
          ivRepairTimeArrow, ivStatusArrow, binding_layoutEmpty, pullView, recyclerRepar,
          tvRepairTime, tvStatus);
    }
    // If only tv_status is absent, id holds R.id.tv_status, so the message ends in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
