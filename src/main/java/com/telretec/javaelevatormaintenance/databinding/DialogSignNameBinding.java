/*
 * Binds the dialog_sign_name layout into typed fields: a btnCancel TextView, a plain line View, a
 * SmartRefreshLayout and a RecyclerView. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the four children in a fixed order and throws with the name of the
 * first one missing, otherwise returning a binding that holds them with the root.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogSignNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final View line;

  /**
   * Only the SmartRefreshLayout reference is kept; refresh and load-more handling must be attached
   * by whoever uses this binding.
   */
  @NonNull
  public final SmartRefreshLayout pullView;

  @NonNull
  public final RecyclerView recyclerItem;

  private DialogSignNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull View line, @NonNull SmartRefreshLayout pullView,
      @NonNull RecyclerView recyclerItem) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.line = line;
    this.pullView = pullView;
    this.recyclerItem = recyclerItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root; with attachToParent true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_sign_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignNameBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id that failed, which the code below turns into a readable
    // name.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pull_view;
      SmartRefreshLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.recycler_item;
      RecyclerView recyclerItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItem == null) {
        break missingId;
      }

      // A root element other than ConstraintLayout makes this cast throw ClassCastException.
      return new DialogSignNameBinding((ConstraintLayout) rootView, btnCancel, line, pullView,
          recyclerItem);
    }
    // getResourceName yields the full package:type/entry name, so the message names the missing
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
