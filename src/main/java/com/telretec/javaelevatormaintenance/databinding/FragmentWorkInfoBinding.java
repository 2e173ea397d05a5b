/*
 * Binds the seventeen child views of the fragment_work_info layout, among them two plain View
 * separators and a nested ConstraintLayout, to final fields under a ConstraintLayout root. The
 * three-argument inflate builds the hierarchy, attaches it to a parent on request and passes the
 * root to bind; the one-argument form delegates with no parent. bind resolves each ID in field
 * order, stops at the first one it cannot find and reports it by resource name, so a binding is
 * constructed only when every view is present.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class FragmentWorkInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPaperWork;

  @NonNull
  public final TextView btnPushRecord;

  @NonNull
  public final TextView btnSafety;

  @NonNull
  public final TextView labelBasicRequirements;

  @NonNull
  public final TextView labelContinue;

  @NonNull
  public final TextView labelEndTime;

  @NonNull
  public final TextView labelMaintenanceItems;

  @NonNull
  public final TextView labelMaintenanceSituation;

  @NonNull
  public final TextView labelStartDate;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTopInfo;

  /**
   * line1 and line2 are typed as plain View, so a view of any widget class with these IDs
   * satisfies bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  private FragmentWorkInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPaperWork, @NonNull TextView btnPushRecord, @NonNull TextView btnSafety,
      @NonNull TextView labelBasicRequirements, @NonNull TextView labelContinue,
      @NonNull TextView labelEndTime, @NonNull TextView labelMaintenanceItems,
      @NonNull TextView labelMaintenanceSituation, @NonNull TextView labelStartDate,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutTopInfo,
      @NonNull View line1, @NonNull View line2, @NonNull RecyclerView recyclerItem,
      @NonNull TextView tvContinue, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnPaperWork = btnPaperWork;
    this.btnPushRecord = btnPushRecord;
    this.btnSafety = btnSafety;
    this.labelBasicRequirements = labelBasicRequirements;
    this.labelContinue = labelContinue;
    this.labelEndTime = labelEndTime;
    this.labelMaintenanceItems = labelMaintenanceItems;
    this.labelMaintenanceSituation = labelMaintenanceSituation;
    this.labelStartDate = labelStartDate;
    this.layoutBottom = layoutBottom;
    this.layoutTopInfo = layoutTopInfo;
    this.line1 = line1;
    this.line2 = line2;
    this.recyclerItem = recyclerItem;
    this.tvContinue = tvContinue;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout attributes are not turned into layout parameters;
    // the overload below accepts a container for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root instead of the parent, so bind receives the
    // view that holds the IDs; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_work_info, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_paper_work;
      // The generic lookup is assigned to a TextView local, so a view with this ID that is of
      // another class fails with ClassCastException here rather than taking the missing-ID path.
      TextView btnPaperWork = ViewBindings.findChildViewById(rootView, id);
      if (btnPaperWork == null) {
        break missingId;
      }

      id = R.id.btn_push_record;
      TextView btnPushRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnPushRecord == null) {
        break missingId;
      }

      id = R.id.btn_safety;
      TextView btnSafety = ViewBindings.findChildViewById(rootView, id);
      if (btnSafety == null) {
        break missingId;
      }

      id = R.id.label_basic_requirements;
      TextView labelBasicRequirements = ViewBindings.findChildViewById(rootView, id);
      if (labelBasicRequirements == null) {
        break missingId;
      }

      id = R.id.label_continue;
      TextView labelContinue = ViewBindings.findChildViewById(rootView, id);
      if (labelContinue == null) {
        break missingId;
      }

      id = R.id.label_end_time;
      TextView labelEndTime = ViewBindings.findChildViewById(rootView, id);
      if (labelEndTime == null) {
        break missingId;
      }

      id = R.id.label_maintenance_items;
      TextView labelMaintenanceItems = ViewBindings.findChildViewById(rootView, id);
      if (labelMaintenanceItems == null) {
        break missingId;
      }

      id = R.id.label_maintenance_situation;
      TextView labelMaintenanceSituation = ViewBindings.findChildViewById(rootView, id);
      if (labelMaintenanceSituation == null) {
        break missingId;
      }

      id = R.id.label_start_date;
      TextView labelStartDate = ViewBindings.findChildViewById(rootView, id);
      if (labelStartDate == null) {
        break missingId;
      }

      // If layout_bottom is the first absent view, the nine lookups before it succeed, id still
      // holds R.id.layout_bottom after the break, and the message reports that ID's resource name.
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top_info;
      ConstraintLayout layoutTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopInfo == null) {
        break missingId;
      }

      // Because the local is a plain View, no narrowing cast is applied, unlike the TextView and
      // layout lookups around it.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.recycler_item;
      RecyclerView recyclerItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItem == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The constructor takes the views positionally, so this argument order must match its
      // parameter list; the cast requires the root to be a ConstraintLayout.
      return new FragmentWorkInfoBinding((ConstraintLayout) rootView, btnPaperWork, btnPushRecord,
          btnSafety, labelBasicRequirements, labelContinue, labelEndTime, labelMaintenanceItems,
          labelMaintenanceSituation, labelStartDate, layoutBottom, layoutTopInfo, line1, line2,
          recyclerItem, tvContinue, tvEndTime, tvStartTime);
    }
    // getResourceName yields a package:type/entry name for the message; an ID it cannot resolve
    // raises Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
