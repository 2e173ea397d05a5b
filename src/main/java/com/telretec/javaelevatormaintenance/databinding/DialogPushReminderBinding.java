/*
 * Builds a typed holder for the push reminder dialog from R.layout.dialog_push_reminder. inflate
 * creates the tree and passes it to bind, which resolves nine views by id in a fixed order. These
 * are a close image, a got-it text, two nested ConstraintLayouts, a clock image, a LinearLayout
 * and three text views. A binding exists only when all nine are found; the first absent one stops
 * bind with a NullPointerException naming its id.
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

import com.telretec.javaelevatormaintenance.R;

/**
 * Binds the push reminder dialog. Its ids are camelCase, matching the field names, so renaming an
 * id in the layout means renaming the R.id reference here too.
 */
public final class DialogPushReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Though prefixed btn, this is bound as an ImageView, so clicks must be wired with View
   * listeners, not Button-specific APIs.
   */
  @NonNull
  public final ImageView btnClose;

  /**
   * Bound as a TextView, so it has no Button styling or state from its type.
   */
  @NonNull
  public final TextView btnGotIt;

  /**
   * clContent and clReminderContent are ConstraintLayouts nested below the root, distinct from
   * rootView itself, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clReminderContent;

  @NonNull
  public final ImageView ivClock;

  /**
   * layoutPushing is a LinearLayout, so code that changes its params must use
   * LinearLayout.LayoutParams.
   */
  @NonNull
  public final LinearLayout layoutPushing;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogPushReminderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnGotIt, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clReminderContent, @NonNull ImageView ivClock,
      @NonNull LinearLayout layoutPushing, @NonNull TextView tvCountDown, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGotIt = btnGotIt;
    this.clContent = clContent;
    this.clReminderContent = clReminderContent;
    this.ivClock = ivClock;
    this.layoutPushing = layoutPushing;
    this.tvCountDown = tvCountDown;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's LayoutParams during inflation; attaching happens
    // only through the addView below.
    View root = inflater.inflate(R.layout.dialog_push_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups follow field order, so an absent btnClose is reported even if later ids are absent
      // too.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGotIt;
      TextView btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.clContent;
      // The lookup is generic, so a view of another class under clContent throws
      // ClassCastException at this assignment instead of reaching the missing-view error.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clReminderContent;
      ConstraintLayout clReminderContent = ViewBindings.findChildViewById(rootView, id);
      if (clReminderContent == null) {
        break missingId;
      }

      id = R.id.ivClock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.layoutPushing;
      LinearLayout layoutPushing = ViewBindings.findChildViewById(rootView, id);
      if (layoutPushing == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every view was found; the cast still needs the layout's top element to be a
      // ConstraintLayout.
      return new DialogPushReminderBinding((ConstraintLayout) rootView, btnClose, btnGotIt,
          clContent, clReminderContent, ivClock, layoutPushing, tvCountDown, tvTip, tvTitle);
    }
    // Only a break reaches here, leaving id set to the failed lookup, whose resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
