/*
 * Binds the layout_action_bar2 action bar, which has a back button, a menu container with its own
 * icon and text, and a title. Both inflate overloads end in bind. bind looks up five child views
 * by ID and uses the root itself as layoutBar, so no lookup is needed for that field. A missing
 * child makes bind throw a NullPointerException naming the first missing ID.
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

public final class LayoutActionBar2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as a LinearLayout, a container, rather than a button widget. ivMenu and tvMenu are
   * looked up separately by their own IDs.
   */
  @NonNull
  public final LinearLayout btnMenu;

  @NonNull
  public final ImageView ivMenu;

  /**
   * Always the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout layoutBar;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTitle;

  private LayoutActionBar2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnMenu, @NonNull ImageView ivMenu,
      @NonNull ConstraintLayout layoutBar, @NonNull TextView tvMenu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.ivMenu = ivMenu;
    this.layoutBar = layoutBar;
    this.tvMenu = tvMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, and attaching happens below when it is asked
    // for.
    View root = inflater.inflate(R.layout.layout_action_bar2, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBar2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each failed lookup breaks here with id naming the view that was not found.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      LinearLayout btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // No lookup and no null check, because the root is itself the bar. id is not updated here,
      // and a root that is not a ConstraintLayout throws a ClassCastException instead of the
      // missing-view message.
      ConstraintLayout layoutBar = (ConstraintLayout) rootView;

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as layoutBar.
      return new LayoutActionBar2Binding((ConstraintLayout) rootView, btnBack, btnMenu, ivMenu,
          layoutBar, tvMenu, tvTitle);
    }
    // getResourceName turns the int ID into "package:type/name" form, so the message shows the
    // view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
