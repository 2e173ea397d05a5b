/*
 * Binds the incomplete-task list screen. inflate builds R.layout.fragment_incomplete, and bind
 * looks up the included empty-state layout, the pull-to-refresh container and the RecyclerView, in
 * that order. The included layout is found as a plain View and wrapped by
 * LayoutEmptyTaskBinding.bind, so its own views are reached through the layoutEmpty field. A
 * missing id stops bind and throws a NullPointerException that names it.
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

public final class FragmentIncompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the include with id layout_empty; its views belong to the same tree as
   * rootView.
   */
  @NonNull
  public final LayoutEmptyTaskBinding layoutEmpty;

  @NonNull
  public final SmartRefreshLayout pullView;

  @NonNull
  public final RecyclerView recyclerIncomplete;

  private FragmentIncompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyTaskBinding layoutEmpty, @NonNull SmartRefreshLayout pullView,
      @NonNull RecyclerView recyclerIncomplete) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.pullView = pullView;
    this.recyclerIncomplete = recyclerIncomplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; attaching happens
    // below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_incomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before pull_view is looked up, so anything
      // thrown inside LayoutEmptyTaskBinding.bind comes before the later lookups.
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

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new FragmentIncompleteBinding((ConstraintLayout) rootView, binding_layoutEmpty,
          pullView, recyclerIncomplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
