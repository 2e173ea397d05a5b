/*
 * Shows one paged list of maintenance review records. The list is filtered by a main status given
 * at creation and, for the pending and approved statuses, by an optional row of sub-tabs. The
 * first onResume starts the initial load, and scrolling to the end requests the next page. Sub-tab
 * changes, pull-to-refresh, the network-error retry button and an OK result from the detail screen
 * all reload from page one. Every request goes through ApiUtil with this fragment as callback, and
 * onSuccess or onFailed then updates the shared list, page counter and loading flag and chooses
 * between the list, empty and network-error views.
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
import androidx.annotation.Nullable;

import com.base.net.CommonResp;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.google.android.material.tabs.TabLayout;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.MaintenanceReviewAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.MaintenanceReviewInfo;
import com.telretec.javaelevatormaintenance.databinding.FragmentMaintenanceReviewListBinding;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.ui.mine.MaintenanceReviewDetailActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 维保复审列表页面
 */
public class MaintenanceReviewListFragment extends BaseFragment<FragmentMaintenanceReviewListBinding> {
    
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_MAIN_STATUS = "arg_main_status";
    private static final String ARG_SHOW_SUB_TAB = "arg_show_sub_tab";
    
    /**
     * One of the STATUS_ constants; together with currentSubTab it decides the audit status codes
     * sent with each request (see getAuditStatusList).
     */
    private int mainStatus;
    private boolean showSubTab;
    /**
     * Zero-based position of the selected sub-tab, where 0 is the "all" tab.
     */
    private int currentSubTab = 0;
    
    /**
     * One-based page of the latest request; it is raised before a load-more and lowered again if
     * that request fails, so the same page is retried.
     */
    private int pageNo = 1;
    private static final int PAGE_SIZE = 20;
    /**
     * Total record count from the last successful response, compared with the size of dataList to
     * switch load-more off.
     */
    private int totalCount = 0;
    /**
     * Set by refresh and load-more before their request and cleared in handleListResponse or
     * onFailed, so a second refresh or load-more cannot start while one is in flight.
     */
    private boolean isLoading = false;
    
    private MaintenanceReviewAdapter adapter;
    /**
     * Holds every page received since the last page-one response; the adapter is handed this list
     * after each response.
     */
    private List<MaintenanceReviewInfo> dataList = new ArrayList<>();
    private ActivityResultLauncher<Intent> detailLauncher;
    
    /**
     * True after a successful list response; cleared when the sub-tab changes, a refresh starts,
     * or a failure leaves the list empty.
     */
    private boolean isDataLoaded = false;
    
    /**
     * Mirrors the resumed state; initData does nothing while it is false.
     */
    private boolean isFragmentVisible = false;
    
    /**
     * Limits the automatic load in onResume to the first resume, so returning to the screen later
     * keeps the current list.
     */
    private boolean isFirstResume = true;
    
    /**
     * Values for mainStatus; pending and approved each get three sub-tabs, rectification gets
     * none.
     */
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_RECTIFICATION = 1;
    public static final int STATUS_APPROVED = 2;
    
