/*
 * Binds the lift search item layout: label and value TextViews for last_m_time and
 * use_certificate_no, an address TextView, and a plain View named line1, all under a
 * ConstraintLayout root. inflate builds the view tree and passes its root to bind, which looks up
 * the six children in the order their fields are declared. The first lookup that returns null ends
 * the search and is reported by resource name in a NullPointerException, so the constructor only
 * ever receives found views.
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

public final class ItemSearchLiftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelLastMTime;

  @NonNull
  public final TextView labelUseCertificateNo;

  /**
   * Typed as View rather than a subclass, so only View members are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLastMTime;

  @NonNull
  public final TextView tvUseCertificateNo;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ItemSearchLiftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelLastMTime, @NonNull TextView labelUseCertificateNo,
      @NonNull View line1, @NonNull TextView tvAddress, @NonNull TextView tvLastMTime,
      @NonNull TextView tvUseCertificateNo) {
    this.rootView = rootView;
    this.labelLastMTime = labelLastMTime;
    this.labelUseCertificateNo = labelUseCertificateNo;
    this.line1 = line1;
    this.tvAddress = tvAddress;
    this.tvLastMTime = tvLastMTime;
    this.tvUseCertificateNo = tvUseCertificateNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the inflater returns the layout root itself rather than the parent;
    // that root is what bind needs.
    View root = inflater.inflate(R.layout.item_search_lifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLiftsBinding bind(@NonNull View rootView) {
    int id;
    // Shared exit for every failed lookup below; id is updated before each lookup, so it
    // identifies the one that failed.
    missingId: {
      id = R.id.label_last_m_time;
      TextView labelLastMTime = ViewBindings.findChildViewById(rootView, id);
      if (labelLastMTime == null) {
        break missingId;
      }

      id = R.id.label_use_certificate_no;
      TextView labelUseCertificateNo = ViewBindings.findChildViewById(rootView, id);
      if (labelUseCertificateNo == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_last_m_time;
      TextView tvLastMTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMTime == null) {
        break missingId;
      }

      id = R.id.tv_use_certificate_no;
      TextView tvUseCertificateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCertificateNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ItemSearchLiftsBinding((ConstraintLayout) rootView, labelLastMTime,
          labelUseCertificateNo, line1, tvAddress, tvLastMTime, tvUseCertificateNo);
    }
    // Example: if line1 is missing, the two labels are found first, id equals R.id.line1, and the
    // message ends in ":id/line1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
