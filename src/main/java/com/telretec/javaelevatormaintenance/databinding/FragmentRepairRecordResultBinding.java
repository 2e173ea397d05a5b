/*
 * Binds the fragment_repair_record_result layout. inflate builds the view tree and passes its root
 * to bind. bind finds four required children in order, wraps the layout_empty child in its own
 * LayoutEmptyMsgBinding, and passes everything to the private constructor. If a child is missing,
 * bind stops with a NullPointerException naming that child's id.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRepairRecordResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOnSiteRepair;

  /**
   * Not a view but a binding object for the layout_empty subtree; reach the inner views of that
   * subtree through it.
   */
  @NonNull
  public final LayoutEmptyMsgBinding layoutEmpty;

  /**
   * Declared with the SmartRefreshLayout library type, so its refresh behaviour comes from that
   * library's API rather than from this class.
   */
  @NonNull
  public final SmartRefreshLayout pullView;

  @NonNull
  public final RecyclerView recyclerRepair;

  private FragmentRepairRecordResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOnSiteRepair, @NonNull LayoutEmptyMsgBinding layoutEmpty,
      @NonNull SmartRefreshLayout pullView, @NonNull RecyclerView recyclerRepair) {
    this.rootView = rootView;
    this.btnOnSiteRepair = btnOnSiteRepair;
    this.layoutEmpty = layoutEmpty;
    this.pullView = pullView;
    this.recyclerRepair = recyclerRepair;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepairRecordResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepairRecordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only when attachToParent is true; passing true with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_repair_record_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepairRecordResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id names it in the error.
    int id;
    missingId: {
      id = R.id.btn_on_site_repair;
      Button btnOnSiteRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnOnSiteRepair == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Looked up as a plain View because the typed wrapper is built from it on the next step.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Built right after the null check and before pull_view is looked up, so it only ever
      // receives a non-null view.
      LayoutEmptyMsgBinding binding_layoutEmpty = LayoutEmptyMsgBinding.bind(layoutEmpty);

      id = R.id.pull_view;
      SmartRefreshLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.recycler_repair;
      RecyclerView recyclerRepair = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRepair == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException.
      return new FragmentRepairRecordResultBinding((ConstraintLayout) rootView, btnOnSiteRepair,
          binding_layoutEmpty, pullView, recyclerRepair);
    }
    // Reached only through a break. Example: when layout_empty exists but pull_view does not, id
    // holds R.id.pull_view here and the message names pull_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
