/*
 * Binds the views of the activity_fault_handling layout into typed fields: three status buttons, a
 * SmartRefreshLayout, a RecyclerView and six included sub-layouts that each get their own binding.
 * inflate builds the root and forwards it to bind, which looks up each child, wraps the included
 * ones and only then calls the private constructor, so no field is ever null. The first child that
 * cannot be found aborts with a NullPointerException that names its resource ID.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFaultHandlingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnStatusCompleted;

  @NonNull
  public final LinearLayout btnStatusMaintenance;

  @NonNull
  public final LinearLayout btnStatusPending;

  @NonNull
  public final LayoutTransparentActionBarBinding layoutActionBar;

  /**
   * layoutEmpty and layoutNetwork are bound like every other child, so both must exist in the
   * layout even when neither is shown.
   */
  @NonNull
  public final LayoutSearchEmptyBinding layoutEmpty;

  @NonNull
  public final LayoutNoInternetBinding layoutNetwork;

  /**
   * The three status fields share ItemTab2Binding, each wrapping a different included view, so
   * they are told apart only by the ID bind found them under.
   */
  @NonNull
  public final ItemTab2Binding layoutStatusCompleted;

  @NonNull
  public final ItemTab2Binding layoutStatusMaintenance;

  @NonNull
  public final ItemTab2Binding layoutStatusPending;

  @NonNull
  public final SmartRefreshLayout pullView;

  @NonNull
  public final RecyclerView recyclerFault;

  private ActivityFaultHandlingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnStatusCompleted, @NonNull LinearLayout btnStatusMaintenance,
      @NonNull LinearLayout btnStatusPending,
      @NonNull LayoutTransparentActionBarBinding layoutActionBar,
      @NonNull LayoutSearchEmptyBinding layoutEmpty, @NonNull LayoutNoInternetBinding layoutNetwork,
      @NonNull ItemTab2Binding layoutStatusCompleted,
      @NonNull ItemTab2Binding layoutStatusMaintenance,
      @NonNull ItemTab2Binding layoutStatusPending, @NonNull SmartRefreshLayout pullView,
      @NonNull RecyclerView recyclerFault) {
    this.rootView = rootView;
    this.btnStatusCompleted = btnStatusCompleted;
    this.btnStatusMaintenance = btnStatusMaintenance;
    this.btnStatusPending = btnStatusPending;
    this.layoutActionBar = layoutActionBar;
    this.layoutEmpty = layoutEmpty;
    this.layoutNetwork = layoutNetwork;
    this.layoutStatusCompleted = layoutStatusCompleted;
    this.layoutStatusMaintenance = layoutStatusMaintenance;
    this.layoutStatusPending = layoutStatusPending;
    this.pullView = pullView;
    this.recyclerFault = recyclerFault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaultHandlingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; the inflater is never asked to attach, and a true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivityFaultHandlingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fault_handling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an activity_fault_handling layout that is a ConstraintLayout; the cast at
   * construction throws ClassCastException otherwise.
   */
  @NonNull
  public static ActivityFaultHandlingBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Every lookup stores its ID in id before searching, so breaking out on the first null leaves
    // id pointing at the absent view; for example, a missing pull_view is reported even if
    // recycler_fault is also gone.
    missingId: {
      id = R.id.btn_status_completed;
      LinearLayout btnStatusCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusCompleted == null) {
        break missingId;
      }

      id = R.id.btn_status_maintenance;
      LinearLayout btnStatusMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusMaintenance == null) {
        break missingId;
      }

      id = R.id.btn_status_pending;
      LinearLayout btnStatusPending = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusPending == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Each included layout is checked for presence here and then bound through its own class,
      // whose bind does the lookups inside that include.
      LayoutTransparentActionBarBinding binding_layoutActionBar = LayoutTransparentActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutSearchEmptyBinding binding_layoutEmpty = LayoutSearchEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_network;
      View layoutNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetwork == null) {
        break missingId;
      }
      LayoutNoInternetBinding binding_layoutNetwork = LayoutNoInternetBinding.bind(layoutNetwork);

      id = R.id.layout_status_completed;
      View layoutStatusCompleted = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusCompleted == null) {
        break missingId;
      }
      // The same ItemTab2Binding.bind is applied to three separate roots, giving three independent
      // binding objects.
      ItemTab2Binding binding_layoutStatusCompleted = ItemTab2Binding.bind(layoutStatusCompleted);

      id = R.id.layout_status_maintenance;
      View layoutStatusMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusMaintenance == null) {
        break missingId;
      }
      ItemTab2Binding binding_layoutStatusMaintenance = ItemTab2Binding.bind(layoutStatusMaintenance);

      id = R.id.layout_status_pending;
      View layoutStatusPending = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusPending == null) {
        break missingId;
      }
      ItemTab2Binding binding_layoutStatusPending = ItemTab2Binding.bind(layoutStatusPending);

      id = R.id.pull_view;
      SmartRefreshLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.recycler_fault;
      RecyclerView recyclerFault = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFault == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; argument order must match the constructor,
      // which matters most for the three ItemTab2Binding values that share one type and could be
      // swapped without any error.
      return new ActivityFaultHandlingBinding((ConstraintLayout) rootView, btnStatusCompleted,
          btnStatusMaintenance, btnStatusPending, binding_layoutActionBar, binding_layoutEmpty,
          binding_layoutNetwork, binding_layoutStatusCompleted, binding_layoutStatusMaintenance,
          binding_layoutStatusPending, pullView, recyclerFault);
    }
    // The numeric ID is resolved to its resource name for the exception message, so the report
    // shows the layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
