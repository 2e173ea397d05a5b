/*
 * Binds the five child views of the fragment_work_image layout to final fields under a
 * ConstraintLayout root. The inflate overloads build the hierarchy and hand it to bind, which
 * resolves btn_paper_work, btn_push_record, btn_safety, layout_bottom and recycler_image in that
 * order, and constructs the binding only when all five exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class FragmentWorkImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPaperWork;

  @NonNull
  public final TextView btnPushRecord;

  @NonNull
  public final TextView btnSafety;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView recyclerImage;

  private FragmentWorkImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPaperWork, @NonNull TextView btnPushRecord, @NonNull TextView btnSafety,
      @NonNull LinearLayout layoutBottom, @NonNull RecyclerView recyclerImage) {
    this.rootView = rootView;
    this.btnPaperWork = btnPaperWork;
    this.btnPushRecord = btnPushRecord;
    this.btnSafety = btnSafety;
    this.layoutBottom = layoutBottom;
    this.recyclerImage = recyclerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind requires, while
    // a given parent still sets the root's layout parameters; attaching is then left to addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_work_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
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

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // recycler_image is looked up last, so the exception names it only when the four views
      // before it were all found.
      id = R.id.recycler_image;
      RecyclerView recyclerImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind accepts only a view that is a
      // ConstraintLayout or a subclass of it.
      return new FragmentWorkImageBinding((ConstraintLayout) rootView, btnPaperWork, btnPushRecord,
          btnSafety, layoutBottom, recyclerImage);
    }
    // The failing ID is resolved to its resource name for the message; for example, it ends in
    // id/btn_safety when that view is absent but the two before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
