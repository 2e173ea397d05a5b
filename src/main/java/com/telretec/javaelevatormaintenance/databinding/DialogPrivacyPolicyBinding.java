/*
 * Turns the privacy policy dialog layout into a typed holder for its agree and decline buttons,
 * two divider views, two content text views, a read-policy text view and a title. Both inflate
 * overloads build the tree from R.layout.dialog_privacy_policy and end in bind, so every entry
 * path runs the same checks. bind resolves the eight ids in a fixed order and creates a binding
 * only when all of them are found. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnNotAgree;

  /**
   * line1 and line2 are held as plain View, so their lookups accept any view class placed under
   * those ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvDialogContent1;

  @NonNull
  public final TextView tvDialogContent2;

  @NonNull
  public final TextView tvReadPrivacyPolicy;

  @NonNull
  public final TextView tvTitle;

  private DialogPrivacyPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnNotAgree, @NonNull View line1, @NonNull View line2,
      @NonNull TextView tvDialogContent1, @NonNull TextView tvDialogContent2,
      @NonNull TextView tvReadPrivacyPolicy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnNotAgree = btnNotAgree;
    this.line1 = line1;
    this.line2 = line2;
    this.tvDialogContent1 = tvDialogContent1;
    this.tvDialogContent2 = tvDialogContent2;
    this.tvReadPrivacyPolicy = tvReadPrivacyPolicy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root without a parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets its LayoutParams apply to the root; a
    // true attachToParent then adds the root by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, so if btn_agree and tv_title are both absent, only
      // btn_agree is reported.
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_not_agree;
      Button btnNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnNotAgree == null) {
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

      id = R.id.tv_dialog_content1;
      // Each typed lookup also needs a matching element class; a view of another class under this
      // id fails with ClassCastException on assignment, not with the missing-view error.
      TextView tvDialogContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent1 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content2;
      TextView tvDialogContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent2 == null) {
        break missingId;
      }

      id = R.id.tv_read_privacy_policy;
      TextView tvReadPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvReadPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight views exist at this point; the root cast still needs the layout's top element to
      // be a ConstraintLayout.
      return new DialogPrivacyPolicyBinding((ConstraintLayout) rootView, btnAgree, btnNotAgree,
          line1, line2, tvDialogContent1, tvDialogContent2, tvReadPrivacyPolicy, tvTitle);
    }
    // id still holds the value from the lookup that broke out, so the resource name shown is that
    // of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
