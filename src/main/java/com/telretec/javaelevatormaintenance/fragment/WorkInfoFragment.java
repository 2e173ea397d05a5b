/*
 * Shows a work order's maintenance start time, end time, duration and item list in a vertical
 * list, with the same PDF, safety signing and push record buttons as the photo tab. newInstance
 * stores the work detail as a Parcelable argument and onCreate reads it. onViewCreated creates the
 * adapter, fills the views from the detail, then attaches the listeners. Tapping an item's remark
 * opens WorkDetailRemarkDialog for that item.
 */
package com.telretec.javaelevatormaintenance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.dialog.MaterialDialog;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.WorkDetailItemAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.MaintainItemInfo;
import com.telretec.javaelevatormaintenance.data.WorkDetailInfo;
import com.telretec.javaelevatormaintenance.databinding.FragmentWorkInfoBinding;
import com.telretec.javaelevatormaintenance.dialog.WorkDetailRemarkDialog;
import com.telretec.javaelevatormaintenance.listener.OnDetailItemListener;
import com.telretec.javaelevatormaintenance.ui.mine.PushRecordActivity;
import com.telretec.javaelevatormaintenance.ui.task.SafetySignActivity;
import com.telretec.javaelevatormaintenance.ui.task.ShowPdfActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorkInfoFragment extends BaseFragment<FragmentWorkInfoBinding> {
    public static String KEY_DETAILS = "Detail";
    /**
     * Stays null without arguments; updateUI then leaves every field and the list blank.
     */
    private WorkDetailInfo workDetail;
    /**
     * Holds the detail's own item list, which is handed straight to the adapter.
     */
    private List<MaintainItemInfo> dataList;
    private WorkDetailItemAdapter adapter;

    public static WorkInfoFragment newInstance(WorkDetailInfo pWorkDetail) {
        WorkInfoFragment fragment = new WorkInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DETAILS, pWorkDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            workDetail = getArguments().getParcelable(KEY_DETAILS);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The item listener in initListener needs the adapter that initData creates, so this order
        // must stay.
        initData();
        initListener();
    }

    private void initData() {
        initListView();
        updateUI();
    }

    private void initListView() {
        adapter = new WorkDetailItemAdapter(mActivity);
        viewBinding.recyclerItem.setAdapter(adapter);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mActivity);
        viewBinding.recyclerItem.setLayoutManager(layoutManager);
    }

    private void updateUI() {
        if (workDetail != null) {
            viewBinding.tvStartTime.setText(workDetail.getMainStartTime());
            viewBinding.tvEndTime.setText(workDetail.getMainEndTime());
            // The duration is shown as the minute count followed by the Chinese word for minutes.
            viewBinding.tvContinue.setText(workDetail.getMainMinutes() + "分钟");
            dataList = workDetail.getMaintainItems();
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        viewBinding.btnPaperWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler ignores rapid repeat taps so the target screen is not opened twice.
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
                // A null person list becomes an empty list, so PushRecordActivity always receives
                // the extra.
                intent.putParcelableArrayListExtra("WorkDetailSafety", new ArrayList<>(workDetail.getCurrentSafetyPersons() != null ? workDetail.getCurrentSafetyPersons() : Collections.emptyList()));
                startActivity(intent);
            }
        });
        adapter.setOnDetailItemListener(new OnDetailItemListener() {
            @Override
            public void clickRemark(MaintainItemInfo data) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                showItemInfoDialog(data);
            }
        });
    }

    private void checkSafety() {
        // Only a non-empty safety person list opens signing, with the id under "WorkDetail"; a
        // null or empty list shows the alert dialog.
        if (workDetail != null && workDetail.getCurrentSafetyPersons() != null && !workDetail.getCurrentSafetyPersons().isEmpty()) {
            Intent intent = new Intent(mActivity, SafetySignActivity.class);
            intent.putExtra("WorkDetail", workDetail.getId());
            intent.putParcelableArrayListExtra("WorkDetailSafety", new ArrayList<>(workDetail.getCurrentSafetyPersons()));
            startActivity(intent);
        } else {
            showSafetyDialog();
        }
    }

    private void showSafetyDialog() {
        MaterialDialog dialog = new MaterialDialog(mActivity);
        dialog.setMessage(R.string.alert_safety_msg);
        dialog.setPositiveButton(R.string.confirm, v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The tapped item is passed whole as a Parcelable argument under "MaintainItemInfo".
     */
    private void showItemInfoDialog(MaintainItemInfo data) {
        WorkDetailRemarkDialog dialog = new WorkDetailRemarkDialog();
        Bundle args = new Bundle();
        args.putParcelable("MaintainItemInfo", data);
        dialog.setArguments(args);
        dialog.show(getParentFragmentManager(), "DetailRemark");
        // With cancelable set to false, back presses and outside taps do not close the remark
        // dialog.
        dialog.setCancelable(false);
    }

    @Override
    protected FragmentWorkInfoBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated without attaching it to the container, because the fragment host
        // adds it.
        return FragmentWorkInfoBinding.inflate(inflater, container, false);
    }
}
