/*
 * Binds the activity_my_lifts layout: it finds each required view once and exposes it as a typed
 * final field. inflate creates the view tree and passes its root to bind. bind checks the ids in a
 * fixed order and builds an instance only when all of them are present. Otherwise it throws with
 * the name of the first missing id. Three included layouts are exposed as their own binding
 * objects rather than as raw views. layout_empty and layout_search_empty both use
 * LayoutEmptyBinding, giving two independent instances over two separate subtrees.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot.
 */
public final class ActivityMyLiftsBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final QMUIRoundButton btnSearch;

  @NonNull
  public final TextView btnSearchBar;

  @NonNull
  public final EditText etAffiliatedProject;

  @NonNull
  public final EditText etDeviceAddress;

  @NonNull
  public final TextView labelAffiliatedProject;

  @NonNull
  public final TextView labelDeviceAddress;

  /**
   * Field types for the included layouts are binding classes, not views. The included view itself
   * is wrapped during bind.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LayoutNoInternetBinding layoutNetwork;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchDialog;

  /**
   * A second LayoutEmptyBinding, separate from layoutEmpty, because it wraps a different included
   * view found under its own id.
   */
  @NonNull
  public final LayoutEmptyBinding layoutSearchEmpty;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView recyclerMyLift;

  /**
   * Called only by bind, after every argument has passed its null check.
   */
  private ActivityMyLiftsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClear,
      @NonNull QMUIRoundButton btnSearch, @NonNull TextView btnSearchBar,
      @NonNull EditText etAffiliatedProject, @NonNull EditText etDeviceAddress,
      @NonNull TextView labelAffiliatedProject, @NonNull TextView labelDeviceAddress,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull LayoutEmptyBinding layoutEmpty,
      @NonNull LayoutNoInternetBinding layoutNetwork, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutSearchDialog, @NonNull LayoutEmptyBinding layoutSearchEmpty,
      @NonNull View line1, @NonNull View line2, @NonNull RecyclerView recyclerMyLift) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.btnSearchBar = btnSearchBar;
    this.etAffiliatedProject = etAffiliatedProject;
    this.etDeviceAddress = etDeviceAddress;
    this.labelAffiliatedProject = labelAffiliatedProject;
    this.labelDeviceAddress = labelDeviceAddress;
    this.layoutActionBar = layoutActionBar;
    this.layoutEmpty = layoutEmpty;
    this.layoutNetwork = layoutNetwork;
    this.layoutSearch = layoutSearch;
    this.layoutSearchDialog = layoutSearchDialog;
    this.layoutSearchEmpty = layoutSearchEmpty;
    this.line1 = line1;
    this.line2 = line2;
    this.recyclerMyLift = recyclerMyLift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller must add the returned root to a container itself.
   */
  @NonNull
  public static ActivityMyLiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root even when parent is given.
    // The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_my_lifts, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in the order written. The first one missing decides the error message, and
   * ids after it are not looked up. Example: with both btn_clear and recycler_my_lift absent, the
   * message names btn_clear.
   */
  @NonNull
  public static ActivityMyLiftsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.btn_clear;
      // The generic lookup casts to the local's type, so a view with the right id but the wrong
      // class throws ClassCastException instead.
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_search;
      QMUIRoundButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_search_bar;
      TextView btnSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchBar == null) {
        break missingId;
      }

      id = R.id.et_affiliated_project;
      EditText etAffiliatedProject = ViewBindings.findChildViewById(rootView, id);
      if (etAffiliatedProject == null) {
        break missingId;
      }

      id = R.id.et_device_address;
      EditText etDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceAddress == null) {
        break missingId;
      }

      id = R.id.label_affiliated_project;
      TextView labelAffiliatedProject = ViewBindings.findChildViewById(rootView, id);
      if (labelAffiliatedProject == null) {
        break missingId;
      }

      id = R.id.label_device_address;
      TextView labelDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelDeviceAddress == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The raw included view is handed to the nested binding's bind, and only the resulting
      // binding object is kept.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_network;
      View layoutNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetwork == null) {
        break missingId;
      }
      LayoutNoInternetBinding binding_layoutNetwork = LayoutNoInternetBinding.bind(layoutNetwork);

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_dialog;
      LinearLayout layoutSearchDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchDialog == null) {
        break missingId;
      }

      id = R.id.layout_search_empty;
      View layoutSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchEmpty == null) {
        break missingId;
      }
      // Uses the same binding class as layout_empty but a different view, so the two objects reach
      // different subtrees.
      LayoutEmptyBinding binding_layoutSearchEmpty = LayoutEmptyBinding.bind(layoutSearchEmpty);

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

      id = R.id.recycler_my_lift;
      RecyclerView recyclerMyLift = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMyLift == null) {
        break missingId;
      }

      // Casting the root assumes activity_my_lifts has a ConstraintLayout at its top; otherwise
      // this throws ClassCastException after all the lookups.
      return new ActivityMyLiftsBinding((ConstraintLayout) rootView, btnClear, btnSearch,
          btnSearchBar, etAffiliatedProject, etDeviceAddress, labelAffiliatedProject,
          labelDeviceAddress, binding_layoutActionBar, binding_layoutEmpty, binding_layoutNetwork,
          layoutSearch, layoutSearchDialog, binding_layoutSearchEmpty, line1, line2,
          recyclerMyLift);
    }
    // Converts the id left by the last assignment into its resource name, so the unchecked
    // exception names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
