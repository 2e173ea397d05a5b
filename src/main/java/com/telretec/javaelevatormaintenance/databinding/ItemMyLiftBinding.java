/*
 * Holds typed references to the views of the item_my_lift layout, so callers skip repeated id
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind can also
 * wrap a view tree that already exists. It finds each required child by id, casts the root to
 * ConstraintLayout and returns a new instance. A missing child stops construction with a
 * NullPointerException that names the id.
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

public final class ItemMyLiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnShowDetail;

  @NonNull
  public final RecyclerView recyclerMyLiftItem;

  @NonNull
  public final TextView tvUseUnitNameTitle;

  /**
   * Private, so every instance comes from bind, which has already rejected null for each view.
   */
  private ItemMyLiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnShowDetail,
      @NonNull RecyclerView recyclerMyLiftItem, @NonNull TextView tvUseUnitNameTitle) {
    this.rootView = rootView;
    this.btnShowDetail = btnShowDetail;
    this.recyclerMyLiftItem = recyclerMyLiftItem;
    this.tvUseUnitNameTitle = tvUseUnitNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyLiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to that container. Attaching
    // is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLiftBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btn_show_detail;
      TextView btnShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetail == null) {
        break missingId;
      }

      id = R.id.recycler_my_lift_item;
      RecyclerView recyclerMyLiftItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMyLiftItem == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_name_title;
      TextView tvUseUnitNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitNameTitle == null) {
        break missingId;
      }

      return new ItemMyLiftBinding((ConstraintLayout) rootView, btnShowDetail, recyclerMyLiftItem,
          tvUseUnitNameTitle);
    }
    // getResourceName turns the int id into its package:type/name form. For example, an absent
    // btn_show_detail yields a message ending in ":id/btn_show_detail". Only the first missing
    // view in check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
