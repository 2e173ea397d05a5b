/*
 * Binds the layout_action_bar action bar, which has back, edit and menu controls and a title. Both
 * inflate overloads inflate the layout and end in bind. bind finds four child views by ID and uses
 * the root itself as layoutBar. If any lookup fails, bind throws a NullPointerException naming the
 * first missing ID.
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

public final class LayoutActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * A TextView, so callers set its text and click handling directly on it.
   */
  @NonNull
  public final TextView btnEdit;

  /**
   * An ImageView here, unlike btnMenu in LayoutActionBar2Binding, which is a LinearLayout.
   */
  @NonNull
  public final ImageView btnMenu;

  /**
   * The same object as rootView, because bind uses the root as the bar.
   */
  @NonNull
  public final ConstraintLayout layoutBar;

  @NonNull
  public final TextView tvTitle;

  private LayoutActionBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnEdit, @NonNull ImageView btnMenu, @NonNull ConstraintLayout layoutBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnMenu = btnMenu;
    this.layoutBar = layoutBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent serves only to build the root's layout params.
    View root = inflater.inflate(R.layout.layout_action_bar, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // A break carries the last assigned id to the throw after the block.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      // The root is reused with no lookup, so this step never breaks the block. A root of the
      // wrong type throws a ClassCastException.
      ConstraintLayout layoutBar = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed both as rootView and as layoutBar.
      return new LayoutActionBarBinding((ConstraintLayout) rootView, btnBack, btnEdit, btnMenu,
          layoutBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
