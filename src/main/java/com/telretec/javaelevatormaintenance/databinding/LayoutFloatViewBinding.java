/*
 * Binds the layout_float_view layout, whose root is a single TextView exposed both through getRoot
 * and as btnWorkingTask. The inflate overloads create the view and pass it to bind, which only
 * checks for null and casts the root.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telretec.javaelevatormaintenance.R;

public final class LayoutFloatViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView btnWorkingTask;

  private LayoutFloatViewBinding(@NonNull TextView rootView, @NonNull TextView btnWorkingTask) {
    this.rootView = rootView;
    this.btnWorkingTask = btnWorkingTask;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed since the button is the root; a root of another type fails here
    // with ClassCastException.
    TextView btnWorkingTask = (TextView) rootView;

    return new LayoutFloatViewBinding((TextView) rootView, btnWorkingTask);
  }
}
