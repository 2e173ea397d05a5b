/*
 * Shows the signed-in person's repair records as a paged, filterable list and reloads it when the
 * user changes filters, pulls to refresh, scrolls for more or returns from an on-site repair.
 * Every load goes through ApiUtil.requestRepairHistoryList, using the current page number, a page
 * size of 10 and all filter fields, with this fragment as the callback. Results come back through
 * onSuccess or onFailed. A successful page 1 replaces the rows, and a later page appends to them.
 * The page counter and the isLoading flag are state shared by every request path, so each path
 * must set pageNo before it requests and each response must clear the flag.
 */
package com.telretec.javaelevatormaintenance.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.net.CommonResp;
import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.RecycleViewDivider;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.RepairRecordAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.RepairInfo;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.databinding.FragmentRepairRecordBinding;
import com.telretec.javaelevatormaintenance.dialog.CalendarRangeDialog;
import com.telretec.javaelevatormaintenance.dialog.PickerDialog;
import com.telretec.javaelevatormaintenance.listener.OnCalendarRangListener;
import com.telretec.javaelevatormaintenance.listener.OnPickerClickListener;
import com.telretec.javaelevatormaintenance.listener.OnSiteRepairListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.ui.home.OnSiteRepairActivity;
import com.telretec.javaelevatormaintenance.ui.home.RepairDetailActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修记录页
 */
public class RepairRecordFragment extends BaseFragment<FragmentRepairRecordBinding> {

    /**
     * Sent as the page size with every request, and used in handleRepairHistoryResponse to decide
     * whether another page remains.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Rows from every loaded page, in order. The same list object is handed to the adapter, so
     * item click positions index straight into it. It is cleared only when a page-1 response
     * succeeds.
     */
    private List<RepairInfo> dataList = new ArrayList<>();
    private RepairRecordAdapter repairRecordAdapter;
    private UserInfo userInfo;
    /**
     * One-based number of the page most recently requested. Reset paths set it to 1, onLoadMore
     * raises it, and both failure paths step it back so the same page is asked for again next
     * time.
     */
    private int pageNo = 1;
    /**
     * Total record count reported by the last successful response, compared against pageNo *
     * PAGE_SIZE to switch load-more on or off.
     */
    private int totalCount;
    /**
     * These filter fields are passed unchanged into every request. They stay null until search
     * sets them, and they become empty strings after the "重新搜索" button.
     */
    private String repairNo;
    private String useUnitName;
    private String useAddr;
    private String useRegNum;
    private String equRetCode;
    private String equRegCode;
    private String dispatchStartTime;
    private String dispatchEndTime;
    private String completeStartTime;
    private String completeEndTime;
    private String reportStartTime;
    private String reportEndTime;
    /**
     * Work order status filter. An empty string is what the picker stores for "全部" and what search
     * resets it to.
     */
    private String status;
    /**
     * Blocks a second load-more while one is in flight. Only onLoadMore sets it, and both onFailed
     * and handleRepairHistoryResponse clear it.
     */
    private boolean isLoading = false;

