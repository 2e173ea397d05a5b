/*
 * Binds the personal info layout. The inflate overloads build the tree from the layout resource
 * and pass its root to bind. bind finds the header image, the label and value text views, the
 * divider lines, the operator permit container and list, and the included action bar, in a fixed
 * order. Each lookup is null-checked, and the first missing ID aborts with a NullPointerException
 * naming it, so a constructed instance has every field set. The XML IDs are snake_case while the
 * fields are camelCase; for example, R.id.tv_user_cid feeds tvUserCid.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * 个人信息管理页面布局的View Binding实现类。
 * 对应的XML布局文件: activity_my_info.xml
 */
public final class ActivityMyInfoBinding implements ViewBinding {

    /** 根布局视图。 */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All fields below are final and non-null once bind returns, because the private constructor
     * is reached only after every lookup passed.
     */
    public final QMUIRadiusImageView2 ivHeader;

    public final TextView labelCellphone;

    public final TextView labelOperatorPermit;

    public final TextView labelUserAddress;

    public final TextView labelUserCid;

    public final TextView labelUserName;

    /**
     * A binding for the included action bar layout, not a view. Its child views are reached
     * through this object.
     */
    public final LayoutActionBarBinding layoutActionBar;

    public final ConstraintLayout layoutOperatorPermit;

    /**
     * line1 to line4 are plain View fields matched by ID only, so no particular view class is
     * required for them.
     */
    public final View line1;

    public final View line2;

    public final View line3;

    public final View line4;

    public final RecyclerView recyclerOperatorPermit;

    public final TextView tvCellphone;

    public final TextView tvUserAddress;

    public final TextView tvUserCid;

    public final TextView tvUserName;

