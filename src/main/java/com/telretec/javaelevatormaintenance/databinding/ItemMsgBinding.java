/*
 * Wraps the item_msg layout and exposes its seven child views as typed final fields: two
 * ImageViews, a plain View, a LinearLayout and three TextViews. The inflate overloads inflate
 * without attaching, add the root to a parent when asked, and delegate to bind. Bind resolves each
 * id under the root in field order and builds the binding only if all seven exist, otherwise it
 * throws NullPointerException naming the first missing id.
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
 * 消息项布局的Binding类
 */
public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivReadPoint;

  /**
   * A plain View; any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Typed LinearLayout, so the view with this id in the layout must be a LinearLayout or a
   * subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvCheckDetail;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, with every argument already checked for null.
   */
  private ItemMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNotice,
      @NonNull ImageView ivReadPoint, @NonNull View line, @NonNull LinearLayout tvCheckDetail,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNotice = ivNotice;
    this.ivReadPoint = ivReadPoint;
    this.line = line;
    this.tvCheckDetail = tvCheckDetail;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout parameters for the root, so whoever adds it
    // sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the inflater returns the item root; a true attachToParent then calls
    // addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id first, so breaking out on a null lookup leaves id naming the absent
    // view.
    missingId: {
      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_read_point;
      ImageView ivReadPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivReadPoint == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_check_detail;
      LinearLayout tvCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, which throws ClassCastException if the root has
      // another type.
      return new ItemMsgBinding((ConstraintLayout) rootView, ivNotice, ivReadPoint, line,
          tvCheckDetail, tvContent, tvTime, tvTitle);
    }
    // Reached only through a break; resolves the failing id to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
