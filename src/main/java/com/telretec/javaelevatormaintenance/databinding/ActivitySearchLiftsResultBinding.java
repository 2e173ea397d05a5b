/*
 * Binds the lift-search result screen to typed references. inflate builds the tree from
 * R.layout.activity_search_lifts_result, and bind resolves each child by id in field order, then
 * calls the private constructor. Three children are wrapped in their own nested bindings: the
 * action bar, the empty-message view and the no-network view. A missing id ends bind with a
 * NullPointerException naming it.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivitySearchLiftsResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSearchBar;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * A nested binding, so the empty-message layout's inner views are reached through it, not
   * through fields here.
   */
  @NonNull
  public final LayoutEmptyMsgBinding layoutEmpty;

  /**
   * Also a nested binding, built from the view under layout_network.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNetwork;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * Typed as SmartRefreshLayout by the generic lookup, so a view of another class under pull_view
   * fails with a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout pullView;

  @NonNull
  public final RecyclerView recyclerLifts;

  private ActivitySearchLiftsResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSearchBar, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull LayoutEmptyMsgBinding layoutEmpty, @NonNull LayoutNoInternetBinding layoutNetwork,
      @NonNull LinearLayout layoutSearch, @NonNull SmartRefreshLayout pullView,
      @NonNull RecyclerView recyclerLifts) {
    this.rootView = rootView;
    this.btnSearchBar = btnSearchBar;
    this.layoutActionBar = layoutActionBar;
    this.layoutEmpty = layoutEmpty;
    this.layoutNetwork = layoutNetwork;
    this.layoutSearch = layoutSearch;
    this.pullView = pullView;
    this.recyclerLifts = recyclerLifts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLiftsResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLiftsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; when attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_search_lifts_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLiftsResultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks here and falls to the throw, with id still holding the failing
    // lookup. For example, a missing layout_empty stops bind after the action bar has already been
    // bound.
    missingId: {
      id = R.id.btn_search_bar;
      TextView btnSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchBar == null) {
        break missingId;
      }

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
      // Each nested binding is built as soon as its root is found, so any failure inside it
      // appears before the later ids are checked.
      LayoutEmptyMsgBinding binding_layoutEmpty = LayoutEmptyMsgBinding.bind(layoutEmpty);

      id = R.id.layout_network;
      View layoutNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetwork == null) {
        break missingId;
      }
      LayoutNoInternetBinding binding_layoutNetwork = LayoutNoInternetBinding.bind(layoutNetwork);

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.pull_view;
      SmartRefreshLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.recycler_lifts;
      RecyclerView recyclerLifts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLifts == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must also be a ConstraintLayout or
      // the cast throws.
      return new ActivitySearchLiftsResultBinding((ConstraintLayout) rootView, btnSearchBar,
          binding_layoutActionBar, binding_layoutEmpty, binding_layoutNetwork, layoutSearch, pullView,
          recyclerLifts);
    }
    // The id is turned into its full resource name, so the message names the view and not a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
