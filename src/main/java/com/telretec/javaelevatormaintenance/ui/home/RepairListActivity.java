/*
 * Shows a paginated list of repair records for the repair id passed in the "RepairId" extra.
 * initData sets up the pull layout, RecyclerView and empty view, then requests page 1; later pages
 * come from the load-more listener, which bumps pageNo and sets isLoading so only one page request
 * runs at a time. Replies arrive in onSuccess or onFailed, which share pageNo, dataList,
 * totalCount and isLoading. A successful reply appends the page, clearing the list first on page
 * 1, and turns load-more on or off from totalCount; a failure steps pageNo back so the same page
 * is requested again. Pull-to-refresh is disabled, so page 1 is requested only once, at start.
 */
package com.telretec.javaelevatormaintenance.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.base.net.CommonResp;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.RepairRecordInfoAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.RepairRecordsInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityRepairListBinding;
import com.telretec.javaelevatormaintenance.dialog.ShowBigImageDialog;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/***
 * 维修记录列表页
 */
public class RepairListActivity extends BaseActivity<ActivityRepairListBinding> {
    /**
     * Used both as the request size and to work out whether more pages remain.
     */
    private static final int PAGE_SIZE = 10;
    private List<RepairRecordsInfo> dataList = new ArrayList<>();
    private RepairRecordInfoAdapter adapter;

    /**
     * 1-based number of the last page requested; after a failed load-more it falls back to the
     * last page that loaded.
     */
    private int pageNo = 1;
    private int totalCount;
    /**
     * Guards the load-more listener against overlapping requests; both onSuccess and onFailed
     * clear it.
     */
    private boolean isLoading = false;

    private String repairId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initListener();
    }

    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.repair_record);

        handleIntent();
        initPullView();
        initListView();
        initEmptyView();

        // repairId is passed as read, so it is null when the extra was missing.
        ApiUtil.get().requestRepairRecordList(repairId, pageNo, PAGE_SIZE, this, this, true);
    }

    private void initEmptyView() {
        viewBinding.layoutEmpty.tvEmptyMsg.setText("暂无维修记录");
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("RepairId")) {
            repairId = intent.getStringExtra("RepairId");
        }
    }


    private void initPullView() {
        // With refresh off, the header set below is never shown by a pull gesture; only load-more
        // is active.
        viewBinding.pullView.setEnableRefresh(false);
        viewBinding.pullView.setEnableAutoLoadMore(true);   //开启自动加载功能（非必须）
        viewBinding.pullView.setEnableLoadMore(true);    //打开上拉加载功能
        viewBinding.pullView.setDragRate(0.3f);    //拖动阻尼比
        viewBinding.pullView.setReboundDuration(300);    //回弹动画时长（毫秒）
        viewBinding.pullView.setEnableLoadMoreWhenContentNotFull(false);  //是否在列表不满一页时候开启上拉加载功能
        viewBinding.pullView.setEnableOverScrollBounce(true);   //开/关越界回弹功能
        viewBinding.pullView.setEnableFooterFollowWhenNoMoreData(true);  //没有更多数据时 Footer 跟随内容
        //设置 Header 为 经典样式
        final ClassicsHeader classicsHeader = new ClassicsHeader(this);
        viewBinding.pullView.setRefreshHeader(classicsHeader);
        //设置 Footer 为 球脉冲 样式
        viewBinding.pullView.setRefreshFooter(new BallPulseFooter(this));
    }

    private void initListView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        viewBinding.recyclerRepair.setLayoutManager(linearLayoutManager);

        adapter = new RepairRecordInfoAdapter(this);
        viewBinding.recyclerRepair.setAdapter(adapter);
    }

    private void initListener() {
        //返回
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        // Image taps inside adapter rows open the big-image dialog, with rapid repeat taps
        // dropped.
        adapter.setOnShowBigImageListener((imageUrl, indexId, type) -> {
            if (AppUtil.isFastDoubleClick()) return;

            showImageDialog(imageUrl, indexId, type);
        });
        //加载更多
        viewBinding.pullView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without this check, auto load-more could fire again before the reply and skip a
                // page number.
                if (!isLoading) {
                    isLoading = true;
                    pageNo++;
                    ApiUtil.get().requestRepairRecordList(repairId, pageNo, PAGE_SIZE, RepairListActivity.this, RepairListActivity.this, false);
                }
            }
        });
    }

    private void showImageDialog(String imageUrl, int indexId, String type) {
        ShowBigImageDialog dialog = new ShowBigImageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("ImageUrl", imageUrl);
        bundle.putInt("ImageId", indexId);
        bundle.putString("ImageType", type);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "Image");
    }

    /**
     * Clears isLoading and ends the load-more animation so the user can retry. The network-error
     * view appears only when page 1 failed with nothing shown. Example: if page 3 fails, pageNo
     * drops back to 2 and the next load-more asks for page 3 again.
     */
    @Override
    public void onFailed(int tag, int msgId) {
        if (isFinishing()) return;

        super.onFailed(tag, msgId);
        isLoading = false;
        viewBinding.pullView.finishLoadMore();

        if (pageNo == 1 && (dataList == null || dataList.size() == 0)) {
            viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.VISIBLE);
        }
        //加载更多失败时回退页码，下次重新请求同一页
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void onSuccess(int tag, CommonResp resp) {
        if (isFinishing()) return;

        super.onSuccess(tag, resp);
        // Only the repair record tag is handled; other tags do nothing here.
        switch (tag) {
            case RequestCode.REQUEST_REPAIR_RECORD_CODE:
                handleRepairRecordListResponse(resp);
                break;
        }
    }

    /**
     * Example with totalCount 25: after page 2, 25 > 2*10 keeps load-more on; after page 3, 25 >
     * 3*10 is false, so load-more and auto load-more are switched off. The empty view depends on
     * the merged list, not on this page alone.
     */
    private void handleRepairRecordListResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            //关闭无网络页面
            viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.GONE);
            //设定总行数
            totalCount = resp.getTotal();
            //清除数据集合
            if (pageNo == 1) {
                dataList.clear();
            }
            //解析结果集
            List<RepairRecordsInfo> data = (List<RepairRecordsInfo>) resp.getData();
            if (data != null && data.size() > 0) {
                dataList.addAll(data);
            }
            //更新数据
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
            //显示或隐藏空页面
            if (dataList.size() == 0) {
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.GONE);
            }
            //判断是否加载更多
            if (totalCount > pageNo * PAGE_SIZE) {
                viewBinding.pullView.setEnableLoadMore(true);
                viewBinding.pullView.setEnableAutoLoadMore(true);
            } else {
                viewBinding.pullView.setEnableLoadMore(false);
                viewBinding.pullView.setEnableAutoLoadMore(false);
            }

        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, "获取维修记录失败!"));
        }

        // Runs on both branches, so a reply with a failed code also releases the guard and stops
        // the footer animation.
        isLoading = false;
        viewBinding.pullView.finishLoadMore();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Runs after super.onClick, so only this class's handling of the back button is throttled.
        if (AppUtil.isFastDoubleClick()) return;

        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            finish();
        }
    }

    @Override
    protected ActivityRepairListBinding getViewBinding() {
        return ActivityRepairListBinding.inflate(getLayoutInflater());
    }
}