    /**
     * Status and sub-tab flag travel in the arguments bundle, so they are read again when the
     * system recreates the fragment.
     */
    public static MaintenanceReviewListFragment newInstance(int mainStatus, boolean showSubTab) {
        MaintenanceReviewListFragment fragment = new MaintenanceReviewListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MAIN_STATUS, mainStatus);
        args.putBoolean(ARG_SHOW_SUB_TAB, showSubTab);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments the fragment uses the pending status and shows the sub-tab row.
            mainStatus = getArguments().getInt(ARG_MAIN_STATUS, 0);
            showSubTab = getArguments().getBoolean(ARG_SHOW_SUB_TAB, true);
        }
        
        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment is started; a RESULT_OK from the detail screen reloads page one.
        detailLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        LogUtil.e("Data", "=============refreshData============");
                        refreshData();
                    }

                }
        );
    }
    
    @Override
    protected FragmentMaintenanceReviewListBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMaintenanceReviewListBinding.inflate(inflater, container, false);
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView creates the adapter before setListener attaches its click listener, and selects
        // the first sub-tab before the tab listener exists, so that selection starts no load.
        initView();
        setListener();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Must be set before initData, which returns early while it is false.
        isFragmentVisible = true;
        
        if (isFirstResume && !isDataLoaded) {
            isFirstResume = false;
            initData();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        isFragmentVisible = false;
    }
    
    private void initView() {
        if (showSubTab) {
            viewBinding.tabLayoutSub.setVisibility(View.VISIBLE);
            initSubTabs();
        } else {
            viewBinding.tabLayoutSub.setVisibility(View.GONE);
        }
        
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mActivity);
        viewBinding.rvReviewList.setLayoutManager(layoutManager);
        
        adapter = new MaintenanceReviewAdapter(mActivity);
        viewBinding.rvReviewList.setAdapter(adapter);
        
        initPullView();
        
        initNetworkErrorView();
    }
    
    private void initNetworkErrorView() {
        // Retry goes through refreshData, so the isLoading guard and the page reset apply.
        viewBinding.layoutNetwork.btnRefresh.setOnClickListener(v -> refreshData());
    }
    
    private void initSubTabs() {
        viewBinding.tabLayoutSub.removeAllTabs();
        
        // The rectification status matches neither branch and gets an empty tab row.
        if (mainStatus == STATUS_PENDING) {
            viewBinding.tabLayoutSub.addTab(viewBinding.tabLayoutSub.newTab().setText(R.string.sub_tab_all));
            viewBinding.tabLayoutSub.addTab(viewBinding.tabLayoutSub.newTab().setText(R.string.sub_tab_initial));
            viewBinding.tabLayoutSub.addTab(viewBinding.tabLayoutSub.newTab().setText(R.string.sub_tab_rectification));
        } else if (mainStatus == STATUS_APPROVED) {
            viewBinding.tabLayoutSub.addTab(viewBinding.tabLayoutSub.newTab().setText(R.string.sub_tab_all));
            viewBinding.tabLayoutSub.addTab(viewBinding.tabLayoutSub.newTab().setText(R.string.sub_tab_pass_once));
            viewBinding.tabLayoutSub.addTab(viewBinding.tabLayoutSub.newTab().setText(R.string.sub_tab_pass_rectification));
        }
        
        // Position 0 matches the initial value of currentSubTab.
        viewBinding.tabLayoutSub.selectTab(viewBinding.tabLayoutSub.getTabAt(0));
    }
    
    private void setListener() {
        viewBinding.tabLayoutSub.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selectedPosition = tab.getPosition();
                // Only a real change of position reloads; clearDataState empties the list and
                // resets to page one first, so rows of the old filter are not mixed with the new
                // ones.
                if (currentSubTab != selectedPosition) {
                    currentSubTab = selectedPosition;
                    clearDataState();
                    loadData(true);
                }
            }
            
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        
        adapter.setOnItemClickListener((info, position) -> onListItemClick(info));
    }
    
    private void onListItemClick(MaintenanceReviewInfo info) {
        MaintenanceReviewDetailActivity.startForResult(detailLauncher, mActivity, info);
    }
    
    private void initPullView() {
        viewBinding.pullView.setEnableRefresh(true);
        viewBinding.pullView.setEnableLoadMore(true);
        viewBinding.pullView.setEnableAutoLoadMore(true);
        
        viewBinding.pullView.setDragRate(0.3f);
        viewBinding.pullView.setReboundDuration(300);
        // Load-more does not fire while all rows fit on screen.
        viewBinding.pullView.setEnableLoadMoreWhenContentNotFull(false);
        viewBinding.pullView.setEnableOverScrollBounce(true);
        viewBinding.pullView.setEnableFooterFollowWhenNoMoreData(true);
        
        ClassicsHeader header = new ClassicsHeader(mActivity);
        viewBinding.pullView.setRefreshHeader(header);
        
        BallPulseFooter footer = new BallPulseFooter(mActivity);
        viewBinding.pullView.setRefreshFooter(footer);
        
        viewBinding.pullView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        
        viewBinding.pullView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request and stepped back on failure; for example,
                // with page 2 shown, load-more asks for 3, and a failure returns pageNo to 2.
                if (!isLoading) {
                    isLoading = true;
                    pageNo++;
                    loadData(false);
                }
            }
        });
    }
    
    private void initData() {
        if (!isFragmentVisible) {
            return;
        }
        
        // Skips only when a successful load already produced rows; an earlier empty result is
        // requested again.
        if (isDataLoaded && !dataList.isEmpty()) {
            return;
        }
        
        viewBinding.layoutEmpty.tvEmptyMsg.setText(R.string.empty_no_data);
        loadData(true);
    }
    
    /**
     * 刷新数据
     * 下拉刷新时强制重新加载最新数据
     */
    public void refreshData() {
        // Unlike a sub-tab change, the old rows stay visible until handleListResponse clears them
        // when the page-one response arrives.
        if (!isLoading) {
            isLoading = true;
            pageNo = 1;
            isDataLoaded = false;
            refreshLoadData(true);
        }
    }
    
    /**
     * 刷新加载数据（不清空列表）
     */
    private void refreshLoadData(boolean showLoading) {
        if (!isAdded() || getContext() == null) {
            return;
        }
        
        List<Integer> auditStatusList = getAuditStatusList();
        ApiUtil.get().requestMaintainReviewList(auditStatusList, pageNo, PAGE_SIZE, mActivity, this, showLoading);
    }
    
    public void clearDataState() {
        isDataLoaded = false;
        dataList.clear();
        adapter.clearData();
        pageNo = 1;
    }
    
    private void loadData(boolean showLoading) {
        // Drops a page-one request while another is flagged and rows are already shown; load-more
        // passes this check because pageNo is then 2 or more.
        if (isLoading && pageNo == 1 && !dataList.isEmpty()) {
            return;
        }
        
        // Stops requests once the fragment is detached, when mActivity and the callback target are
        // no longer usable.
        if (!isAdded() || getContext() == null) {
            return;
        }
        
        List<Integer> auditStatusList = getAuditStatusList();
        ApiUtil.get().requestMaintainReviewList(auditStatusList, pageNo, PAGE_SIZE, mActivity, this, showLoading);
    }
    
    /**
     * Maps main status and sub-tab position to audit status codes: pending sends [0, 2] for tab 0,
     * [0] for tab 1 and [2] for tab 2; approved sends [3, 4], [4] and [3]; rectification always
     * sends [1]; any other status sends an empty list.
     */
    private List<Integer> getAuditStatusList() {
        switch (mainStatus) {
            case STATUS_PENDING:
                switch (currentSubTab) {
                    case 1:
                        return Arrays.asList(0);
                    case 2:
                        return Arrays.asList(2);
                    default:
                        return Arrays.asList(0, 2);
                }
            case STATUS_RECTIFICATION:
                return Arrays.asList(1);
            case STATUS_APPROVED:
                switch (currentSubTab) {
                    case 1:
                        return Arrays.asList(4);
                    case 2:
                        return Arrays.asList(3);
                    default:
                        return Arrays.asList(3, 4);
                }
            default:
                return new ArrayList<>();
        }
    }
    
    /**
     * An empty list hides the whole pull layout, so the empty view replaces both the rows and the
     * pull gestures.
     */
    private void updateEmptyView() {
        if (dataList.isEmpty()) {
            viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);
            viewBinding.pullView.setVisibility(View.GONE);
        } else {
            viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.GONE);
            viewBinding.pullView.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void onSuccess(int requestCode, CommonResp resp) {
        // Responses can arrive after the fragment is detached; returning keeps the view from being
        // touched.
        if (!isAdded()) {
            return;
        }
        
        viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.GONE);
        
        // Only the three review-list request codes reach handleListResponse; any other code just
        // hides the network-error view.
        switch (requestCode) {
            case RequestCode.REQUEST_REVIEW_PENDING_LIST_CODE:
            case RequestCode.REQUEST_REVIEW_RECTIFICATION_LIST_CODE:
            case RequestCode.REQUEST_REVIEW_APPROVED_LIST_CODE:
                handleListResponse(resp);
                break;
        }
    }
    
    @Override
    public void onFailed(int requestCode, int errorCode) {
        if (!isAdded()) {
            return;
        }
        
        // Finishing both animations covers whichever gesture started the request.
        isLoading = false;
        viewBinding.pullView.finishRefresh();
        viewBinding.pullView.finishLoadMore();
        
        if (dataList.isEmpty()) {
            isDataLoaded = false;
        }
        
        // A failed first page with nothing shown switches to the network-error view and its retry
        // button; otherwise the rows stay and a toast reports the failure.
        if (pageNo == 1 && dataList.isEmpty()) {
            viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.VISIBLE);
            viewBinding.pullView.setVisibility(View.GONE);
            viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.GONE);
        } else {
            if (pageNo > 1) {
                pageNo--;
            }
            Toast.show(mActivity, getString(R.string.load_failed));
        }
    }
    
    /**
     * Merges one page into dataList: page one replaces the list and later pages append to it.
     */
    private void handleListResponse(CommonResp resp) {
        isLoading = false;
        viewBinding.pullView.finishRefresh();
        viewBinding.pullView.finishLoadMore();
        
        if (AppUtil.checkCode(resp)) {
            viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.GONE);
            
            totalCount = resp.getTotal();
            
            if (pageNo == 1) {
                dataList.clear();
            }
            
            List<MaintenanceReviewInfo> list = (List<MaintenanceReviewInfo>) resp.getData();
            if (list != null && !list.isEmpty()) {
                dataList.addAll(list);
            }
            
            adapter.setData(dataList);
            updateEmptyView();
            
            isDataLoaded = true;
            
            // With a total of 45, page one gives 20 rows and load-more stays on; page three brings
            // the list to 45 and load-more is switched off.
            if (dataList.size() >= totalCount) {
                viewBinding.pullView.setEnableLoadMore(false);
                viewBinding.pullView.setEnableAutoLoadMore(false);
            } else {
                viewBinding.pullView.setEnableLoadMore(true);
                viewBinding.pullView.setEnableAutoLoadMore(true);
            }
        } else {
            // A rejected response code also steps the page back and shows the server message,
            // falling back to the load_failed string.
            if (pageNo > 1) {
                pageNo--;
            }
            String errMsg = AppUtil.getErrorMsg(resp, getString(R.string.load_failed));
            Toast.show(mActivity, errMsg);
        }
    }
}