    /**
     * Receives the result of OnSiteRepairActivity. Only RESULT_OK reloads page 1 with the current
     * filters, and any other result leaves the list as it is.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        final int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            pageNo = 1;
            // Falls back to an empty person id when there is no stored user or the person id is
            // null. Every request site repeats this check.
            String personId = "";
            if (userInfo != null && userInfo.getUser_person().getPersonId() != null) {
                personId = userInfo.getUser_person().getPersonId();
            }
            ApiUtil.get().requestRepairHistoryList(personId,pageNo,PAGE_SIZE,repairNo,useUnitName,useAddr,useRegNum,equRetCode,equRegCode,dispatchStartTime,
                    dispatchEndTime,completeStartTime,completeEndTime,reportStartTime,reportEndTime,status,
                    mActivity,this,true);
        }
    });

    public static RepairRecordFragment newInstance() {
        RepairRecordFragment fragment = new RepairRecordFragment();
        return fragment;
    }

    @Override
    protected FragmentRepairRecordBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passes false for attachToParent because the fragment manager attaches the returned root
        // view itself.
        return FragmentRepairRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The view exists by this point, so initData and initListener can touch viewBinding.
     * initListener must run after initData because it uses the adapter that initListView creates.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
    }

    /**
     * Sets up the views before the first request so the response has an adapter and empty view to
     * fill. userInfo is read from preferences only here, and all later requests reuse this cached
     * value.
     */
    private void initData() {
        initEmptyView();
        initPullView();
        initListView();

        userInfo = PreferencesManager.getUserInfo();
        String personId = "";
        if (userInfo != null && userInfo.getUser_person().getPersonId() != null) {
            personId = userInfo.getUser_person().getPersonId();
        }
        // The first load uses pageNo 1 from the field initializer and null for every filter.
        ApiUtil.get().requestRepairHistoryList(personId,pageNo,PAGE_SIZE,repairNo,useUnitName,useAddr,useRegNum,equRetCode,equRegCode,dispatchStartTime,
                dispatchEndTime,completeStartTime,completeEndTime,reportStartTime,reportEndTime,status,
                mActivity,this,true);
    }

    /**
     * Configures the empty state. Its button is relabelled "重新搜索" and is handled in onClick, where
     * it clears all filters.
     */
    private void initEmptyView() {
        viewBinding.layoutEmpty.ivEmpty.setImageResource(R.mipmap.icon_empty_repair);
        viewBinding.layoutEmpty.tvEmptyTitle.setText(R.string.empty_no_data);
        viewBinding.layoutEmpty.nonTaskLabel.setText(R.string.empty_repair_msg2);
        viewBinding.layoutEmpty.btnGoBack.setText("重新搜索");
        viewBinding.layoutEmpty.btnGoBack.setVisibility(View.VISIBLE);
    }

    /**
     * Load-more starts enabled. handleRepairHistoryResponse switches it on or off after each page
     * according to the total count.
     */
    private void initPullView() {
        viewBinding.pullView.setEnableRefresh(true);//是否启用下拉刷新功能
        viewBinding.pullView.setEnableAutoLoadMore(true);//是否在列表滚动到底部时自动加载更多
        viewBinding.pullView.setEnableLoadMore(true);//是否启用上拉加载功能
        viewBinding.pullView.setDragRate(0.3f);//拖动阻尼
        viewBinding.pullView.setReboundDuration(300);//回弹动画时长(ms)
        viewBinding.pullView.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页时是否可以上拉加载更多
        viewBinding.pullView.setEnableOverScrollBounce(true);//是否开启越界回弹
        viewBinding.pullView.setEnableFooterFollowWhenNoMoreData(true);//是否在全部加载结束之后Footer跟随内容
        ClassicsHeader header = new ClassicsHeader(mActivity);
        viewBinding.pullView.setRefreshHeader(header);
        viewBinding.pullView.setRefreshFooter(new BallPulseFooter(mActivity));
    }

