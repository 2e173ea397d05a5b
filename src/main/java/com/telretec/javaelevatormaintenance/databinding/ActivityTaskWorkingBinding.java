/*
 * Gives typed access to the views of R.layout.activity_task_working: two included layouts, each
 * held as its own binding, and a RecyclerView under R.id.recycler_task. inflate builds the tree
 * and calls bind. bind resolves the three IDs in order and throws on the first absent one, so a
 * returned object has all three fields set.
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

@SuppressWarnings("ALL")
public final class ActivityTaskWorkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * layoutEmpty and recyclerTask sit in the same tree, and bind sets no visibility on either, so
   * switching between them is left to the caller.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerView recyclerTask;

  private ActivityTaskWorkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull LayoutEmptyBinding layoutEmpty,
      @NonNull RecyclerView recyclerTask) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.layoutEmpty = layoutEmpty;
    this.recyclerTask = recyclerTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskWorkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskWorkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is attached separately so that bind receives
    // the new root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_working, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskWorkingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The null check runs before LayoutActionBarBinding.bind, so a missing include is reported
      // under R.id.layout_action_bar.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.recycler_task;
      RecyclerView recyclerTask = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTask == null) {
        break missingId;
      }

      return new ActivityTaskWorkingBinding((ConstraintLayout) rootView, binding_layoutActionBar,
          binding_layoutEmpty, recyclerTask);
    }
    // If only the empty-state include is missing, id is R.id.layout_empty and the message ends
    // with ":id/layout_empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
