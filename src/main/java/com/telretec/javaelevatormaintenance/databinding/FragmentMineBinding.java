/*
 * Binds the fragment_mine layout to typed fields for a Banner, several images and text labels, a
 * QMUI round button and radius image, two ConstraintLayout containers, a LinearLayout and a menu
 * RecyclerView. inflate creates the view tree and passes its root to bind, and bind may also be
 * called directly on a view inflated elsewhere. bind resolves its twenty-one child views in a
 * fixed order and builds the object only after all are found, so every public field is non-null
 * once construction succeeds.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.youth.banner.Banner;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, typed as the ConstraintLayout that
   * bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView btnCloseAd;

  @NonNull
  public final TextView btnEmergencyRescue;

  @NonNull
  public final QMUIRoundButton btnExitSystem;

  @NonNull
  public final TextView btnFaultHandling;

  @NonNull
  public final TextView btnLog;

  @NonNull
  public final TextView btnMainRecords;

  /**
   * btnMyInfo and btnMyLift are typed as ConstraintLayout containers, not buttons, so only View
   * and ViewGroup methods are available on them.
   */
  @NonNull
  public final ConstraintLayout btnMyInfo;

  @NonNull
  public final ConstraintLayout btnMyLift;

  /**
   * Typed as QMUIRadiusImageView2 rather than a plain ImageView; if the widget in fragment_mine
   * changes class, this field type and the lookup in bind must change with it.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivHeader;

  @NonNull
  public final ImageView ivMyInfo;

  @NonNull
  public final ImageView ivMyLift;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ConstraintLayout layoutBanner;

  @NonNull
  public final LinearLayout layoutDataLabel;

  @NonNull
  public final RecyclerView recyclerMenu;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvMyInfoLabel;

  @NonNull
  public final TextView tvMyLiftLabel;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private so instances come only from bind, which passes twenty-two non-null references: the
   * root plus twenty-one children.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView btnCloseAd, @NonNull TextView btnEmergencyRescue,
      @NonNull QMUIRoundButton btnExitSystem, @NonNull TextView btnFaultHandling,
      @NonNull TextView btnLog, @NonNull TextView btnMainRecords,
      @NonNull ConstraintLayout btnMyInfo, @NonNull ConstraintLayout btnMyLift,
      @NonNull QMUIRadiusImageView2 ivHeader, @NonNull ImageView ivMyInfo,
      @NonNull ImageView ivMyLift, @NonNull ImageView ivTopBg,
      @NonNull ConstraintLayout layoutBanner, @NonNull LinearLayout layoutDataLabel,
      @NonNull RecyclerView recyclerMenu, @NonNull TextView tvCompanyName,
      @NonNull TextView tvMyInfoLabel, @NonNull TextView tvMyLiftLabel,
      @NonNull TextView tvUserName, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnCloseAd = btnCloseAd;
    this.btnEmergencyRescue = btnEmergencyRescue;
    this.btnExitSystem = btnExitSystem;
    this.btnFaultHandling = btnFaultHandling;
    this.btnLog = btnLog;
    this.btnMainRecords = btnMainRecords;
    this.btnMyInfo = btnMyInfo;
    this.btnMyLift = btnMyLift;
    this.ivHeader = ivHeader;
    this.ivMyInfo = ivMyInfo;
    this.ivMyLift = ivMyLift;
    this.ivTopBg = ivTopBg;
    this.layoutBanner = layoutBanner;
    this.layoutDataLabel = layoutDataLabel;
    this.recyclerMenu = recyclerMenu;
    this.tvCompanyName = tvCompanyName;
    this.tvMyInfoLabel = tvMyInfoLabel;
    this.tvMyLiftLabel = tvMyLiftLabel;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater drops the layout_ attributes on fragment_mine's
    // root tag, because there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params and the view is added by the
    // explicit addView below; attachToParent true with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below with break,
    // skipping construction; the block cannot fall through because it ends in return.
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic, so assigning to Banner casts the found view; a layout tag of
      // a different class raises ClassCastException here rather than giving null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_close_ad;
      ImageView btnCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAd == null) {
        break missingId;
      }

      id = R.id.btn_emergency_rescue;
      TextView btnEmergencyRescue = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergencyRescue == null) {
        break missingId;
      }

      id = R.id.btn_exit_system;
      QMUIRoundButton btnExitSystem = ViewBindings.findChildViewById(rootView, id);
      if (btnExitSystem == null) {
        break missingId;
      }

      id = R.id.btn_fault_handling;
      TextView btnFaultHandling = ViewBindings.findChildViewById(rootView, id);
      if (btnFaultHandling == null) {
        break missingId;
      }

      id = R.id.btn_log;
      TextView btnLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLog == null) {
        break missingId;
      }

      id = R.id.btn_main_records;
      TextView btnMainRecords = ViewBindings.findChildViewById(rootView, id);
      if (btnMainRecords == null) {
        break missingId;
      }

      id = R.id.btn_my_info;
      ConstraintLayout btnMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMyInfo == null) {
        break missingId;
      }

      id = R.id.btn_my_lift;
      ConstraintLayout btnMyLift = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLift == null) {
        break missingId;
      }

      id = R.id.iv_header;
      QMUIRadiusImageView2 ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_my_info;
      ImageView ivMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMyInfo == null) {
        break missingId;
      }

      id = R.id.iv_my_lift;
      ImageView ivMyLift = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLift == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      ConstraintLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_data_label;
      LinearLayout layoutDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataLabel == null) {
        break missingId;
      }

      id = R.id.recycler_menu;
      RecyclerView recyclerMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMenu == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_my_info_label;
      TextView tvMyInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_my_lift_label;
      TextView tvMyLiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLiftLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // tv_version is the last lookup, so a layout missing both banner and tv_version reports only
      // banner, the first one checked.
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast assumes fragment_mine's top-level tag is a ConstraintLayout; any other root
      // class fails here with ClassCastException even after all children are found.
      return new FragmentMineBinding((ConstraintLayout) rootView, banner, btnCloseAd,
          btnEmergencyRescue, btnExitSystem, btnFaultHandling, btnLog, btnMainRecords, btnMyInfo,
          btnMyLift, ivHeader, ivMyInfo, ivMyLift, ivTopBg, layoutBanner, layoutDataLabel,
          recyclerMenu, tvCompanyName, tvMyInfoLabel, tvMyLiftLabel, tvUserName, tvVersion);
    }
    // If iv_top_bg is absent, id was last set to R.id.iv_top_bg, so getResourceName yields a name
    // ending in id/iv_top_bg and the exception message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
