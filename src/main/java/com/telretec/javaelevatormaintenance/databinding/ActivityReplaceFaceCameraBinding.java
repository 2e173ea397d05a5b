/*
 * Wraps the activity_replace_face_camera layout: a CameraX PreviewView, a QMUI round button, a
 * notice text and an included action bar. The inflate overloads inflate the layout and then call
 * bind. bind finds each required child under the root, stops at the first absent one with a
 * NullPointerException naming it, and otherwise returns an object whose fields all point into the
 * tree that getRoot returns.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityReplaceFaceCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnTakePhoto;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * A CameraX preview surface. Nothing here connects it to a camera, so callers must attach a
   * preview use case to it themselves.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvNotice;

  /**
   * Private; bind is the only caller and supplies views it has already checked.
   */
  private ActivityReplaceFaceCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnTakePhoto, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull PreviewView previewView, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.btnTakePhoto = btnTakePhoto;
    this.layoutActionBar = layoutActionBar;
    this.previewView = previewView;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplaceFaceCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplaceFaceCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching, if asked for, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_replace_face_camera, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplaceFaceCameraBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the throw below can name the view that was
      // missing.
      id = R.id.btn_take_photo;
      QMUIRoundButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Binds the action bar's children by searching only within the found include.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityReplaceFaceCameraBinding((ConstraintLayout) rootView, btnTakePhoto,
          binding_layoutActionBar, previewView, tvNotice);
    }
    // A missing tv_notice, for instance, leaves id as R.id.tv_notice, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
