/*
 * Binds the activity_special_rectification layout to typed references. inflate builds the view
 * tree from the layout and passes its root to bind. bind finds five required children by ID and
 * returns an instance holding them, or throws if one is absent. Three of those children are
 * included layouts, and each is wrapped by passing the found view to that layout's own binding
 * class. All fields are final and set once, so a binding always reflects the tree it was built
 * from.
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

public final class ActivitySpecialRectificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included action bar's binding rather than its view, so callers reach that layout's
   * children through this object instead of looking them up again.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LayoutNoInternetBinding layoutNetwork;

  @NonNull
  public final SmartRefreshLayout pullView;

  @NonNull
  public final RecyclerView recyclerRecord;

  /**
   * Private, so instances come only from bind, which gets here only after every lookup has
   * returned a non-null view.
   */
  private ActivitySpecialRectificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull LayoutEmptyBinding layoutEmpty,
      @NonNull LayoutNoInternetBinding layoutNetwork, @NonNull SmartRefreshLayout pullView,
      @NonNull RecyclerView recyclerRecord) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.layoutEmpty = layoutEmpty;
    this.layoutNetwork = layoutNetwork;
    this.pullView = pullView;
    this.recyclerRecord = recyclerRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialRectificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialRectificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but
    // attachToRoot is always false and attaching is done below; when attachToParent is true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_special_rectification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialRectificationBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // If the nested bind throws, that exception propagates as is and the throw at the end of
      // this method is not reached.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_network;
      View layoutNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetwork == null) {
        break missingId;
      }
      LayoutNoInternetBinding binding_layoutNetwork = LayoutNoInternetBinding.bind(layoutNetwork);

      id = R.id.pull_view;
      // findChildViewById is generic, so a view with this ID but another type fails here with
      // ClassCastException rather than taking the missing-view path.
      SmartRefreshLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.recycler_record;
      RecyclerView recyclerRecord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecord == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivitySpecialRectificationBinding((ConstraintLayout) rootView,
          binding_layoutActionBar, binding_layoutEmpty, binding_layoutNetwork, pullView,
          recyclerRecord);
    }
    // Reached only through a break, with id still holding the failed lookup; for example, if
    // layout_empty is absent, id equals R.id.layout_empty and the message ends with its full
    // resource name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
