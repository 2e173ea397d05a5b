/*
 * Shows the result of one maintenance work record passed in as a Parcelable argument: its main
 * result text, an extra item line for one configured login city, and up to two signature images
 * picked from the record's files. onCreate reads the argument. onViewCreated first sizes the two
 * signature views, then fills the views and wires three buttons. The buttons open a PDF view of
 * the work, a safety-sign screen or a push-record screen, each passing the work id. The safety
 * button opens its screen only when the record lists safety persons, and otherwise shows an alert
 * dialog.
 */
package com.telretec.javaelevatormaintenance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.base.dialog.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.telretec.javaelevatormaintenance.AppConst;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.MaintainFileInfo;
import com.telretec.javaelevatormaintenance.data.WXWorkDetailItemInfo;
import com.telretec.javaelevatormaintenance.data.WorkDetailInfo;
import com.telretec.javaelevatormaintenance.databinding.FragmentWorkResultBinding;
import com.telretec.javaelevatormaintenance.ui.mine.PushRecordActivity;
import com.telretec.javaelevatormaintenance.ui.task.SafetySignActivity;
import com.telretec.javaelevatormaintenance.ui.task.ShowPdfActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

public class WorkResultFragment extends BaseFragment<FragmentWorkResultBinding> {

    /**
     * Bundle key shared by newInstance, which writes the record, and onCreate, which reads it
     * back.
     */
    public static String KEY_DETAILS = "Detail";

    /**
     * Stays null when the fragment has no arguments; updateUI then leaves every view at its layout
     * default.
     */
    private WorkDetailInfo workDetail;

