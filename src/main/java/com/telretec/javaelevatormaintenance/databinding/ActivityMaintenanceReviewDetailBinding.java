/*
 * Builds typed references to the views of the maintenance review detail layout, either by
 * inflating that layout or by wrapping a view tree that already exists. Both inflate overloads end
 * in bind. bind looks up each required child ID in a fixed order and passes the results to the
 * private constructor, so an instance exists only when every lookup succeeded. The first ID that
 * cannot be found stops the search, and its resource name goes into the NullPointerException
 * message. Callers reach the views through the public final fields, and getRoot returns the top
 * ConstraintLayout of the bound tree.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 维保审核详情页面布局的View Binding实现类。
 * 对应的XML布局文件: activity_maintenance_review_detail.xml
 */
public final class ActivityMaintenanceReviewDetailBinding implements ViewBinding {

    /** 根布局视图。 */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field below is final and is set once by the private constructor. Only bind
     * calls that constructor, and only after each lookup returned non-null, so no field is null on
     * a built instance.
     */
    public final QMUIRoundButton btnAction;

    public final CardView cardDeviceInfo;

    public final CardView cardRectificationInfo;

    public final CardView cardStatus;

    public final ConstraintLayout clBottomAction;

    public final ConstraintLayout clInfoBackground;

    public final ConstraintLayout clTimeInfo;

    public final ImageView ivProgressBg;

    public final ImageView ivStatusIcon;

    /**
     * Holds the binding of an included layout rather than a view. The bar's own child views are
     * reached through this object, not directly from this class.
     */
    public final LayoutTransparentActionBarBinding layoutActionBar;

    public final RecyclerView rvImages;

    public final RecyclerView rvRectificationInfo;

    public final NestedScrollView scrollContent;

    public final TextView tvArchiveLabel;

    public final TextView tvArchiveValue;

    public final TextView tvDeviceAddress;

    public final TextView tvDeviceInfoLabel;

    public final TextView tvDuration;

    public final TextView tvDurationLabel;

    public final TextView tvEndDate;

    public final TextView tvEndLabel;

    public final TextView tvEndTime;

    public final TextView tvRectificationInfoLabel;

    public final TextView tvRegCertLabel;

    public final TextView tvRegCertValue;

    public final TextView tvRegCodeLabel;

    public final TextView tvRegCodeValue;

    public final TextView tvRemark;

    public final TextView tvStartDate;

    public final TextView tvStartLabel;

    public final TextView tvStartTime;

    public final TextView tvStatusTitle;

    public final TextView tvUsingUnit;

    /**
     * Typed as plain View, so only View methods are available on these two indicators without a
     * further cast.
     */
    public final View viewIndicator;

    public final View viewRectificationIndicator;

