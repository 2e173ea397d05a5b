/*
 * Shows one repair record's details in a fragment. The record arrives as a Parcelable argument and
 * is read in onCreate. Once the view exists, its fields fill text views and a three-column photo
 * grid. A button, shown only for one repair status, opens OnSiteRepairActivity with the record;
 * when that activity returns RESULT_OK the fragment requests the detail again. onSuccess passes
 * the reply to handleRepairDetailResponse, which replaces the record and redraws through updateUI.
 */
package com.telretec.javaelevatormaintenance.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.base.net.CommonResp;
import com.base.recyclerutil.WrapContentGridLayoutManager;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.RepairImageAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.RecordFilesInfo;
import com.telretec.javaelevatormaintenance.data.RepairInfo;
import com.telretec.javaelevatormaintenance.databinding.FragmentRepairRecordDetailBinding;
import com.telretec.javaelevatormaintenance.dialog.ShowBigImageDialog;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.ui.home.OnSiteRepairActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.RepairUtil;

import java.util.List;

/**
 * 维修记录详情Fragment
 */
public class RepairRecordDetailFragment extends BaseFragment<FragmentRepairRecordDetailBinding> {

    /**
     * Key under which newInstance stores the record and onCreate reads it back; both sides must
     * use the same key.
     */
    public static final String KEY_INFO = "RepairInfo";

    /**
     * Holds the record being shown, first from the arguments, then from the first item of each
     * successful detail reply. It stays null without arguments, and updateUI then leaves every
     * view untouched.
     */
    private RepairInfo repairInfo;
    private List<RecordFilesInfo> imageList;
    private RepairImageAdapter recordImageAdapter;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. Only RESULT_OK triggers a reload, so a cancelled return
     * keeps the data already shown. The fragment itself is passed as the callback, so the reply
     * comes back through onSuccess.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // 更新报修数据
                    ApiUtil.get().requestRepairDetail(repairInfo.getId(), "", mActivity, RepairRecordDetailFragment.this, true);
                }
            });

    /**
     * Packing the record into the arguments bundle lets it survive when the system re-creates the
     * fragment, which a plain field would not.
     */
    public static RepairRecordDetailFragment newInstance(RepairInfo repairInfo) {
        RepairRecordDetailFragment fragment = new RepairRecordDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_INFO, repairInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance.
        if (getArguments() != null) {
            repairInfo = getArguments().getParcelable(KEY_INFO);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first: initListener sets a listener on recordImageAdapter, which
        // initListView creates.
        initData();
        initListener();
    }

    private void initData() {
        initListView();
        updateUI();
    }

    private void initListView() {
        WrapContentGridLayoutManager elevatorLayoutManager = new WrapContentGridLayoutManager(mActivity, 3);
        viewBinding.recyclerPhoto.setLayoutManager(elevatorLayoutManager);
        recordImageAdapter = new RepairImageAdapter(mActivity);
        viewBinding.recyclerPhoto.setAdapter(recordImageAdapter);
    }

    private void updateUI() {
        if (repairInfo != null) {
            viewBinding.tvFaultStatus.setText(RepairUtil.getBreakDownStatusContent(repairInfo.getBreakdownStatus()));
            viewBinding.tvRiskLevel.setText(RepairUtil.getDangerContent(repairInfo.getDangerLevel()));
            viewBinding.tvFaultType.setText(repairInfo.getBreakdownType());
            viewBinding.tvFaultLocation.setText(repairInfo.getBreakdownPosition());
            viewBinding.tvFaultCode.setText(repairInfo.getBreakdownCode());
            viewBinding.tvReportPerson.setText(repairInfo.getReporterName());
            viewBinding.tvProblemDescription.setText(repairInfo.getBreakdownDescription());
            // A null or empty file list hides the photo label. Otherwise the adapter gets the list
            // and redraws every item.
            if (repairInfo.getRepairFiles() == null || repairInfo.getRepairFiles().isEmpty()) {
                viewBinding.labelFaultPhoto.setVisibility(View.GONE);
            } else {
                recordImageAdapter.setData(repairInfo.getRepairFiles());
                recordImageAdapter.notifyDataSetChanged();
            }
            // 维修中
            if ("\u7ef4\u4fee\u4e2d".equals(repairInfo.getRepairStatus())) {
                viewBinding.btnOnSiteRepair.setVisibility(View.VISIBLE);
            } else {
                viewBinding.btnOnSiteRepair.setVisibility(View.GONE);
            }
        }
    }

    private void initListener() {
        // Clicks go to this fragment's onClick.
        viewBinding.btnOnSiteRepair.setOnClickListener(this);
        recordImageAdapter.setOnShowBigImageListener(new OnShowBigImageListener() {
            @Override
            public void onClickImage(String url, int index, String type) {
                // Drops rapid repeat taps, so a double tap opens one dialog rather than two.
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                showImageDialog(url, index, type);
            }
        });
    }

    private void showImageDialog(String url, int index, String type) {
        // The dialog gets the url, index and type under fixed keys. Showing it through the child
        // fragment manager ties its lifetime to this fragment.
        ShowBigImageDialog dialog = new ShowBigImageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("ImageUrl", url);
        bundle.putInt("ImageId", index);
        bundle.putString("ImageType", type);
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "Image");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Stops a double tap from launching the activity twice.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        int vid = v.getId();
        if (vid == R.id.btn_on_site_repair) {
            Intent intent = new Intent(mActivity, OnSiteRepairActivity.class);
            // This extra key has the same value as KEY_INFO.
            intent.putExtra("RepairInfo", repairInfo);
            launcher.launch(intent);
        }
    }

    @Override
    public void onSuccess(int id, CommonResp resp) {
        // A reply can arrive after the activity has started finishing. Returning early avoids
        // touching the views of a closing screen.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        super.onSuccess(id, resp);
        // 报修详情请求
        if (id == RequestCode.REQUEST_REPAIR_DETAIL_CODE) {
            handleRepairDetailResponse(resp);
        }
    }

    private void handleRepairDetailResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            // The detail reply's data is cast to a list of records, and only the first one is
            // used. A null or empty list keeps the current record and view.
            List<RepairInfo> list = (List<RepairInfo>) resp.getData();
            if (list != null && list.size() > 0) {
                repairInfo = list.get(0);
                updateUI();
            }
        }
    }

    @Override
    protected FragmentRepairRecordDetailBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves attaching the root view to the fragment framework.
        return FragmentRepairRecordDetailBinding.inflate(inflater, container, false);
    }
}
