/*
 * Binds the dialog_calendar layout. inflate builds it from the resource, and bind looks up five
 * children by id, including the CalendarView from the com.haibin.calendarview library, before the
 * private constructor stores them. The first id that cannot be found ends bind with a
 * NullPointerException naming it, so a returned binding has every field set.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.telretec.javaelevatormaintenance.R;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Held only as a reference; no listeners or dates are set on it here.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final LinearLayout layoutWeek;

  @NonNull
  public final TextView tvMonth;

  private DialogCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull CalendarView calendarView, @NonNull TextView labelTitle,
      @NonNull LinearLayout layoutWeek, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.calendarView = calendarView;
    this.labelTitle = labelTitle;
    this.layoutWeek = layoutWeek;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout parameters; with attachToParent true the
    // root is added below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The id is assigned before each lookup so the break leaves it naming the absent view; with
    // btn_close and tv_month both missing, btn_close is reported since it is checked first.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layout_week;
      LinearLayout layoutWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeek == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout only after all five lookups succeed; a root of another
      // type throws ClassCastException here.
      return new DialogCalendarBinding((ConstraintLayout) rootView, btnClose, calendarView,
          labelTitle, layoutWeek, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
