/*
 * Gives typed access to the views in the fragment_repair_record_detail layout, so callers read
 * fields instead of calling findViewById. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind looks up twenty child views by id and stops at the
 * first one that is absent; otherwise it hands them all, with the root, to the private
 * constructor. Only bind calls that constructor, so every instance holds a non-null reference in
 * each field. The root must be a ConstraintLayout, because bind casts it before returning.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

/**
 * Every field is final and set once in the constructor, so an instance never changes; to bind
 * another view tree, call bind or inflate again.
 */
public final class FragmentRepairRecordDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOnSiteRepair;

  @NonNull
  public final TextView labelFaultCode;

  @NonNull
  public final TextView labelFaultLocation;

  @NonNull
  public final TextView labelFaultPhoto;

  @NonNull
  public final TextView labelFaultStatus;

  @NonNull
  public final TextView labelFaultType;

  @NonNull
  public final TextView labelProblemDescription;

  @NonNull
  public final TextView labelReportPerson;

  @NonNull
  public final TextView labelRiskLevel;

  /**
   * A nested ConstraintLayout found among the root's descendants; it is a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layoutInfo;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View leftLine;

  /**
   * bind finds this RecyclerView but sets no adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerPhoto;

  @NonNull
  public final View rightLine;

  @NonNull
  public final TextView tvFaultCode;

  @NonNull
  public final TextView tvFaultLocation;

  @NonNull
  public final TextView tvFaultStatus;

  @NonNull
  public final TextView tvFaultType;

  @NonNull
  public final TextView tvProblemDescription;

  @NonNull
  public final TextView tvReportPerson;

  @NonNull
  public final TextView tvRiskLevel;

  private FragmentRepairRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOnSiteRepair, @NonNull TextView labelFaultCode,
      @NonNull TextView labelFaultLocation, @NonNull TextView labelFaultPhoto,
      @NonNull TextView labelFaultStatus, @NonNull TextView labelFaultType,
      @NonNull TextView labelProblemDescription, @NonNull TextView labelReportPerson,
      @NonNull TextView labelRiskLevel, @NonNull ConstraintLayout layoutInfo,
      @NonNull View leftLine, @NonNull RecyclerView recyclerPhoto, @NonNull View rightLine,
      @NonNull TextView tvFaultCode, @NonNull TextView tvFaultLocation,
      @NonNull TextView tvFaultStatus, @NonNull TextView tvFaultType,
      @NonNull TextView tvProblemDescription, @NonNull TextView tvReportPerson,
      @NonNull TextView tvRiskLevel) {
    this.rootView = rootView;
    this.btnOnSiteRepair = btnOnSiteRepair;
    this.labelFaultCode = labelFaultCode;
    this.labelFaultLocation = labelFaultLocation;
    this.labelFaultPhoto = labelFaultPhoto;
    this.labelFaultStatus = labelFaultStatus;
    this.labelFaultType = labelFaultType;
    this.labelProblemDescription = labelProblemDescription;
    this.labelReportPerson = labelReportPerson;
    this.labelRiskLevel = labelRiskLevel;
    this.layoutInfo = layoutInfo;
    this.leftLine = leftLine;
    this.recyclerPhoto = recyclerPhoto;
    this.rightLine = rightLine;
    this.tvFaultCode = tvFaultCode;
    this.tvFaultLocation = tvFaultLocation;
    this.tvFaultStatus = tvFaultStatus;
    this.tvFaultType = tvFaultType;
    this.tvProblemDescription = tvProblemDescription;
    this.tvReportPerson = tvReportPerson;
    this.tvRiskLevel = tvRiskLevel;
  }

  /**
   * The ConstraintLayout return type narrows the ViewBinding method, so callers get the root with
   * its concrete type and need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is attached
   * to nothing.
   */
  @NonNull
  public static FragmentRepairRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent throws a
   * NullPointerException at parent.addView.
   */
  @NonNull
  public static FragmentRepairRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards, so bind gets
    // the layout root itself; inflating with attach set to true would return the parent instead. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_repair_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has already been inflated. It throws NullPointerException naming
   * the first missing id, or ClassCastException if rootView is not a ConstraintLayout or a found
   * view has a different type from its variable.
   */
  @NonNull
  public static FragmentRepairRecordDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id names it in the error.
    int id;
    // Each failed check breaks out of this labelled block and skips the return, so control reaches
    // the throw with id still set to the lookup that failed.
    missingId: {
      id = R.id.btn_on_site_repair;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when rootView is not a ViewGroup.
      Button btnOnSiteRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnOnSiteRepair == null) {
        break missingId;
      }

      // Example: if btn_on_site_repair is found but label_fault_code is absent, the break happens
      // here with id equal to R.id.label_fault_code, and none of the later lookups run.
      id = R.id.label_fault_code;
      TextView labelFaultCode = ViewBindings.findChildViewById(rootView, id);
      if (labelFaultCode == null) {
        break missingId;
      }

      id = R.id.label_fault_location;
      TextView labelFaultLocation = ViewBindings.findChildViewById(rootView, id);
      if (labelFaultLocation == null) {
        break missingId;
      }

      id = R.id.label_fault_photo;
      TextView labelFaultPhoto = ViewBindings.findChildViewById(rootView, id);
      if (labelFaultPhoto == null) {
        break missingId;
      }

      id = R.id.label_fault_status;
      TextView labelFaultStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelFaultStatus == null) {
        break missingId;
      }

      id = R.id.label_fault_type;
      TextView labelFaultType = ViewBindings.findChildViewById(rootView, id);
      if (labelFaultType == null) {
        break missingId;
      }

      id = R.id.label_problem_description;
      TextView labelProblemDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelProblemDescription == null) {
        break missingId;
      }

      id = R.id.label_report_person;
      TextView labelReportPerson = ViewBindings.findChildViewById(rootView, id);
      if (labelReportPerson == null) {
        break missingId;
      }

      id = R.id.label_risk_level;
      TextView labelRiskLevel = ViewBindings.findChildViewById(rootView, id);
      if (labelRiskLevel == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.recycler_photo;
      RecyclerView recyclerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhoto == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.tv_fault_code;
      TextView tvFaultCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultCode == null) {
        break missingId;
      }

      id = R.id.tv_fault_location;
      TextView tvFaultLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultLocation == null) {
        break missingId;
      }

      id = R.id.tv_fault_status;
      TextView tvFaultStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultStatus == null) {
        break missingId;
      }

      id = R.id.tv_fault_type;
      TextView tvFaultType = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultType == null) {
        break missingId;
      }

      id = R.id.tv_problem_description;
      TextView tvProblemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemDescription == null) {
        break missingId;
      }

      id = R.id.tv_report_person;
      TextView tvReportPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvReportPerson == null) {
        break missingId;
      }

      id = R.id.tv_risk_level;
      TextView tvRiskLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskLevel == null) {
        break missingId;
      }

      // All twenty lookups succeeded; the cast throws ClassCastException if the layout root is
      // some other view type.
      return new FragmentRepairRecordDetailBinding((ConstraintLayout) rootView, btnOnSiteRepair,
          labelFaultCode, labelFaultLocation, labelFaultPhoto, labelFaultStatus, labelFaultType,
          labelProblemDescription, labelReportPerson, labelRiskLevel, layoutInfo, leftLine,
          recyclerPhoto, rightLine, tvFaultCode, tvFaultLocation, tvFaultStatus, tvFaultType,
          tvProblemDescription, tvReportPerson, tvRiskLevel);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry, which
    // ends in id/label_fault_code for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
