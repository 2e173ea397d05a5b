/*
 * Wraps the views of the dialog_task_remark layout in typed final fields, so callers use one
 * object instead of repeated lookups by id. The two inflate methods build the view tree and pass
 * its root to bind. bind can also wrap a root that was built elsewhere. bind looks up eighteen
 * child ids in a fixed order and hands them, with the root cast to ConstraintLayout, to the
 * private constructor. If any id does not resolve, no object is created and a NullPointerException
 * names the first missing id.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Each field is captured once by bind and is final, so a binding stays tied to the view tree it
 * was built from and never looks it up again.
 */
public final class DialogTaskRemarkBinding implements ViewBinding {
  /**
   * The outermost view of the layout. It is private so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnConfirm;

  /**
   * The field's type is enforced when bind assigns the lookup result. If the view under et_remark
   * is not an EditText or a subclass, bind throws ClassCastException, not the missing-view
   * exception.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView labelAfter;

  @NonNull
  public final TextView labelAfterMsg;

  @NonNull
  public final TextView labelBefore;

  @NonNull
  public final TextView labelBeforeMsg;

  @NonNull
  public final TextView labelRemark;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final LinearLayout layoutNamePop;

  /**
   * The binding only stores the RecyclerView. A layout manager and adapter have to be set up by
   * whoever uses it.
   */
  @NonNull
  public final RecyclerView recyclerAfterImage;

  @NonNull
  public final RecyclerView recyclerBeforeImage;

  @NonNull
  public final TextView tvItemNamePop;

  @NonNull
  public final TextView tvItemRequestPop;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already rejected null lookups. It only
   * stores references.
   */
  private DialogTaskRemarkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView btnClose, @NonNull TextView btnConfirm, @NonNull EditText etRemark,
      @NonNull ImageView ivLogo, @NonNull TextView labelAfter, @NonNull TextView labelAfterMsg,
      @NonNull TextView labelBefore, @NonNull TextView labelBeforeMsg, @NonNull TextView labelRemark,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutMenu,
      @NonNull LinearLayout layoutNamePop, @NonNull RecyclerView recyclerAfterImage,
      @NonNull RecyclerView recyclerBeforeImage, @NonNull TextView tvItemNamePop,
      @NonNull TextView tvItemRequestPop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.etRemark = etRemark;
    this.ivLogo = ivLogo;
    this.labelAfter = labelAfter;
    this.labelAfterMsg = labelAfterMsg;
    this.labelBefore = labelBefore;
    this.labelBeforeMsg = labelBeforeMsg;
    this.labelRemark = labelRemark;
    this.layoutContent = layoutContent;
    this.layoutMenu = layoutMenu;
    this.layoutNamePop = layoutNamePop;
    this.recyclerAfterImage = recyclerAfterImage;
    this.recyclerBeforeImage = recyclerBeforeImage;
    this.tvItemNamePop = tvItemNamePop;
    this.tvItemRequestPop = tvItemRequestPop;
    this.tvTitle = tvTitle;
  }

  /**
   * Every field's view was found strictly below this root, because findChildViewById searches the
   * root's children and not the root itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogTaskRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from
    // parent. It also makes the inflater return the layout's own root rather than parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.dialog_task_remark, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after attachment, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Inflates nothing. It only searches below rootView, so any root whose descendants carry these
   * ids and types can be wrapped.
   */
  @NonNull
  public static DialogTaskRemarkBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The order of the checks decides which id is reported. For example, if et_remark and tv_title
    // are both absent, the message names et_remark, the fourth check, and tv_title is never looked
    // up.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById returns null when no descendant has the id, which triggers the break.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.label_after;
      TextView labelAfter = ViewBindings.findChildViewById(rootView, id);
      if (labelAfter == null) {
        break missingId;
      }

      id = R.id.label_after_msg;
      TextView labelAfterMsg = ViewBindings.findChildViewById(rootView, id);
      if (labelAfterMsg == null) {
        break missingId;
      }

      id = R.id.label_before;
      TextView labelBefore = ViewBindings.findChildViewById(rootView, id);
      if (labelBefore == null) {
        break missingId;
      }

      id = R.id.label_before_msg;
      TextView labelBeforeMsg = ViewBindings.findChildViewById(rootView, id);
      if (labelBeforeMsg == null) {
        break missingId;
      }

      id = R.id.label_remark;
      TextView labelRemark = ViewBindings.findChildViewById(rootView, id);
      if (labelRemark == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      LinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.layout_name_pop;
      LinearLayout layoutNamePop = ViewBindings.findChildViewById(rootView, id);
      if (layoutNamePop == null) {
        break missingId;
      }

      id = R.id.recycler_after_image;
      RecyclerView recyclerAfterImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAfterImage == null) {
        break missingId;
      }

      id = R.id.recycler_before_image;
      RecyclerView recyclerBeforeImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBeforeImage == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed. If the root is not a
      // ConstraintLayout, this throws ClassCastException even though every child was found.
      return new DialogTaskRemarkBinding((ConstraintLayout) rootView, btnCancel, btnClose,
          btnConfirm, etRemark, ivLogo, labelAfter, labelAfterMsg, labelBefore, labelBeforeMsg,
          labelRemark, layoutContent, layoutMenu, layoutNamePop, recyclerAfterImage,
          recyclerBeforeImage, tvItemNamePop, tvItemRequestPop, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The mismatch is raised as a NullPointerException, so any handler for that type also catches
    // a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
