/*
 * Binds the fragment_message layout, a ConstraintLayout holding a SmartRefreshLayout, a
 * RecyclerView and an included empty-state layout, to typed fields. Callers either use inflate,
 * which builds the view tree and hands its root to bind, or pass an already inflated view straight
 * to bind. bind finds each required child by id and throws if any is absent, so a returned object
 * has every field set.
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

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding of the included empty-state layout rather than its raw view, so its
   * inner views are reached through layoutEmpty's own fields.
   */
  @NonNull
  public final LayoutEmptyMsgBinding layoutEmpty;

  @NonNull
  public final SmartRefreshLayout pullView;

  @NonNull
  public final RecyclerView recyclerMsg;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyMsgBinding layoutEmpty, @NonNull SmartRefreshLayout pullView,
      @NonNull RecyclerView recyclerMsg) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.pullView = pullView;
    this.recyclerMsg = recyclerMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params; attachToParent
    // true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The include's root is wrapped only after its null check, because the nested bind takes a
      // non-null view.
      LayoutEmptyMsgBinding binding_layoutEmpty = LayoutEmptyMsgBinding.bind(layoutEmpty);

      id = R.id.pull_view;
      SmartRefreshLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.recycler_msg;
      RecyclerView recyclerMsg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMsg == null) {
        break missingId;
      }

      return new FragmentMessageBinding((ConstraintLayout) rootView, binding_layoutEmpty, pullView,
          recyclerMsg);
    }
    // If recycler_msg is the missing view, id still equals R.id.recycler_msg here, so the message
    // ends in the resource name id/recycler_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
