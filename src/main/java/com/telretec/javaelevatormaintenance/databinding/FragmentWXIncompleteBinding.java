/*
 * Binds the fragment_w_x_incomplete layout: a SmartRefreshLayout, a RecyclerView and an included
 * empty-state layout, which gets its own nested LayoutEmptyTaskBinding. inflate builds the layout
 * and passes its root to bind. bind checks the three IDs in order and throws a
 * NullPointerException naming the first one missing, so a returned binding holds no nulls.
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

public final class FragmentWXIncompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a nested binding, not a view. The include's root is reached through
   * layoutEmpty.getRoot().
   */
  @NonNull
  public final LayoutEmptyTaskBinding layoutEmpty;

  @NonNull
  public final SmartRefreshLayout pullView;

  @NonNull
  public final RecyclerView recyclerIncomplete;

  private FragmentWXIncompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyTaskBinding layoutEmpty, @NonNull SmartRefreshLayout pullView,
      @NonNull RecyclerView recyclerIncomplete) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.pullView = pullView;
    this.recyclerIncomplete = recyclerIncomplete;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWXIncompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWXIncompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_w_x_incomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWXIncompleteBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_empty;
      // Fetched as a plain View because it is only handed on to the nested binding below.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The include is bound right away, before pull_view is checked. Anything
      // LayoutEmptyTaskBinding.bind does about its own children happens at this step.
      LayoutEmptyTaskBinding binding_layoutEmpty = LayoutEmptyTaskBinding.bind(layoutEmpty);

      id = R.id.pull_view;
      SmartRefreshLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.recycler_incomplete;
      RecyclerView recyclerIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIncomplete == null) {
        break missingId;
      }

      // The constructor receives the nested binding rather than the include's root view.
      return new FragmentWXIncompleteBinding((ConstraintLayout) rootView, binding_layoutEmpty,
          pullView, recyclerIncomplete);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
