/*
 * Exposes the views of the activity_camera2 layout: a ConstraintLayout holding a camera
 * PreviewView, a capture ImageButton and two ImageView controls. Callers use one of the inflate
 * methods, or bind on an existing view, and receive a binding only when all four children are
 * found. getRoot returns the layout's root view.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class ActivityCamera2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnTakePhoto;

  @NonNull
  public final ImageView cameraChange;

  @NonNull
  public final ImageView lightBtn;

  @NonNull
  public final PreviewView previewView;

  private ActivityCamera2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnTakePhoto, @NonNull ImageView cameraChange,
      @NonNull ImageView lightBtn, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.btnTakePhoto = btnTakePhoto;
    this.cameraChange = cameraChange;
    this.lightBtn = lightBtn;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; when attachToParent is set, the explicit addView
    // below does the attaching, and a null parent would throw there.
    View root = inflater.inflate(R.layout.activity_camera2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamera2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_take_photo;
      // findChildViewById searches the views below rootView, not rootView itself, so a child with
      // this id placed anywhere under the root is found.
      ImageButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.camera_change;
      ImageView cameraChange = ViewBindings.findChildViewById(rootView, id);
      if (cameraChange == null) {
        break missingId;
      }

      id = R.id.light_btn;
      ImageView lightBtn = ViewBindings.findChildViewById(rootView, id);
      if (lightBtn == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast assumes the layout root is a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new ActivityCamera2Binding((ConstraintLayout) rootView, btnTakePhoto, cameraChange,
          lightBtn, previewView);
    }
    // Reached only through a break, so id is the first id in lookup order that was not found: if
    // light_btn is absent, btn_take_photo and camera_change were already found and the message
    // names light_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
