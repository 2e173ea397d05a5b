/*
 * Shows a paged list of emergency rescue records, fetched PAGE_SIZE at a time and appended each
 * time the user pulls up to load more. Every request goes through ApiUtil with this activity as
 * the callback, and replies come back through onSuccess or onFailed. Those callbacks share pageNo,
 * isLoading and dataList with the load-more listener: pageNo is raised before a next-page request
 * and lowered again if it fails. A search panel overlays the list and is closed by the back
 * buttons, and an OK result from the detail screen reloads the list from page 1.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.base.net.CommonResp;
import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.EmergencyAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.EmergencyInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityEmergencyRescueBinding;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class EmergencyRescueActivity extends BaseActivity<ActivityEmergencyRescueBinding> {

    /**
     * Page size for every request, also used to decide whether more pages remain.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 1-based page number. It is raised before a load-more request, reset to 1 for a reload, and
     * lowered again when a later page fails.
     */
    private int pageNo = 1;
    /**
     * Total record count reported by the server in the last successful reply.
     */
    private int totalCount;

    /**
     * Stops a second load-more request from starting while one is still pending; both callbacks
     * clear it.
     */
    private boolean isLoading = false;

    private EmergencyAdapter adapter;
    /**
     * Holds the records of every page loaded so far. Adapter positions index into it, which the
     * item click relies on.
     */
    private List<EmergencyInfo> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first because initListener attaches the item click listener to the
        // adapter that initListView creates.
        initData();
        initListener();
    }

    /**
     * 初始化页面数据
     */
    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.emergency_rescue);

        // The pull view and list are set up before the first request so that its reply has an
        // adapter to fill and a footer to toggle.
        initPullView();
        initListView();

        //请求应急救援数据
        ApiUtil.get().requestEmergencyList(pageNo, PAGE_SIZE, this, this, true);
    }

    /**
     * 初始化刷新视图
     */
    private void initPullView() {
        //禁用下拉刷新
        viewBinding.pullView.setEnableRefresh(false);
        // These load-more settings are only starting values; handleEmergencyRecordResponse
        // switches them after each reply.
        viewBinding.pullView.setEnableAutoLoadMore(true);
        viewBinding.pullView.setEnableLoadMore(true);
        viewBinding.pullView.setDragRate(0.5f);
        viewBinding.pullView.setReboundDuration(300);
        // Load-more will not fire when a short first page does not fill the screen.
        viewBinding.pullView.setEnableLoadMoreWhenContentNotFull(false);
        viewBinding.pullView.setEnableOverScrollBounce(true);
        // Once no more data remains, the footer keeps following the end of the content.
        viewBinding.pullView.setEnableFooterFollowWhenNoMoreData(true);
        viewBinding.pullView.setRefreshFooter(new BallPulseFooter(this));
    }

    /**
     * 初始化列表数据
     */
    private void initListView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        viewBinding.recyclerRecord.setLayoutManager(layoutManager);

        adapter = new EmergencyAdapter(this);
        viewBinding.recyclerRecord.setAdapter(adapter);
    }

    /**
     * 初始化监听器
     */
    private void initListener(){
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnSearchBar.setOnClickListener(this);
        viewBinding.layoutEmpty.btnGoBack.setOnClickListener(this);
        viewBinding.dialogSearch.btnClear.setOnClickListener(this);
        viewBinding.dialogSearch.btnSearch.setOnClickListener(this);
        viewBinding.layoutNetwork.btnRefresh.setOnClickListener(this);

        //监听上拉加载
        viewBinding.pullView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ignores repeated pull gestures until the pending page has answered.
                if (!isLoading){
                    isLoading = true;
                    //请求应急救援数据
                    pageNo += 1;
                    // pageNo is already raised here. On a failed reply it is lowered again, so the
                    // next pull retries the same page.
                    ApiUtil.get().requestEmergencyList(pageNo, PAGE_SIZE, EmergencyRescueActivity.this, EmergencyRescueActivity.this, false);
                }
            }
        });

        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                //跳转应急救援处理详情页面
                Intent intent = new Intent(EmergencyRescueActivity.this, EmergencyDetailActivity.class);
                // The record at the clicked position goes to the detail screen under the "Detail"
                // key, cast to Parcelable for the extra.
                intent.putExtra("Detail", (Parcelable) dataList.get(position));
                // Started through launcher so that an OK result from the detail screen can trigger
                // a reload.
                launcher.launch(intent);
            }
        });
    }

    /**
     * 点击事件
     * @param view
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The double-tap guard runs after super.onClick, so only this class's own handling is
        // skipped.
        if (AppUtil.isFastDoubleClick()){
            return;
        }
        int id = view.getId();
        // Both back buttons go through searchGoBack, which closes an open search panel before it
        // would finish the activity.
        if (id == R.id.btn_back || id == R.id.btn_go_back){
            //返回上一页面
            searchGoBack();
        } else if (id == R.id.btn_search_bar) {
            //查询
            showSearchDialog();
        } else if (id == R.id.btn_clear) {
            //清除查询条件
            clearSearchData();
        } else if (id == R.id.btn_search) {
            //搜索按钮不做处理
        } else if (id == R.id.btn_refresh) {
            //请求应急救援数据
            pageNo = 1;
            // A retry from the network error layout restarts at page 1, so the reply replaces the
            // list instead of appending to it.
            ApiUtil.get().requestEmergencyList(pageNo, PAGE_SIZE, EmergencyRescueActivity.this, EmergencyRescueActivity.this, false);
        }
    }

    /**
     * 搜索返回
     */
    private void searchGoBack(){
        String value = viewBinding.layoutActionBar.tvTitle.getText().toString();
        // The title text marks whether the search panel is open, because showSearchDialog swaps in
        // the search title. A match closes the panel, and any other title finishes the activity.
        if (getString(R.string.title_search_emergency_record).equals(value)){
            viewBinding.layoutSearchDialog.setVisibility(View.GONE);
            viewBinding.layoutActionBar.tvTitle.setText(R.string.emergency_rescue);
        }else {
            finish();
        }
    }

    /**
     * 显示搜索对话框
     */
    private void showSearchDialog(){
        viewBinding.layoutSearchDialog.setVisibility(View.VISIBLE);
        viewBinding.layoutActionBar.tvTitle.setText(R.string.title_search_emergency_record);
    }

    /**
     * 清除查询条件
     */
    private void clearSearchData(){
        // Clears both search fields and the search bar text before returning to the list and
        // reloading page 1.
        viewBinding.dialogSearch.etDeviceAddress.setText("");
        viewBinding.dialogSearch.etUsingUnit.setText("");
        viewBinding.btnSearchBar.setText("");

        //回到初始页面
        searchGoBack();

        //刷新应急救援数据
        pageNo = 1;
        ApiUtil.get().requestEmergencyList(pageNo, PAGE_SIZE, EmergencyRescueActivity.this, EmergencyRescueActivity.this, true);
    }

    /**
     * 搜索数据
     */
    private void searchData(){
        //刷新应急救援数据
        pageNo = 1;
        // Reloads page 1 first, then closes the search panel through searchGoBack.
        ApiUtil.get().requestEmergencyList(pageNo, PAGE_SIZE, EmergencyRescueActivity.this, EmergencyRescueActivity.this, true);

        //回到初始页面
        searchGoBack();
    }

    /**
     * 回调数据
     * @param requestCode
     * @param commonResp
     */
    @Override
    public void onSuccess(int requestCode, CommonResp commonResp) {
        // Replies that arrive after the activity has started finishing are dropped so closing
        // views are not touched.
        if (isFinishing()){
            return;
        }
        super.onSuccess(requestCode, commonResp);
        if (requestCode == RequestCode.REQUEST_EMERGENCY_LIST_CODE){
            //获取应急救援数据
            handleEmergencyRecordResponse(commonResp);
        }
    }

    /**
     * 处理应急救援数据
     * @param commonResp
     */
    private void handleEmergencyRecordResponse(CommonResp commonResp){
        if (AppUtil.checkCode(commonResp)){
            viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.GONE);
            totalCount = commonResp.getTotal();
            // Page 1 replaces the accumulated list, and later pages append to it.
            if (pageNo == 1){
                dataList.clear();
            }
            List<EmergencyInfo> list = (List<EmergencyInfo>) commonResp.getData();
            // A null or empty page adds nothing, but the adapter is still rebound so the empty
            // view can show.
            if (list != null && list.size() > 0){
                dataList.addAll(list);
            }
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();

            //判断数据是否为空
            if (dataList.size() == 0){
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);
            }else {
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.GONE);
            }

            //判断是否可以上拉加载更多
            if (totalCount > pageNo * PAGE_SIZE){
                // More pages remain while the total exceeds the records requested so far. With a
                // total of 23, page 2 gives 23 > 20, so load-more stays on; page 3 gives 23 > 30,
                // so it is switched off.
                viewBinding.pullView.setEnableLoadMore(true);
                viewBinding.pullView.setEnableAutoLoadMore(true);
            }else {
                viewBinding.pullView.setEnableLoadMore(false);
                viewBinding.pullView.setEnableAutoLoadMore(false);
            }
        }else {
            Toast.show(this, AppUtil.getErrorMsg(commonResp, "获取应急救援数据失败!"));
            // A failed later page lowers pageNo back to the last page that loaded. Page 1 is never
            // lowered below 1.
            if (pageNo > 1){
                pageNo -= 1;
            }
        }
        // Reset in both branches so the next pull can start and the footer animation stops.
        isLoading = false;
        viewBinding.pullView.finishLoadMore();
    }

    @Override
    public void onFailed(int requestCode, int errorCode) {
        if (isFinishing()){
            return;
        }
        super.onFailed(requestCode, errorCode);
        isLoading = false;
        viewBinding.pullView.finishLoadMore();
        // The network error layout appears only when page 1 failed and nothing is on screen; a
        // failed later page just lowers pageNo.
        if (pageNo == 1){
            if (dataList == null || dataList.size() == 0){
                viewBinding.layoutNetwork.layoutNetwork.setVisibility(View.VISIBLE);
            }
        } else {
            pageNo -= 1;
        }
    }

    @Override
    protected ActivityEmergencyRescueBinding getViewBinding() {
        return ActivityEmergencyRescueBinding.inflate(getLayoutInflater());
    }

    /**
     * 应急救援处理页面回调
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Only an OK result reloads, restarting from page 1 so edited records are replaced.
        if (result.getResultCode() == RESULT_OK) {
            //刷新应急救援数据
            pageNo = 1;
            ApiUtil.get().requestEmergencyList(pageNo, PAGE_SIZE, EmergencyRescueActivity.this, EmergencyRescueActivity.this, true);
        }
    });
}