    /**
     * Private so that bind is the only way to create an instance. Arguments arrive in the same
     * order as the fields and are stored as given.
     */
    private ActivityMaintenanceReviewDetailBinding(
            @NonNull ConstraintLayout rootView,
            QMUIRoundButton btnAction,
            CardView cardDeviceInfo,
            CardView cardRectificationInfo,
            CardView cardStatus,
            ConstraintLayout clBottomAction,
            ConstraintLayout clInfoBackground,
            ConstraintLayout clTimeInfo,
            ImageView ivProgressBg,
            ImageView ivStatusIcon,
            LayoutTransparentActionBarBinding layoutActionBar,
            RecyclerView rvImages,
            RecyclerView rvRectificationInfo,
            NestedScrollView scrollContent,
            TextView tvArchiveLabel,
            TextView tvArchiveValue,
            TextView tvDeviceAddress,
            TextView tvDeviceInfoLabel,
            TextView tvDuration,
            TextView tvDurationLabel,
            TextView tvEndDate,
            TextView tvEndLabel,
            TextView tvEndTime,
            TextView tvRectificationInfoLabel,
            TextView tvRegCertLabel,
            TextView tvRegCertValue,
            TextView tvRegCodeLabel,
            TextView tvRegCodeValue,
            TextView tvRemark,
            TextView tvStartDate,
            TextView tvStartLabel,
            TextView tvStartTime,
            TextView tvStatusTitle,
            TextView tvUsingUnit,
            View viewIndicator,
            View viewRectificationIndicator) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.cardDeviceInfo = cardDeviceInfo;
        this.cardRectificationInfo = cardRectificationInfo;
        this.cardStatus = cardStatus;
        this.clBottomAction = clBottomAction;
        this.clInfoBackground = clInfoBackground;
        this.clTimeInfo = clTimeInfo;
        this.ivProgressBg = ivProgressBg;
        this.ivStatusIcon = ivStatusIcon;
        this.layoutActionBar = layoutActionBar;
        this.rvImages = rvImages;
        this.rvRectificationInfo = rvRectificationInfo;
        this.scrollContent = scrollContent;
        this.tvArchiveLabel = tvArchiveLabel;
        this.tvArchiveValue = tvArchiveValue;
        this.tvDeviceAddress = tvDeviceAddress;
        this.tvDeviceInfoLabel = tvDeviceInfoLabel;
        this.tvDuration = tvDuration;
        this.tvDurationLabel = tvDurationLabel;
        this.tvEndDate = tvEndDate;
        this.tvEndLabel = tvEndLabel;
        this.tvEndTime = tvEndTime;
        this.tvRectificationInfoLabel = tvRectificationInfoLabel;
        this.tvRegCertLabel = tvRegCertLabel;
        this.tvRegCertValue = tvRegCertValue;
        this.tvRegCodeLabel = tvRegCodeLabel;
        this.tvRegCodeValue = tvRegCodeValue;
        this.tvRemark = tvRemark;
        this.tvStartDate = tvStartDate;
        this.tvStartLabel = tvStartLabel;
        this.tvStartTime = tvStartTime;
        this.tvStatusTitle = tvStatusTitle;
        this.tvUsingUnit = tvUsingUnit;
        this.viewIndicator = viewIndicator;
        this.viewRectificationIndicator = viewRectificationIndicator;
    }

    /**
     * Returns the view that was passed to bind, already narrowed to ConstraintLayout by the cast
     * at the end of bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The caller must place getRoot into a
     * hierarchy itself, and layout_ attributes on the XML root are not turned into layout
     * parameters because there is no parent to resolve them against.
     */
    @NonNull
    public static ActivityMaintenanceReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, goes to the inflater with attachToRoot false, so the root gets
     * layout parameters suited to that parent without being added. The addView below attaches it
     * only when asked. When attachToParent is true, parent must be non-null because addView is
     * called on it.
     */
    @NonNull
    public static ActivityMaintenanceReviewDetailBinding inflate(@NonNull LayoutInflater inflater, 
                                                                  @Nullable ViewGroup parent, 
                                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_maintenance_review_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if bind throws, the inflated root stays added to
        // parent.
        return bind(root);
    }

    /**
     * Accepts any existing tree whose root is a ConstraintLayout and that contains every required
     * ID somewhere below the root.
     */
    @NonNull
    public static ActivityMaintenanceReviewDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup just failed, for the error path to name.
        int viewId;
        // The labeled block exits normally only through the return at its end. Reaching the code
        // after the block therefore always means some required view was missing.
        missingId: {
        // Each step sets viewId before its lookup. Lookups run in this fixed order, and only the
        // first absent ID is reported even when several are missing.
        viewId = R.id.btnAction;
        // findChildViewById is generic, so the result is cast to the declared type at this
        // assignment. A view that has this ID but a different class fails with ClassCastException
        // here, not with the missing-view error.
        QMUIRoundButton btnAction = ViewBindings.findChildViewById(rootView, viewId);
        if (btnAction == null) {
            break missingId;
        }

        viewId = R.id.cardDeviceInfo;
        CardView cardDeviceInfo = ViewBindings.findChildViewById(rootView, viewId);
        if (cardDeviceInfo == null) {
            break missingId;
        }

        viewId = R.id.cardRectificationInfo;
        CardView cardRectificationInfo = ViewBindings.findChildViewById(rootView, viewId);
        if (cardRectificationInfo == null) {
            break missingId;
        }

        viewId = R.id.cardStatus;
        CardView cardStatus = ViewBindings.findChildViewById(rootView, viewId);
        if (cardStatus == null) {
            break missingId;
        }

        viewId = R.id.clBottomAction;
        ConstraintLayout clBottomAction = ViewBindings.findChildViewById(rootView, viewId);
        if (clBottomAction == null) {
            break missingId;
        }

        viewId = R.id.clInfoBackground;
        ConstraintLayout clInfoBackground = ViewBindings.findChildViewById(rootView, viewId);
        if (clInfoBackground == null) {
            break missingId;
        }

        viewId = R.id.clTimeInfo;
        ConstraintLayout clTimeInfo = ViewBindings.findChildViewById(rootView, viewId);
        if (clTimeInfo == null) {
            break missingId;
        }

        viewId = R.id.ivProgressBg;
        ImageView ivProgressBg = ViewBindings.findChildViewById(rootView, viewId);
        if (ivProgressBg == null) {
            break missingId;
        }

        viewId = R.id.ivStatusIcon;
        ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, viewId);
        if (ivStatusIcon == null) {
            break missingId;
        }

        // The include is first found as a plain View and null-checked like the other views. Its
        // absence is therefore reported under layoutActionBar.
        viewId = R.id.layoutActionBar;
        View layoutActionBarView = ViewBindings.findChildViewById(rootView, viewId);
        if (layoutActionBarView == null) {
            break missingId;
        }
        // The nested binding is built before the remaining IDs are checked. If that call throws,
        // the exception leaves this bind before any later lookup runs.
        LayoutTransparentActionBarBinding layoutActionBar = LayoutTransparentActionBarBinding.bind(layoutActionBarView);

        viewId = R.id.rvImages;
        RecyclerView rvImages = ViewBindings.findChildViewById(rootView, viewId);
        if (rvImages == null) {
            break missingId;
        }

        viewId = R.id.rvRectificationInfo;
        RecyclerView rvRectificationInfo = ViewBindings.findChildViewById(rootView, viewId);
        if (rvRectificationInfo == null) {
            break missingId;
        }

        viewId = R.id.scrollContent;
        NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, viewId);
        if (scrollContent == null) {
            break missingId;
        }

        viewId = R.id.tvArchiveLabel;
        TextView tvArchiveLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (tvArchiveLabel == null) {
            break missingId;
        }

        viewId = R.id.tvArchiveValue;
        TextView tvArchiveValue = ViewBindings.findChildViewById(rootView, viewId);
        if (tvArchiveValue == null) {
            break missingId;
        }

        viewId = R.id.tvDeviceAddress;
        TextView tvDeviceAddress = ViewBindings.findChildViewById(rootView, viewId);
        if (tvDeviceAddress == null) {
            break missingId;
        }

        viewId = R.id.tvDeviceInfoLabel;
        TextView tvDeviceInfoLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (tvDeviceInfoLabel == null) {
            break missingId;
        }

        viewId = R.id.tvDuration;
        TextView tvDuration = ViewBindings.findChildViewById(rootView, viewId);
        if (tvDuration == null) {
            break missingId;
        }

        viewId = R.id.tvDurationLabel;
        TextView tvDurationLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (tvDurationLabel == null) {
            break missingId;
        }

        viewId = R.id.tvEndDate;
        TextView tvEndDate = ViewBindings.findChildViewById(rootView, viewId);
        if (tvEndDate == null) {
            break missingId;
        }

        viewId = R.id.tvEndLabel;
        TextView tvEndLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (tvEndLabel == null) {
            break missingId;
        }

        viewId = R.id.tvEndTime;
        TextView tvEndTime = ViewBindings.findChildViewById(rootView, viewId);
        if (tvEndTime == null) {
            break missingId;
        }

        viewId = R.id.tvRectificationInfoLabel;
        TextView tvRectificationInfoLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (tvRectificationInfoLabel == null) {
            break missingId;
        }

        viewId = R.id.tvRegCertLabel;
        TextView tvRegCertLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (tvRegCertLabel == null) {
            break missingId;
        }

        viewId = R.id.tvRegCertValue;
        TextView tvRegCertValue = ViewBindings.findChildViewById(rootView, viewId);
        if (tvRegCertValue == null) {
            break missingId;
        }

        viewId = R.id.tvRegCodeLabel;
        TextView tvRegCodeLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (tvRegCodeLabel == null) {
            break missingId;
        }

        viewId = R.id.tvRegCodeValue;
        TextView tvRegCodeValue = ViewBindings.findChildViewById(rootView, viewId);
        if (tvRegCodeValue == null) {
            break missingId;
        }

        viewId = R.id.tvRemark;
        TextView tvRemark = ViewBindings.findChildViewById(rootView, viewId);
        if (tvRemark == null) {
            break missingId;
        }

        viewId = R.id.tvStartDate;
        TextView tvStartDate = ViewBindings.findChildViewById(rootView, viewId);
        if (tvStartDate == null) {
            break missingId;
        }

        viewId = R.id.tvStartLabel;
        TextView tvStartLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (tvStartLabel == null) {
            break missingId;
        }

        viewId = R.id.tvStartTime;
        TextView tvStartTime = ViewBindings.findChildViewById(rootView, viewId);
        if (tvStartTime == null) {
            break missingId;
        }

        viewId = R.id.tvStatusTitle;
        TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, viewId);
        if (tvStatusTitle == null) {
            break missingId;
        }

        viewId = R.id.tvUsingUnit;
        TextView tvUsingUnit = ViewBindings.findChildViewById(rootView, viewId);
        if (tvUsingUnit == null) {
            break missingId;
        }

        // Looked up as plain View, so a view of any class with this ID is accepted, with no class
        // check at the assignment.
        viewId = R.id.viewIndicator;
        View viewIndicator = ViewBindings.findChildViewById(rootView, viewId);
        if (viewIndicator == null) {
            break missingId;
        }

        viewId = R.id.viewRectificationIndicator;
        View viewRectificationIndicator = ViewBindings.findChildViewById(rootView, viewId);
        if (viewRectificationIndicator == null) {
            break missingId;
        }

        // The root itself must be a ConstraintLayout. Any other root type throws
        // ClassCastException here, and only after every child lookup has passed.
        return new ActivityMaintenanceReviewDetailBinding((ConstraintLayout) rootView, btnAction,
                cardDeviceInfo, cardRectificationInfo, cardStatus, clBottomAction,
                clInfoBackground, clTimeInfo, ivProgressBg, ivStatusIcon, layoutActionBar,
                rvImages, rvRectificationInfo, scrollContent, tvArchiveLabel, tvArchiveValue,
                tvDeviceAddress, tvDeviceInfoLabel, tvDuration, tvDurationLabel, tvEndDate,
                tvEndLabel, tvEndTime, tvRectificationInfoLabel, tvRegCertLabel, tvRegCertValue,
                tvRegCodeLabel, tvRegCodeValue, tvRemark, tvStartDate, tvStartLabel,
                tvStartTime, tvStatusTitle, tvUsingUnit, viewIndicator, viewRectificationIndicator);
        }
        // Reached only through a break. getResourceName turns the numeric ID into a name of the
        // form package:type/entry. For example, if btnAction, cardDeviceInfo and
        // cardRectificationInfo are found but cardStatus is not, viewId is R.id.cardStatus and the
        // name ends in id/cardStatus.
        String missingId = rootView.getResources().getResourceName(viewId);
        // concat appends that name to the fixed prefix, so the message reads "Missing required
        // view with ID: " followed by the package:id/cardStatus style name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
