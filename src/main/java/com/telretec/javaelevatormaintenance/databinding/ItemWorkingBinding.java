/*
 * Binds the item_working layout, which pairs an included work-record block with a working-time
 * text view. bind finds layout_record under the root and binds it as an ItemWorkRecordBinding
 * before it looks up tv_working_time. Any missing view, at either level, ends in a
 * NullPointerException naming that view's ID.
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

public final class ItemWorkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding. Callers reach the record's views through it, for example
   * layoutRecord.tvProdName.
   */
  @NonNull
  public final ItemWorkRecordBinding layoutRecord;

  @NonNull
  public final TextView tvWorkingTime;

  private ItemWorkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemWorkRecordBinding layoutRecord, @NonNull TextView tvWorkingTime) {
    this.rootView = rootView;
    this.layoutRecord = layoutRecord;
    this.tvWorkingTime = tvWorkingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind runs on the new root either way.
    View root = inflater.inflate(R.layout.item_working, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // A break leaves the block with id holding the first ID that could not be found.
    missingId: {
      id = R.id.layout_record;
      View layoutRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecord == null) {
        break missingId;
      }
      // The nested bind throws its own exception, naming the missing view inside the record,
      // before tv_working_time is checked. It also casts layoutRecord to ConstraintLayout.
      ItemWorkRecordBinding binding_layoutRecord = ItemWorkRecordBinding.bind(layoutRecord);

      id = R.id.tv_working_time;
      TextView tvWorkingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingTime == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException.
      return new ItemWorkingBinding((ConstraintLayout) rootView, binding_layoutRecord,
          tvWorkingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
