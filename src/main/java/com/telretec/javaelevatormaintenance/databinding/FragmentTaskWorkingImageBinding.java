/*
 * Binds the fragment_task_working_image layout: two step text views, a bottom LinearLayout and a
 * RecyclerView. inflate builds the view tree and passes its root to bind. bind finds the four
 * children by id in field order and throws a NullPointerException naming the first one missing.
 * Otherwise the private constructor stores the four children with the root.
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

public final class FragmentTaskWorkingImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both step controls are TextViews, not Buttons, so only TextView and View methods are available
   * on them without a cast.
   */
  @NonNull
  public final TextView btnNextStep;

  @NonNull
  public final TextView btnPreStep;

  /**
   * Declared as a LinearLayout; a view with id layout_bottom of any other type makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView recyclerUpload;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private FragmentTaskWorkingImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNextStep, @NonNull TextView btnPreStep,
      @NonNull LinearLayout layoutBottom, @NonNull RecyclerView recyclerUpload) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.btnPreStep = btnPreStep;
    this.layoutBottom = layoutBottom;
    this.recyclerUpload = recyclerUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskWorkingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskWorkingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the call returns the layout root; it is added to
    // parent only when attachToParent is true, and a null parent in that case throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_task_working_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskWorkingImageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id names it in the error.
    int id;
    // A failed check breaks here, skipping the return, so id still holds the missing view's id
    // when the throw runs.
    missingId: {
      id = R.id.btn_next_step;
      TextView btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.btn_pre_step;
      TextView btnPreStep = ViewBindings.findChildViewById(rootView, id);
      if (btnPreStep == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.recycler_upload;
      RecyclerView recyclerUpload = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUpload == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentTaskWorkingImageBinding((ConstraintLayout) rootView, btnNextStep,
          btnPreStep, layoutBottom, recyclerUpload);
    }
    // Example: when btn_next_step is found but btn_pre_step is not, id is R.id.btn_pre_step and
    // the message ends in id/btn_pre_step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
