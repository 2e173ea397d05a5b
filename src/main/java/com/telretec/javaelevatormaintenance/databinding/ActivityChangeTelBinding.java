/*
 * Binds the activity_change_tel layout: a QMUIRoundButton, the etTel CustomEditText, and the
 * included action bar, which is wrapped in a LayoutActionBarBinding. The inflate overloads inflate
 * the layout and pass the root to bind. bind looks up the three children in order and builds the
 * binding only if all are present; otherwise it throws with the resource name of the missing view.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.view.CustomEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityChangeTelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final CustomEditText etTel;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  private ActivityChangeTelBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnConfirm, @NonNull CustomEditText etTel,
      @NonNull LayoutActionBarBinding layoutActionBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etTel = etTel;
    this.layoutActionBar = layoutActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeTelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null because the view is added to it below.
    View root = inflater.inflate(R.layout.activity_change_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeTelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If btn_confirm is missing, the break fires at once with id still set to R.id.btn_confirm,
      // so et_tel and the action bar are never searched.
      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_tel;
      CustomEditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      // The root cast requires the layout's top-level view to be a ConstraintLayout.
      return new ActivityChangeTelBinding((ConstraintLayout) rootView, btnConfirm, etTel,
          binding_layoutActionBar);
    }
    // id holds the ID of the lookup that broke out, and getResourceName turns it into the full
    // package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
