/*
 * Binds fragment_completed: a SmartRefreshLayout, a RecyclerView, and an included layout wrapped
 * in its own LayoutEmptyTaskBinding. bind resolves each child id in order. For layout_empty, it
 * passes the found view to LayoutEmptyTaskBinding.bind and keeps the resulting binding instead of
 * the raw view. Any id that does not resolve ends with a NullPointerException naming it, and the
 * root must be a ConstraintLayout.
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

public final class FragmentCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a View. It is built by LayoutEmptyTaskBinding.bind from the
   * view found under layout_empty.
   */
  @NonNull
  public final LayoutEmptyTaskBinding layoutEmpty;

  @NonNull
  public final SmartRefreshLayout pullView;

  /**
   * Stored as found. A layout manager and adapter have to be set up by the user of this binding.
   */
  @NonNull
  public final RecyclerView recyclerCompleted;

  /**
   * Private, so instances exist only after bind has resolved all three children.
   */
  private FragmentCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyTaskBinding layoutEmpty, @NonNull SmartRefreshLayout pullView,
      @NonNull RecyclerView recyclerCompleted) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.pullView = pullView;
    this.recyclerCompleted = recyclerCompleted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is the layout's own root, which bind
    // casts.
    View root = inflater.inflate(R.layout.fragment_completed, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested bind runs before pull_view is looked up. Any failure it raises comes before the
      // later ids are checked.
      LayoutEmptyTaskBinding binding_layoutEmpty = LayoutEmptyTaskBinding.bind(layoutEmpty);

      id = R.id.pull_view;
      SmartRefreshLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.recycler_completed;
      RecyclerView recyclerCompleted = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCompleted == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root of another class throws
      // ClassCastException.
      return new FragmentCompletedBinding((ConstraintLayout) rootView, binding_layoutEmpty, pullView,
          recyclerCompleted);
    }
    // Reached only through a break. The message carries the package:type/name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
