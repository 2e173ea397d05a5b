/*
 * Binds the fragment_work_record_list layout: a ConstraintLayout root holding a content frame, a
 * SmartRefreshLayout, a RecyclerView, a TabLayout, a warning tip row and two included layouts that
 * are exposed through their own binding objects. inflate passes the inflated root to bind, which
 * resolves the eight IDs in order, wraps each included view through its binding class as soon as
 * it is found, and constructs this object only when every lookup has succeeded.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.telretec.javaelevatormaintenance.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWorkRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  /**
   * layoutEmpty and layoutNetwork hold binding objects rather than views; the included views
   * themselves are not stored as separate fields here.
   */
  @NonNull
  public final LayoutWorkRecordEmptyBinding layoutEmpty;

  @NonNull
  public final LayoutNoInternetBinding layoutNetwork;

  @NonNull
  public final LinearLayout layoutWarnTip;

  @NonNull
  public final SmartRefreshLayout pullView;

  @NonNull
  public final RecyclerView rvRecordList;

  @NonNull
  public final TabLayout tabLayoutSub;

  @NonNull
  public final TextView tvWarnTip;

  private FragmentWorkRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull LayoutWorkRecordEmptyBinding layoutEmpty,
      @NonNull LayoutNoInternetBinding layoutNetwork, @NonNull LinearLayout layoutWarnTip,
      @NonNull SmartRefreshLayout pullView, @NonNull RecyclerView rvRecordList,
      @NonNull TabLayout tabLayoutSub, @NonNull TextView tvWarnTip) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.layoutNetwork = layoutNetwork;
    this.layoutWarnTip = layoutWarnTip;
    this.pullView = pullView;
    this.rvRecordList = rvRecordList;
    this.tabLayoutSub = tabLayoutSub;
    this.tvWarnTip = tvWarnTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root for bind; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_work_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkRecordListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutContent;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      // The included layout is first found as a plain View, because its binding class, not this
      // one, is responsible for the views inside it.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Wrapping happens immediately after the lookup, so any exception thrown by
      // LayoutWorkRecordEmptyBinding.bind propagates before layoutNetwork and the later IDs are
      // checked.
      LayoutWorkRecordEmptyBinding binding_layoutEmpty = LayoutWorkRecordEmptyBinding.bind(layoutEmpty);

      id = R.id.layoutNetwork;
      View layoutNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetwork == null) {
        break missingId;
      }
      // The same ordering holds here: a failure inside LayoutNoInternetBinding.bind surfaces
      // before layoutWarnTip is looked up.
      LayoutNoInternetBinding binding_layoutNetwork = LayoutNoInternetBinding.bind(layoutNetwork);

      id = R.id.layoutWarnTip;
      LinearLayout layoutWarnTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarnTip == null) {
        break missingId;
      }

      id = R.id.pullView;
      SmartRefreshLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rvRecordList;
      RecyclerView rvRecordList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordList == null) {
        break missingId;
      }

      id = R.id.tabLayoutSub;
      TabLayout tabLayoutSub = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSub == null) {
        break missingId;
      }

      id = R.id.tvWarnTip;
      TextView tvWarnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnTip == null) {
        break missingId;
      }

      // The two included bindings are passed in place of their raw views, in the constructor's
      // parameter order; the root must be a ConstraintLayout for the cast to succeed.
      return new FragmentWorkRecordListBinding((ConstraintLayout) rootView, layoutContent,
          binding_layoutEmpty, binding_layoutNetwork, layoutWarnTip, pullView, rvRecordList,
          tabLayoutSub, tvWarnTip);
    }
    // Only the IDs checked directly in this method reach this message; a failure inside a nested
    // bind call leaves through that call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
