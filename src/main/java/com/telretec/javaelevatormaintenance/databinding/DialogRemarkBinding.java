/*
 * Wraps the remark dialog layout in a typed holder with a close image, a label, a name row, an
 * image list and four text views. inflate builds the tree from R.layout.dialog_remark and ends in
 * bind. bind resolves the eight ids in a fixed order, stores them with the root, and throws a
 * NullPointerException naming the first absent id. Callers fill the text views and give
 * recyclerImage its adapter and layout manager; nothing shown here does either.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class DialogRemarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as an ImageView despite the btn prefix, so clicks go through View listeners.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView labelRemark;

  /**
   * layoutNamePop is a LinearLayout holding part of the content; changing its children's params
   * needs LinearLayout.LayoutParams.
   */
  @NonNull
  public final LinearLayout layoutNamePop;

  /**
   * Arrives unconfigured, with no adapter or layout manager set in this class.
   */
  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final TextView tvItemNamePop;

  @NonNull
  public final TextView tvItemRequestPop;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  private DialogRemarkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView labelRemark, @NonNull LinearLayout layoutNamePop,
      @NonNull RecyclerView recyclerImage, @NonNull TextView tvItemNamePop,
      @NonNull TextView tvItemRequestPop, @NonNull TextView tvRemark, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.labelRemark = labelRemark;
    this.layoutNamePop = layoutNamePop;
    this.recyclerImage = recyclerImage;
    this.tvItemNamePop = tvItemNamePop;
    this.tvItemRequestPop = tvItemRequestPop;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets inflation derive the root's LayoutParams from it; adding the root
    // happens only below, when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The first lookup that finds nothing decides the error: if btn_close is absent, later ids
      // such as tv_title are not checked.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.label_remark;
      TextView labelRemark = ViewBindings.findChildViewById(rootView, id);
      if (labelRemark == null) {
        break missingId;
      }

      id = R.id.layout_name_pop;
      LinearLayout layoutNamePop = ViewBindings.findChildViewById(rootView, id);
      if (layoutNamePop == null) {
        break missingId;
      }

      id = R.id.recycler_image;
      // A view of another class under recycler_image would fail with ClassCastException here, not
      // with the missing-id message.
      RecyclerView recyclerImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImage == null) {
        break missingId;
      }

      id = R.id.tv_item_name_pop;
      TextView tvItemNamePop = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNamePop == null) {
        break missingId;
      }

      id = R.id.tv_item_request_pop;
      TextView tvItemRequestPop = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRequestPop == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight views were found; the cast still needs the layout root to be a ConstraintLayout.
      return new DialogRemarkBinding((ConstraintLayout) rootView, btnClose, labelRemark,
          layoutNamePop, recyclerImage, tvItemNamePop, tvItemRequestPop, tvRemark, tvTitle);
    }
    // id holds the lookup that broke out, so its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
