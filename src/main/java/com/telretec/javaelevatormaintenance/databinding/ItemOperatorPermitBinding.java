/*
 * Binds the item_operator_permit layout: one ImageView, seven TextViews and a nested
 * ConstraintLayout under a ConstraintLayout root. inflate always goes through bind, so a tree from
 * either path has been checked for all nine ids. bind looks each id up in a fixed order and builds
 * the instance only when none is null. Otherwise it throws a NullPointerException carrying the
 * resource name of the first absent view.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class ItemOperatorPermitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIssAuth;

  @NonNull
  public final TextView labelJobProject;

  @NonNull
  public final TextView labelJobType;

  @NonNull
  public final TextView labelValTime;

  /**
   * A ConstraintLayout below the root and separate from rootView. The lookups search the subtrees
   * under the root's children, so the other views may sit inside it or beside it.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView tvIssAuth;

  @NonNull
  public final TextView tvJobProject;

  @NonNull
  public final TextView tvJobType;

  @NonNull
  public final TextView tvValTime;

  /**
   * Private; the checks in bind are the only way in, so no field is ever null.
   */
  private ItemOperatorPermitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIssAuth, @NonNull TextView labelJobProject,
      @NonNull TextView labelJobType, @NonNull TextView labelValTime,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView tvIssAuth,
      @NonNull TextView tvJobProject, @NonNull TextView tvJobType, @NonNull TextView tvValTime) {
    this.rootView = rootView;
    this.ivIssAuth = ivIssAuth;
    this.labelJobProject = labelJobProject;
    this.labelJobType = labelJobType;
    this.labelValTime = labelValTime;
    this.layoutTop = layoutTop;
    this.tvIssAuth = tvIssAuth;
    this.tvJobProject = tvJobProject;
    this.tvJobType = tvJobType;
    this.tvValTime = tvValTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperatorPermitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperatorPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater size the root for that
    // container without adding it. If attachToParent is true, the parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_operator_permit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperatorPermitBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById finds nothing, so this first lookup
      // fails and the message names iv_iss_auth.
      id = R.id.iv_iss_auth;
      ImageView ivIssAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivIssAuth == null) {
        break missingId;
      }

      id = R.id.label_job_project;
      TextView labelJobProject = ViewBindings.findChildViewById(rootView, id);
      if (labelJobProject == null) {
        break missingId;
      }

      id = R.id.label_job_type;
      TextView labelJobType = ViewBindings.findChildViewById(rootView, id);
      if (labelJobType == null) {
        break missingId;
      }

      id = R.id.label_val_time;
      TextView labelValTime = ViewBindings.findChildViewById(rootView, id);
      if (labelValTime == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // The generic lookup is checked only when its result is assigned. A view of another class
      // under layout_top would throw ClassCastException here instead of taking the missing-id
      // path.
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_iss_auth;
      TextView tvIssAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvIssAuth == null) {
        break missingId;
      }

      id = R.id.tv_job_project;
      TextView tvJobProject = ViewBindings.findChildViewById(rootView, id);
      if (tvJobProject == null) {
        break missingId;
      }

      id = R.id.tv_job_type;
      TextView tvJobType = ViewBindings.findChildViewById(rootView, id);
      if (tvJobType == null) {
        break missingId;
      }

      id = R.id.tv_val_time;
      TextView tvValTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValTime == null) {
        break missingId;
      }

      return new ItemOperatorPermitBinding((ConstraintLayout) rootView, ivIssAuth, labelJobProject,
          labelJobType, labelValTime, layoutTop, tvIssAuth, tvJobProject, tvJobType, tvValTime);
    }
    // Turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
