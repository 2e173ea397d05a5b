/*
 * Shows a paged list of lifts that match search filters and returns the tapped lift to the caller
 * as the result. On start it either shows a single lift passed in under the "Equipment" extra or
 * asks ApiUtil for page 1. Replies reach onSuccess or onFailed, and handleSearchLiftsResponse
 * merges them into dataList, which the adapter displays. Pulling up past the end asks for the next
 * page, and isLoading stops load-more calls from overlapping. The search bar opens
 * SearchLiftsActivity, whose returned filters replace the stored ones and restart the search from
 * page 1.
 */
package com.telretec.javaelevatormaintenance.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.base.net.CommonResp;
import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.SearchLiftAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.LiftsEquipment;
import com.telretec.javaelevatormaintenance.databinding.ActivitySearchLiftsResultBinding;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchLiftsResultActivity extends BaseActivity<ActivitySearchLiftsResultBinding> {

    private SearchLiftAdapter adapter;

    /**
     * Page size sent with every request and also used in the has-more test, so both uses must
     * agree.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * One-based number of the last page requested; reset to 1 for a fresh search and raised by one
     * for each load-more.
     */
    private int pageNo = 1;
    /**
     * Set true only by the load-more listener, so it also tells onFailed whether the failed
     * request was a page increment that must be undone.
     */
    private boolean isLoading = false;
    /**
     * Total match count reported by the server, compared with pageNo * PAGE_SIZE to decide whether
     * more pages exist.
     */
    private int totalCount;
    /**
     * Search filters; each stays null until the search page returns a value for it, so the request
     * sent on open carries none of them.
     */
    private String useUnitName;
    private String useAddress;
    private String equRegCode;
    private String equRetCode;
    private String useCertificateNo;
    private String emergencyNum;
    /**
     * Lift passed in on start; when present it is shown alone and no search request is sent.
     */
    private LiftsEquipment scanEquipment;

    /**
     * Backing list for the adapter, cleared by page-1 responses and appended to for later pages;
     * item clicks index into it directly.
     */
    private List<LiftsEquipment> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.search_lifts_title);
        initPullView();
        initListView();
        initEmptyView();

        // Runs after initListView because the scanned-lift path calls adapter methods, and the
        // adapter is created there.
        handleInitData();
    }

    private void handleInitData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("Equipment")) {
            scanEquipment = intent.getParcelableExtra("Equipment");
        }

        if (scanEquipment != null) {
            dataList.add(scanEquipment);
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        }
        else {
            //请求查询电梯
            pageNo = 1;
            // All filters are still null here, so this first page is an unfiltered search; its
            // reply is routed by REQUEST_SEARCH_LIFTS_CODE in onSuccess.
            ApiUtil.get().requestSearchLifts(useUnitName, useAddress, equRetCode, useCertificateNo, equRegCode,
                    emergencyNum, pageNo, PAGE_SIZE, this, this, true);
        }
    }

    private void initEmptyView() {
        viewBinding.layoutEmpty.tvEmptyMsg.setText("暂无搜索数据");
    }

    private void initPullView() {
        viewBinding.pullView.setEnableRefresh(false);
        viewBinding.pullView.setEnableAutoLoadMore(true);
        viewBinding.pullView.setEnableLoadMore(true);
        viewBinding.pullView.setDragRate(0.3f);
        viewBinding.pullView.setReboundDuration(300);
        // Load-more fires only once the list fills the screen, so a short first page does not
        // trigger a page-2 request by itself.
        viewBinding.pullView.setEnableLoadMoreWhenContentNotFull(false);
        viewBinding.pullView.setEnableOverScrollBounce(true);
        viewBinding.pullView.setEnableFooterFollowWhenNoMoreData(true);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        viewBinding.pullView.setRefreshHeader(classicsHeader);
        viewBinding.pullView.setRefreshFooter(new BallPulseFooter(this));

    }

    private void initListView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        viewBinding.recyclerLifts.setLayoutManager(linearLayoutManager);
        adapter = new SearchLiftAdapter(this);
        viewBinding.recyclerLifts.setAdapter(adapter);
    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnSearchBar.setOnClickListener(this);

        viewBinding.pullView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ignores pulls while a page is in flight, so pageNo is not raised twice for one
                // response.
                if (!isLoading) {
                    isLoading = true;
                    pageNo++;
                    //请求查询电梯
                    ApiUtil.get().requestSearchLifts(useUnitName, useAddress, equRetCode, useCertificateNo, equRegCode,
                            emergencyNum, pageNo, PAGE_SIZE, SearchLiftsResultActivity.this,
                            SearchLiftsResultActivity.this, false);
                }
            }
        });

        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //关闭页面返回给调用的Activity
                Intent intent = new Intent();
                // Returns the tapped lift under the same "Equipment" key this screen reads on
                // start; position must match dataList as shown by the adapter.
                intent.putExtra("Equipment", dataList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onFailed(int reqID, int errCode) {
        if (!isFinishing()) {
            super.onFailed(reqID, errCode);
            // Only a failed load-more rolls pageNo back, so the next pull retries the same page: a
            // failed page 3 sets pageNo back to 2, and the next pull asks for 3 again.
            if (isLoading) {
                pageNo--;
                viewBinding.pullView.finishLoadMore();
            }
            isLoading = false;
            // The network error layout appears only when nothing has been shown yet; a failed
            // later page keeps the rows already listed.
            if (pageNo == 1 && (dataList == null || dataList.size() == 0)) {
                viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSuccess(int reqID, CommonResp commonResp) {
        if (!isFinishing()) {
            super.onSuccess(reqID, commonResp);
            if (reqID == RequestCode.REQUEST_SEARCH_LIFTS_CODE) { //请求电梯搜索
                handleSearchLiftsResponse(commonResp);
            }
        }
    }

    //处理搜索电梯返回数据
    private void handleSearchLiftsResponse(CommonResp commonResp) {
        if (AppUtil.checkCode(commonResp)) {
            viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.GONE);

            totalCount = commonResp.getTotal();
            // A page-1 reply, from the first load or a new search, replaces the list; any later
            // page is appended.
            if (pageNo == 1) {
                dataList.clear();
            }
            // The cast relies on this request's data being a list of LiftsEquipment; a null or
            // empty list adds nothing.
            List<LiftsEquipment> datas = (List<LiftsEquipment>)commonResp.getData();
            if (datas != null && datas.size() > 0) {
                dataList.addAll(datas);
            }

            adapter.setData(dataList);
            adapter.notifyDataSetChanged();

            if (dataList.size() == 0) {
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.GONE);
            }

            // Example: totalCount 23 at pageNo 2 gives 23 > 20, so loading stays on; at pageNo 3
            // the test is 23 > 30, which is false, so load-more is switched off.
            if (totalCount > pageNo * PAGE_SIZE) {
                viewBinding.pullView.setEnableLoadMore(true);
                viewBinding.pullView.setEnableAutoLoadMore(true);
            } else {
                viewBinding.pullView.setEnableLoadMore(false);
                viewBinding.pullView.setEnableAutoLoadMore(false);
            }
        } else {
            Toast.show(this, AppUtil.getErrorMsg(commonResp, "获取电梯数据失败!"));
        }
        // The flag reset and finishLoadMore run for both success and error codes, so the footer
        // stops spinning and later pulls are not blocked.
        isLoading = false;
        viewBinding.pullView.finishLoadMore();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // This guard runs after super.onClick, so the base class still sees every click, including
        // rapid repeats.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_search_bar) {
            Intent intent = new Intent(this, SearchLiftsActivity.class);
            intent.putExtra("FromType", "SearchResult");
            launcher.launch(intent);
        }
    }

    //创建一个ActivityResultLauncher来接收搜索页面返回的搜索条件
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    handleIntent(result.getData());
                }
            } );

    private void handleIntent(Intent intent) {

        // Each filter is overwritten only when its key is present, so a missing key keeps the
        // previous value instead of clearing it.
        if (intent != null && intent.hasExtra("UseUnitName")) {
            useUnitName = intent.getStringExtra("UseUnitName");
        }
        if (intent != null && intent.hasExtra("UseAddress")) {
            useAddress = intent.getStringExtra("UseAddress");
        }
        if (intent != null && intent.hasExtra("EquRegCode")) {
            equRegCode = intent.getStringExtra("EquRegCode");
        }
        if (intent != null && intent.hasExtra("EquRetCode")) {
            equRetCode = intent.getStringExtra("EquRetCode");
        }
        if (intent != null && intent.hasExtra("UseCertificateNo")) {
            useCertificateNo = intent.getStringExtra("UseCertificateNo");
        }
        if (intent != null && intent.hasExtra("EmergencyNum")) {
            emergencyNum = intent.getStringExtra("EmergencyNum");
        }

        // Resetting to page 1 makes handleSearchLiftsResponse clear the old rows before adding the
        // new results.
        pageNo = 1;
        //请求查询电梯
        ApiUtil.get().requestSearchLifts(useUnitName, useAddress, equRetCode, useCertificateNo, equRegCode,
                emergencyNum, pageNo, PAGE_SIZE, this,this, true);
    }

    @Override
    protected ActivitySearchLiftsResultBinding getViewBinding() {
        return ActivitySearchLiftsResultBinding.inflate(getLayoutInflater());
    }

}
