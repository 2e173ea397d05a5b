/*
 * Shows a paged list of repair records for the stored user and lets the user narrow it by status,
 * report date range or a full set of search fields. Every fetch goes through
 * ApiUtil.requestRepairList with the same filter fields and this fragment as the callback. Replies
 * arrive in onSuccess or onFailed, keyed by request code. The shared pageNo decides whether a
 * reply replaces dataList or appends to it, and isLoading stops overlapping load-more calls.
 * Reopening the first page is how each filter change, pull-to-refresh, empty-view button and
 * successful on-site repair result takes effect.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.net.CommonResp;
import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.RecycleViewDivider;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.RepairAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.RepairInfo;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.databinding.FragmentRepairBinding;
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

public class RepairFragment extends BaseFragment<FragmentRepairBinding> {

    /**
     * Sent as the page size in every request, and also used in handleRepairResponse to judge
     * whether more pages remain.
     */
    private static final int PAGE_SIZE = 10;

    private RepairAdapter repairAdapter;
    /**
     * Collects every page loaded so far and is handed to the adapter, so adapter positions index
     * straight into it when an item is tapped.
     */
    private List<RepairInfo> dataList = new ArrayList<>();
    /**
     * Server-reported total across all pages, compared against pageNo * PAGE_SIZE to turn
     * load-more on or off.
     */
    private int totalCount;
    /**
     * One-based page number. Restart paths set it to 1, load-more increments it before requesting,
     * and failures step it back so the same page is asked for again.
     */
    private int pageNo = 1;
    /**
     * Set only by onLoadMore and cleared when any reply or failure arrives, so a second load-more
     * is ignored while one is in flight.
     */
    private boolean isLoading = false;
    /**
     * Read once in initData, and reused by every later request to derive personId.
     */
    private UserInfo userInfo;

    /**
     * Filter fields start as null, are replaced wholesale by search, and are passed unchanged into
     * every request.
     */
    private String repairNo;
    private String useUnitName;
    private String useAddr;
    private String useRegNum;
    private String equRetCode;
    private String equRegCode;

    /**
     * Only clearSearchData assigns this field; the other requests send whatever it holds.
     */
    private String reportTime;

    private String dispatchStartTime;
    private String dispatchEndTime;

    private String reportStartTime;
    private String reportEndTime;

    private String completeStartTime;
    private String completeEndTime;

    /**
     * Holds the picked status text, or an empty string for the picker's catch-all literal; search
     * resets it to null.
     */
    private String status;

    public RepairFragment() {

    }

    public static RepairFragment newInstance() {
        RepairFragment fragment = new RepairFragment();
        return fragment;
    }


    @Override
    protected FragmentRepairBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false so the fragment machinery adds the inflated view itself.
        return FragmentRepairBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initListener, because initListView creates repairAdapter and
        // initListener registers listeners on it.
        initData();
        initListener();
    }

    private void initData() {
        initEmptyView();
        initPullView();
        initListView();
        // personId falls back to an empty string when no user is stored or the user has no id, and
        // the request is still sent.
        String personId = "";
        userInfo = PreferencesManager.getUserInfo();
        if (userInfo != null && userInfo.getUser_person().getPersonId() != null) personId = userInfo.getUser_person().getPersonId();
        // Loads page 1 with whatever filters are set, which are all null on first creation.
        ApiUtil.get().requestRepairList(personId, pageNo, PAGE_SIZE, repairNo,
                useUnitName, useAddr, useRegNum, equRetCode, equRegCode, reportTime,
                dispatchStartTime, dispatchEndTime, completeStartTime, completeEndTime,
                reportStartTime, reportEndTime, status,
                mActivity, this, true);

    }

    private void initPullView() {
        viewBinding.pullView.setEnableRefresh(true);
        viewBinding.pullView.setEnableAutoLoadMore(true);
        viewBinding.pullView.setEnableLoadMore(true);
        viewBinding.pullView.setDragRate(.3f);
        viewBinding.pullView.setReboundDuration(300);
        // Keeps load-more from firing when a short list does not fill the screen.
        viewBinding.pullView.setEnableLoadMoreWhenContentNotFull(false);
        viewBinding.pullView.setEnableOverScrollBounce(true);
        // Lets the footer sit right under the last item once loading more is switched off by
        // handleRepairResponse.
        viewBinding.pullView.setEnableFooterFollowWhenNoMoreData(true);
        ClassicsHeader classicsHeader = new ClassicsHeader(mActivity);

        viewBinding.pullView.setRefreshHeader(classicsHeader);
        viewBinding.pullView.setRefreshFooter(new BallPulseFooter(mActivity));

    }

    private void initEmptyView() {
        viewBinding.layoutEmpty.ivEmpty.setImageResource(R.mipmap.icon_empty_repair);
        viewBinding.layoutEmpty.tvEmptyTitle.setText(R.string.empty_no_data);
        viewBinding.layoutEmpty.nonTaskLabel.setText(R.string.empty_repair_msg);
        // This button reruns the search with every filter blank; see onClick.
        viewBinding.layoutEmpty.btnGoBack.setText("重新搜索");
        viewBinding.layoutEmpty.btnGoBack.setVisibility(View.VISIBLE);
    }

    private void initListView() {
        repairAdapter = new RepairAdapter(mActivity);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mActivity);
        viewBinding.recyclerRepar.setLayoutManager(layoutManager);
        viewBinding.recyclerRepar.setAdapter(repairAdapter);

        // Dimension resources are converted to pixels here so the divider thickness and insets
        // scale with screen density.
        RecycleViewDivider divider = new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL,
                getResources().getDimensionPixelSize(R.dimen.dp_1),
                ContextCompat.getColor(mActivity, R.color._ebebeb),
                getResources().getDimensionPixelSize(R.dimen.dp_10), 0,
                getResources().getDimensionPixelSize(R.dimen.dp_10), 0, false);
        viewBinding.recyclerRepar.addItemDecoration(divider);
    }

    private void initListener() {
        // All three buttons route to onClick, which tells them apart by view id.
        viewBinding.layoutEmpty.btnGoBack.setOnClickListener(this);
        viewBinding.btnStatus.setOnClickListener(this);
        viewBinding.btnRepairTime.setOnClickListener(this);

        viewBinding.pullView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without this guard, auto load-more could request the same next page twice before
                // the first reply lands.
                if (!isLoading) {
                    isLoading = true;
                    // Incremented before the request, so a failed reply must undo it; onFailed and
                    // the error branch of handleRepairResponse do so.
                    pageNo++;
                    String personId = "";
                    if (userInfo != null && userInfo.getUser_person().getPersonId() != null) personId = userInfo.getUser_person().getPersonId();
                    ApiUtil.get().requestRepairList(personId, pageNo, PAGE_SIZE, repairNo,
                            useUnitName, useAddr, useRegNum, equRetCode, equRegCode, reportTime,
                            dispatchStartTime, dispatchEndTime, completeStartTime, completeEndTime,
                            reportStartTime, reportEndTime, status,
                            mActivity, RepairFragment.this, true);
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes handleRepairResponse clear dataList before adding the
                // fresh page.
                pageNo = 1;
                String personId = "";
                if (userInfo != null && userInfo.getUser_person().getPersonId() != null) personId = userInfo.getUser_person().getPersonId();
                ApiUtil.get().requestRepairList(personId, pageNo, PAGE_SIZE, repairNo,
                        useUnitName, useAddr, useRegNum, equRetCode, equRegCode, reportTime,
                        dispatchStartTime, dispatchEndTime, completeStartTime, completeEndTime,
                        reportStartTime, reportEndTime, status,
                        mActivity, RepairFragment.this, true);
            }
        });

        repairAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Debounces taps so one click cannot open the detail screen twice.
                if (AppUtil.isFastDoubleClick()) return;
                Intent intent = new Intent(mActivity, RepairDetailActivity.class);
                // RepairInfo goes into the intent as an extra, which requires it to be
                // Serializable or Parcelable.
                intent.putExtra("Detail", dataList.get(position));
                startActivity(intent);
            }
        });

        repairAdapter.setOnSiteRepairListener(new OnSiteRepairListener() {
            @Override
            public void clickRepair(RepairInfo repairInfo) {
                if (AppUtil.isFastDoubleClick()) return;
                Intent intent = new Intent(mActivity, OnSiteRepairActivity.class);
                intent.putExtra("RepairInfo", repairInfo);
                // Launched through the result launcher so that a RESULT_OK return reloads the list
                // from page 1.
                launcher.launch(intent);
            }
        });
    }

    @Override
    public void onSuccess(int what, CommonResp response) {
        // Drops replies that arrive after the host activity is gone or finishing, since the
        // handlers below touch views and show toasts.
        if (mActivity == null || mActivity.isFinishing()) return;
        super.onSuccess(what, response);
        // Codes other than the two handled here are passed to super only.
        switch (what) {
            case RequestCode.REQUEST_REPAIR_LIST_CODE:
                handleRepairResponse(response);
                break;

            case RequestCode.REQUEST_REPAIR_PERSON_CODE:
                handleRepairPersonResponse(response);
                break;
        }

    }

    @Override
    public void onFailed(int what, int responseCode) {
        if (mActivity == null || mActivity.isFinishing()) return;
        super.onFailed(what, responseCode);
        // Page 1 is never stepped below 1, so a failed refresh simply retries page 1.
        if (pageNo > 1) pageNo--;
        isLoading = false;
        viewBinding.pullView.finishRefresh();
        viewBinding.pullView.finishLoadMore();
    }

    private void handleRepairPersonResponse(CommonResp response) {
        // Only the code check runs here; its result is not used.
        AppUtil.checkCode(response);
    }

    private void handleRepairResponse(CommonResp response) {
        boolean success = AppUtil.checkCode(response);
        if (success) {
            totalCount = response.getTotal();
            // A page-1 reply replaces the list; later pages append to it.
            if (pageNo == 1) dataList.clear();
            List<RepairInfo> data = (List<RepairInfo>)response.getData();
            // A null or empty page adds nothing but still refreshes the adapter and the empty
            // view.
            if (data != null && data.size() > 0) dataList.addAll(data);
            repairAdapter.setData(dataList);
            repairAdapter.notifyDataSetChanged();

            // The empty view depends on the whole accumulated list, not on the size of this page.
            if (dataList.size() == 0) {
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.GONE);
            }

            // With total 23, page 2 gives 23 > 20, so load-more stays on; page 3 gives 23 > 30,
            // which is false, so load-more is switched off.
            if (totalCount > pageNo * PAGE_SIZE) {
                viewBinding.pullView.setEnableLoadMore(true);
                viewBinding.pullView.setEnableAutoLoadMore(true);
            } else {
                viewBinding.pullView.setEnableLoadMore(false);
                viewBinding.pullView.setEnableAutoLoadMore(false);
            }
        } else {
            // Uses the server message if AppUtil finds one, otherwise the fixed fallback text.
            String msg = AppUtil.getErrorMsg(response, "获取维修记录失败!");
            Toast.show(mActivity, msg);
            // Undoes the increment from onLoadMore so the next load-more asks for the same page
            // again.
            if (pageNo > 1) pageNo--;
        }
        // Cleared in both branches so load-more is never left blocked after a reply.
        // finishRefresh and finishLoadMore close the header and footer spinners either way.
        isLoading = false;
        viewBinding.pullView.finishRefresh();
        viewBinding.pullView.finishLoadMore();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Debounced after super so the base class still sees every click.
        if (AppUtil.isFastDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.btn_go_back) {
            // Twelve empty strings clear the search fields and report range; search also sets
            // status to null and resets both filter labels.
            search("", "", "", "", "", "", "", "", "", "", "", "");
        } else if (id == R.id.btn_status) {
            showStatusPickerDialog();
        } else if (id == R.id.btn_repair_time) {
            showReportTimeDialog();
        }
    }

    private void showReportTimeDialog() {
        CalendarRangeDialog dialog = new CalendarRangeDialog();
        // The listener is attached after show; it only fires later, when the user confirms a
        // range.
        dialog.show(getParentFragmentManager(), "Calendar");
        dialog.setListener(new OnCalendarRangListener() {
            @Override
            public void selectRang(String startDate, String endDate) {
                reportStartTime = startDate;
                reportEndTime = endDate;
                // Label shows the range as start, a hyphen, then end, in the active colour.
                viewBinding.tvRepairTime.setText(reportStartTime + "-" + reportEndTime);
                viewBinding.tvRepairTime.setTextColor(ContextCompat.getColor(mActivity, R.color._1890ff));
                viewBinding.ivRepairTimeArrow.setImageResource(R.drawable.arrow_down_active);

                // A new report range restarts from page 1 while keeping all other filters.
                pageNo = 1;
                String personId = "";
                if (userInfo != null && userInfo.getUser_person().getPersonId() != null) personId = userInfo.getUser_person().getPersonId();
                ApiUtil.get().requestRepairList(personId, pageNo, PAGE_SIZE, repairNo,
                        useUnitName, useAddr, useRegNum, equRetCode, equRegCode, reportTime,
                        dispatchStartTime, dispatchEndTime, completeStartTime, completeEndTime,
                        reportStartTime, reportEndTime, status,
                        mActivity, RepairFragment.this, true);

            }
        });
    }

    private void showStatusPickerDialog() {
        PickerDialog pickerDialog = new PickerDialog();
        Bundle args = new Bundle();
        args.putString("Type", "RepairStatus");
        // Arguments are set before show so the dialog can read them when it is created.
        pickerDialog.setArguments(args);
        pickerDialog.show(getChildFragmentManager(), "PickerDialog");
        pickerDialog.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void clickItem(int position, String value) {
                status = value;
                // The label shows the picked text as is; only the value sent to the server is
                // mapped below.
                viewBinding.tvStatus.setText(status);
                viewBinding.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color._1890ff));
                viewBinding.ivStatusArrow.setImageResource(R.drawable.arrow_down_active);
                // The catch-all literal becomes an empty status so the request carries no status
                // filter.
                if ("全部".equalsIgnoreCase(status)) status = "";
                pageNo = 1;
                String personId = "";
                if (userInfo != null && userInfo.getUser_person().getPersonId() != null) personId = userInfo.getUser_person().getPersonId();
                ApiUtil.get().requestRepairList(personId, pageNo, PAGE_SIZE, repairNo,
                        useUnitName, useAddr, useRegNum, equRetCode, equRegCode, reportTime,
                        dispatchStartTime, dispatchEndTime, completeStartTime, completeEndTime,
                        reportStartTime, reportEndTime, status,
                        mActivity, RepairFragment.this, true);
            }
        });
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the created state.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Any other result, including a cancelled repair screen, leaves the list as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            pageNo = 1;
            String personId = "";
            if (userInfo != null && userInfo.getUser_person().getPersonId() != null) personId = userInfo.getUser_person().getPersonId();
            ApiUtil.get().requestRepairList(personId, pageNo, PAGE_SIZE, repairNo,
                    useUnitName, useAddr, useRegNum, equRetCode, equRegCode, reportTime,
                    dispatchStartTime, dispatchEndTime, completeStartTime, completeEndTime,
                    reportStartTime, reportEndTime, status,
                    mActivity, RepairFragment.this, true);
        }
    });

    /**
     * Replaces every search field at once, maps startDate and endDate onto the report range, and
     * reloads page 1.
     */
    public void search(String repairNo, String useUnitName, String useAddr, String useRegNum, String equRetCode, String equRegCode, String startDate, String endDate, String dispatchStartTime, String dispatchEndTime, String completeStartTime, String completeEndTime) {
        this.repairNo = repairNo;
        this.useUnitName = useUnitName;
        this.useAddr = useAddr;
        this.useRegNum = useRegNum;
        this.equRetCode = equRetCode;
        this.equRegCode = equRegCode;
        this.dispatchStartTime = dispatchStartTime;
        this.dispatchEndTime = dispatchEndTime;
        this.reportStartTime = startDate;
        this.reportEndTime = endDate;
        this.completeStartTime = completeStartTime;
        this.completeEndTime = completeEndTime;
        // Clears the status filter; the matching label is reset just below.
        this.status = null;

        // Puts both filter labels back to their default text and colour.
        viewBinding.tvRepairTime.setText(R.string.repair_time);
        viewBinding.tvRepairTime.setTextColor(ContextCompat.getColor(mActivity, R.color._333333));
        viewBinding.tvStatus.setText(R.string.status);
        viewBinding.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color._333333));

        pageNo = 1;
        String personId = "";
        if (userInfo != null && userInfo.getUser_person().getPersonId() != null) personId = userInfo.getUser_person().getPersonId();
        // Sends null in the reportTime slot here instead of the field's value.
        ApiUtil.get().requestRepairList(personId, pageNo, PAGE_SIZE, repairNo,
                useUnitName, useAddr, useRegNum, equRetCode, equRegCode, null,
                dispatchStartTime, dispatchEndTime, completeStartTime, completeEndTime,
                reportStartTime, reportEndTime, status,
                mActivity, RepairFragment.this, true);
    }

    /**
     * Blanks every search field, reportTime included, to an empty string; status is left as it is.
     */
    private void clearSearchData() {
        this.repairNo = "";
        this.useUnitName = "";
        this.useAddr = "";
        this.useRegNum = "";
        this.equRetCode = "";
        this.equRegCode = "";
        this.reportTime = "";
        this.dispatchStartTime = "";
        this.dispatchEndTime = "";
        this.reportStartTime = "";
        this.reportEndTime = "";
        this.completeStartTime = "";
        this.completeEndTime = "";
    }

}
