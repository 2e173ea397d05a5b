/*
 * Exposes the views of the layout_transparent_action_bar layout: a back image, a LinearLayout menu
 * container, a menu image and text, and a title. The inflate overloads inflate the layout and pass
 * it to bind, which finds five children by ID in declaration order and throws a
 * NullPointerException naming the first one absent. The root ConstraintLayout is returned by
 * getRoot and also held as layoutActionBar. A returned binding has all seven fields non-null.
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

public final class LayoutTransparentActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnMenu;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTitle;

  private LayoutTransparentActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnMenu, @NonNull ImageView ivMenu,
      @NonNull ConstraintLayout layoutActionBar, @NonNull TextView tvMenu,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.ivMenu = ivMenu;
    this.layoutActionBar = layoutActionBar;
    this.tvMenu = tvMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransparentActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransparentActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the action bar layout itself; when requested it is
    // added to parent afterward.
    View root = inflater.inflate(R.layout.layout_transparent_action_bar, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransparentActionBarBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id set to its ID; lookups go btn_back, btn_menu, iv_menu,
    // tv_menu, tv_title, and the first failure in that order is the one reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      // The result is assigned to LinearLayout, so a view with this ID of another type fails with
      // ClassCastException.
      LinearLayout btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // Aliases the root instead of searching for a child; a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout layoutActionBar = (ConstraintLayout) rootView;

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

      return new LayoutTransparentActionBarBinding((ConstraintLayout) rootView, btnBack, btnMenu,
          ivMenu, layoutActionBar, tvMenu, tvTitle);
    }
    // id still holds the ID from the failed step, converted here to a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
