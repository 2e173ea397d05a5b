/*
 * Binds the fragment_task layout and exposes eight child views as typed final fields, among them a
 * Banner, a TabLayout, a ViewPager2 and a RecyclerView. inflate builds the view tree and passes
 * its root to bind. bind looks up the children by id in field order and throws a
 * NullPointerException naming the first one that is absent. Otherwise it builds the object through
 * the private constructor. The root must be a ConstraintLayout.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telretec.javaelevatormaintenance.R;
import com.youth.banner.Banner;

public final class FragmentTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Banner class from com.youth.banner; bind only finds it and gives it no data.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView btnCalendar;

  @NonNull
  public final ImageView btnCloseAd;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Declared as an ImageView, so the view with id line1 must be an ImageView or a subclass of it;
   * otherwise assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final ImageView line1;

  @NonNull
  public final RecyclerView recyclerCalendar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * bind does not connect this pager to tabLayout or give it an adapter; any such wiring happens
   * in callers.
   */
  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Private, so only bind creates instances, and it does so only after all eight lookups have
   * returned non-null views.
   */
  private FragmentTaskBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView btnCalendar, @NonNull ImageView btnCloseAd, @NonNull ImageView ivLogo,
      @NonNull ImageView line1, @NonNull RecyclerView recyclerCalendar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnCalendar = btnCalendar;
    this.btnCloseAd = btnCloseAd;
    this.ivLogo = ivLogo;
    this.line1 = line1;
    this.recyclerCalendar = recyclerCalendar;
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }

  /**
   * Returns the same view passed to bind, so the object from getRoot and the fields refer to one
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only when attachToParent is true; a true flag with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id names it in the error.
    int id;
    // A failed check breaks out of this block, skipping the return, so id still names the failed
    // lookup when the throw is reached.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the root's descendants and returns null if rootView is not a
      // ViewGroup, which sends control to the throw with R.id.banner.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_calendar;
      ImageView btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btn_close_ad;
      ImageView btnCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAd == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.recycler_calendar;
      RecyclerView recyclerCalendar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCalendar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // All lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentTaskBinding((ConstraintLayout) rootView, banner, btnCalendar, btnCloseAd,
          ivLogo, line1, recyclerCalendar, tabLayout, viewPage);
    }
    // Example: if btn_close_ad is the first absent view, the message ends in id/btn_close_ad, and
    // iv_logo and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
