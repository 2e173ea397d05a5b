/*
 * Binds the activity_maintenance_review layout: an included tab navigation block wrapped in its
 * own binding, a divider view and a ViewPager2, under a ConstraintLayout root. inflate builds the
 * tree and passes its root to bind. bind looks the children up by camel-case ids in a fixed order
 * and throws naming the first one that is absent.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telretec.javaelevatormaintenance.R;

public final class ActivityMaintenanceReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutReviewTabNavBinding layoutTabNav;

  @NonNull
  public final View viewTabDivider;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameters take viewPager before viewTabDivider, unlike the field order, and the call in
   * bind follows this order.
   */
  private ActivityMaintenanceReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutReviewTabNavBinding layoutTabNav, @NonNull ViewPager2 viewPager,
      @NonNull View viewTabDivider) {
    this.rootView = rootView;
    this.layoutTabNav = layoutTabNav;
    this.viewTabDivider = viewTabDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_maintenance_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceReviewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.layoutTabNav;
      View layoutTabNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabNav == null) {
        break missingId;
      }
      LayoutReviewTabNavBinding binding_layoutTabNav = LayoutReviewTabNavBinding.bind(layoutTabNav);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTabDivider;
      // The divider is held as a plain View, so any view class with this id passes; only its
      // absence stops the bind.
      View viewTabDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTabDivider == null) {
        break missingId;
      }

      return new ActivityMaintenanceReviewBinding((ConstraintLayout) rootView, binding_layoutTabNav,
          viewPager, viewTabDivider);
    }
    // Example: with layoutTabNav and viewPager found but viewTabDivider absent, id holds
    // R.id.viewTabDivider and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
