/*
 * Provides typed references into the layout_work_record_empty layout, whose root is a LinearLayout
 * holding two text views, btnFinishStep and btnGoBack. The inflate overloads inflate the layout
 * and hand it to bind, which finds both children by ID and throws a NullPointerException naming
 * the first missing one. The root is exposed both through getRoot and as layoutWorkEmpty.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class LayoutWorkRecordEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFinishStep;

  @NonNull
  public final TextView btnGoBack;

  @NonNull
  public final LinearLayout layoutWorkEmpty;

  private LayoutWorkRecordEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFinishStep, @NonNull TextView btnGoBack,
      @NonNull LinearLayout layoutWorkEmpty) {
    this.rootView = rootView;
    this.btnFinishStep = btnFinishStep;
    this.btnGoBack = btnGoBack;
    this.layoutWorkEmpty = layoutWorkEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkRecordEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkRecordEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so root is the inflated LinearLayout; it is
    // added to parent below if requested.
    View root = inflater.inflate(R.layout.layout_work_record_empty, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkRecordEmptyBinding bind(@NonNull View rootView) {
    int id;
    // btn_finish_step is looked up before btn_go_back, so if both are absent the error names
    // btn_finish_step.
    missingId: {
      id = R.id.btn_finish_step;
      TextView btnFinishStep = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishStep == null) {
        break missingId;
      }

      id = R.id.btn_go_back;
      TextView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      // layoutWorkEmpty is the root itself, which must be a LinearLayout or this cast throws.
      LinearLayout layoutWorkEmpty = (LinearLayout) rootView;

      return new LayoutWorkRecordEmptyBinding((LinearLayout) rootView, btnFinishStep, btnGoBack,
          layoutWorkEmpty);
    }
    // Reports the resource name of the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
