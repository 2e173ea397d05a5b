/*
 * Holds typed references to the views of the layout_empty_task layout so callers reach them
 * without repeated lookups. The inflate overloads create the view tree and pass its root to bind,
 * and bind can also be called on a view inflated elsewhere. bind looks up each required child by
 * ID and throws a NullPointerException naming the first one it cannot find, so a returned binding
 * has every field set. The root ConstraintLayout is exposed twice, as getRoot and as layoutEmpty.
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

public final class LayoutEmptyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGoBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final TextView nonTaskLabel;

  @NonNull
  public final TextView tvEmptyTitle;

  private LayoutEmptyTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGoBack,
      @NonNull ImageView ivEmpty, @NonNull ConstraintLayout layoutEmpty,
      @NonNull TextView nonTaskLabel, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.ivEmpty = ivEmpty;
    this.layoutEmpty = layoutEmpty;
    this.nonTaskLabel = nonTaskLabel;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attachToParent is true, so the
    // returned root is the inflated layout and not the parent; passing parent still lets the
    // inflater derive layout parameters from it.
    View root = inflater.inflate(R.layout.layout_empty_task, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyTaskBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip the constructor; id keeps the last ID tried,
    // so if iv_empty is absent the block exits with id equal to R.id.iv_empty and the message
    // names that view.
    missingId: {
      id = R.id.btn_go_back;
      TextView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // No lookup here because this view is the root itself; a root that is not a ConstraintLayout
      // fails with ClassCastException.
      ConstraintLayout layoutEmpty = (ConstraintLayout) rootView;

      id = R.id.non_task_label;
      TextView nonTaskLabel = ViewBindings.findChildViewById(rootView, id);
      if (nonTaskLabel == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      return new LayoutEmptyTaskBinding((ConstraintLayout) rootView, btnGoBack, ivEmpty,
          layoutEmpty, nonTaskLabel, tvEmptyTitle);
    }
    // Converts the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
