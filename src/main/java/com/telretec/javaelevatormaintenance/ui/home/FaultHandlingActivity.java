/*
 * Shows a paged list of fault records for the current user, filtered by one of three status tabs
 * and by optional search criteria. initData styles the action bar and tabs, sets up the empty
 * view, the pull layout and the list, then asks for page 1. Every request goes through
 * requestData, and its results come back to onSuccess or onFailed, which update the shared pageNo,
 * isLoading and dataList. The search and detail screens are both opened through one launcher. When
 * either returns RESULT_OK, handleIntent may replace the filter fields and then reloads from page
 * 1.
 */
package com.telretec.javaelevatormaintenance.ui.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.base.net.CommonResp;
import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.RecycleViewDivider;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.StatusBarHelper;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.FaultAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.FaultInfo;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityFaultHandlingBinding;
import com.telretec.javaelevatormaintenance.listener.OnClickFaultListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FaultHandlingActivity extends BaseActivity<ActivityFaultHandlingBinding> {

    /**
     * Sent as the page size and also used in the has-more check in handleFaultListResponse, so
     * both must agree.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Blocks overlapping load-more requests. Only onLoadMore sets it, and onFailed and
     * handleFaultListResponse clear it.
     */
    private boolean isLoading = false;
    /**
     * One-based page index. It is increased before a load-more request and decreased again if that
     * request fails.
     */
    private int pageNo = 1;
    private int totalCount;
    private FaultAdapter adapter;
    /**
     * Holds every page loaded so far and is handed to the adapter. Item clicks index into it by
     * adapter position, so it must match what the adapter shows.
     */
    private List<FaultInfo> dataList = new ArrayList<>();
    /**
     * Initial value matches the pending tab that initData highlights. onClick switches it among
     * the three tab values.
     */
    private String status = "待处理";
    /**
     * This and the filter fields below stay null until a search result arrives, and they are
     * passed unchanged to requestFaultList.
     */
    private String useUnitName;
    private String useAddr;
    private String equRetCode;
    private String useRegNum;
    private String equRegCode;
    private String emergencyNum;
    private String reportStartTime;
    private String reportEndTime;
    private String examinerStartTime;
    private String examinerEndTime;

    /**
     * Registered in the field initializer so it exists before the activity starts. Results from
     * the search and detail screens both end up in handleIntent.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            // 搜索或详情页面返回的数据
            Intent data = result.getData();
            handleIntent(data);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData must run first because initListView creates the adapter that initListener
        // attaches click listeners to.
        initData();
        initListener();
    }

    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.fault_handling);
        initActionBarHeight(0);
        initTab();
        activeStatusPending();

        initEmptyView();
        initPullView();
        initListView();

        pageNo = 1;
        requestData(true);
    }

    /**
     * Replaces the bar's layout params with a 44dp-high bar whose top margin is the status bar
     * height plus marginTop. This keeps it below the status bar that setStatusBar makes
     * transparent. It also shows the menu button, which opens the search screen.
     */
    private void initActionBarHeight(int marginTop) {
        int height = getResources().getDimensionPixelSize(R.dimen.dp_44);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height);
        layoutParams.topMargin = StatusBarHelper.getStatusbarHeight(this) + marginTop;
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        viewBinding.layoutActionBar.layoutActionBar.setLayoutParams(layoutParams);

        viewBinding.layoutActionBar.btnMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Resets all three tabs to grey, normal weight and hidden indicator. A tab switch calls this
     * first and then one activeStatus method, so exactly one tab ends up highlighted.
     */
    private void initTab() {
        // 待处理
        viewBinding.layoutStatusPending.tvTabName.setText(R.string.status_pending);
        viewBinding.layoutStatusPending.tvTabName.setTextColor(ContextCompat.getColor(this, R.color._777777));
        Typeface tfPendingNormal = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        viewBinding.layoutStatusPending.tvTabName.setTypeface(tfPendingNormal);
        viewBinding.layoutStatusPending.ivActive.setVisibility(View.INVISIBLE);
        // 转维修
        viewBinding.layoutStatusMaintenance.tvTabName.setText(R.string.status_maintenance);
        viewBinding.layoutStatusMaintenance.tvTabName.setTextColor(ContextCompat.getColor(this, R.color._777777));
        Typeface tfMaintenanceNormal = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        viewBinding.layoutStatusMaintenance.tvTabName.setTypeface(tfMaintenanceNormal);
        viewBinding.layoutStatusMaintenance.ivActive.setVisibility(View.INVISIBLE);
        // 已处理
        viewBinding.layoutStatusCompleted.tvTabName.setText(R.string.status_completed);
        viewBinding.layoutStatusCompleted.tvTabName.setTextColor(ContextCompat.getColor(this, R.color._777777));
        Typeface tfCompletedNormal = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        viewBinding.layoutStatusCompleted.tvTabName.setTypeface(tfCompletedNormal);
        viewBinding.layoutStatusCompleted.ivActive.setVisibility(View.INVISIBLE);
    }

    /**
     * 选中“待处理”
     */
    private void activeStatusPending() {
        viewBinding.layoutStatusPending.tvTabName.setTextColor(ContextCompat.getColor(this, R.color._333333));
        Typeface tfSelectedPending = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        viewBinding.layoutStatusPending.tvTabName.setTypeface(tfSelectedPending);
        viewBinding.layoutStatusPending.ivActive.setVisibility(View.VISIBLE);
    }

    /**
     * 选中“转维修”
     */
    private void activeStatusMaintenance() {
        viewBinding.layoutStatusMaintenance.tvTabName.setTextColor(ContextCompat.getColor(this, R.color._333333));
        Typeface tfMaintenancePending = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        viewBinding.layoutStatusMaintenance.tvTabName.setTypeface(tfMaintenancePending);
        viewBinding.layoutStatusMaintenance.ivActive.setVisibility(View.VISIBLE);
    }

    /**
     * 选中“已处理”
     */
    private void activeStatusCompleted() {
        viewBinding.layoutStatusCompleted.tvTabName.setTextColor(ContextCompat.getColor(this, R.color._333333));
        Typeface tfCompletedPending = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        viewBinding.layoutStatusCompleted.tvTabName.setTypeface(tfCompletedPending);
        viewBinding.layoutStatusCompleted.ivActive.setVisibility(View.VISIBLE);
    }

    private void initEmptyView() {
        viewBinding.layoutEmpty.ivEmpty.setImageResource(R.mipmap.icon_empty_repair);
        viewBinding.layoutEmpty.tvEmptyTitle.setText(R.string.empty_no_data);
        viewBinding.layoutEmpty.tvEmptyMsg.setText(R.string.empty_fault_msg);
    }

    /**
     * Only loading more is enabled, and only once the content fills the view. The header is set
     * but stays unused while refresh is off.
     */
    private void initPullView() {
        //不允许下拉刷新
        viewBinding.pullView.setEnableRefresh(false);
        viewBinding.pullView.setEnableAutoLoadMore(true);
        viewBinding.pullView.setEnableLoadMore(true);
        viewBinding.pullView.setDragRate(0.3f);
        //设置回弹动画时长
        viewBinding.pullView.setReboundDuration(300);
        viewBinding.pullView.setEnableLoadMoreWhenContentNotFull(false);
        //开启越界回弹功能
        viewBinding.pullView.setEnableOverScrollBounce(true);
        viewBinding.pullView.setEnableFooterFollowWhenNoMoreData(true);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        viewBinding.pullView.setRefreshHeader(classicsHeader);
        BallPulseFooter ballPulseFooter = new BallPulseFooter(this);
        viewBinding.pullView.setRefreshFooter(ballPulseFooter);
    }

    private void initListView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        viewBinding.recyclerFault.setLayoutManager(layoutManager);
        adapter = new FaultAdapter(this);
        viewBinding.recyclerFault.setAdapter(adapter);

        // Draws a one-dp divider in the shared split-line colour between items.
        RecycleViewDivider itemDecoration = new RecycleViewDivider(this, 0, getResources().getDimensionPixelSize(R.dimen.dp_1),
                ContextCompat.getColor(this, com.base.R.color.split_line_color), 0, 0, 0, 0, false);
        viewBinding.recyclerFault.addItemDecoration(itemDecoration);
    }

    /**
     * personId falls back to an empty string when no user or user_person is stored. progress is
     * true for first-page loads and false for load-more, where the footer animation shows the
     * progress instead.
     */
    private void requestData(boolean progress) {
        UserInfo userInfo = PreferencesManager.getUserInfo();
        String personId = "";
        if (userInfo != null) {
            if (userInfo.getUser_person() != null) {
                personId = userInfo.getUser_person().getPersonId();
            }
        }
        ApiUtil.get().requestFaultList(pageNo, PAGE_SIZE, useUnitName, useAddr, equRetCode, useRegNum,
                equRegCode, emergencyNum, reportStartTime, reportEndTime, examinerStartTime, examinerEndTime,
                personId, status, this, this, progress);
    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.layoutActionBar.btnMenu.setOnClickListener(this);
        viewBinding.layoutEmpty.btnGoBack.setOnClickListener(this);
        viewBinding.btnStatusPending.setOnClickListener(this);
        viewBinding.btnStatusMaintenance.setOnClickListener(this);
        viewBinding.btnStatusCompleted.setOnClickListener(this);

        viewBinding.pullView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without this guard, a second trigger before the response arrives would skip a
                // page by increasing pageNo twice.
                if (!isLoading) {
                    isLoading = true;
                    pageNo++;
                    requestData(false);
                }
            }
        });

        // Both click paths open the detail screen with the fault under "Details". This one looks
        // the record up by position, while the adapter's listener below passes the record itself.
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(FaultHandlingActivity.this, FaultDetailActivity.class);
                intent.putExtra("Details", dataList.get(position));
                launcher.launch(intent);
            }
        });

        adapter.setListener(new OnClickFaultListener() {
            @Override
            public void clickFault(FaultInfo info) {
                Intent intent = new Intent(FaultHandlingActivity.this, FaultDetailActivity.class);
                intent.putExtra("Details", info);
                launcher.launch(intent);
            }
        });
    }

    @Override
    public void onFailed(int requestType, int error) {
        // Skips all view updates once the activity is finishing.
        if (!isFinishing()) {
            super.onFailed(requestType, error);

            isLoading = false;
            // A failed first page shows the network layout only if nothing is listed yet. A failed
            // later page rolls pageNo back, for example from 3 to 2, so the next load-more asks
            // for page 3 again.
            if (pageNo == 1) {
                if (dataList == null || dataList.size() == 0) {
                    viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.VISIBLE);
                }
            } else {
                pageNo--;
            }
            // Stops the footer animation in both cases so the user can trigger loading again.
            viewBinding.pullView.finishLoadMore();
        }
    }

    @Override
    public void onSuccess(int requestType, CommonResp resp) {
        if (!isFinishing()) {
            super.onSuccess(requestType, resp);

            // Only the fault-list request is handled here; other request types only reach the base
            // class.
            if (requestType == RequestCode.REQUEST_FAULT_CODE) {
                //故障信息列表
                handleFaultListResponse(resp);
            }
        }
    }

    private void handleFaultListResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            // A valid response hides any network-error layout left by an earlier failure.
            viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.GONE);
            totalCount = resp.getTotal();
            // A first-page result replaces the list, which covers tab switches and new searches.
            // Later pages append to it.
            if (pageNo == 1) {
                dataList.clear();
            }

            // Unchecked cast that relies on the fault-list response carrying FaultInfo items.
            List<FaultInfo> data = (List<FaultInfo>) resp.getData();
            if (data != null && data.size() > 0) {
                dataList.addAll(data);
            }
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();

            // The empty layout depends on the whole accumulated list, not on the size of the
            // latest page.
            if (dataList.size() == 0) {
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.GONE);
            }

            // More pages remain while the server total exceeds the rows requested so far. With a
            // total of 25, page 2 gives 25 > 20 and keeps load-more on, and page 3 gives 25 > 30,
            // which turns it off. With a total of exactly 20, page 2 already turns it off.
            if (totalCount > pageNo * PAGE_SIZE) {
                viewBinding.pullView.setEnableLoadMore(true);
                viewBinding.pullView.setEnableAutoLoadMore(true);
            } else {
                viewBinding.pullView.setEnableLoadMore(false);
                viewBinding.pullView.setEnableAutoLoadMore(false);
            }
        } else {
            // Shows the server's message, or the fixed fallback text when AppUtil finds none.
            Toast.show(this, AppUtil.getErrorMsg(resp, "获取故障数据失败!"));
        }

        // Runs for both valid and error responses, so a rejected load-more does not leave the list
        // locked.
        isLoading = false;
        viewBinding.pullView.finishLoadMore();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // A click that comes too soon after the last one is dropped, after the base class has
        // already seen it.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }

        int id = view.getId();
        // btn_go_back is the button inside the empty layout.
        if (id == R.id.btn_back || id == R.id.btn_go_back) {
            finish();
        } else if (id == R.id.btn_menu) {
            Intent intent = new Intent(this, SearchFaultActivity.class);
            launcher.launch(intent);
        } else if (id == R.id.btn_status_pending) {
            // Each tab branch restyles the tabs, sets the new status and reloads from page 1 with
            // the progress indicator. The search filters are kept.
            initTab();
            activeStatusPending();
            status = "待处理";
            pageNo = 1;
            requestData(true);
        } else if (id == R.id.btn_status_maintenance) {
            initTab();
            activeStatusMaintenance();
            status = "转维修";
            pageNo = 1;
            requestData(true);
        } else if (id == R.id.btn_status_completed) {
            initTab();
            activeStatusCompleted();
            status = "已处理";
            pageNo = 1;
            requestData(true);
        }
    }

    /**
     * The filters are replaced only when the result carries UseUnitName. Any other extra missing
     * from that result then becomes null, which clears that filter. Results without UseUnitName
     * keep the old filters, but the list is still reloaded from page 1.
     */
    private void handleIntent(Intent data) {
        if (data != null && data.hasExtra("UseUnitName")) {
            useUnitName = data.getStringExtra("UseUnitName");
            useAddr = data.getStringExtra("UseAddr");
            equRetCode = data.getStringExtra("EquRetCode");
            useRegNum = data.getStringExtra("UseRegNum");
            equRegCode = data.getStringExtra("EquRegCode");
            emergencyNum = data.getStringExtra("EmergencyNum");
            reportStartTime = data.getStringExtra("ReportStartTime");
            reportEndTime = data.getStringExtra("ReportEndTime");
            examinerStartTime = data.getStringExtra("ExaminerStartTime");
            examinerEndTime = data.getStringExtra("ExaminerEndTime");
        }

        pageNo = 1;
        requestData(true);
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar transparent with light-mode icons, which is why initActionBarHeight
        // pushes the bar down by the status bar height.
        StatusBarHelper.setTransparentForImageViewInFragment(this, null);
        StatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected ActivityFaultHandlingBinding getViewBinding() {
        return ActivityFaultHandlingBinding.inflate(getLayoutInflater());
    }
}
