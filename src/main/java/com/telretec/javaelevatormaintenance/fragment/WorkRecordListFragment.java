/*
 * Shows one tab's work records as a paged list and switches between a list panel, an empty panel
 * and a network-error panel. loadFirstPageIfNeeded is the only place a first-page request starts;
 * onViewCreated, onResume, setCurrentPage and refreshData all call it, and it fires only when the
 * page is current, the view exists, nothing is loaded yet and no request is running. Pull-up
 * load-more moves pageNo forward and appends the next page, and a failure steps pageNo back.
 * Responses come back through onSuccess and onFailed, which clear isLoading and handle a
 * needReload that refreshData set during an in-flight request. Changing the sub tab or calling
 * setSearchParams updates the query and goes through refreshData.
 */
package com.telretec.javaelevatormaintenance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.net.CommonResp;
import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.google.android.material.tabs.TabLayout;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.WorkRecordAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.data.WorkRecordInfo;
import com.telretec.javaelevatormaintenance.databinding.FragmentWorkRecordListBinding;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.ui.MainActivity;
import com.telretec.javaelevatormaintenance.ui.mine.WorkDetailActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.DateUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作记录列表页签
 * <p>
 * 支持二级 sub tab（0：24小时内，1：超过24小时）
 */
public class WorkRecordListFragment extends BaseFragment<FragmentWorkRecordListBinding> {

    /**
     * newInstance writes these Bundle keys and onCreate reads them back.
     */
    private static final String ARG_PUTTED_ZB = "arg_putted_zb";
    private static final String ARG_MAIN_TIME_TYPE = "arg_main_time_type";
    private static final String ARG_SHOW_WARN_TIP = "arg_show_warn_tip";
    private static final String ARG_SHOW_SUB_TAB = "arg_show_sub_tab";
    /**
     * Rows requested per page; handleWorkRecordResponse compares the loaded count against the
     * server total to decide whether load-more stays on.
     */
    private static final int PAGE_SIZE = 10;
    // ========== 基础参数 ==========
    private String isPuttedZb;
    private String mainTimeType;    // "0" / "1"（sub tab 选择后可以更新）
    private boolean showWarnTip;    // 是否显示已挂账提示
    private boolean showSubTab;     // 是否显示二级 tab
    /**
     * Starts at 0 to match the tab selected in initSubTabs, so that first selection does not count
     * as a change.
     */
    private int currentSubTab = 0;  // 当前 sub tab 0：24小时内，1：超过24小时

    // ========== 列表与分页 ==========
    private WorkRecordAdapter adapter;
    /**
     * The adapter receives this same list through setData, and item clicks index into it by
     * adapter position.
     */
    private List<WorkRecordInfo> dataList = new ArrayList<>();

    /**
     * 1-based page of the current or last request; load-more raises it before sending, and
     * failures lower it again so a retry asks for the same page.
     */
    private int pageNo = 1;
    private int totalCount = 0;
    /**
     * Guards against overlapping requests; callers set it before loadData, and it is cleared by
     * the response handlers or when loadData returns early.
     */
    private boolean isLoading = false;
    /**
     * Set only after a successful response and cleared by refreshData; while false, onResume and
     * setCurrentPage(true) keep trying page 1.
     */
    private boolean isDataLoaded = false;
    /**
     * Set when refreshData runs while a request is in flight; that response is then dropped and
     * page 1 is requested again.
     */
    private boolean needReload = false;
    private boolean isCurrentPage = false;
    private boolean isViewCreated = false;

    // ========== 查询条件 ==========
    private String useAddress = "";
    /**
     * Search values are never null, because setSearchParams maps null to an empty string.
     */
    private String useUnitName = "";
    private String startDate = "";
    private String endDate = "";

    // ========== 用户信息 ==========
    private UserInfo userInfo;

