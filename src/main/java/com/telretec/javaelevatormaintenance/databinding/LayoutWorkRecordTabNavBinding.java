/*
 * Maps the layout_work_record_tab_nav view tree onto typed fields for a back button, a search bar
 * text and a search container. Both inflate overloads build the tree and pass it to bind. bind
 * finds each child by id and only then calls the private constructor, so every field is non-null
 * once an instance exists.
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

public final class LayoutWorkRecordTabNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSearchBar;

  @NonNull
  public final ConstraintLayout layoutBar;

  @NonNull
  public final LinearLayout layoutSearch;

  private LayoutWorkRecordTabNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnSearchBar,
      @NonNull ConstraintLayout layoutBar, @NonNull LinearLayout layoutSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearchBar = btnSearchBar;
    this.layoutBar = layoutBar;
    this.layoutSearch = layoutSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkRecordTabNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkRecordTabNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root, and attaching is done
    // separately. When attachToParent is true, the parent must therefore be non-null.
    View root = inflater.inflate(R.layout.layout_work_record_tab_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkRecordTabNavBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the missing view. For example, if
    // btn_search_bar is absent, btnBack is found first, id becomes R.id.btn_search_bar, and the
    // exception below names that entry.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_search_bar;
      TextView btnSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchBar == null) {
        break missingId;
      }

      // layoutBar is the root itself, so it needs no lookup. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout layoutBar = (ConstraintLayout) rootView;

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      return new LayoutWorkRecordTabNavBinding((ConstraintLayout) rootView, btnBack, btnSearchBar,
          layoutBar, layoutSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