    public static WorkResultFragment newInstance(WorkDetailInfo detailInfo) {
        WorkResultFragment fragment = new WorkResultFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_DETAILS, detailInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments workDetail stays null, so no text or image is filled in.
        if (getArguments() != null) {
            workDetail = getArguments().getParcelable(KEY_DETAILS);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        initSignImage();
        updateUI();
    }

    private void initSignImage() {
        // Each image takes 331/750 of the screen width with a 331:220 aspect ratio, using integer
        // division; for a 1080 px screen, width = 1080*331/750 = 476 and height = 476*220/331 =
        // 316.
        int sW = getResources().getDisplayMetrics().widthPixels;
        int width = sW * 331 / 750;
        int height = width * 220 / 331;

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
        // The first image is pinned to the parent's left edge, below the sign label, with its
        // right edge chained to the second image, so the two sit side by side.
        params.leftToLeft = ConstraintSet.PARENT_ID;
        params.topToBottom = R.id.label_sign;
        params.rightToLeft = R.id.iv_sign_2;
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        viewBinding.ivSign1.setLayoutParams(params);

        ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(width, height);
        // The second image starts at the first image's right edge, shares its top and ends at the
        // parent's right edge.
        params2.leftToRight = R.id.iv_sign_1;
        params2.topToTop = R.id.iv_sign_1;
        params2.rightToRight = ConstraintSet.PARENT_ID;
        viewBinding.ivSign2.setLayoutParams(params2);
    }

    private void updateUI() {
        if (workDetail != null) {
            viewBinding.tvWorkDetailResult.setText(workDetail.getMainResult());
            // The item section is shown only when the stored login city equals this fixed string;
            // with no stored city the default "" never matches.
            if ("江苏省无锡市".equalsIgnoreCase(PreferencesManager.get("loginCity_V_1_0", ""))) {
                viewBinding.labelItem.setVisibility(View.VISIBLE);
                viewBinding.tvWorkDetailItem.setVisibility(View.VISIBLE);
                List<WXWorkDetailItemInfo> tempList = workDetail.getWuxi();
                // Only the first entry's items text is shown; a null or empty list shows "-".
                if (tempList != null && !tempList.isEmpty()) {
                    viewBinding.tvWorkDetailItem.setText(tempList.get(0).getItems());
                } else {
                    viewBinding.tvWorkDetailItem.setText("-");
                }
            }
            List<MaintainFileInfo> fileInfoList = workDetail.getMaintainFiles();
            if (fileInfoList != null && fileInfoList.size() > 0) {
                // count tracks how many signature files have been placed so far, 0 or 1.
                int count = 0;
                for (MaintainFileInfo fileInfo : fileInfoList) {
                    // A file counts as a signature when its processed remarks start with either
                    // fixed prefix; the file name is checked the same way only when the remarks
                    // are empty or don't match.
                    if (!TextUtils.isEmpty(fileInfo.getRemarks()) && (AppUtil.getRemarks(fileInfo.getRemarks()).startsWith("维保人员") || AppUtil.getRemarks(fileInfo.getRemarks()).startsWith("签名"))) {
                        String path = fileInfo.getFileUrl();
                        // The first match goes to ivSign1 and the second to ivSign2, then the loop
                        // stops; for files [signature, photo, signature, signature] only the first
                        // and third are shown.
                        if (count == 0) {
                            loadSignImage(path, viewBinding.ivSign1);
                        } else if (count == 1) {
                            loadSignImage(path, viewBinding.ivSign2);
                        }
                        if (count == 1) {
                            break;
                        }
                        count++;
                    } else if (!TextUtils.isEmpty(fileInfo.getFileName()) && (AppUtil.getRemarks(fileInfo.getFileName()).startsWith("维保人员") || AppUtil.getRemarks(fileInfo.getFileName()).startsWith("签名"))) {
                        String path = fileInfo.getFileUrl();
                        if (count == 0) {
                            loadSignImage(path, viewBinding.ivSign1);
                        } else if (count == 1) {
                            loadSignImage(path, viewBinding.ivSign2);
                        }
                        if (count == 1) {
                            break;
                        }
                        count++;
                    }
                }
            }
        }
    }

    /**
     * Makes the view visible before loading, so an image whose load fails still shows the default
     * icon in its slot.
     */
    private void loadSignImage(String path, ShapeableImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        // Paths not starting with "http" (which also covers "https") are treated as relative and
        // prefixed with the image base URL.
        if (!path.startsWith("http")){
            path = AppConst.BASE_IMAGE_URL + path;
        }
        Glide.with(mActivity)
                .load(path)
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .into(imageView);
    }

    private void initListener() {
        viewBinding.btnPaperWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored so the screen isn't opened twice.
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(mActivity, ShowPdfActivity.class);
                intent.putExtra("WorkId", workDetail.getId());
                startActivity(intent);
            }
        });
        viewBinding.btnSafety.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                checkSafety();
            }
        });
        viewBinding.btnPushRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(mActivity, PushRecordActivity.class);
                intent.putExtra("WorkId", workDetail.getId());
                // A null safety-person list is sent as an empty list, so the receiving screen
                // always gets a list.
                intent.putParcelableArrayListExtra("WorkDetailSafety", workDetail.getCurrentSafetyPersons() == null ? new ArrayList<>() : new ArrayList<>(workDetail.getCurrentSafetyPersons()));
                startActivity(intent);
            }
        });
    }

    private void checkSafety() {
        // With no record, or a record without safety persons, only the alert is shown and no
        // screen opens.
        if (workDetail == null || workDetail.getCurrentSafetyPersons() == null || workDetail.getCurrentSafetyPersons().isEmpty()) {
            showSafetyDialog();
        } else {
            Intent intent = new Intent(mActivity, SafetySignActivity.class);
            intent.putExtra("WorkDetail", workDetail.getId());
            intent.putParcelableArrayListExtra("WorkDetailSafety", new ArrayList<>(workDetail.getCurrentSafetyPersons()));
            startActivity(intent);
        }
    }

    /**
     * The dialog's single button just dismisses it.
     */
    private void showSafetyDialog() {
        MaterialDialog dialog = new MaterialDialog(mActivity);
        dialog.setMessage(R.string.alert_safety_msg);
        dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected FragmentWorkResultBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWorkResultBinding.inflate(inflater, container, false);
    }
}
