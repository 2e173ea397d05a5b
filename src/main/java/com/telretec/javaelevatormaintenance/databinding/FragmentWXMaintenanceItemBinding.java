/*
 * Binds the fragment_w_x_maintenance_item layout: a CheckBox, a plain divider View, a RecyclerView
 * and two TextViews. inflate builds the layout and passes its root to bind. bind looks up the five
 * IDs in a fixed order and hands them to the private constructor. The first missing ID aborts
 * binding with a NullPointerException that names it, so a returned binding has no null fields.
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

public final class FragmentWXMaintenanceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkAll;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final TextView tvAllItemNum;

  @NonNull
  public final TextView tvNonPass;

  private FragmentWXMaintenanceItemBinding(@NonNull ConstraintLayout rootView,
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
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWXMaintenanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWXMaintenanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below by addView, so the inflater returns the layout root that bind
    // casts.
    View root = inflater.inflate(R.layout.fragment_w_x_maintenance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWXMaintenanceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // A labeled block gives one failure exit. A missing view breaks out with id still holding its
    // ID, while full success returns from inside the block.
    missingId: {
      id = R.id.check_all;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the target type is View, any view with this ID is accepted and no cast can fail at
      // this lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // recycler_item is also used by FragmentTaskWorkingResultBinding. The search is limited to
      // this rootView, so the two layouts do not interfere.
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

      // All five lookups succeeded. The cast fails if rootView is not a ConstraintLayout.
      return new FragmentWXMaintenanceItemBinding((ConstraintLayout) rootView, checkAll, line,
          recyclerItem, tvAllItemNum, tvNonPass);
    }
    // Converts the ID of the first missing view into its resource name, so the message names it
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
