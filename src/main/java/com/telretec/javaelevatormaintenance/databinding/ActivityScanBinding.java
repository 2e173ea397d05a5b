/*
 * Gives typed access to the five required child views of the activity_scan layout, including a
 * CameraX PreviewView and a ScanBoxView. The inflate overloads produce the tree, and bind looks up
 * each ID in turn and returns an instance only when all of them exist. The action bar include is
 * bound as a LayoutTransparentActionBarBinding and not a LayoutActionBarBinding.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.scan.view.ScanBoxView;
import com.telretec.javaelevatormaintenance.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScanBoxView captureCropView;

  /**
   * Holds the transparent action bar's binding, so its views are reached through this field's own
   * fields.
   */
  @NonNull
  public final LayoutTransparentActionBarBinding layoutActionBar;

  @NonNull
  public final ImageView lightBtn;

  /**
   * The only field whose ID is in camelCase, R.id.previewView, unlike the snake_case IDs around
   * it.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvLightLabel;

  private ActivityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScanBoxView captureCropView,
      @NonNull LayoutTransparentActionBarBinding layoutActionBar, @NonNull ImageView lightBtn,
      @NonNull PreviewView previewView, @NonNull TextView tvLightLabel) {
    this.rootView = rootView;
    this.captureCropView = captureCropView;
    this.layoutActionBar = layoutActionBar;
    this.lightBtn = lightBtn;
    this.previewView = previewView;
    this.tvLightLabel = tvLightLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back for bind; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing ID. For example, if light_btn is absent, id holds R.id.light_btn,
   * preview_view is never searched, and the exception names light_btn. rootView must be a
   * ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID in `id` to report it.
    int id;
    missingId: {
      id = R.id.capture_crop_view;
      ScanBoxView captureCropView = ViewBindings.findChildViewById(rootView, id);
      if (captureCropView == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets the include's root view.
      LayoutTransparentActionBarBinding binding_layoutActionBar = LayoutTransparentActionBarBinding.bind(layoutActionBar);

      id = R.id.light_btn;
      ImageView lightBtn = ViewBindings.findChildViewById(rootView, id);
      if (lightBtn == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_light_label;
      TextView tvLightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLightLabel == null) {
        break missingId;
      }

      return new ActivityScanBinding((ConstraintLayout) rootView, captureCropView,
          binding_layoutActionBar, lightBtn, previewView, tvLightLabel);
    }
    // Turns the remembered ID into its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
