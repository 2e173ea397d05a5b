/*
 * Gives typed access to the views of R.layout.activity_work_records. bind resolves six IDs in
 * order, wraps two of them, which are includes, in their own binding types, and builds the object
 * only when all six are found. Otherwise it throws an exception naming the first missing ID. A tab
 * row, a pager and a search panel live in the same tree, and bind leaves their wiring to the
 * caller.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telretec.javaelevatormaintenance.R;

/**
 * Holds the views of R.layout.activity_work_records. Its IDs are camelCase, e.g.
 * R.id.dialogSearch, so each ID is spelled the same as its field.
 */
@SuppressWarnings("ALL")
public final class ActivityWorkRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * dialogSearch holds an included layout as a DialogWorkRecordsSearchBinding. layoutSearchDialog
   * is a separate LinearLayout found under its own ID.
   */
  @NonNull
  public final DialogWorkRecordsSearchBinding dialogSearch;

  /**
   * The field is named layoutActionBar, but its type is LayoutWorkRecordTabNavBinding, not the
   * action bar bindings used by the other screens.
   */
  @NonNull
  public final LayoutWorkRecordTabNavBinding layoutActionBar;

  @NonNull
  public final LinearLayout layoutSearchDialog;

  @NonNull
  public final TabLayout tabLayoutMain;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewTabDivider;

  private ActivityWorkRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogWorkRecordsSearchBinding dialogSearch,
      @NonNull LayoutWorkRecordTabNavBinding layoutActionBar,
      @NonNull LinearLayout layoutSearchDialog, @NonNull TabLayout tabLayoutMain,
      @NonNull ViewPager2 viewPager, @NonNull View viewTabDivider) {
    this.rootView = rootView;
    this.dialogSearch = dialogSearch;
    this.layoutActionBar = layoutActionBar;
    this.layoutSearchDialog = layoutSearchDialog;
    this.tabLayoutMain = tabLayoutMain;
    this.viewPager = viewPager;
    this.viewTabDivider = viewTabDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached by hand so bind gets the new
    // view. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_work_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.dialogSearch;
      View dialogSearch = ViewBindings.findChildViewById(rootView, id);
      if (dialogSearch == null) {
        break missingId;
      }
      // The null check precedes DialogWorkRecordsSearchBinding.bind, so a missing include is
      // reported under R.id.dialogSearch.
      DialogWorkRecordsSearchBinding binding_dialogSearch = DialogWorkRecordsSearchBinding.bind(dialogSearch);

      id = R.id.layoutActionBar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      LayoutWorkRecordTabNavBinding binding_layoutActionBar = LayoutWorkRecordTabNavBinding.bind(layoutActionBar);

      id = R.id.layoutSearchDialog;
      LinearLayout layoutSearchDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchDialog == null) {
        break missingId;
      }

      id = R.id.tabLayoutMain;
      TabLayout tabLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMain == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTabDivider;
      View viewTabDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTabDivider == null) {
        break missingId;
      }

      // This line is reached only after all six lookups have succeeded. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityWorkRecordsBinding((ConstraintLayout) rootView, binding_dialogSearch,
          binding_layoutActionBar, layoutSearchDialog, tabLayoutMain, viewPager, viewTabDivider);
    }
    // For a missing search include, the message ends with ":id/dialogSearch", the camelCase ID as
    // declared.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
