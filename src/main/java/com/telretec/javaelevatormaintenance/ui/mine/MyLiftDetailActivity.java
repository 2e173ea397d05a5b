/*
 * Shows one lift's details and, below them, a paged list of its maintenance task history. The lift
 * comes in as the "Detail" extra. onCreate sets up the action bar, the pull layout and the list
 * before reading the extra, and updateUI then fills the text fields and asks for page one. The
 * load-more listener asks for later pages. Responses come back through onSuccess and onFailed,
 * which share pageNo, totalCount, isLoading and dataList with the listener. pageNo is moved
 * forward before a load-more request and moved back when a task-history request fails.
 */
package com.telretec.javaelevatormaintenance.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.net.CommonResp;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.StatusBarHelper;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.TaskHistoryAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.LiftsEquipment;
import com.telretec.javaelevatormaintenance.data.TaskHistoryInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityMyLiftDetailBinding;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyLiftDetailActivity extends BaseActivity<ActivityMyLiftDetailBinding> {

    private LiftsEquipment equipment;
    /**
     * Rows asked for per request; the same value is used to decide whether more pages remain.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Total record count reported by the server on the latest successful task-history response.
     */
    private int totalCount = 0;
    /**
     * Set when a load-more request starts and cleared in both response paths, so that only one
     * load-more runs at a time.
     */
    private boolean isLoading = false;
    private TaskHistoryAdapter adapter;
    /**
     * Page numbers start at 1; page 1 is the page updateUI requests.
     */
    private int pageNo = 1;
    /**
     * Holds the rows gathered across pages; it is cleared only when page 1 comes back.
     */
    private List<TaskHistoryInfo> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        // The argument is added to the status bar height to give the top margin, so 0 places the
        // bar right under the status bar.
        initActionBarHeight(0);
        initPullView();
        initListView();
        Intent intent = getIntent();
        // Without the extra, equipment stays null, so updateUI fills nothing and no history
        // request is made.
        if (intent != null && intent.hasExtra("Detail")) {
            equipment = intent.getParcelableExtra("Detail");
        }
        // Must run after initListView, because the response handler uses the adapter.
        updateUI();
    }

    private void initActionBarHeight(int color) {
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_44));
        int statusHeight = StatusBarHelper.getStatusbarHeight(this);
        lp.topMargin = color + statusHeight;
        lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        viewBinding.layoutActionBar.layoutActionBar.setLayoutParams(lp);
        viewBinding.layoutActionBar.btnBack.setImageResource(R.drawable.left_arrow_20_l);
    }

    private void initPullView() {
        // Pull-to-refresh is off; the layout is used only for loading more at the bottom.
        viewBinding.pullView.setEnableRefresh(false);
        viewBinding.pullView.setEnableAutoLoadMore(true);
        viewBinding.pullView.setEnableLoadMore(true);
        viewBinding.pullView.setDragRate(0.5f);
        viewBinding.pullView.setReboundDuration(300);
        // Load-more does not trigger while the list is shorter than the screen.
        viewBinding.pullView.setEnableLoadMoreWhenContentNotFull(false);
        viewBinding.pullView.setEnableOverScrollBounce(true);
        viewBinding.pullView.setEnableFooterFollowWhenNoMoreData(true);
        BallPulseFooter pulseFooter = new BallPulseFooter(this);
        viewBinding.pullView.setRefreshFooter(pulseFooter);
    }

    @Override
    protected ActivityMyLiftDetailBinding getViewBinding() {
        return ActivityMyLiftDetailBinding.inflate(getLayoutInflater());
    }

    private void initListView() {
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        viewBinding.recyclerTaskHistory.setLayoutManager(manager);
        adapter = new TaskHistoryAdapter(this);
        viewBinding.recyclerTaskHistory.setAdapter(adapter);
    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.pullView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A second pull while a request is in flight is ignored, so pageNo is not advanced
                // twice.
                if (!isLoading) {
                    // The page is advanced before the request; onFailed and the error branch of
                    // the handler step it back if the request fails.
                    pageNo += 1;
                    isLoading = true;
                    ApiUtil.get().requestTaskHistory(pageNo, PAGE_SIZE, equipment.getId(), equipment.getEquVarietyCode(), MyLiftDetailActivity.this, MyLiftDetailActivity.this, false);
                }
            }
        });
    }

    private void updateUI() {
        if (equipment != null) {
            viewBinding.tvUseAddr.setText(equipment.getUseAddr());
            viewBinding.tvTopUseUnitName.setText(getString(R.string.use_unit_name_lab, equipment.getUseUnitName()));
            viewBinding.tvUseRegNum.setText(equipment.getUseRegNum());
            viewBinding.tvEquRegCode.setText(equipment.getEquRegCode());
            viewBinding.tvEquRetCode.setText(equipment.getEquRetCode());
            viewBinding.tvUseUnitName.setText(equipment.getUseUnitName());
            viewBinding.tvManUnitName.setText(equipment.getManUnitName());
            viewBinding.tvProdNo.setText(equipment.getProdNo());
            viewBinding.tvEquCode.setText(equipment.getEquCode());
            viewBinding.tvProdName.setText(equipment.getProdName());
            viewBinding.tvProdTypeSpec.setText(equipment.getProdTypeSpec());
            String manDate = "-";
            // The manufacture date is shown only when AppUtil.matcherDate accepts it; otherwise
            // "-" is shown.
            if (AppUtil.matcherDate(equipment.getManDate())) {
                manDate = equipment.getManDate();
            }
            viewBinding.tvManDate.setText(manDate);
            // First request, sent with pageNo still 1.
            ApiUtil.get().requestTaskHistory(pageNo, PAGE_SIZE, equipment.getId(), equipment.getEquVarietyCode(), this, this, true);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated taps in quick succession are dropped.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        }
    }

    @Override
    public void onFailed(int which, int errorStatus) {
        super.onFailed(which, errorStatus);
        // Only task-history failures roll the page back, and never below 1. If page 3 fails,
        // pageNo returns to 2, so the next pull asks for page 3 again.
        if (which == RequestCode.REQUEST_TASK_HISTORY_CODE && pageNo > 1) {
            pageNo -= 1;
        }
        isLoading = false;
        // The footer is closed whatever request failed, so its spinner cannot hang.
        viewBinding.pullView.finishLoadMore();
    }

    @Override
    public void onSuccess(int which, CommonResp resp) {
        // Responses that arrive once the activity is finishing are ignored.
        if (!isFinishing()) {
            super.onSuccess(which, resp);
            // 5: task history request
            if (which == RequestCode.REQUEST_TASK_HISTORY_CODE) {
                handleTaskHistoryResponse(resp);
            }
        }
    }

    private void handleTaskHistoryResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            totalCount = resp.getTotal();
            // Page 1 replaces the list; later pages are appended to it.
            if (pageNo == 1) {
                dataList.clear();
            }
            List<TaskHistoryInfo> data = (List<TaskHistoryInfo>)resp.getData();
            if (data != null && data.size() > 0) {
                dataList.addAll(data);
            }
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();

            if (dataList.size() == 0) {
                viewBinding.tvNoneRecord.setVisibility(View.VISIBLE);
            } else {
                viewBinding.tvNoneRecord.setVisibility(View.GONE);
            }

            // With totalCount 23, page 2 gives 23 > 20, so loading stays on. Page 3 gives 23 > 30,
            // which is false, so loading is turned off.
            if (totalCount > pageNo * PAGE_SIZE) {
                viewBinding.pullView.setEnableLoadMore(true);
                viewBinding.pullView.setEnableAutoLoadMore(true);
            } else {
                viewBinding.pullView.setEnableLoadMore(false);
                viewBinding.pullView.setEnableAutoLoadMore(false);
            }
        } else {
            // The fallback text is used when the response carries no message of its own, and the
            // page number is then stepped back.
            Toast.show(this, AppUtil.getErrorMsg(resp,"获取维保历史数据失败!"));
            if (pageNo > 1) {
                pageNo -= 1;
            }
        }
        // Runs on both success and error codes, so the next pull is allowed again.
        isLoading = false;
        viewBinding.pullView.finishLoadMore();
    }

    @Override
    protected void setStatusBar() {
        // Status bar is made translucent with dark icons for a light background.
        StatusBarHelper.setTranslucentForImageView(this, null);
        StatusBarHelper.setStatusBarLightMode(this);
    }
}