    public static WorkRecordListFragment newInstance(String isPuttedZb, String mainTimeType, boolean showWarnTip, boolean showSubTab) {
        WorkRecordListFragment fragment = new WorkRecordListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PUTTED_ZB, isPuttedZb);
        args.putString(ARG_MAIN_TIME_TYPE, mainTimeType);
        args.putBoolean(ARG_SHOW_WARN_TIP, showWarnTip);
        args.putBoolean(ARG_SHOW_SUB_TAB, showSubTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, so isPuttedZb and mainTimeType are null
        // and both flags are false.
        if (getArguments() != null) {
            isPuttedZb = getArguments().getString(ARG_PUTTED_ZB);
            mainTimeType = getArguments().getString(ARG_MAIN_TIME_TYPE);
            showWarnTip = getArguments().getBoolean(ARG_SHOW_WARN_TIP, false);
            showSubTab = getArguments().getBoolean(ARG_SHOW_SUB_TAB, false);
        }
    }

    @Override
    protected FragmentWorkRecordListBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWorkRecordListBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because it creates the adapter that initListener attaches the
        // click listener to.
        initView();
        initListener();
        // The flag is set before the load call so that loadFirstPageIfNeeded can pass its view
        // check here.
        isViewCreated = true;
        // 如果已经是当前页，尝试加载数据
        loadFirstPageIfNeeded();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries page 1 on return whenever the last attempt failed or was skipped, since
        // isDataLoaded is then still false.
        loadFirstPageIfNeeded();
    }

    /**
     * 设置是否为当前页
     */
    public void setCurrentPage(boolean isCurrentPage) {
        // Safe to call before the view exists; only the flag is stored, and onViewCreated starts
        // the load later.
        this.isCurrentPage = isCurrentPage;
        // 当设置为当前页时，如果视图已创建且数据未加载，则加载数据
        loadFirstPageIfNeeded();
    }

    private void initView() {
        // The user is read once per view creation, and loadData takes personId from it.
        userInfo = PreferencesManager.getUserInfo();

        // 控制已挂账提示的显示/隐藏
        viewBinding.layoutWarnTip.setVisibility(showWarnTip ? View.VISIBLE : View.GONE);

        // 二级 tab
        if (showSubTab) {
            viewBinding.tabLayoutSub.setVisibility(View.VISIBLE);
            initSubTabs();
        } else {
            viewBinding.tabLayoutSub.setVisibility(View.GONE);
        }

        // 使用 WrapContentLinearLayoutManager 确保 RecyclerView 高度自适应
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mActivity);
        viewBinding.rvRecordList.setLayoutManager(layoutManager);

        // 适配器
        adapter = new WorkRecordAdapter(mActivity);
        viewBinding.rvRecordList.setAdapter(adapter);

        // 设置上拉加载更多（底部为 BallPulseFooter 动画）
        viewBinding.pullView.setEnableRefresh(false);
        viewBinding.pullView.setEnableAutoLoadMore(true);//自动检测是否可以加载更多
        viewBinding.pullView.setEnableLoadMore(true);//是否启用上拉加载功能
        viewBinding.pullView.setDragRate(0.5f);//拉动的阻尼效果
        viewBinding.pullView.setReboundDuration(300);//回弹动画时长（毫秒）
        viewBinding.pullView.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页时关闭加载更多功能
        //启用越界回弹效果
        viewBinding.pullView.setEnableOverScrollBounce(true);
        viewBinding.pullView.setEnableFooterFollowWhenNoMoreData(true); // 没有更多数据时 Footer 跟随内容
        //设置Loading底部为球脉冲loading
        viewBinding.pullView.setRefreshFooter(new BallPulseFooter(mActivity));

        // 默认显示列表状态
        showListState();
    }

    private void initSubTabs() {
        // Rebuilding exactly two tabs keeps positions 0 and 1 matching the mainTimeType mapping in
        // onTabSelected.
        viewBinding.tabLayoutSub.removeAllTabs();
        viewBinding.tabLayoutSub.addTab(
                viewBinding.tabLayoutSub.newTab().setText(R.string.tab_within_24h));
        viewBinding.tabLayoutSub.addTab(
                viewBinding.tabLayoutSub.newTab().setText(R.string.tab_exceed_24h));

        // 默认选中 24小时内
        viewBinding.tabLayoutSub.selectTab(viewBinding.tabLayoutSub.getTabAt(0));
    }

    private void initListener() {
        // sub tab 切换：需要重新加载
        viewBinding.tabLayoutSub.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reselecting the current position does nothing. Moving from tab 0 to tab 1 sets
                // mainTimeType to "1" and reloads from page 1.
                if (currentSubTab != tab.getPosition()) {
                    currentSubTab = tab.getPosition();
                    // Tab 0: 24小时内，对应 mainTimeType = "0"
                    // Tab 1: 超过24小时，对应 mainTimeType = "1"
                    mainTimeType = currentSubTab == 0 ? "0" : "1";
                    refreshData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // 上拉加载更多
        viewBinding.pullView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A load-more gesture while any request is running is ignored, so pageNo cannot
                // advance twice.
                if (!isLoading) {
                    isLoading = true;
                    // After page 1 this requests page 2; if that fails, onFailed or the error
                    // branch sets pageNo back to 1.
                    pageNo++;
                    loadData(false); // 加载更多不需要显示进度条
                }
            }
        });

        // 列表 Item 点击监听
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(mActivity, WorkDetailActivity.class);
                // The position indexes dataList, the same list handed to the adapter, so the two
                // stay aligned.
                intent.putExtra("WorkId", dataList.get(position).getId());
                startActivity(intent);
            }
        });

        // 空状态 - 返回上一步按钮
        viewBinding.layoutEmpty.btnGoBack.setOnClickListener(view -> {
            if (mActivity != null) {
                mActivity.finish();
            }
        });

        // 空状态 - 完成本步骤按钮
        viewBinding.layoutEmpty.btnFinishStep.setOnClickListener(view -> {
            // 跳转到首页
            Intent intent = new Intent(mActivity, MainActivity.class);
            // CLEAR_TOP returns to an existing MainActivity in the back stack, and the TabIndex
            // extra of 1 goes with it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("TabIndex", 1);
            startActivity(intent);
            mActivity.finish();
        });

        // 网络状态 - 刷新按钮
        viewBinding.layoutNetwork.btnRefresh.setOnClickListener(view -> refreshData());
    }

    /**
     * 设置查询条件
     */
    public void setSearchParams(String useAddress, String useUnitName, String startDate, String endDate) {
        this.useAddress = useAddress != null ? useAddress : "";
        this.useUnitName = useUnitName != null ? useUnitName : "";
        this.startDate = startDate != null ? startDate : "";
        this.endDate = endDate != null ? endDate : "";

        // 查询条件变化时：重置页码并重新加载第一页
        refreshData();
    }

    /**
     * 刷新数据（重置页码并重新加载）
     */
    public void refreshData() {
        // Resetting the page and the loaded flag makes the next load replace the list instead of
        // appending.
        pageNo = 1;
        isDataLoaded = false;

        // When a request is already in flight, its response is dropped and page 1 is requested
        // again. The cleared isDataLoaded lets the next onResume or setCurrentPage(true) load
        // page 1 with the current sub tab and search values.
        if (isLoading) {
            needReload = true;
        } else if (isCurrentPage && isViewCreated) {
            // When the page is not current or has no view, nothing is sent now, and the cleared
            // isDataLoaded lets a later onResume or setCurrentPage(true) load it.
            loadFirstPageIfNeeded();
        }
    }

    private void loadFirstPageIfNeeded() {
        // For example, a background tab whose view exists but whose isCurrentPage is false does
        // not load until the host calls setCurrentPage(true).
        if (isCurrentPage && isViewCreated && !isDataLoaded && !isLoading) {
            isLoading = true;
            loadData(true); // 第一页显示进度条
        }
    }

    private void loadData(boolean showLoading) {
        // When detached, isLoading is cleared so that later loads are not blocked by a request
        // that was never sent.
        if (!isAdded() || getContext() == null) {
            isLoading = false;
            return;
        }

        // endDate 为空时默认设置为当天日期，确保能查询到最新录入的数据
        String finalEndDate = endDate;
        // An empty endDate becomes today's date in yyyy-MM-dd form. It is stored so later pages of
        // the same query use the same end date.
        if (finalEndDate == null || finalEndDate.isEmpty()) {
            DateUtil dateUtil = DateUtil.get();
            finalEndDate = dateUtil.getCurrentDateByFormat("yyyy-MM-dd");
            // 同时保存到成员变量
            this.endDate = finalEndDate;
        }

        // With no stored user or person, the request goes out with an empty personId.
        String personId = userInfo != null && userInfo.getUser_person() != null
                ? userInfo.getUser_person().getPersonId() : "";

        // The fragment itself is passed along with showLoading, and results are handled in
        // onSuccess and onFailed below.
        ApiUtil.get().requestWorkRecord(
                pageNo,
                PAGE_SIZE,
                personId,
                useAddress,
                useUnitName,
                startDate,
                finalEndDate,
                isPuttedZb,
                mainTimeType,
                mActivity,
                this,
                showLoading
        );
    }

    @Override
    public void onSuccess(int requestCode, CommonResp result) {
        super.onSuccess(requestCode, result);
        // Responses that arrive after the fragment is detached are dropped before any view is
        // touched.
        if (!isAdded()) return;

        // Only the work-record request code is handled, and other codes fall through unhandled.
        switch (requestCode) {
            case RequestCode.REQUEST_WORK_RECORD_CODE: // 工作记录列表请求
                handleWorkRecordResponse(result);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailed(int requestCode, int failedCode) {
        super.onFailed(requestCode, failedCode);
        if (!isAdded()) return;

        // isLoading is cleared and the footer stopped before the needReload check, so the reload
        // can pass the !isLoading gate.
        isLoading = false;
        viewBinding.pullView.finishLoadMore();
        // The failed request used outdated parameters; refreshData already set pageNo to 1, so
        // page 1 is fetched again with the current query.
        if (needReload) {
            needReload = false;
            loadFirstPageIfNeeded();
            return;
        }
        // 加载失败时，如果列表为空，不设置 isDataLoaded，允许重试加载
        // 如果列表不为空，也不设置 isDataLoaded，因为可能是加载更多失败
        // 只有成功加载了数据才设置 isDataLoaded = true
        if (dataList.isEmpty()) {
            isDataLoaded = false; // 明确设置为 false，允许重试
        }

        // If page 1 fails with nothing shown, the network panel appears and its refresh button
        // calls refreshData. A failed load-more keeps the list visible and only shows a toast.
        if (pageNo == 1 && dataList.isEmpty()) {
            showNetworkState();
        } else {
            Toast.show(mActivity, getString(R.string.load_failed));
        }
        // Undoes the increment made by the load-more listener.
        if (pageNo > 1) {
            pageNo--;
        }
    }

    /**
     * 显示列表状态
     */
    private void showListState() {
        viewBinding.pullView.setVisibility(View.VISIBLE);
        viewBinding.layoutEmpty.getRoot().setVisibility(View.GONE);
        viewBinding.layoutNetwork.getRoot().setVisibility(View.GONE);
    }

    /**
     * 显示空状态
     */
    private void showEmptyState() {
        // Hides the other two panels. bringToFront makes the empty layout draw above its siblings,
        // and the posted log records the measured sizes after layout.
        viewBinding.pullView.setVisibility(View.GONE);
        viewBinding.layoutNetwork.getRoot().setVisibility(View.GONE);
        viewBinding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
        viewBinding.layoutEmpty.getRoot().bringToFront();
        viewBinding.layoutEmpty.getRoot().post(() -> LogUtil.e("WorkRecordList",
                "empty state size"
                        + ", root=" + viewBinding.getRoot().getWidth() + "x" + viewBinding.getRoot().getHeight()
                        + ", content=" + viewBinding.layoutContent.getWidth() + "x" + viewBinding.layoutContent.getHeight()
                        + ", empty=" + viewBinding.layoutEmpty.getRoot().getWidth() + "x" + viewBinding.layoutEmpty.getRoot().getHeight()
                        + ", emptyVisibility=" + viewBinding.layoutEmpty.getRoot().getVisibility()
                        + ", pullVisibility=" + viewBinding.pullView.getVisibility()));
    }

    /**
     * 显示网络状态
     */
    private void showNetworkState() {
        viewBinding.pullView.setVisibility(View.GONE);
        viewBinding.layoutEmpty.getRoot().setVisibility(View.GONE);
        viewBinding.layoutNetwork.getRoot().setVisibility(View.VISIBLE);
        // Both the network root and its inner layoutNetwork are shown here; the success path hides
        // both.
        viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.VISIBLE);
    }

    /**
     * 处理工作记录查询响应
     */
    @SuppressWarnings("unchecked")
    private void handleWorkRecordResponse(CommonResp result) {
        // Same opening as onFailed: clear the gate, stop the footer, and discard a response made
        // stale by refreshData.
        isLoading = false;
        viewBinding.pullView.finishLoadMore();
        if (needReload) {
            needReload = false;
            loadFirstPageIfNeeded();
            return;
        }

        if (AppUtil.checkCode(result)) {
            // 成功获取数据
            viewBinding.layoutNetwork.getRoot().setVisibility(View.GONE);
            viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.GONE);
            // The server total is stored here and later compared against the accumulated list
            // size.
            totalCount = result.getTotal();

            // Page 1 replaces the list and later pages append to it.
            if (pageNo == 1) {
                dataList.clear();
            }

            List<WorkRecordInfo> dataContent = (List<WorkRecordInfo>) result.getData();
            if (dataContent != null && !dataContent.isEmpty()) {
                dataList.addAll(dataContent);
            }

            // The whole list is handed over again and fully redrawn, not just the appended range.
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
            // This is set even when the result is empty, so onResume does not re-query an empty
            // tab; only refreshData clears it.
            isDataLoaded = true;

            // 根据数据情况显示不同状态
            if (dataList.isEmpty()) {
                LogUtil.e("WorkRecordList", "empty visible, isPuttedZb=" + isPuttedZb + ", mainTimeType=" + mainTimeType);
                // 无数据时显示空状态
                showEmptyState();
            } else {
                LogUtil.e("WorkRecordList", "list visible, isPuttedZb=" + isPuttedZb + ", mainTimeType=" + mainTimeType + ", size=" + dataList.size());
                // 有数据时显示列表
                showListState();
            }

            // 根据总数量判断是否启用加载更多
            if (dataList.size() >= totalCount) {
                viewBinding.pullView.setEnableLoadMore(false);
                viewBinding.pullView.setEnableAutoLoadMore(false);
            } else {
                viewBinding.pullView.setEnableLoadMore(true);
                viewBinding.pullView.setEnableAutoLoadMore(true);
            }
        } else {
            // 加载失败时，如果列表为空，不设置 isDataLoaded，允许重试加载
            // 如果列表不为空，也不设置 isDataLoaded，因为可能是加载更多失败
            isLoading = false;
            // Uses the message taken from the result, or the generic load-failed text as the
            // fallback.
            String errorMsg = AppUtil.getErrorMsg(result, getString(R.string.load_failed));
            Toast.show(mActivity, errorMsg);

            // 如果是第一页且无数据，显示网络状态
            if (pageNo == 1 && dataList.isEmpty()) {
                showNetworkState();
            }
            // Undoes the increment made by the load-more listener, so the next pull asks for the
            // same page again.
            if (pageNo > 1) {
                pageNo--;
            }
        }
    }
}
