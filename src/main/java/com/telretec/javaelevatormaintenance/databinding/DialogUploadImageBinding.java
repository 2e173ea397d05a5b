/*
 * Gives typed access to the views of dialog_upload_image, a layout that mixes platform widgets,
 * Material's ShapeableImageView and QMUI round widgets. inflate builds the tree and passes its
 * root to bind. bind resolves seventeen child ids in a fixed order and passes them, with the root
 * cast to ConstraintLayout, to the private constructor. The first id that does not resolve ends
 * binding with a NullPointerException naming it, so an object exists only when the layout holds
 * every listed view with a matching type.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telretec.javaelevatormaintenance.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Fields are final and set once in the constructor, so a binding always refers to the view tree
 * that bind was given.
 */
public final class DialogUploadImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout rather than a button class, so any LinearLayout or subclass under
   * btn_9633_photo satisfies the lookup.
   */
  @NonNull
  public final LinearLayout btn9633Photo;

  /**
   * The id btn_cancel is searched only below this dialog's root, so the same id used in other
   * layouts does not collide with it.
   */
  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final ImageView btnDelete9633;

  @NonNull
  public final ImageView btnDeleteWork;

  @NonNull
  public final QMUIRoundButton btnStart;

  @NonNull
  public final LinearLayout btnWorkPhoto;

  /**
   * The only QMUIRadiusImageView2 field; the other image fields use ShapeableImageView. The view
   * under each id must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView2 iv9633;

  @NonNull
  public final ShapeableImageView iv9633Photo;

  @NonNull
  public final ShapeableImageView ivWork;

  @NonNull
  public final ShapeableImageView ivWorkPhoto;

  @NonNull
  public final TextView label9633;

  @NonNull
  public final TextView labelWorkPhoto;

  @NonNull
  public final ConstraintLayout layout9633;

  @NonNull
  public final ConstraintLayout layout9633Photo;

  @NonNull
  public final QMUIRoundLinearLayout layoutNotice;

  @NonNull
  public final ConstraintLayout layoutWorkPhoto;

  /**
   * A separate view from layoutWorkPhoto, with its own id layout_work_photo2, and both are
   * required.
   */
  @NonNull
  public final ConstraintLayout layoutWorkPhoto2;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check. It
   * stores references and does nothing else.
   */
  private DialogUploadImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btn9633Photo, @NonNull QMUIRoundButton btnCancel,
      @NonNull ImageView btnDelete9633, @NonNull ImageView btnDeleteWork,
      @NonNull QMUIRoundButton btnStart, @NonNull LinearLayout btnWorkPhoto,
      @NonNull QMUIRadiusImageView2 iv9633, @NonNull ShapeableImageView iv9633Photo,
      @NonNull ShapeableImageView ivWork, @NonNull ShapeableImageView ivWorkPhoto,
      @NonNull TextView label9633, @NonNull TextView labelWorkPhoto,
      @NonNull ConstraintLayout layout9633, @NonNull ConstraintLayout layout9633Photo,
      @NonNull QMUIRoundLinearLayout layoutNotice, @NonNull ConstraintLayout layoutWorkPhoto,
      @NonNull ConstraintLayout layoutWorkPhoto2) {
    this.rootView = rootView;
    this.btn9633Photo = btn9633Photo;
    this.btnCancel = btnCancel;
    this.btnDelete9633 = btnDelete9633;
    this.btnDeleteWork = btnDeleteWork;
    this.btnStart = btnStart;
    this.btnWorkPhoto = btnWorkPhoto;
    this.iv9633 = iv9633;
    this.iv9633Photo = iv9633Photo;
    this.ivWork = ivWork;
    this.ivWorkPhoto = ivWorkPhoto;
    this.label9633 = label9633;
    this.labelWorkPhoto = labelWorkPhoto;
    this.layout9633 = layout9633;
    this.layout9633Photo = layout9633Photo;
    this.layoutNotice = layoutNotice;
    this.layoutWorkPhoto = layoutWorkPhoto;
    this.layoutWorkPhoto2 = layoutWorkPhoto2;
  }

  /**
   * Returns the ConstraintLayout that bind received. Every other field's view lies below it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static DialogUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // casts. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_upload_image, parent, false);
    // Attaching is done by hand after inflating. In that case parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws while root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Inflates nothing, so it can wrap a root built elsewhere as long as its descendants carry all
   * seventeen ids.
   */
  @NonNull
  public static DialogUploadImageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The checks run in a fixed order. For example, if btn_start and layout_notice are both
    // absent, the message names btn_start, the fifth check, and layout_notice is never looked up.
    missingId: {
      id = R.id.btn_9633_photo;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none has the id.
      LinearLayout btn9633Photo = ViewBindings.findChildViewById(rootView, id);
      if (btn9633Photo == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete_9633;
      ImageView btnDelete9633 = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete9633 == null) {
        break missingId;
      }

      id = R.id.btn_delete_work;
      ImageView btnDeleteWork = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteWork == null) {
        break missingId;
      }

      id = R.id.btn_start;
      QMUIRoundButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_work_photo;
      LinearLayout btnWorkPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkPhoto == null) {
        break missingId;
      }

      id = R.id.iv_9633;
      QMUIRadiusImageView2 iv9633 = ViewBindings.findChildViewById(rootView, id);
      if (iv9633 == null) {
        break missingId;
      }

      id = R.id.iv_9633_photo;
      ShapeableImageView iv9633Photo = ViewBindings.findChildViewById(rootView, id);
      if (iv9633Photo == null) {
        break missingId;
      }

      id = R.id.iv_work;
      ShapeableImageView ivWork = ViewBindings.findChildViewById(rootView, id);
      if (ivWork == null) {
        break missingId;
      }

      id = R.id.iv_work_photo;
      ShapeableImageView ivWorkPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkPhoto == null) {
        break missingId;
      }

      id = R.id.label_9633;
      TextView label9633 = ViewBindings.findChildViewById(rootView, id);
      if (label9633 == null) {
        break missingId;
      }

      id = R.id.label_work_photo;
      TextView labelWorkPhoto = ViewBindings.findChildViewById(rootView, id);
      if (labelWorkPhoto == null) {
        break missingId;
      }

      id = R.id.layout_9633;
      ConstraintLayout layout9633 = ViewBindings.findChildViewById(rootView, id);
      if (layout9633 == null) {
        break missingId;
      }

      id = R.id.layout_9633_photo;
      ConstraintLayout layout9633Photo = ViewBindings.findChildViewById(rootView, id);
      if (layout9633Photo == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      QMUIRoundLinearLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.layout_work_photo;
      ConstraintLayout layoutWorkPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkPhoto == null) {
        break missingId;
      }

      id = R.id.layout_work_photo2;
      ConstraintLayout layoutWorkPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkPhoto2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all seventeen lookups pass. A root of
      // another class throws ClassCastException instead of the missing-view exception.
      return new DialogUploadImageBinding((ConstraintLayout) rootView, btn9633Photo, btnCancel,
          btnDelete9633, btnDeleteWork, btnStart, btnWorkPhoto, iv9633, iv9633Photo, ivWork,
          ivWorkPhoto, label9633, labelWorkPhoto, layout9633, layout9633Photo, layoutNotice,
          layoutWorkPhoto, layoutWorkPhoto2);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName gives its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers cannot tell it apart from
    // other null failures by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