    private void initListView() {
        repairRecordAdapter = new RepairRecordAdapter(mActivity);
        // The list uses WrapContentLinearLayoutManager, and a divider decoration is added below.
        RecyclerView.LayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mActivity);
        viewBinding.recyclerRepar.setLayoutManager(linearLayoutManager);
        viewBinding.recyclerRepar.setAdapter(repairRecordAdapter);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(mActivity, 0, getResources().getDimensionPixelSize(R.dimen.dp_1), ContextCompat.getColor(mActivity,R.color._ebebeb), getResources().getDimensionPixelSize(R.dimen.dp_10), 0, getResources().getDimensionPixelSize(R.dimen.dp_10), 0, false);
        viewBinding.recyclerRepar.addItemDecoration(recycleViewDivider);
    }

    private void initListener() {
        // All three buttons route to this fragment's onClick, which tells them apart by view id.
        viewBinding.layoutEmpty.btnGoBack.setOnClickListener(this);
        viewBinding.btnStatus.setOnClickListener(this);
        viewBinding.btnRepairTime.setOnClickListener(this);

        viewBinding.pullView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ignores a load-more that fires while the previous page request has not yet
                // answered.
                if (isLoading)
                    return;
                isLoading = true;
                // The page is raised before requesting. If that request fails, onFailed or the
                // error branch of handleRepairHistoryResponse lowers it again; for example, a
                // failed page 3 leaves pageNo at 2, and the next load-more asks for 3 again.
                pageNo++;
                String personId = "";
                if (userInfo != null && userInfo.getUser_person().getPersonId() != null) {
                    personId = userInfo.getUser_person().getPersonId();
                }
                ApiUtil.get().requestRepairHistoryList(personId,pageNo,PAGE_SIZE,repairNo,useUnitName,useAddr,useRegNum,equRetCode,equRegCode,dispatchStartTime,
                        dispatchEndTime,completeStartTime,completeEndTime,reportStartTime,reportEndTime,status,
                        mActivity,RepairRecordFragment.this,true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh requests page 1. The old rows are replaced only when that response
                // succeeds, because dataList is cleared in handleRepairHistoryResponse rather than
                // here.
                pageNo = 1;
                String personId = "";
                if (userInfo != null && userInfo.getUser_person().getPersonId() != null) {
                    personId = userInfo.getUser_person().getPersonId();
                }
                ApiUtil.get().requestRepairHistoryList(personId,pageNo,PAGE_SIZE,repairNo,useUnitName,useAddr,useRegNum,equRetCode,equRegCode,dispatchStartTime,
                        dispatchEndTime,completeStartTime,completeEndTime,reportStartTime,reportEndTime,status,
                        mActivity,RepairRecordFragment.this,true);
            }
        });

        repairRecordAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Drops rapid repeat taps so the detail screen is not opened twice.
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(mActivity, RepairDetailActivity.class);
                // The position maps directly onto dataList because the adapter was given this same
                // list. The record is passed to the detail screen as a Parcelable extra named
                // "Detail".
                intent.putExtra("Detail",(Parcelable) dataList.get(position));
                startActivity(intent);
            }
        });

        repairRecordAdapter.setOnSiteRepairListener(new OnSiteRepairListener() {
            @Override
            public void clickRepair(RepairInfo repairInfo) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(mActivity, OnSiteRepairActivity.class);
                intent.putExtra("RepairInfo",repairInfo);
                // Starting through the launcher rather than startActivity lets a RESULT_OK return
                // reload the list.
                launcher.launch(intent);
            }
        });

    }

    @Override
    public void onFailed(int requestCode, int code) {
        // Skips callbacks that arrive after the host activity is gone or finishing, since the code
        // below touches views.
        if (mActivity == null || mActivity.isFinishing())
            return;
        super.onFailed(requestCode, code);
        // Undoes the increment made by onLoadMore. At page 1 there is nothing to undo, so refresh
        // and filter failures leave pageNo at 1.
        if (pageNo > 1) {
            pageNo--;
        }
        isLoading = false;
        // Both animations are stopped because the failed request may have come from either a
        // refresh or a load-more.
        viewBinding.pullView.finishRefresh();
        viewBinding.pullView.finishLoadMore();
    }

    @Override
    public void onSuccess(int requestCode, CommonResp response) {
        if (mActivity == null || mActivity.isFinishing())
            return;
        super.onSuccess(requestCode, response);
        // Only the repair history code is handled, and responses with any other request code are
        // ignored.
        switch (requestCode) {
            case RequestCode.REQUEST_REPAIR_HISTORY_LIST_CODE:
                handleRepairHistoryResponse(response);
                break;
            default:
                break;
        }

    }

    /**
     * Merges one page of results into the list, updates the empty view and load-more state, or
     * shows an error message when the response code check fails.
     */
    private void handleRepairHistoryResponse(CommonResp response) {
        if (AppUtil.checkCode(response)) {
            totalCount = response.getTotal();
            // Page 1 means a fresh load, so earlier rows are dropped before the new page is added.
            if (pageNo == 1) {
                dataList.clear();
            }
            // A null or empty page adds nothing, but the adapter is still refreshed and the empty
            // view re-evaluated.
            List<RepairInfo> list = (List<RepairInfo>) response.getData();
            if (list != null && list.size() > 0) {
                dataList.addAll(list);
            }
            // The adapter receives the same list instance and is fully rebound, not updated by
            // range.
            repairRecordAdapter.setData(dataList);
            repairRecordAdapter.notifyDataSetChanged();
            if (dataList.size() == 0) {
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.GONE);
            }
            // Checks whether more records lie beyond the pages loaded so far. For example, with
            // totalCount 23, page 2 gives 23 > 20 and keeps load-more on, while page 3 gives 23 >
            // 30, which is false, so it is turned off.
            if (totalCount > pageNo * PAGE_SIZE) {
                viewBinding.pullView.setEnableLoadMore(true);// 还有数据
                viewBinding.pullView.setEnableAutoLoadMore(true);//是否在列表滚动到底部时自动加载更多
            } else {
                viewBinding.pullView.setEnableLoadMore(false);// 没有数据
                viewBinding.pullView.setEnableAutoLoadMore(false);//是否在列表滚动到底部时自动加载更多
            }
        } else {
            // Uses the server's message when AppUtil can extract one, otherwise the fixed
            // "获取维修记录失败!" text.
            String errorMsg = AppUtil.getErrorMsg(response, "获取维修记录失败!");
            Toast.show(mActivity, errorMsg);
            // Steps back the page exactly as onFailed does, so a retry asks for the same page.
            if (pageNo > 1) {
                pageNo--;
            }
        }
        // Runs on both success and error codes, so load-more is always re-enabled and the header
        // and footer animations are always stopped.
        isLoading = false;
        viewBinding.pullView.finishRefresh();
        viewBinding.pullView.finishLoadMore();
    }

    @Override
    public void onClick(View view) {
        // The base class sees the click first, before the fast-double-click guard can drop it.
        super.onClick(view);
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_go_back) { // 重新搜索
            // Clears all twelve filters with empty strings. search also resets status and both
            // filter labels.
            search("","","","","","","","","","","","");
        } else if (id == R.id.btn_status) { // 工单状态
            showStatusPickerDialog();
        } else if (id == R.id.btn_repair_time) { // 上报时间范围
            showReportTimeDialog();
        }
    }

    /**
     * Lets the user pick a report time range and reloads page 1 filtered by it. The dialog is
     * shown on the parent fragment manager, and its listener is attached right after show.
     */
    private void showReportTimeDialog() {
        CalendarRangeDialog dialog = new CalendarRangeDialog();
        FragmentManager fragmentManager = getParentFragmentManager();
        dialog.show(fragmentManager,"Calendar");
        dialog.setListener(new OnCalendarRangListener() {
            @Override
            public void selectRang(String startTime, String endTime) {
                reportStartTime = startTime;
                reportEndTime = endTime;
                // The label shows the range as "start-end", highlighted to mark an active filter.
                viewBinding.tvRepairTime.setText(reportStartTime + "-" + reportEndTime);
                viewBinding.tvRepairTime.setTextColor(ContextCompat.getColor(mActivity, R.color._1890ff));
                viewBinding.ivRepairTimeArrow.setImageResource(R.drawable.arrow_down_active);

                // A new range starts again from page 1, so the response replaces the current rows.
                pageNo = 1;
                String personId = "";
                if (userInfo != null && userInfo.getUser_person().getPersonId() != null) {
                    personId = userInfo.getUser_person().getPersonId();
                }
                ApiUtil.get().requestRepairHistoryList(personId,pageNo,PAGE_SIZE,repairNo,useUnitName,useAddr,useRegNum,equRetCode,equRegCode,dispatchStartTime,
                        dispatchEndTime,completeStartTime,completeEndTime,reportStartTime,reportEndTime,status,
                        mActivity,RepairRecordFragment.this,true);
            }
        });
    }

    /**
     * Opens the status picker with a "Type" argument of "RepairStatus" on the child fragment
     * manager, and reloads page 1 with the chosen status.
     */
    private void showStatusPickerDialog() {
        PickerDialog dialog = new PickerDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Type","RepairStatus");
        dialog.setArguments(bundle);
        FragmentManager fragmentManager = getChildFragmentManager();
        dialog.show(fragmentManager,"PickerDialog");
        dialog.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void clickItem(int position, String value) {
                status = value;
                // The label shows the picked text, including "全部", before the status value is
                // converted below.
                viewBinding.tvStatus.setText(status);
                viewBinding.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color._1890ff));
                viewBinding.ivStatusArrow.setImageResource(R.drawable.arrow_down_active);

                // "全部" is matched case-insensitively and sent as an empty status, while every
                // other pick is sent as the displayed text.
                if ("全部".equalsIgnoreCase(value)) {
                    status = "";
                }
                pageNo = 1;
                String personId = "";
                if (userInfo != null && userInfo.getUser_person().getPersonId() != null) {
                    personId = userInfo.getUser_person().getPersonId();
                }
                ApiUtil.get().requestRepairHistoryList(personId,pageNo,PAGE_SIZE,repairNo,useUnitName,useAddr,useRegNum,equRetCode,equRegCode,dispatchStartTime,
                        dispatchEndTime,completeStartTime,completeEndTime,reportStartTime,reportEndTime,status,
                        mActivity,RepairRecordFragment.this,true);
            }
        });
    }

    /**
     * Applies a full set of search criteria from outside this fragment and reloads page 1. Its
     * parameter order differs from the request's: report times come seventh and eighth here, but
     * last among the dates in the request. It also clears status and restores both filter labels
     * to their default text and colour.
     */
    public void search(String repairNo,String useUnitName, String useAddr,String useRegNum,String equRetCode,String equRegCode,String reportStartTime,String reportEndTime,
                       String dispatchStartTime, String dispatchEndTime,String completeStartTime,String completeEndTime) {
        this.repairNo = repairNo;
        this.useUnitName = useUnitName;
        this.useAddr = useAddr;
        this.useRegNum = useRegNum;
        this.equRetCode = equRetCode;
        this.equRegCode = equRegCode;
        this.reportStartTime = reportStartTime;
        this.reportEndTime = reportEndTime;
        this.dispatchStartTime = dispatchStartTime;
        this.dispatchEndTime = dispatchEndTime;
        this.completeStartTime = completeStartTime;
        this.completeEndTime = completeEndTime;

        viewBinding.tvRepairTime.setText(R.string.repair_time);
        viewBinding.tvRepairTime.setTextColor(ContextCompat.getColor(mActivity, R.color._333333));
        viewBinding.tvStatus.setText(R.string.status);
        viewBinding.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color._333333));
        // The status filter is cleared here even though it is not a parameter, so a new search
        // never keeps a status chosen earlier.
        status = "";

        pageNo = 1;
        String personId = "";
        if (userInfo != null && userInfo.getUser_person().getPersonId() != null) {
            personId = userInfo.getUser_person().getPersonId();
        }
        // The parameters shadow the fields but were just copied into them, so the request sends
        // the new criteria together with the cleared status field.
        ApiUtil.get().requestRepairHistoryList(personId,pageNo,PAGE_SIZE,repairNo,useUnitName,useAddr,useRegNum,equRetCode,equRegCode,dispatchStartTime,
                dispatchEndTime,completeStartTime,completeEndTime,reportStartTime,reportEndTime,status,
                mActivity,this,true);
    }
}
