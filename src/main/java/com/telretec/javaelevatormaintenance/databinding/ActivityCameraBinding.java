/*
 * Binds the activity_camera layout: a ConstraintLayout with a PreviewView, a capture
 * QMUIRoundButton, a notice TextView and an included action bar. During bind, the included layout
 * is wrapped in its own LayoutActionBarBinding, so the action bar's views are reached through
 * layoutActionBar rather than as direct fields. Children are checked in the order btn_take_photo,
 * layout_action_bar, preview_view, tv_notice.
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

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnTakePhoto;

  /**
   * Holds a nested binding, not a View; it is built from the included layout's root, which is
   * found by the layout_action_bar id.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvNotice;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_take_photo;
      QMUIRoundButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      // Looked up as a plain View because the included layout decides its own root type; the view
      // is then handed to LayoutActionBarBinding.bind.
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // If a view inside the included layout is missing, this nested bind fails on its own before
      // preview_view or tv_notice are checked.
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

      return new ActivityCameraBinding((ConstraintLayout) rootView, btnTakePhoto,
          binding_layoutActionBar, previewView, tvNotice);
    }
    // id still holds the lookup that failed, so the message names the first missing child in the
    // order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
