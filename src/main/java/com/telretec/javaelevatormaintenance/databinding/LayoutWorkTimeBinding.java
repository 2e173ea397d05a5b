/*
 * Maps the layout_work_time view tree onto typed fields: a panel, an image, and two text views for
 * a label and the spent time. inflate builds the tree, and bind checks every required child before
 * the private constructor runs. If a child is missing, bind throws with that id's resource name
 * instead of leaving a null field.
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

public final class LayoutWorkTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as getRoot(), because bind fills it from the root rather
   * than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout btnWorkTimePanel;

  @NonNull
  public final ImageView ivSp;

  @NonNull
  public final TextView labelWorkingTime;

  @NonNull
  public final TextView tvSpendTime;

  private LayoutWorkTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnWorkTimePanel, @NonNull ImageView ivSp,
      @NonNull TextView labelWorkingTime, @NonNull TextView tvSpendTime) {
    this.rootView = rootView;
    this.btnWorkTimePanel = btnWorkTimePanel;
    this.ivSp = ivSp;
    this.labelWorkingTime = labelWorkingTime;
    this.tvSpendTime = tvSpendTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. addView then attaches
    // the root, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_work_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any id is assigned, so a wrong root type surfaces as a ClassCastException
      // here, not as the missing-view exception below.
      ConstraintLayout btnWorkTimePanel = (ConstraintLayout) rootView;

      id = R.id.iv_sp;
      ImageView ivSp = ViewBindings.findChildViewById(rootView, id);
      if (ivSp == null) {
        break missingId;
      }

      id = R.id.label_working_time;
      TextView labelWorkingTime = ViewBindings.findChildViewById(rootView, id);
      if (labelWorkingTime == null) {
        break missingId;
      }

      id = R.id.tv_spend_time;
      TextView tvSpendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendTime == null) {
        break missingId;
      }

      return new LayoutWorkTimeBinding((ConstraintLayout) rootView, btnWorkTimePanel, ivSp,
          labelWorkingTime, tvSpendTime);
    }
    // getResourceName turns the int id into its package:id/name form. For example, it names
    // tv_spend_time when the first two lookups succeed and the third returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
