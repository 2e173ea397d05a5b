/*
 * Binds R.layout.fragment_maintenance_item, holding a check box, a line view, the item
 * RecyclerView and two text labels. bind looks them up in the order check_all, line,
 * recycler_item, tv_all_item_num, tv_non_pass. It constructs the binding only when every one is
 * found. The first id that returns null ends the search and is reported by name in a
 * NullPointerException. No listeners or text are set here; the fields only give typed access.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class FragmentMaintenanceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkAll;

  /**
   * line is kept as plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final TextView tvAllItemNum;

  @NonNull
  public final TextView tvNonPass;

  private FragmentMaintenanceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkAll, @NonNull View line, @NonNull RecyclerView recyclerItem,
      @NonNull TextView tvAllItemNum, @NonNull TextView tvNonPass) {
    this.rootView = rootView;
    this.checkAll = checkAll;
    this.line = line;
    this.recyclerItem = recyclerItem;
    this.tvAllItemNum = tvAllItemNum;
    this.tvNonPass = tvNonPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so root layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_maintenance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.check_all;
      // The assigned type drives the generic lookup, so a view under check_all that is not a
      // CheckBox throws ClassCastException here instead of being skipped.
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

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

      id = R.id.tv_all_item_num;
      TextView tvAllItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAllItemNum == null) {
        break missingId;
      }

      id = R.id.tv_non_pass;
      TextView tvNonPass = ViewBindings.findChildViewById(rootView, id);
      if (tvNonPass == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new FragmentMaintenanceItemBinding((ConstraintLayout) rootView, checkAll, line,
          recyclerItem, tvAllItemNum, tvNonPass);
    }
    // id still holds the failing lookup, for example R.id.recycler_item when check_all and line
    // were found but recycler_item was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
