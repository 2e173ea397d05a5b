/*
 * Holds typed references to the eight required children of the item_special_rectification layout:
 * a QMUI round button, an image, four text views and two views typed only as View. Inflation
 * creates the tree and hands its root to bind, which resolves each child by id in declared order
 * and throws on the first one missing. The instance is built only after all eight lookups succeed,
 * and the root is exposed through getRoot.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemSpecialRectificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnDoWork;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView labelUpdateTime;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup, but only View
   * methods are available without a cast; line2 works the same way.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private ItemSpecialRectificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnDoWork, @NonNull ImageView ivTime,
      @NonNull TextView labelUpdateTime, @NonNull View line1, @NonNull View line2,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.btnDoWork = btnDoWork;
    this.ivTime = ivTime;
    this.labelUpdateTime = labelUpdateTime;
    this.line1 = line1;
    this.line2 = line2;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialRectificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialRectificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the call returns the layout root rather than the parent;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.item_special_rectification, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialRectificationBinding bind(@NonNull View rootView) {
    // Tracks the last id looked up, which is the one reported if a lookup fails.
    int id;
    // A failed lookup breaks out of this block and skips the return, reaching the throw.
    missingId: {
      id = R.id.btn_do_work;
      QMUIRoundButton btnDoWork = ViewBindings.findChildViewById(rootView, id);
      if (btnDoWork == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.label_update_time;
      TextView labelUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (labelUpdateTime == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new ItemSpecialRectificationBinding((ConstraintLayout) rootView, btnDoWork, ivTime,
          labelUpdateTime, line1, line2, tvTime, tvTitle, tvUpdateTime);
    }
    // Example: if label_update_time is absent, btn_do_work and iv_time are found first, id is
    // R.id.label_update_time, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
