/*
 * Binds the layout_week_bar layout, which exposes no child views and keeps only a root reference.
 * Its single inflate overload requires a parent, inflates the layout straight into it and binds
 * the parent itself, so getRoot returns the parent rather than a separate inflated view.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telretec.javaelevatormaintenance.R;

public final class LayoutWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater attaches the content to parent.
    inflater.inflate(R.layout.layout_week_bar, parent);
    // The parent, not the inflated content, becomes the binding's root.
    return bind(parent);
  }

  @NonNull
  public static LayoutWeekBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWeekBarBinding(rootView);
  }
}
