/*
 * Binds the date item layout. Its ConstraintLayout root is also exposed as layoutDate, alongside a
 * note icon, an image named line1 and two text views. bind looks up iv_note, then casts the root,
 * then looks up the remaining children. So a missing iv_note is reported before the root's type is
 * checked. The result is immutable once built.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class ItemDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNote;

  /**
   * The same object as rootView; it is taken by casting the root, so no lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout layoutDate;

  /**
   * Typed as ImageView here, so a view of another type under this id throws ClassCastException
   * during bind.
   */
  @NonNull
  public final ImageView line1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeekDay;

  private ItemDateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNote,
      @NonNull ConstraintLayout layoutDate, @NonNull ImageView line1, @NonNull TextView tvDate,
      @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
    this.ivNote = ivNote;
    this.layoutDate = layoutDate;
    this.line1 = line1;
    this.tvDate = tvDate;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_note;
      ImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      // This cast runs between lookups: with iv_note present and a root that is not a
      // ConstraintLayout, ClassCastException is thrown here before line1 is looked up.
      ConstraintLayout layoutDate = (ConstraintLayout) rootView;

      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      return new ItemDateBinding((ConstraintLayout) rootView, ivNote, layoutDate, line1, tvDate,
          tvWeekDay);
    }
    // id holds whichever of iv_note, line1, tv_date or tv_week_day failed first; it is never
    // layout_date, because that view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
