/*
 * Inflates or wraps the item_incomplete_task layout and holds its ten child views as typed final
 * fields for callers to fill in. Both inflate overloads inflate without attaching, optionally add
 * the root to a parent, then call bind. Bind resolves each child by id beneath the root and passes
 * them to the private constructor, or throws naming the first id it could not find. The fields are
 * final and public, set once and only read afterwards.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

/**
 * 未完成任务列表项布局的Binding类
 */
public final class ItemIncompleteTaskBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelLastMainCyclev;

  @NonNull
  public final TextView labelLastMainTime;

  @NonNull
  public final TextView labelProdName;

  @NonNull
  public final ConstraintLayout layoutAddress;

  /**
   * Declared as a plain View, so the lookup accepts a view of any type with that id.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvLastMainCycle;

  @NonNull
  public final TextView tvLastMainTime;

  @NonNull
  public final TextView tvMainCycle;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvUseAddr;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ItemIncompleteTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelLastMainCyclev, @NonNull TextView labelLastMainTime,
      @NonNull TextView labelProdName, @NonNull ConstraintLayout layoutAddress,
      @NonNull View line1, @NonNull TextView tvLastMainCycle, @NonNull TextView tvLastMainTime,
      @NonNull TextView tvMainCycle, @NonNull TextView tvProdName, @NonNull TextView tvUseAddr) {
    this.rootView = rootView;
    this.labelLastMainCyclev = labelLastMainCyclev;
    this.labelLastMainTime = labelLastMainTime;
    this.labelProdName = labelProdName;
    this.layoutAddress = layoutAddress;
    this.line1 = line1;
    this.tvLastMainCycle = tvLastMainCycle;
    this.tvLastMainTime = tvLastMainTime;
    this.tvMainCycle = tvMainCycle;
    this.tvProdName = tvProdName;
    this.tvUseAddr = tvUseAddr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment, so the root's layout parameters
   * are left for the caller to set.
   */
  @NonNull
  public static ItemIncompleteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncompleteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the item's own root, which bind
    // expects. When attachToParent is true the root is added with addView afterwards, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_incomplete_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all ten ids in the order of the fields and casts rootView to ConstraintLayout; a root
   * of another type throws ClassCastException, and a lookup whose view has a different type than
   * declared fails the same way.
   */
  @NonNull
  public static ItemIncompleteTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first, so breaking out on a null result leaves id pointing at the
    // absent view for the message below.
    missingId: {
      id = R.id.label_last_main_cyclev;
      TextView labelLastMainCyclev = ViewBindings.findChildViewById(rootView, id);
      if (labelLastMainCyclev == null) {
        break missingId;
      }

      id = R.id.label_last_main_time;
      TextView labelLastMainTime = ViewBindings.findChildViewById(rootView, id);
      if (labelLastMainTime == null) {
        break missingId;
      }

      id = R.id.label_prod_name;
      TextView labelProdName = ViewBindings.findChildViewById(rootView, id);
      if (labelProdName == null) {
        break missingId;
      }

      id = R.id.layout_address;
      ConstraintLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_last_main_cycle;
      TextView tvLastMainCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMainCycle == null) {
        break missingId;
      }

      id = R.id.tv_last_main_time;
      TextView tvLastMainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMainTime == null) {
        break missingId;
      }

      id = R.id.tv_main_cycle;
      TextView tvMainCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainCycle == null) {
        break missingId;
      }

      id = R.id.tv_prod_name;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      id = R.id.tv_use_addr;
      TextView tvUseAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvUseAddr == null) {
        break missingId;
      }

      return new ItemIncompleteTaskBinding((ConstraintLayout) rootView, labelLastMainCyclev,
          labelLastMainTime, labelProdName, layoutAddress, line1, tvLastMainCycle,
          tvLastMainTime, tvMainCycle, tvProdName, tvUseAddr);
    }
    // Builds the message from the resource name of the first id not found, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
