/*
 * Binds the message detail layout. inflate creates the tree and hands its root to bind, which
 * checks the action bar include, the time text, the title text and the web view in that order. An
 * instance is built only when all of them are present, and the first missing ID is named in a
 * NullPointerException. The root is also exposed as main, so main and getRoot refer to the same
 * ConstraintLayout.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;

/**
 * 消息详情页面布局的View Binding实现类。
 * 对应的XML布局文件: activity_message_detail.xml
 */
public final class ActivityMessageDetailBinding implements ViewBinding {

    /** 根布局视图。 */
    @NonNull
    private final ConstraintLayout rootView;

    public final LayoutActionBarBinding layoutActionBar;

    /**
     * Not looked up by ID. bind assigns the root itself here, so this is the same object getRoot
     * returns.
     */
    public final ConstraintLayout main;

    /** 消息时间文本 */
    public final TextView tvMessageTime;

    /** 消息标题文本 */
    public final TextView tvMessageTitle;

    /** 内容显示WebView */
    public final WebView webView;

    private ActivityMessageDetailBinding(
            @NonNull ConstraintLayout rootView,
            LayoutActionBarBinding layoutActionBar,
            ConstraintLayout main,
            TextView tvMessageTime,
            TextView tvMessageTitle,
            WebView webView) {
        this.rootView = rootView;
        this.layoutActionBar = layoutActionBar;
        this.main = main;
        this.tvMessageTime = tvMessageTime;
        this.tvMessageTitle = tvMessageTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters to the inflater. Attaching is done by addView, which
     * needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, 
                                                        @Nullable ViewGroup parent, 
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
        int viewId;
        missingId: {
        viewId = R.id.layout_action_bar;
        View layoutActionBarView = ViewBindings.findChildViewById(rootView, viewId);
        if (layoutActionBarView == null) {
            break missingId;
        }
        LayoutActionBarBinding layoutActionBar = LayoutActionBarBinding.bind(layoutActionBarView);

        // The root cast happens here, between the action bar and the text views. A root that is
        // not a ConstraintLayout throws ClassCastException before tv_message_time is checked.
        ConstraintLayout main = (ConstraintLayout) rootView;

        viewId = R.id.tv_message_time;
        TextView tvMessageTime = ViewBindings.findChildViewById(rootView, viewId);
        if (tvMessageTime == null) {
            break missingId;
        }

        viewId = R.id.tv_message_title;
        TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, viewId);
        if (tvMessageTitle == null) {
            break missingId;
        }

        viewId = R.id.web_view;
        WebView webView = ViewBindings.findChildViewById(rootView, viewId);
        if (webView == null) {
            break missingId;
        }

        return new ActivityMessageDetailBinding((ConstraintLayout) rootView, layoutActionBar, main,
                tvMessageTime, tvMessageTitle, webView);
        }
        // Reached only through a break, with viewId holding the first missing ID. For example, if
        // both text views exist but the web view does not, viewId is R.id.web_view and the message
        // ends in its package:id/web_view name.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
