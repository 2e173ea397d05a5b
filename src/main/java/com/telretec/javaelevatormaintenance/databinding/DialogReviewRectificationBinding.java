/*
 * Binds the dialog_review_rectification layout into typed fields: the btnClose ImageView, the
 * btnComplete QMUIRoundButton, the nested clContent ConstraintLayout, the rvUploadSections
 * RecyclerView and the tvTitle TextView. The inflate overloads create the tree and pass its root
 * to bind. bind finds the five children in a fixed order and throws, naming the first missing one,
 * before any instance exists.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class DialogReviewRectificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final QMUIRoundButton btnComplete;

  /**
   * A second ConstraintLayout, separate from the root; it is found by id among the descendants,
   * while the root comes from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rvUploadSections;

  @NonNull
  public final TextView tvTitle;

  private DialogReviewRectificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull QMUIRoundButton btnComplete,
      @NonNull ConstraintLayout clContent, @NonNull RecyclerView rvUploadSections,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnComplete = btnComplete;
    this.clContent = clContent;
    this.rvUploadSections = rvUploadSections;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewRectificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewRectificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root; addView afterwards
    // attaches it while keeping the layout parameters taken from parent.
    View root = inflater.inflate(R.layout.dialog_review_rectification, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewRectificationBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id of the failed lookup; the code after the block converts it
    // into a readable name for the exception.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      QMUIRoundButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.rvUploadSections;
      RecyclerView rvUploadSections = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadSections == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new DialogReviewRectificationBinding((ConstraintLayout) rootView, btnClose,
          btnComplete, clContent, rvUploadSections, tvTitle);
    }
    // Resolves the id to its package:type/entry name, so the exception names the view the XML
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
