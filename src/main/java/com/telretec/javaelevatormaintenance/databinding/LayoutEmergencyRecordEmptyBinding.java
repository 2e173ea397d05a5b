/*
 * Binds layout_emergency_record_empty, an empty-state view with a go-back button. bind finds
 * btn_go_back under the root and uses the root itself as layoutEmpty. Both inflate overloads end
 * in bind. A missing btn_go_back makes bind throw a NullPointerException naming that ID.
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

public final class LayoutEmergencyRecordEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView used as the button. It is the only view bind looks up by ID.
   */
  @NonNull
  public final TextView btnGoBack;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutEmpty;

  private LayoutEmergencyRecordEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGoBack, @NonNull ConstraintLayout layoutEmpty) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmergencyRecordEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmergencyRecordEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens below when it is requested.
    View root = inflater.inflate(R.layout.layout_emergency_record_empty, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmergencyRecordEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // btn_go_back is the only lookup that can break out of this block.
    missingId: {
      id = R.id.btn_go_back;
      TextView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      // The root stands in as layoutEmpty with no lookup. A non-ConstraintLayout root throws a
      // ClassCastException.
      ConstraintLayout layoutEmpty = (ConstraintLayout) rootView;

      return new LayoutEmergencyRecordEmptyBinding((ConstraintLayout) rootView, btnGoBack,
          layoutEmpty);
    }
    // getResourceName gives the full resource name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
