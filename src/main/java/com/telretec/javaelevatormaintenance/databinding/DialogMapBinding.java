/*
 * Binds the dialog_map layout to typed fields. inflate builds the tree, and bind finds three
 * required Button children under its root. The private constructor wraps them only if all three
 * exist. A missing button stops binding with a NullPointerException naming that button's resource
 * id.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class DialogMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBaiduMap;

  @NonNull
  public final Button btnGaodeMap;

  @NonNull
  public final Button btnMapCancel;

  /**
   * Called only from bind with non-null, already checked views, so each field is set once and is
   * never null.
   */
  private DialogMapBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBaiduMap,
      @NonNull Button btnGaodeMap, @NonNull Button btnMapCancel) {
    this.rootView = rootView;
    this.btnBaiduMap = btnBaiduMap;
    this.btnGaodeMap = btnGaodeMap;
    this.btnMapCancel = btnMapCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attachment happens through addView only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in the order btn_baidu_map, btn_gaode_map, btn_map_cancel. If the second and
    // third are both missing, the search stops at the second, and id still holds
    // R.id.btn_gaode_map when the block exits.
    missingId: {
      id = R.id.btn_baidu_map;
      Button btnBaiduMap = ViewBindings.findChildViewById(rootView, id);
      if (btnBaiduMap == null) {
        break missingId;
      }

      id = R.id.btn_gaode_map;
      Button btnGaodeMap = ViewBindings.findChildViewById(rootView, id);
      if (btnGaodeMap == null) {
        break missingId;
      }

      id = R.id.btn_map_cancel;
      Button btnMapCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnMapCancel == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new DialogMapBinding((ConstraintLayout) rootView, btnBaiduMap, btnGaodeMap,
          btnMapCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
