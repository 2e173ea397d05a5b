/*
 * Shows one repair's on-site records followed by the parts it used, in a single pull-to-refresh
 * list, starting from the RepairInfo passed in the arguments. Pull-to-refresh and a successful
 * return from OnSiteRepairActivity both call requestData. Its reply, handled in onSuccess,
 * replaces repairInfo and redraws through updateUI. The on-site button shows only while the repair
 * status matches the string checked in updateUI. The empty layout shows when there is no record or
 * when neither list has rows. Tapping an image in the record list opens ShowBigImageDialog.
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
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;

import com.base.net.CommonResp;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.RepairDetailPartsAdapter;
import com.telretec.javaelevatormaintenance.adapter.RepairDetailRecordAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.RepairInfo;
import com.telretec.javaelevatormaintenance.databinding.FragmentRepairRecordResultBinding;
import com.telretec.javaelevatormaintenance.dialog.ShowBigImageDialog;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.ui.home.OnSiteRepairActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

import java.util.List;

/**
 * 维修结果Fragment: the repair's on-site records, then the parts used, in one list.
 */
public class RepairRecordResultFragment extends BaseFragment<FragmentRepairRecordResultBinding> {

    /**
     * Argument key written by newInstance and read by onCreate; both must use this same key.
     */
    public static final String KEY_INFO = "RepairInfo";

    private RepairInfo repairInfo;
    private RepairDetailRecordAdapter recordAdapter;
    private RepairDetailPartsAdapter partsAdapter;

    /**
     * A saved on-site record changes the repair, so it is fetched again.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Registered in a field initializer, so it exists before the fragment is created,
                // as registerForActivityResult requires. Only RESULT_OK triggers a refetch, so
                // leaving the on-site screen any other way changes nothing here.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    requestData();
                }
            });

    public static RepairRecordResultFragment newInstance(RepairInfo repairInfo) {
        RepairRecordResultFragment fragment = new RepairRecordResultFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_INFO, repairInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when there are no arguments or no record under KEY_INFO; updateUI and
            // requestData both handle that case.
            repairInfo = getArguments().getParcelable(KEY_INFO);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPullView();
        initListView();
        initListener();
        // Order matters: initListView creates the adapters before initListener attaches the image
        // listener to one of them and before updateUI fills them.
        updateUI();
    }

    private void initPullView() {
        viewBinding.pullView.setEnableRefresh(true);
        // Only pull-down refresh is used; the list is never paged.
        viewBinding.pullView.setEnableLoadMore(false);
        viewBinding.pullView.setRefreshHeader(new ClassicsHeader(mActivity));
    }

    private void initListView() {
        viewBinding.recyclerRepair.setLayoutManager(new WrapContentLinearLayoutManager(mActivity));
        recordAdapter = new RepairDetailRecordAdapter(mActivity);
        partsAdapter = new RepairDetailPartsAdapter(mActivity);
        // ConcatAdapter lists every record row first and the part rows after them: 2 records and 3
        // parts give 5 rows, with the parts at positions 2 to 4.
        viewBinding.recyclerRepair.setAdapter(new ConcatAdapter(recordAdapter, partsAdapter));
    }

    private void initListener() {
        viewBinding.btnOnSiteRepair.setOnClickListener(this);
        viewBinding.pullView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });
        recordAdapter.setOnShowBigImageListener(new OnShowBigImageListener() {
            @Override
            public void onClickImage(String url, int index, String type) {
                // Stops a quick second tap from opening a second image dialog.
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                ShowBigImageDialog dialog = new ShowBigImageDialog();
                Bundle bundle = new Bundle();
                bundle.putString("ImageUrl", url);
                bundle.putInt("ImageId", index);
                bundle.putString("ImageType", type);
                dialog.setArguments(bundle);
                // Shown with the child fragment manager, so the image dialog belongs to this
                // fragment rather than to the activity.
                dialog.show(getChildFragmentManager(), "Image");
            }
        });
    }

    private void requestData() {
        // Without a record there is no id to request, so the refresh spinner is stopped at once
        // instead of waiting for a reply that will never come.
        if (repairInfo == null) {
            viewBinding.pullView.finishRefresh();
            return;
        }
        // The reply comes back through this fragment's onSuccess or onFailed, and both finish the
        // refresh.
        ApiUtil.get().requestRepairDetail(repairInfo.getId(), "", mActivity, this, false);
    }

    private void updateUI() {
        // With no record, the empty layout shows, the on-site button is hidden and the adapters
        // are left as they are.
        if (repairInfo == null) {
            viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);
            viewBinding.btnOnSiteRepair.setVisibility(View.GONE);
            return;
        }
        recordAdapter.setData(repairInfo.getRepairRecords());
        partsAdapter.setData(repairInfo.getRepairParts());
        recordAdapter.notifyDataSetChanged();
        partsAdapter.notifyDataSetChanged();
        // The empty layout shows only when both lists are empty; if either list has rows, it is
        // hidden.
        boolean empty = recordAdapter.getItemCount() == 0 && partsAdapter.getItemCount() == 0;
        viewBinding.layoutEmpty.layoutEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        // 维修中: more on-site records can still be added.
        if ("\u7ef4\u4fee\u4e2d".equals(repairInfo.getRepairStatus())) {
            viewBinding.btnOnSiteRepair.setVisibility(View.VISIBLE);
        } else {
            viewBinding.btnOnSiteRepair.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // super runs before the double-click guard, so the base class sees every click, including
        // the fast repeats that are dropped below.
        super.onClick(v);
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.btn_on_site_repair) {
            Intent intent = new Intent(mActivity, OnSiteRepairActivity.class);
            // The extra key is the same string as KEY_INFO, written out literally here.
            intent.putExtra("RepairInfo", repairInfo);
            launcher.launch(intent);
        }
    }

    @Override
    public void onSuccess(int id, CommonResp resp) {
        // Drops replies that arrive while the activity is gone or finishing, before the base class
        // handles them.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        super.onSuccess(id, resp);
        // 报修详情请求
        if (id == RequestCode.REQUEST_REPAIR_DETAIL_CODE) {
            // The spinner stops on every detail reply, even when the response code check fails.
            viewBinding.pullView.finishRefresh();
            if (AppUtil.checkCode(resp)) {
                List<RepairInfo> list = (List<RepairInfo>) resp.getData();
                // Only the first item is used; a null or empty list keeps the current record and
                // screen unchanged.
                if (list != null && list.size() > 0) {
                    repairInfo = list.get(0);
                    updateUI();
                }
            }
        }
    }

    @Override
    public void onFailed(int id, int code) {
        super.onFailed(id, code);
        // The binding may be absent when a failure arrives, so the spinner is stopped only when
        // the binding exists.
        if (viewBinding != null) {
            viewBinding.pullView.finishRefresh();
        }
    }

    @Override
    protected FragmentRepairRecordResultBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentRepairRecordResultBinding.inflate(inflater, container, false);
    }
}
