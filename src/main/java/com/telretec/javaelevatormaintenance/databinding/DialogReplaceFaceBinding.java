/*
 * Builds a typed holder for the replace-face dialog from R.layout.dialog_replace_face. It takes in
 * a close image, a QMUIRoundButton confirm button, a card holding the original photo, two nested
 * ConstraintLayouts, two images and five text views. Both inflate overloads end in bind, which
 * resolves the eleven ids in field order. It creates the binding only when every one is found, and
 * otherwise throws a NullPointerException naming the first absent id. The returned fields are
 * final, so callers change the views' content, never which views are bound.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class DialogReplaceFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as an ImageView despite the btn prefix; clicks are wired through View listeners.
   */
  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as QMUIRoundButton from the QMUI library, so the layout element under this id must be
   * that class or a subclass.
   */
  @NonNull
  public final QMUIRoundButton btnConfirm;

  /**
   * cardOriginalPhoto is a CardView that appears to frame ivOriginalPhoto; the two are bound
   * separately.
   */
  @NonNull
  public final CardView cardOriginalPhoto;

  /**
   * clContent and clUploadArea are ConstraintLayouts nested below the root and are not the view
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clUploadArea;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivOriginalPhoto;

  @NonNull
  public final TextView tvOriginalLabel;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadPrompt;

  /**
   * Parameter order must match the argument order in bind; because most parameters share a type, a
   * swap would still compile and bind the wrong views.
   */
  private DialogReplaceFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull QMUIRoundButton btnConfirm,
      @NonNull CardView cardOriginalPhoto, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clUploadArea, @NonNull ImageView ivCamera,
      @NonNull ImageView ivOriginalPhoto, @NonNull TextView tvOriginalLabel,
      @NonNull TextView tvTakePhoto, @NonNull TextView tvTitle, @NonNull TextView tvUploadPrompt) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.cardOriginalPhoto = cardOriginalPhoto;
    this.clContent = clContent;
    this.clUploadArea = clUploadArea;
    this.ivCamera = ivCamera;
    this.ivOriginalPhoto = ivOriginalPhoto;
    this.tvOriginalLabel = tvOriginalLabel;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTitle = tvTitle;
    this.tvUploadPrompt = tvUploadPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReplaceFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplaceFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's LayoutParams;
    // the addView below attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_replace_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplaceFaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups run in field order, so an absent btnClose is reported even if later ids are also
      // absent.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      // If a plain button sits under btnConfirm, this assignment throws ClassCastException instead
      // of taking the missing-view path.
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardOriginalPhoto;
      CardView cardOriginalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardOriginalPhoto == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clUploadArea;
      ConstraintLayout clUploadArea = ViewBindings.findChildViewById(rootView, id);
      if (clUploadArea == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivOriginalPhoto;
      ImageView ivOriginalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalPhoto == null) {
        break missingId;
      }

      id = R.id.tvOriginalLabel;
      TextView tvOriginalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalLabel == null) {
        break missingId;
      }

      id = R.id.tvTakePhoto;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUploadPrompt;
      TextView tvUploadPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPrompt == null) {
        break missingId;
      }

      // All eleven views exist here; the cast still needs the layout root to be a
      // ConstraintLayout.
      return new DialogReplaceFaceBinding((ConstraintLayout) rootView, btnClose, btnConfirm,
          cardOriginalPhoto, clContent, clUploadArea, ivCamera, ivOriginalPhoto, tvOriginalLabel,
          tvTakePhoto, tvTitle, tvUploadPrompt);
    }
    // Reached only by a break, so id is the first lookup that failed, and its resource name goes
    // into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
