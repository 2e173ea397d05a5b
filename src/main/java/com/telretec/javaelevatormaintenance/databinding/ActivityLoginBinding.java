/*
 * Binds the views of the activity_login layout into one object of typed, non-null fields, so
 * callers reach the account and password fields, the log-on button and the address row without
 * lookups of their own. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each of nine children by id, in a fixed order, and stops at the first one that is
 * absent. The root must be a ConstraintLayout, and getRoot returns that same view.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText accountText;

  @NonNull
  public final LinearLayout btnAddress;

  @NonNull
  public final ImageView btnCheck;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final Button logOnBtn;

  @NonNull
  public final EditText passwordText;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHelloLabel;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText accountText,
      @NonNull LinearLayout btnAddress, @NonNull ImageView btnCheck, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBg, @NonNull Button logOnBtn, @NonNull EditText passwordText,
      @NonNull TextView tvAddress, @NonNull TextView tvHelloLabel) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.btnAddress = btnAddress;
    this.btnCheck = btnCheck;
    this.ivArrow = ivArrow;
    this.ivBg = ivBg;
    this.logOnBtn = logOnBtn;
    this.passwordText = passwordText;
    this.tvAddress = tvAddress;
    this.tvHelloLabel = tvHelloLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root instead of the parent; when the
    // caller asks to attach, addView does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // id holds the id of the lookup in progress, so after a break it names the absent view;
    // reaching the return means all nine were found.
    missingId: {
      id = R.id.account_text;
      // A view with this id but of another class fails the implicit cast with ClassCastException,
      // not with the missing-view error.
      EditText accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.btn_address;
      LinearLayout btnAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btn_check;
      ImageView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.log_on_btn;
      Button logOnBtn = ViewBindings.findChildViewById(rootView, id);
      if (logOnBtn == null) {
        break missingId;
      }

      id = R.id.password_text;
      EditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_hello_label;
      TextView tvHelloLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHelloLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, accountText, btnAddress,
          btnCheck, ivArrow, ivBg, logOnBtn, passwordText, tvAddress, tvHelloLabel);
    }
    // Example: with log_on_btn absent, id still holds R.id.log_on_btn, and getResourceName gives
    // its package:type/name form for the message; no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
