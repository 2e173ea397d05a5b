/*
 * Binds the activity_service layout, which needs just two children: a TextView with ID btn_go_back
 * and the layout_action_bar include, wrapped in its own LayoutActionBarBinding. Both inflate
 * overloads hand the inflated root to bind. bind builds the instance only if both lookups succeed,
 * and otherwise throws a NullPointerException naming the missing ID.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class ActivityServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGoBack;

  /**
   * This holds the nested binding rather than the included view, so the bar's inner views are
   * reached as layoutActionBar's own fields.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  private ActivityServiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGoBack,
      @NonNull LayoutActionBarBinding layoutActionBar) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.layoutActionBar = layoutActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own root. Attaching, if requested,
    // is done next and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // btn_go_back is checked first, so if both views are absent the message names btn_go_back.
    missingId: {
      id = R.id.btn_go_back;
      TextView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      // Throws a ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityServiceBinding((ConstraintLayout) rootView, btnGoBack,
          binding_layoutActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
