/*
 * Lists the maintenance-policy entries ten at a time, with pull-to-refresh and load-more, and
 * opens MaintainDetailActivity for a tapped row. pageNo, isLoading, totalCount and dataList are
 * shared by the pull listeners and the response handler. A listener adjusts pageNo and calls
 * requestData. handleMaintainResponse then replaces the list (page 1) or appends to it, and uses
 * totalCount to switch further loading on or off. A failed later page steps pageNo back so the
 * same page is asked for again.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.net.CommonResp;
import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.RecycleViewDivider;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.MaintainAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.MaintainInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityMaintainPolicyBinding;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 维保制度
 */
public class MaintainPolicyActivity extends BaseActivity<ActivityMaintainPolicyBinding> {
    private MaintainAdapter adapter;
    /**
     * One-based number of the page last requested. Load-more advances it, refresh resets it to 1,
     * and a failure steps it back.
     */
    private int pageNo = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * Guards only load-more against overlapping requests. Refresh neither checks nor sets it, and
     * every reply handled while the screen is open clears it.
     */
    private boolean isLoading = false;
    /**
     * Server-reported record total, compared with pageNo * PAGE_SIZE to decide whether another
     * page exists.
     */
    private int totalCount;
    /**
     * Every row loaded so far, in page order. Item clicks index into it by adapter position.
     */
    private List<MaintainInfo> dataList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.main_policy);
        initPullView();
        initListView();
        requestData(true);
    }

    private void requestData(boolean showProgress) {
        // The category is sent as the text of the main_policy string resource, so editing that
        // string changes the value the request carries.
        ApiUtil.get().requestMaintainList(getString(R.string.main_policy), pageNo, PAGE_SIZE, this, this, showProgress);
    }

    private void initPullView() {
        viewBinding.pullView.setEnableRefresh(true);//启用刷新
        viewBinding.pullView.setEnableAutoLoadMore(true);//启用自动加载更多
        viewBinding.pullView.setEnableLoadMore(true);//启用加载更多
        viewBinding.pullView.setDragRate(0.3F);//设置拖动阻尼
        viewBinding.pullView.setReboundDuration(300);//设置反弹动画时长
        viewBinding.pullView.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页时是否可以上拉加载更多
        viewBinding.pullView.setEnableOverScrollBounce(true);//越界回弹
        viewBinding.pullView.setEnableFooterFollowWhenNoMoreData(true);//无数据后是否跟随样式
        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        viewBinding.pullView.setRefreshHeader(mClassicsHeader);//设置头部
        viewBinding.pullView.setRefreshFooter(new BallPulseFooter(this));//设置底部
    }

    private void initListView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        viewBinding.recyclerMaintain.setLayoutManager(linearLayoutManager);
        adapter = new MaintainAdapter(this);
        viewBinding.recyclerMaintain.setAdapter(adapter);
        RecycleViewDivider itemDecoration = new RecycleViewDivider(this,
                LinearLayoutManager.HORIZONTAL,
                getResources().getDimensionPixelSize(R.dimen.dp_10),
                ContextCompat.getColor(this, R.color.screen_bg_color2),
                0, 0, 0, 0, false);
        viewBinding.recyclerMaintain.addItemDecoration(itemDecoration);
    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.pullView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo is raised before the call so requestData sends the next page. The
                // isLoading check drops extra load-more triggers until a reply arrives.
                if (!isLoading) {
                    isLoading = true;
                    pageNo += 1;
                    requestData(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page without clearing dataList. The old rows stay on screen
                // until the page-1 reply clears and refills the list.
                pageNo = 1;
                requestData(false);
            }
        });
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MaintainPolicyActivity.this, MaintainDetailActivity.class);
                // position indexes dataList, the list last handed to the adapter. The Parcelable
                // cast needs MaintainInfo to be parcelable, and MaintainDetailActivity reads it
                // back under the same "MaintainInfo" key.
                intent.putExtra("MaintainInfo", (Parcelable) dataList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A rapid repeat tap is dropped here, after the base handling but before any id is
        // checked.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_go_back) {
            finish();
        }
    }

    @Override
    public void onFailed(int requestCode, int code) {
        if (!this.isFinishing()) {
            super.onFailed(requestCode, code);
            // Only a failed list request rolls the page back. For example, a failed page 3 returns
            // pageNo to 2, so the next load-more asks for page 3 again. Page 1 is never lowered.
            if (requestCode == RequestCode.REQUEST_MAINTAIN_LIST_CODE && pageNo > 1) {
                pageNo -= 1;
            }
            isLoading = false;
            // Both calls run because this handler cannot tell whether a refresh or a load-more
            // started the request.
            viewBinding.pullView.finishRefresh();
            viewBinding.pullView.finishLoadMore();
        }
    }

    @Override
    public void onSuccess(int requestCode, CommonResp resp) {
        if (!this.isFinishing()) {
            super.onSuccess(requestCode, resp);
            isLoading = false;
            if (requestCode == RequestCode.REQUEST_MAINTAIN_LIST_CODE) {
                handleMaintainResponse(resp);
            }
        }
    }

    private void handleMaintainResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            totalCount = resp.getTotal();
            // Page 1 replaces the list, which is how a refresh discards stale rows; later pages
            // append.
            if (pageNo == 1) {
                dataList.clear();
            }
            List<MaintainInfo> recordsBeans = (List<MaintainInfo>) resp.getData();
            if (recordsBeans != null && recordsBeans.size() > 0) {
                dataList.addAll(recordsBeans);
            }
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
            if (dataList.size() == 0) {
                viewBinding.recyclerMaintain.setVisibility(View.GONE);
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                viewBinding.recyclerMaintain.setVisibility(View.VISIBLE);
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.GONE);
            }
            // With 23 records, page 1 (23 > 10) and page 2 (23 > 20) keep loading on, and page 3
            // (23 > 30 is false) switches it off. An exact multiple, such as 20 after page 2, also
            // switches it off, so no empty page is requested.
            if (totalCount > pageNo * PAGE_SIZE) {
                viewBinding.pullView.setEnableLoadMore(true);
                viewBinding.pullView.setEnableAutoLoadMore(true);
            } else {
                viewBinding.pullView.setEnableLoadMore(false);
                viewBinding.pullView.setEnableAutoLoadMore(false);
            }
        } else {
            // On a bad code the list stays as it was, a failed later page is stepped back, and a
            // toast is shown.
            if (pageNo > 1) {
                pageNo -= 1;
            }
            String errorMsg = AppUtil.getErrorMsg(resp, "获取数据失败!");
            Toast.show(this, errorMsg);
        }
        // Runs for both outcomes, so the refresh header and load-more footer always stop
        // animating.
        isLoading = false;
        viewBinding.pullView.finishRefresh();
        viewBinding.pullView.finishLoadMore();
    }

    @Override
    protected ActivityMaintainPolicyBinding getViewBinding() {
        // Supplies BaseActivity with this screen's inflated layout binding.
        return ActivityMaintainPolicyBinding.inflate(getLayoutInflater());
    }
}
