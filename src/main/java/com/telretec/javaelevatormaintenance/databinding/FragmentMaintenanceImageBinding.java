/*
 * Binds R.layout.fragment_maintenance_image, whose only required child is recycler_upload. With a
 * single lookup, bind checks and throws inline rather than through a labelled block. The outcome
 * is still either a full binding or a NullPointerException naming the missing id.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class FragmentMaintenanceImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RecyclerView found under recycler_upload; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerUpload;

  private FragmentMaintenanceImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerUpload) {
    this.rootView = rootView;
    this.recyclerUpload = recyclerUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, reaches bind; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_maintenance_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceImageBinding bind(@NonNull View rootView) {
    int id = R.id.recycler_upload;
    RecyclerView recyclerUpload = ViewBindings.findChildViewById(rootView, id);
    if (recyclerUpload == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to ConstraintLayout, so bind must receive the layout's top view.
    return new FragmentMaintenanceImageBinding((ConstraintLayout) rootView, recyclerUpload);
  }
}
