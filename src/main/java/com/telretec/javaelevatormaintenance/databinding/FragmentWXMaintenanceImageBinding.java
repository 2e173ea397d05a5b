/*
 * Binds the fragment_w_x_maintenance_image layout, whose only required view is the recycler_upload
 * RecyclerView. inflate builds the layout and hands its root to bind. bind returns a binding
 * holding that view, or throws a NullPointerException naming the ID when it is absent.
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

public final class FragmentWXMaintenanceImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerUpload;

  private FragmentWXMaintenanceImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerUpload) {
    this.rootView = rootView;
    this.recyclerUpload = recyclerUpload;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWXMaintenanceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWXMaintenanceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so root stays the layout root even when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_w_x_maintenance_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWXMaintenanceImageBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block; a single check throws directly.
    int id = R.id.recycler_upload;
    RecyclerView recyclerUpload = ViewBindings.findChildViewById(rootView, id);
    if (recyclerUpload == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if rootView is not the ConstraintLayout root of this
    // layout.
    return new FragmentWXMaintenanceImageBinding((ConstraintLayout) rootView, recyclerUpload);
  }
}
