/*
 * Binds the item_space1 layout, which exposes only its ConstraintLayout root and no child views,
 * so bind does no lookups beyond a null check.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telretec.javaelevatormaintenance.R;

public final class ItemSpace1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSpace1Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpace1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpace1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_space1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpace1Binding bind(@NonNull View rootView) {
    // With no child lookups, a null rootView is the only failure reported here, under the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout makes this cast throw.
    return new ItemSpace1Binding((ConstraintLayout) rootView);
  }
}
