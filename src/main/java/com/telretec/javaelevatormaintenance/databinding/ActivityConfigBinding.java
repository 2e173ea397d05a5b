/*
 * Binds the activity_config layout. It holds a back TextView, a LinearLayout for the privacy
 * entry, three LinearLayout rows, three divider Views, three android.widget.Switch controls and
 * the included action bar wrapped in a LayoutActionBarBinding. The inflate overloads inflate the
 * layout and hand its root to bind. bind looks up each child in a fixed order, so a missing view
 * stops the search at that point, and it builds the binding only when all twelve lookups succeed.
 * The root must be a ConstraintLayout for the final cast to work.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class ActivityConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGoBack;

  /**
   * Typed as LinearLayout, not as a button widget, so click handling is set on the layout itself.
   */
  @NonNull
  public final LinearLayout btnPrivacyPolicy;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final LinearLayout layoutCustomerCameraSwitch;

  @NonNull
  public final LinearLayout layoutFaceSwitch;

  @NonNull
  public final LinearLayout layoutPush;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * These three fields come straight from the layout; this class neither reads nor changes their
   * checked state.
   */
  @NonNull
  public final Switch switchCustomerCamera;

  @NonNull
  public final Switch switchFace;

  @NonNull
  public final Switch switchItem;

  /**
   * Private, so the only route to an instance is bind, which has already checked every argument
   * for null.
   */
  private ActivityConfigBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGoBack,
      @NonNull LinearLayout btnPrivacyPolicy, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull LinearLayout layoutCustomerCameraSwitch, @NonNull LinearLayout layoutFaceSwitch,
      @NonNull LinearLayout layoutPush, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull Switch switchCustomerCamera, @NonNull Switch switchFace,
      @NonNull Switch switchItem) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.layoutActionBar = layoutActionBar;
    this.layoutCustomerCameraSwitch = layoutCustomerCameraSwitch;
    this.layoutFaceSwitch = layoutFaceSwitch;
    this.layoutPush = layoutPush;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.switchCustomerCamera = switchCustomerCamera;
    this.switchFace = switchFace;
    this.switchItem = switchItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only uses parent for layout params; when attachToParent
    // is true, parent must be non-null, because the view is added to it explicitly.
    View root = inflater.inflate(R.layout.activity_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step first sets id and then searches, so a break leaves id on the failing lookup; for
      // example, a missing btn_privacy_policy stops the search before the action bar is touched.
      id = R.id.btn_go_back;
      TextView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      LinearLayout btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The raw included view is wrapped here, so the action bar's children are resolved by
      // LayoutActionBarBinding.bind and not by this method.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_customer_camera_switch;
      LinearLayout layoutCustomerCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerCameraSwitch == null) {
        break missingId;
      }

      id = R.id.layout_face_switch;
      LinearLayout layoutFaceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaceSwitch == null) {
        break missingId;
      }

      id = R.id.layout_push;
      LinearLayout layoutPush = ViewBindings.findChildViewById(rootView, id);
      if (layoutPush == null) {
        break missingId;
      }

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

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // The switches are looked up after the dividers; the order only decides which ID is named
      // when several are missing.
      id = R.id.switch_customer_camera;
      Switch switchCustomerCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCustomerCamera == null) {
        break missingId;
      }

      id = R.id.switch_face;
      Switch switchFace = ViewBindings.findChildViewById(rootView, id);
      if (switchFace == null) {
        break missingId;
      }

      id = R.id.switch_item;
      Switch switchItem = ViewBindings.findChildViewById(rootView, id);
      if (switchItem == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root of another type fails the
      // ConstraintLayout cast with ClassCastException.
      return new ActivityConfigBinding((ConstraintLayout) rootView, btnGoBack, btnPrivacyPolicy,
          binding_layoutActionBar, layoutCustomerCameraSwitch, layoutFaceSwitch, layoutPush, line1,
          line2, line3, switchCustomerCamera, switchFace, switchItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing view in lookup order, resolved through the root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
