/*
 * Binds the activity_maintain_request layout into typed fields: a wrapped action bar include, a
 * wrapped empty-message include, a SmartRefreshLayout and a RecyclerView under a ConstraintLayout
 * root. Its fields and lookup order match the policy screen's binding, but it inflates its own
 * layout resource. bind runs the lookups in order and stops at the first missing id, so a binding
 * exists only when all four children were found.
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

public final class ActivityMaintainRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final LayoutEmptyMsgBinding layoutEmpty;

  @NonNull
  public final SmartRefreshLayout pullView;

  @NonNull
  public final RecyclerView recyclerMaintain;

  private ActivityMaintainRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull LayoutEmptyMsgBinding layoutEmpty,
      @NonNull SmartRefreshLayout pullView, @NonNull RecyclerView recyclerMaintain) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.layoutEmpty = layoutEmpty;
    this.pullView = pullView;
    this.recyclerMaintain = recyclerMaintain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintainRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without parent layout params and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintainRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only guides layout params here; addView does the attaching, so the
    // returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_maintain_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintainRequestBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // id is reassigned before each lookup, so at a break it holds exactly the id that returned
    // null.
    missingId: {
      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Wrapping the include right after finding it means the empty block's own checks run before
      // pull_view is looked up.
      LayoutEmptyMsgBinding binding_layoutEmpty = LayoutEmptyMsgBinding.bind(layoutEmpty);

      id = R.id.pull_view;
      SmartRefreshLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.recycler_maintain;
      RecyclerView recyclerMaintain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMaintain == null) {
        break missingId;
      }

      return new ActivityMaintainRequestBinding((ConstraintLayout) rootView, binding_layoutActionBar,
          binding_layoutEmpty, pullView, recyclerMaintain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException carrying the resource name, for instance one ending in
    // layout_empty when the empty block is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
