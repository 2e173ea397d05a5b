/*
 * Gives typed, direct access to the views of the work-result layout, so callers need no repeated
 * findViewById calls. Both inflate overloads end in bind. bind checks that all eleven required
 * children exist, then passes them to the private constructor in one call. Every field is final
 * and set once, so a binding never changes after it is built. A missing child, or a root that is
 * not a ConstraintLayout, makes creation throw; a half-filled binding is never returned.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telretec.javaelevatormaintenance.R;

public final class FragmentWorkResultBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPaperWork;

  @NonNull
  public final TextView btnPushRecord;

  @NonNull
  public final TextView btnSafety;

  @NonNull
  public final ShapeableImageView ivSign1;

  @NonNull
  public final ShapeableImageView ivSign2;

  @NonNull
  public final TextView labelItem;

  @NonNull
  public final TextView labelResult;

  @NonNull
  public final TextView labelSign;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView tvWorkDetailItem;

  @NonNull
  public final TextView tvWorkDetailResult;

  /**
   * Private, so instances come only from bind, which has already rejected any null child before
   * calling this.
   */
  private FragmentWorkResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPaperWork, @NonNull TextView btnPushRecord, @NonNull TextView btnSafety,
      @NonNull ShapeableImageView ivSign1, @NonNull ShapeableImageView ivSign2,
      @NonNull TextView labelItem, @NonNull TextView labelResult, @NonNull TextView labelSign,
      @NonNull LinearLayout layoutBottom, @NonNull TextView tvWorkDetailItem,
      @NonNull TextView tvWorkDetailResult) {
    this.rootView = rootView;
    this.btnPaperWork = btnPaperWork;
    this.btnPushRecord = btnPushRecord;
    this.btnSafety = btnSafety;
    this.ivSign1 = ivSign1;
    this.ivSign2 = ivSign2;
    this.labelItem = labelItem;
    this.labelResult = labelResult;
    this.labelSign = labelSign;
    this.layoutBottom = layoutBottom;
    this.tvWorkDetailItem = tvWorkDetailItem;
    this.tvWorkDetailResult = tvWorkDetailResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached and no container is available to generate the XML
   * root's layout params.
   */
  @NonNull
  public static FragmentWorkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent is passed only so the root's layout params can be
    // generated for it. Attaching is done by the next step, so attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_work_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through the same checks as views bound directly, so both creation paths
    // give the same guarantees.
    return bind(root);
  }

  @NonNull
  public static FragmentWorkResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Labelled block: a break skips the return and leaves id holding the identifier whose lookup
    // failed, which the code after the block turns into a name.
    missingId: {
      id = R.id.btn_paper_work;
      TextView btnPaperWork = ViewBindings.findChildViewById(rootView, id);
      if (btnPaperWork == null) {
        break missingId;
      }

      id = R.id.btn_push_record;
      TextView btnPushRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnPushRecord == null) {
        break missingId;
      }

      id = R.id.btn_safety;
      TextView btnSafety = ViewBindings.findChildViewById(rootView, id);
      if (btnSafety == null) {
        break missingId;
      }

      id = R.id.iv_sign_1;
      ShapeableImageView ivSign1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSign1 == null) {
        break missingId;
      }

      id = R.id.iv_sign_2;
      ShapeableImageView ivSign2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSign2 == null) {
        break missingId;
      }

      id = R.id.label_item;
      TextView labelItem = ViewBindings.findChildViewById(rootView, id);
      if (labelItem == null) {
        break missingId;
      }

      id = R.id.label_result;
      TextView labelResult = ViewBindings.findChildViewById(rootView, id);
      if (labelResult == null) {
        break missingId;
      }

      id = R.id.label_sign;
      TextView labelSign = ViewBindings.findChildViewById(rootView, id);
      if (labelSign == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_work_detail_item;
      TextView tvWorkDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDetailItem == null) {
        break missingId;
      }

      id = R.id.tv_work_detail_result;
      TextView tvWorkDetailResult = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDetailResult == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; if the root is not a ConstraintLayout, this
      // cast throws ClassCastException at this point.
      return new FragmentWorkResultBinding((ConstraintLayout) rootView, btnPaperWork, btnPushRecord,
          btnSafety, ivSign1, ivSign2, labelItem, labelResult, labelSign, layoutBottom,
          tvWorkDetailItem, tvWorkDetailResult);
    }
    // Turns the numeric id into its full resource name. For example, a missing btn_safety gives a
    // message ending in ":id/btn_safety". Only the first missing view in lookup order is reported;
    // later ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
