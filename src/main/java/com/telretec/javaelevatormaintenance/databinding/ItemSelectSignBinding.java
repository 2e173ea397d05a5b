/*
 * Binds the sign selection item layout, a ConstraintLayout root containing one TextView, tvSign.
 * inflate inflates the layout and delegates to bind. bind finds tv_sign or throws a
 * NullPointerException naming that id, so a built instance always has a non-null tvSign.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class ItemSelectSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSign;

  private ItemSelectSignBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; when attachToParent is true the root is added
    // explicitly, and parent must not be null.
    View root = inflater.inflate(R.layout.item_select_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout has no tv_sign under the root.
      if (tvSign == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout.
      return new ItemSelectSignBinding((ConstraintLayout) rootView, tvSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
