/*
 * Binds the activity_show_pdf layout: two included layouts, each wrapped in its own nested binding
 * (LayoutActionBarBinding and LayoutNoInternetBinding), plus a PdfRendererView from the pdfviewer
 * library. The inflate overloads inflate without attaching, optionally add the root to a parent,
 * and pass it to bind. bind returns an instance only after all three children are found; otherwise
 * it throws a NullPointerException carrying the missing ID's resource name.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.rajat.pdfviewer.PdfRendererView;

public final class ActivityShowPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * Typed as the nested LayoutNoInternetBinding, not a View; its view sits under ID layout_network
   * in this layout.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNetwork;

  @NonNull
  public final PdfRendererView pdfView;

  private ActivityShowPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull LayoutNoInternetBinding layoutNetwork,
      @NonNull PdfRendererView pdfView) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.layoutNetwork = layoutNetwork;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_pdf, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPdfBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_network;
      View layoutNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetwork == null) {
        break missingId;
      }
      // Each include is wrapped as soon as it is found, so the action bar's nested bind runs even
      // when layout_network or pdf_view turns out to be missing.
      LayoutNoInternetBinding binding_layoutNetwork = LayoutNoInternetBinding.bind(layoutNetwork);

      id = R.id.pdf_view;
      // The generic lookup casts to PdfRendererView on assignment. A view of a different type
      // under pdf_view gives a ClassCastException, not the missing-ID error.
      PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      return new ActivityShowPdfBinding((ConstraintLayout) rootView, binding_layoutActionBar,
          binding_layoutNetwork, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
