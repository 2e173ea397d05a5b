/*
 * Binds the activity_rectification_detail layout to typed, non-null references to its child views.
 * A caller can use inflate, which builds the view tree and hands it to bind, or can call bind
 * directly on a tree that already exists. Bind finds every child before the private constructor
 * stores them, so a binding it returns never holds a missing view. The root has to be a
 * ConstraintLayout, and the action-bar include is exposed as its own nested binding.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ActivityRectificationDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundLinearLayout btnScan;

  @NonNull
  public final ImageView ivAq;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivZxzz;

  @NonNull
  public final TextView labelAq;

  /**
   * Typed as the include's own binding rather than a View, so the include's inner views are
   * reached through this object.
   */
  @NonNull
  public final LayoutTransparentActionBarBinding layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TextView tvAqTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * found.
   */
  private ActivityRectificationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundLinearLayout btnScan, @NonNull ImageView ivAq, @NonNull ImageView ivTime,
      @NonNull ImageView ivZxzz, @NonNull TextView labelAq,
      @NonNull LayoutTransparentActionBarBinding layoutActionBar,
      @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout layoutTitle,
      @NonNull TextView tvAqTitle, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.ivAq = ivAq;
    this.ivTime = ivTime;
    this.ivZxzz = ivZxzz;
    this.labelAq = labelAq;
    this.layoutActionBar = layoutActionBar;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.tvAqTitle = tvAqTitle;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRectificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRectificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params, but the call returns the layout's own root instead of the parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.activity_rectification_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRectificationDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below, and id still holds the
    // id that was not found. For example, if both iv_time and tv_content are absent, iv_time is
    // reported because it is searched first.
    missingId: {
      id = R.id.btn_scan;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // on assignment, so a view of another class under this id throws ClassCastException instead
      // of giving null.
      QMUIRoundLinearLayout btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.iv_aq;
      ImageView ivAq = ViewBindings.findChildViewById(rootView, id);
      if (ivAq == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_zxzz;
      ImageView ivZxzz = ViewBindings.findChildViewById(rootView, id);
      if (ivZxzz == null) {
        break missingId;
      }

      id = R.id.label_aq;
      TextView labelAq = ViewBindings.findChildViewById(rootView, id);
      if (labelAq == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped in its nested binding type before the
      // remaining lookups run.
      LayoutTransparentActionBarBinding binding_layoutActionBar = LayoutTransparentActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_aq_title;
      TextView tvAqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAqTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a ConstraintLayout. It runs only after every child
      // lookup has succeeded.
      return new ActivityRectificationDetailBinding((ConstraintLayout) rootView, btnScan, ivAq,
          ivTime, ivZxzz, labelAq, binding_layoutActionBar, layoutContent, layoutTitle, tvAqTitle,
          tvContent, tvTime, tvUpdateTime);
    }
    // Reached only through a break, so id is always one of the R.id values tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
