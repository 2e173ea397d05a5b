/*
 * Lists special rectification items page by page and opens the detail page for a tapped item.
 * onCreate sets the title, configures the pull-up loader and the list, and requests page 1.
 * Replies come back through onSuccess and onFailed, keyed by request code. A page 1 failure with
 * nothing loaded shows the network error layout, whose refresh button requests page 1 again. A
 * successful reply with no rows shows the empty layout.
 */
package com.telretec.javaelevatormaintenance.ui.rectification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.base.net.CommonResp;
import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.RectificationAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.SpecialItemInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivitySpecialRectificationBinding;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 专项整治页面
 */
public class SpecialRectificationActivity extends BaseActivity<ActivitySpecialRectificationBinding> {
    // 分页加载，每页加载10条
    private static final int PAGE_SIZE = 10;
    /**
     * One-based page last requested. It is raised before load-more and lowered on failure so it
     * matches the last page loaded.
     */
    private int pageNo = 1;  // 当前页

    private List<SpecialItemInfo> dataList = new ArrayList<>();
    /**
     * Server-reported total, compared against pageNo * PAGE_SIZE.
     */
    private int totalCount;

    private RectificationAdapter adapter;
    /**
     * Set by the load-more listener and cleared in both reply handlers, so only one load-more
     * request runs at a time.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initListener();
    }

    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.special_rectification);
        initPullView();
        initListView();
        ApiUtil.get().requestSpecialList(pageNo, PAGE_SIZE, this, this, true);
    }

    private void initPullView() {
        viewBinding.pullView.setEnableRefresh(false);  // 禁用下拉刷新
        viewBinding.pullView.setEnableAutoLoadMore(true);  // 启用列表惯性滑动到底部时自动加载更多
        viewBinding.pullView.setEnableLoadMore(true);  // 启用或者禁用加载更多功能
        viewBinding.pullView.setDragRate(0.5f);  // 显示下拉高度/手指真实下拉高度=阻尼效果
        viewBinding.pullView.setReboundDuration(300);  // 回弹动画时长（毫秒）
        viewBinding.pullView.setEnableLoadMoreWhenContentNotFull(false);  // 是否在列表不满一页时候开启上拉加载功能
        viewBinding.pullView.setEnableOverScrollBounce(true);  // 是否启用越界回弹
        viewBinding.pullView.setEnableFooterFollowWhenNoMoreData(true);  // 是否在全部加载结束之后Footer跟随内容
        viewBinding.pullView.setRefreshFooter(new BallPulseFooter(this));  // 设置正在加载样式
    }

    private void initListView() {
        WrapContentLinearLayoutManager llm = new WrapContentLinearLayoutManager(this);
        viewBinding.recyclerRecord.setLayoutManager(llm);

        adapter = new RectificationAdapter(this);
        viewBinding.recyclerRecord.setAdapter(adapter);
    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.layoutNetwork.btnRefresh.setOnClickListener(this);

        // 上拉加载
        viewBinding.pullView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, from page 1 the first pull-up requests page 2. Later pull-ups are
                // ignored until a reply clears isLoading.
                if (!isLoading) {
                    isLoading = true;
                    pageNo++;
                    ApiUtil.get().requestSpecialList(pageNo, PAGE_SIZE, SpecialRectificationActivity.this, SpecialRectificationActivity.this, false);
                }
            }
        });

        // 点击条目，进入专项整治详情
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (AppUtil.isFastDoubleClick())
                    return;
                // 1. 创建意图：跳转到专项整治详情页面
                Intent intent = new Intent(SpecialRectificationActivity.this, RectificationDetailActivity.class);
                // dataList is the list passed to adapter.setData, so the adapter position picks
                // the tapped item.
                intent.putExtra("Details", dataList.get(position));
                // 2. 用意图对象启动一个Activity
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (AppUtil.isFastDoubleClick())
            return;

        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_refresh) {
            // Resetting to page 1 makes the success handler clear the list instead of appending.
            pageNo = 1;
            ApiUtil.get().requestSpecialList(pageNo, PAGE_SIZE, this, this, true);
        }
    }

    @Override
    public void onSuccess(int requestCode, CommonResp resp) {
        if (!isFinishing()) {
            switch (requestCode) {
                case RequestCode.REQUEST_SPECIAL_LIST_CODE:  // 专项整治列表
                    handleSpecialListResponse(resp);
                    break;
            }
        }
        // Unlike the detail page, super.onSuccess runs after handling, and it runs even while the
        // activity is finishing.
        super.onSuccess(requestCode, resp);
    }

    @Override
    public void onFailed(int requestCode, int errorCode) {
        if (!isFinishing()) {
            super.onFailed(requestCode, errorCode);
            switch (requestCode) {
                case RequestCode.REQUEST_SPECIAL_LIST_CODE:  // 专项整治列表
                    isLoading = false;
                    // A page 1 failure shows the network error only if nothing is loaded yet. A
                    // later page rolls back its increment instead.
                    if (pageNo == 1) {
                        if (dataList == null || dataList.size() == 0) {
                            viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.VISIBLE);  // 网络异常
                        }
                    } else {
                        pageNo--;
                    }
                    viewBinding.pullView.finishLoadMore();
                    break;
            }
        }
    }

    private void handleSpecialListResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {

            // Any successful reply hides the network error layout shown by an earlier page 1
            // failure.
            viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.GONE);  // 结束网络异常显示

            // 1、信息列表
            totalCount = resp.getTotal();
            if (pageNo == 1) {
                dataList.clear();
            }
            List<SpecialItemInfo> list = (List<SpecialItemInfo>) resp.getData();
            if (list != null && list.size() > 0) {
                dataList.addAll(list);
            }
            // 刷新显示列表
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();

            // 2、更多查询
            if (dataList.size() == 0) {
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);  // 无数据
            } else {
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.GONE);  // 有数据
            }

            // With totalCount 15, page 1 covers 10 rows, so loading stays on. Page 2 covers 20, so
            // it turns off.
            if (totalCount > pageNo * PAGE_SIZE) {
                viewBinding.pullView.setEnableLoadMore(true);
                viewBinding.pullView.setEnableAutoLoadMore(true);
            } else {
                viewBinding.pullView.setEnableLoadMore(false);
                viewBinding.pullView.setEnableAutoLoadMore(false);
            }
        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, "获取专项整治数据失败!"));
            if (pageNo > 1) {
                pageNo--;
            }
        }

        // Reset for both good and error codes, together with stopping the footer animation.
        isLoading = false;
        viewBinding.pullView.finishLoadMore();  // 最终，终止更多加载
    }

    @Override
    protected ActivitySpecialRectificationBinding getViewBinding() {
        return ActivitySpecialRectificationBinding.inflate(getLayoutInflater());
    }

}
