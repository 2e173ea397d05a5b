/*
 * Gives typed access to the push record screen, whose layout combines a refreshable list, a bottom
 * action bar and three included layouts. inflate builds the tree from
 * R.layout.activity_push_record and passes it to bind, which resolves every id in order and binds
 * each included layout through its own binding class. bind either returns an instance whose fields
 * are all non-null or throws, naming the first id it could not find.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fields are final and set once by the private constructor. Each instance therefore stays tied to
 * the single tree it was bound to.
 */
public final class ActivityPushRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnRePush;

  @NonNull
  public final LinearLayout btnReplaceFace;

  @NonNull
  public final TextView btnSafetySign;

  /**
   * The action bar, empty-message and no-internet areas are nested bindings. Their inner views are
   * reached through those objects, not through fields of this class.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutBottomBar;

  @NonNull
  public final LayoutEmptyMsgBinding layoutEmpty;

  @NonNull
  public final LayoutNoInternetBinding layoutNetwork;

  @NonNull
  public final FrameLayout layoutRecordCard;

  @NonNull
  public final SmartRefreshLayout pullView;

  @NonNull
  public final RecyclerView rvPushRecord;

  private ActivityPushRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnRePush, @NonNull LinearLayout btnReplaceFace,
      @NonNull TextView btnSafetySign, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull ConstraintLayout layoutBottomBar, @NonNull LayoutEmptyMsgBinding layoutEmpty,
      @NonNull LayoutNoInternetBinding layoutNetwork, @NonNull FrameLayout layoutRecordCard,
      @NonNull SmartRefreshLayout pullView, @NonNull RecyclerView rvPushRecord) {
    this.rootView = rootView;
    this.btnRePush = btnRePush;
    this.btnReplaceFace = btnReplaceFace;
    this.btnSafetySign = btnSafetySign;
    this.layoutActionBar = layoutActionBar;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutEmpty = layoutEmpty;
    this.layoutNetwork = layoutNetwork;
    this.layoutRecordCard = layoutRecordCard;
    this.pullView = pullView;
    this.rvPushRecord = rvPushRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand. A null parent together with attachToParent set to
    // true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_push_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushRecordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first missing id ends the block. For example, if both
    // pullView and rvPushRecord are absent, only pullView is named in the exception.
    missingId: {
      id = R.id.btnRePush;
      QMUIRoundButton btnRePush = ViewBindings.findChildViewById(rootView, id);
      if (btnRePush == null) {
        break missingId;
      }

      id = R.id.btnReplaceFace;
      LinearLayout btnReplaceFace = ViewBindings.findChildViewById(rootView, id);
      if (btnReplaceFace == null) {
        break missingId;
      }

      id = R.id.btnSafetySign;
      TextView btnSafetySign = ViewBindings.findChildViewById(rootView, id);
      if (btnSafetySign == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Binding the included bar right away means a view missing inside it throws from the nested
      // bind, before the remaining ids here are checked.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layoutBottomBar;
      ConstraintLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The empty-message and no-internet layouts are bound the same way. Each one must exist and
      // be complete, even if the screen shows it only some of the time.
      LayoutEmptyMsgBinding binding_layoutEmpty = LayoutEmptyMsgBinding.bind(layoutEmpty);

      id = R.id.layoutNetwork;
      View layoutNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetwork == null) {
        break missingId;
      }
      LayoutNoInternetBinding binding_layoutNetwork = LayoutNoInternetBinding.bind(layoutNetwork);

      id = R.id.layoutRecordCard;
      FrameLayout layoutRecordCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordCard == null) {
        break missingId;
      }

      id = R.id.pullView;
      SmartRefreshLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rvPushRecord;
      RecyclerView rvPushRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvPushRecord == null) {
        break missingId;
      }

      // Unlike the on-site repair binding, this one has no separate field for the root. getRoot is
      // the only way to reach it.
      return new ActivityPushRecordBinding((ConstraintLayout) rootView, btnRePush, btnReplaceFace,
          btnSafetySign, binding_layoutActionBar, layoutBottomBar, binding_layoutEmpty,
          binding_layoutNetwork, layoutRecordCard, pullView, rvPushRecord);
    }
    // The id is turned into its resource name so that the exception names the missing view, not a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
