/*
 * Maps the layout_working_action_bar view tree onto typed fields for back, exit-work and show-all
 * controls plus a title. inflate builds the tree, and bind resolves the four child views in turn,
 * taking layoutActionBar from the ConstraintLayout root. The private constructor then stores them.
 * A missing child stops bind with an exception naming its id.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class LayoutWorkingActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * The lookup result is assigned to a LinearLayout, so a view of another type under btn_exit_work
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout btnExitWork;

  @NonNull
  public final ImageView btnShowAll;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final TextView tvTitle;

  private LayoutWorkingActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnExitWork, @NonNull ImageView btnShowAll,
      @NonNull ConstraintLayout layoutActionBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExitWork = btnExitWork;
    this.btnShowAll = btnShowAll;
    this.layoutActionBar = layoutActionBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkingActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkingActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does, so parent must be non-null when
    // attachToParent is true. The parent passed to inflate only shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_working_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkingActionBarBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order, and the first null ends the block. For example, with
    // btn_exit_work absent, id stays R.id.btn_exit_work, and btn_show_all and tv_title are never
    // searched.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_exit_work;
      LinearLayout btnExitWork = ViewBindings.findChildViewById(rootView, id);
      if (btnExitWork == null) {
        break missingId;
      }

      id = R.id.btn_show_all;
      ImageView btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

      ConstraintLayout layoutActionBar = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutWorkingActionBarBinding((ConstraintLayout) rootView, btnBack, btnExitWork,
          btnShowAll, layoutActionBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
