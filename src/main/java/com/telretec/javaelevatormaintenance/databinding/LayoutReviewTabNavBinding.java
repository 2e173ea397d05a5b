/*
 * Binds the layout_review_tab_nav layout, exposing its back image, a plain View named spaceRight
 * and a TabLayout. The inflate overloads inflate the layout and then call bind, which resolves the
 * three children by ID and throws a NullPointerException naming the first missing one. The root
 * ConstraintLayout is both the getRoot result and the layoutBar field. The IDs in this layout are
 * in camel case, unlike the other layouts here.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.telretec.javaelevatormaintenance.R;

public final class LayoutReviewTabNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout layoutBar;

  @NonNull
  public final View spaceRight;

  @NonNull
  public final TabLayout tabLayoutMain;

  private LayoutReviewTabNavBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout layoutBar, @NonNull View spaceRight,
      @NonNull TabLayout tabLayoutMain) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutBar = layoutBar;
    this.spaceRight = spaceRight;
    this.tabLayoutMain = tabLayoutMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewTabNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewTabNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below so that root refers to the new layout
    // rather than to parent.
    View root = inflater.inflate(R.layout.layout_review_tab_nav, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewTabNavBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, which
    // the code after the block reports.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // layoutBar is the root cast directly, so bind on a root of another type throws
      // ClassCastException.
      ConstraintLayout layoutBar = (ConstraintLayout) rootView;

      id = R.id.spaceRight;
      // Declared as a plain View, so any view type carrying this ID satisfies the lookup.
      View spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.tabLayoutMain;
      // The lookup result is assigned to TabLayout, so a view with this ID of another type fails
      // with ClassCastException rather than returning null.
      TabLayout tabLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMain == null) {
        break missingId;
      }

      return new LayoutReviewTabNavBinding((ConstraintLayout) rootView, btnBack, layoutBar,
          spaceRight, tabLayoutMain);
    }
    // Only reached after a break, so id here is always the ID of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