    /**
     * Private, so instances come only from bind. Arguments arrive in field order and are stored as
     * given.
     */
    private ActivityMyInfoBinding(
            @NonNull ConstraintLayout rootView,
            QMUIRadiusImageView2 ivHeader,
            TextView labelCellphone,
            TextView labelOperatorPermit,
            TextView labelUserAddress,
            TextView labelUserCid,
            TextView labelUserName,
            LayoutActionBarBinding layoutActionBar,
            ConstraintLayout layoutOperatorPermit,
            View line1,
            View line2,
            View line3,
            View line4,
            RecyclerView recyclerOperatorPermit,
            TextView tvCellphone,
            TextView tvUserAddress,
            TextView tvUserCid,
            TextView tvUserName) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.labelCellphone = labelCellphone;
        this.labelOperatorPermit = labelOperatorPermit;
        this.labelUserAddress = labelUserAddress;
        this.labelUserCid = labelUserCid;
        this.labelUserName = labelUserName;
        this.layoutActionBar = layoutActionBar;
        this.layoutOperatorPermit = layoutOperatorPermit;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.recyclerOperatorPermit = recyclerOperatorPermit;
        this.tvCellphone = tvCellphone;
        this.tvUserAddress = tvUserAddress;
        this.tvUserCid = tvUserCid;
        this.tvUserName = tvUserName;
    }

    /**
     * Returns the root passed to bind, already narrowed to ConstraintLayout by the cast at the end
     * of bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching. The caller must place getRoot into a
     * hierarchy, and the XML root's layout_ attributes are not resolved against any parent.
     */
    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, and addView runs only when asked. A null
     * parent is therefore accepted only while attachToParent is false.
     */
    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, 
                                                 @Nullable ViewGroup parent, 
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so if it throws, a root already added to parent
        // stays attached.
        return bind(root);
    }

    @NonNull
    public static ActivityMyInfoBinding bind(@NonNull View rootView) {
        int viewId;
        // A labeled block that ends in a return. Any break skips to the error path with viewId set
        // to the ID whose lookup failed.
        missingId: {
        // Each step assigns viewId before looking it up. The assignment to the declared type casts
        // the result, so a view with the right ID but a different class throws ClassCastException
        // instead of the missing-view error.
        viewId = R.id.iv_header;
        QMUIRadiusImageView2 ivHeader = ViewBindings.findChildViewById(rootView, viewId);
        if (ivHeader == null) {
            break missingId;
        }

        viewId = R.id.label_cellphone;
        TextView labelCellphone = ViewBindings.findChildViewById(rootView, viewId);
        if (labelCellphone == null) {
            break missingId;
        }

        viewId = R.id.label_operator_permit;
        TextView labelOperatorPermit = ViewBindings.findChildViewById(rootView, viewId);
        if (labelOperatorPermit == null) {
            break missingId;
        }

        viewId = R.id.label_user_address;
        TextView labelUserAddress = ViewBindings.findChildViewById(rootView, viewId);
        if (labelUserAddress == null) {
            break missingId;
        }

        viewId = R.id.label_user_cid;
        TextView labelUserCid = ViewBindings.findChildViewById(rootView, viewId);
        if (labelUserCid == null) {
            break missingId;
        }

        viewId = R.id.label_user_name;
        TextView labelUserName = ViewBindings.findChildViewById(rootView, viewId);
        if (labelUserName == null) {
            break missingId;
        }

        // The include is checked as a plain View before LayoutActionBarBinding.bind wraps it. Its
        // absence is therefore reported under layout_action_bar, and if the nested bind throws,
        // the later IDs are never checked.
        viewId = R.id.layout_action_bar;
        View layoutActionBarView = ViewBindings.findChildViewById(rootView, viewId);
        if (layoutActionBarView == null) {
            break missingId;
        }
        LayoutActionBarBinding layoutActionBar = LayoutActionBarBinding.bind(layoutActionBarView);

        viewId = R.id.layout_operator_permit;
        ConstraintLayout layoutOperatorPermit = ViewBindings.findChildViewById(rootView, viewId);
        if (layoutOperatorPermit == null) {
            break missingId;
        }

        viewId = R.id.line1;
        View line1 = ViewBindings.findChildViewById(rootView, viewId);
        if (line1 == null) {
            break missingId;
        }

        viewId = R.id.line2;
        View line2 = ViewBindings.findChildViewById(rootView, viewId);
        if (line2 == null) {
            break missingId;
        }

        viewId = R.id.line3;
        View line3 = ViewBindings.findChildViewById(rootView, viewId);
        if (line3 == null) {
            break missingId;
        }

        viewId = R.id.line4;
        View line4 = ViewBindings.findChildViewById(rootView, viewId);
        if (line4 == null) {
            break missingId;
        }

        // Only the RecyclerView itself is required here. Its adapter and items are not touched by
        // the binding.
        viewId = R.id.recycler_operator_permit;
        RecyclerView recyclerOperatorPermit = ViewBindings.findChildViewById(rootView, viewId);
        if (recyclerOperatorPermit == null) {
            break missingId;
        }

        viewId = R.id.tv_cellphone;
        TextView tvCellphone = ViewBindings.findChildViewById(rootView, viewId);
        if (tvCellphone == null) {
            break missingId;
        }

        viewId = R.id.tv_user_address;
        TextView tvUserAddress = ViewBindings.findChildViewById(rootView, viewId);
        if (tvUserAddress == null) {
            break missingId;
        }

        viewId = R.id.tv_user_cid;
        TextView tvUserCid = ViewBindings.findChildViewById(rootView, viewId);
        if (tvUserCid == null) {
            break missingId;
        }

        viewId = R.id.tv_user_name;
        TextView tvUserName = ViewBindings.findChildViewById(rootView, viewId);
        if (tvUserName == null) {
            break missingId;
        }

        // The root cast happens only after all lookups passed. A root that is not a
        // ConstraintLayout throws ClassCastException here rather than the missing-view error.
        return new ActivityMyInfoBinding((ConstraintLayout) rootView, ivHeader, labelCellphone,
                labelOperatorPermit, labelUserAddress, labelUserCid, labelUserName,
                layoutActionBar, layoutOperatorPermit, line1, line2, line3, line4,
                recyclerOperatorPermit, tvCellphone, tvUserAddress, tvUserCid, tvUserName);
        }
        // For example, if tv_user_cid is missing while tv_cellphone and tv_user_address exist,
        // viewId is R.id.tv_user_cid. getResourceName then yields its package:id/tv_user_cid name
        // for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        // Only the first missing ID appears in the message, because the lookups stop at the first
        // break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
