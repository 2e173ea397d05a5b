/*
 * Wraps the picker dialog layout in a typed holder holding a cancel text view, a divider view and
 * a RecyclerView. inflate builds the tree from R.layout.dialog_picker and hands it to bind, which
 * resolves the three ids in order and stores them with the root. Nothing here sets an adapter or
 * layout manager on recyclerItem, so the caller must set both before the list shows any rows.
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

public final class DialogPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerItem;

  private DialogPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull View line, @NonNull RecyclerView recyclerItem) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.line = line;
    this.recyclerItem = recyclerItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and has no LayoutParams taken
   * from a container.
   */
  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's LayoutParams; the view is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // line is typed as a plain View, so any view class under this id satisfies the lookup.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_item;
      RecyclerView recyclerItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItem == null) {
        break missingId;
      }

      // All three ids were found; the cast still needs the layout root to be a ConstraintLayout,
      // or ClassCastException is thrown.
      return new DialogPickerBinding((ConstraintLayout) rootView, btnCancel, line, recyclerItem);
    }
    // Only a break reaches here, so id is the first missing view in lookup order, and later ids go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
