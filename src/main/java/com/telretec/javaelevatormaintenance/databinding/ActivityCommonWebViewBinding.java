/*
 * Binds the activity_common_web_view layout: two included layouts, each wrapped in its own
 * binding, and a WebView. bind resolves them in a fixed order, leaves for the error path at the
 * first missing ID, and stores the results in final fields through the private constructor. Unlike
 * the other views, main is not looked up but taken from the root itself.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

public final class ActivityCommonWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final LayoutNoInternetBinding layoutNetwork;

  /**
   * Refers to the same object as rootView, so getRoot() and main are interchangeable.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final WebView webView;

  private ActivityCommonWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull LayoutNoInternetBinding layoutNetwork, @NonNull ConstraintLayout main,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.layoutNetwork = layoutNetwork;
    this.main = main;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under attachToParent, which needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.activity_common_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Reached only when the action bar view was found; LayoutActionBarBinding.bind then resolves
      // that view's own children.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_network;
      View layoutNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetwork == null) {
        break missingId;
      }
      // The included no-internet layout is wrapped the same way, so callers reach its views
      // through layoutNetwork rather than through this class.
      LayoutNoInternetBinding binding_layoutNetwork = LayoutNoInternetBinding.bind(layoutNetwork);

      // The root view itself is the "main" layout
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Looked up last, so a layout missing both layout_network and webView reports
      // layout_network.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityCommonWebViewBinding((ConstraintLayout) rootView, binding_layoutActionBar,
          binding_layoutNetwork, main, webView);
    }
    // Because main is taken from the root and not looked up, its ID is never the one named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
