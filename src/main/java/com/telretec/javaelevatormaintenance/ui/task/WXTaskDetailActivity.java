/*
 * Shows one lift's maintenance details and lets the user start or resume maintenance for a chosen
 * cycle. onCreate reads the launching intent and sets up the header and list. It then shows a
 * passed WorkingInfo directly, asks the server for task detail by equipment id, or, when launched
 * by NFC, asks for equipment info by tag id. A detail or equipment reply sets equipmentId and
 * requests the first page of history, and load-more appends later pages. A cycle button reopens a
 * locally stored working record if one exists; otherwise it starts a task on the server, stores
 * the returned record, items and images in the local database once the image reply arrives, and
 * opens WXDoTaskWorkingActivity.
 */
package com.telretec.javaelevatormaintenance.ui.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.base.gson.GsonUtil;
import com.base.net.CommonResp;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.StatusBarHelper;
import com.base.util.Toast;
import com.bumptech.glide.repackaged.com.google.common.base.Strings;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.TaskHistoryAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.DoWorkingInfo;
import com.telretec.javaelevatormaintenance.data.IncompleteTaskInfo;
import com.telretec.javaelevatormaintenance.data.LiftsEquipment;
import com.telretec.javaelevatormaintenance.data.ScanCodeInfo;
import com.telretec.javaelevatormaintenance.data.TaskHistoryInfo;
import com.telretec.javaelevatormaintenance.data.TaskLifts;
import com.telretec.javaelevatormaintenance.data.WXTaskDetailInfo;
import com.telretec.javaelevatormaintenance.data.WXTaskImageInfo;
import com.telretec.javaelevatormaintenance.data.WorkingInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityWxtaskDetailBinding;
import com.telretec.javaelevatormaintenance.db.TaskImageItem;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItem;
import com.telretec.javaelevatormaintenance.db.util.TaskImageItemHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemHelper;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity passes itself to every ApiUtil request, so replies come back through the onSuccess
 * and onFailed overrides below, which dispatch on the request code.
 */
public class WXTaskDetailActivity extends BaseActivity<ActivityWxtaskDetailBinding> {
    /**
     * Passed in as the WorkingInfo extra; when present, updateUI fills the title and cycle from it
     * and no task detail request is made.
     */
    private DoWorkingInfo workingInfo;
    /**
     * Passed in as InCompleteWorkingInfo; its equipment id drives the task detail request when
     * neither workingInfo nor equipment was supplied.
     */
    private IncompleteTaskInfo incompleteTaskInfo;
    /**
     * Either passed in as the Equipment extra or replaced by the NFC equipment reply; a passed
     * value stops updateUI from requesting task detail.
     */
    private LiftsEquipment equipment;
    /**
     * equipmentId and equVarietyCode are filled from server replies and key the history requests
     * and the local record lookup; maintainCycle holds the last tapped cycle code; rwdId comes
     * from the start-task reply and is saved into the local record.
     */
    private String startMode, maintainCycle, fromType, equipmentId, equVarietyCode, rwdId;
    private String nfcId;
    private TaskHistoryAdapter adapter;
    /**
     * pageNo is the 1-based history page last requested; totalCount is the server's total row
     * count from the latest history reply.
     */
    private int pageNo = 1, totalCount = 0;
    /**
     * Accumulates every history page received and is cleared only when page 1 arrives.
     */
    private List<TaskHistoryInfo> dataList = new ArrayList<>();
    /**
     * True while a load-more request is pending; it blocks a second increment of pageNo and tells
     * the callbacks whether pageNo must be stepped back.
     */
    private boolean isLoading;
    private static final int PAGE_SIZE = 10;
    /**
     * Server WorkingInfo from the start-task reply, held until the image reply arrives and
     * saveWorkingInfo stores it.
     */
    private WorkingInfo taskWorkingInfo;
    /**
     * Image entries from the image reply, written to the local database with the record when not
     * empty.
     */
    private ArrayList<WXTaskImageInfo> taskImageList;
    /**
     * First entry of the task detail reply; a new task can only be started once it is set, because
     * it supplies the id, registration code and category code.
     */
    private WXTaskDetailInfo taskDetailInfo;

    @Override
    protected ActivityWxtaskDetailBinding getViewBinding() {
        return ActivityWxtaskDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setTranslucentForImageView(this, null);
        StatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout, list and first requests are set up before the click and load-more listeners are
        // attached.
        initData();
        initListener();
    }

    private void initData() {
        initActionBarHeight(0);
        initTopBg();
        handleIntent();
        initPullView();
        initListView();
        updateUI();
        // nfcId stays null if the NFC_ID extra was absent; the reply is handled by
        // handleEquipmentInfoResponse.
        if (fromType != null && "NFC".equals(fromType)) {  //NFC时调用此接口获取设备信息
            ApiUtil.get().requestEquipmentInfo(nfcId, this, this, true);
        }
        // The history's first page is asked for once the task detail has named the lift.
    }

    /**
     * 设置标题栏的位置排布，适配状态栏高度
     *
     * @param topMargin 额外的顶部偏移
     */
    private void initActionBarHeight(int topMargin) {
        // The bar takes the dp_44 height and sits below the status bar; with topMargin 0 its top
        // margin equals the status bar height.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_44));
        layoutParams.topMargin = StatusBarHelper.getStatusbarHeight(this) + topMargin;
        // 0 is ConstraintLayout's parent id, so the bar is pinned to the parent's left, right and
        // top edges.
        layoutParams.leftToLeft = 0;
        layoutParams.rightToRight = 0;
        layoutParams.topToTop = 0;
        viewBinding.layoutActionBar.layoutActionBar.setLayoutParams(layoutParams);
        viewBinding.layoutActionBar.btnBack.setImageResource(R.drawable.left_arrow_20_d);
    }

    private void initTopBg() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Keeps a 750:536 width-to-height ratio. Multiplying first keeps precision; for a 1080 px
        // screen, 536*1080/750 = 771.84, truncated to 771 px by integer division.
        int height = 536 * screenWidth / 750;

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(screenWidth, height);
        layoutParams.leftToLeft = 0;
        layoutParams.topToTop = 0;
        layoutParams.rightToRight = 0;
        viewBinding.ivTopBg.setLayoutParams(layoutParams);

    }


    /**
     * 读取Intent传递过来的参数
     */
    private void handleIntent() {
        Intent intent = getIntent();
        // Each extra is read only if present, so any absent one leaves its field null.
        if (intent != null && intent.hasExtra("WorkingInfo")) {
            workingInfo = intent.getParcelableExtra("WorkingInfo");
        }
        if (intent != null && intent.hasExtra("InCompleteWorkingInfo")) {
            incompleteTaskInfo = intent.getParcelableExtra("InCompleteWorkingInfo");
        }
        if (intent != null && intent.hasExtra("Equipment")) {
            equipment = intent.getParcelableExtra("Equipment");
        }
        if (intent != null && intent.hasExtra("FromType")) {
            fromType = intent.getStringExtra("FromType");
        }
        if (intent != null && intent.hasExtra("NFC_ID")) {
            nfcId = intent.getStringExtra("NFC_ID");
        }
        // startMode stays null for any other or missing fromType; saveWorkingInfo later writes it
        // into the local working record.
        if (!TextUtils.isEmpty(fromType) && fromType.equals("Task")) {
            startMode = "任务";
        } else if (!TextUtils.isEmpty(fromType) && fromType.equals("Scan")) {
            startMode = "二维码";
        } else if (!TextUtils.isEmpty(fromType) && fromType.equals("NFC")) {
            startMode = "NFC";
        }
    }


    private void updateUI() {
        // There are three cases. A passed WorkingInfo is shown directly. If no Equipment was
        // passed but an incomplete task was, the task detail is requested and its reply fills the
        // rest of the screen. Otherwise nothing is requested here.
        if (workingInfo != null) {
            String title = !Strings.isNullOrEmpty(workingInfo.getTitle()) ? workingInfo.getTitle() : "-";
            viewBinding.tvUseName.setText(title);
            TaskLifts lift = workingInfo.getTaskLift();
            if (lift != null) {
                lift.getEquipment();
            }
            // cycle defaults to an empty string, so the switch in initCurrentManStatus never sees
            // null; an empty string matches no case and highlights no button.
            String cycle = "";
            if (lift != null) {
                if (lift.getMaintainCycle() != null) {
                    cycle = lift.getMaintainCycle();
                }
            }
            initCurrentManStatus(cycle);
        } else if (equipment == null) {
            if (incompleteTaskInfo != null) {
                ApiUtil.get().requestWXTaskDetail(incompleteTaskInfo.getEquipmentId(), this, this, true);

            }
        }

    }

    private void updateIncompleteTaskUI(WXTaskDetailInfo info) {
        // Sets the ids later used by history requests and the local lookup; a null info leaves
        // them as empty strings. Each text falls back to "-" except the category, which passes an
        // empty key to AppUtil.getLiftCategoryByKey.
        equipmentId = info != null ? info.getId() : "";
        equVarietyCode = info != null ? info.getEquVarietyCode() : "";
        String title = info != null && !Strings.isNullOrEmpty(info.getUseAddr()) ? info.getUseAddr() : "-";
        viewBinding.tvUseName.setText(title);
        String equRegCode = info != null && !Strings.isNullOrEmpty(info.getEquRegCode()) ? info.getEquRegCode() : "-";
        viewBinding.tvEquRegCode.setText(equRegCode);
        String equRetCode = info != null && !Strings.isNullOrEmpty(info.getEquRetCode()) ? info.getEquRetCode() : "-";
        viewBinding.tvEquRetCode.setText(equRetCode);
        String emergencyNum = info != null && !Strings.isNullOrEmpty(info.getEmergencyNum()) ? info.getEmergencyNum() : "-";
        viewBinding.tvEmergencyNum.setText(emergencyNum);
        String equName = info != null && !Strings.isNullOrEmpty(info.getProdName()) ? info.getProdName() : "-";
        viewBinding.tvProdName.setText(equName);
        String equCategory = info != null && !Strings.isNullOrEmpty(info.getEquCategoryCode()) ? info.getEquCategoryCode() : "";
        viewBinding.tvEquCategoryCode.setText(AppUtil.getLiftCategoryByKey(equCategory));
        String useUnit = info != null && !Strings.isNullOrEmpty(info.getUseUnitName()) ? info.getUseUnitName() : "-";
        viewBinding.tvUseUnitName.setText(useUnit);
        String useUnitAddr = info != null && !Strings.isNullOrEmpty(info.getUseUnitAddr()) ? info.getUseUnitAddr() : "-";
        viewBinding.tvUseUnitAddr.setText(useUnitAddr);
    }

    /**
     * 初始化维保模块各个按钮的适配效果
     *
     * @param cycle 维保周期
     */
    private void initCurrentManStatus(String cycle) {
        // Only the four listed codes highlight a button; any other value leaves every button in
        // its default style.
        switch (cycle) {
            case "0101"://半月保全面保养
                updateBtnBg(viewBinding.btnHalfMonth, viewBinding.tvHalfMonth);
                break;
            case "0102"://季保全面保养
                updateBtnBg(viewBinding.btnQuarter, viewBinding.tvQuarter);
                break;
            case "0103"://半年保设备全面检查
                updateBtnBg(viewBinding.btnHalfYear, viewBinding.tvHalfYear);
                break;
            case "0104"://年保全面保养
                updateBtnBg(viewBinding.btnYear, viewBinding.tvYear);
                break;
        }
    }

    private void initPullView() {
        viewBinding.pullView.setEnableRefresh(false);//取消下拉刷新
        viewBinding.pullView.setEnableAutoLoadMore(true);//启用列表惯性滑动到底部时自动加载更多
        viewBinding.pullView.setEnableLoadMore(true);//启用加载更多
        viewBinding.pullView.setDragRate(0.5f); //设置拖动比率，越小拉动越费劲
        viewBinding.pullView.setReboundDuration(300); //设置回弹动画时长
        // Load-more is not offered while the list is too short to fill the view.
        viewBinding.pullView.setEnableLoadMoreWhenContentNotFull(false);
        viewBinding.pullView.setEnableOverScrollBounce(true);
        viewBinding.pullView.setEnableFooterFollowWhenNoMoreData(true);

        // BallPulseFooter is the footer shown while a further page loads.
        viewBinding.pullView.setRefreshFooter(new BallPulseFooter(this));
    }

    private void initListView() {
        WrapContentLinearLayoutManager linearLayoutManagerr = new WrapContentLinearLayoutManager(this);
        viewBinding.recyclerTaskHistory.setLayoutManager(linearLayoutManagerr);
        // The adapter starts empty and is filled by handleTaskHistoryResponse.
        adapter = new TaskHistoryAdapter(this);
        viewBinding.recyclerTaskHistory.setAdapter(adapter);
    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnHalfMonth.setOnClickListener(this);
        viewBinding.btnHalfYear.setOnClickListener(this);
        viewBinding.btnQuarter.setOnClickListener(this);
        viewBinding.btnYear.setOnClickListener(this);
        viewBinding.pullView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The isLoading check stops a second pull from skipping a page. pageNo is advanced
                // before the request, so a failure must step it back. For example, at pageNo 1 a
                // pull asks for page 2 of 10 rows, and if that fails pageNo returns to 1.
                if (!isLoading) {
                    pageNo += 1;
                    isLoading = true;
                    ApiUtil.get().requestTaskHistory(pageNo, PAGE_SIZE,
                            equipmentId, equVarietyCode, WXTaskDetailActivity.this, WXTaskDetailActivity.this, false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        //防抖
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        // Each cycle button stores its code in maintainCycle before calling clickWorking, because
        // checkWorking reads the field rather than its arguments.
        int btnViewId = v.getId();
        if (btnViewId == R.id.btn_back) {
            finish();
        } else if (btnViewId == R.id.btn_half_month) {
            maintainCycle = "0101";
            clickWorking(equipmentId, maintainCycle);
        } else if (btnViewId == R.id.btn_quarter) {
            maintainCycle = "0102";
            clickWorking(equipmentId, maintainCycle);
        } else if (btnViewId == R.id.btn_half_year) {
            maintainCycle = "0103";
            clickWorking(equipmentId, maintainCycle);
        } else if (btnViewId == R.id.btn_year) {
            maintainCycle = "0104";
            clickWorking(equipmentId, maintainCycle);
        }
    }

    private void updateBtnBg(LinearLayout linearLayout, TextView tvMaintainName) {
        linearLayout.setBackgroundResource(R.drawable.bg_button_25);
        tvMaintainName.setTextColor(ContextCompat.getColor(this, R.color._FF8D1B));
    }

    /**
     * Both parameters go unused; checkWorking reads the equipmentId and maintainCycle fields
     * instead.
     */
    private void clickWorking(String equipment_id, String maintainCycle) {
        checkWorking();
    }

    private void checkWorking() {
        // Looks up a local record for this lift and cycle; a hit is resumed by passing its
        // database id, with no server call.
        TaskWorkingInfo taskWorkingInfo =
                TaskWorkingHelper.getInstance(this).getTaskWorkingInfo(equipmentId, maintainCycle);
        if (taskWorkingInfo != null) {
            Intent intent = new Intent(this, WXDoTaskWorkingActivity.class);
            intent.putExtra("WorkingInfo", taskWorkingInfo.get_id());
            startActivity(intent);
        } else {
            // taskDetailInfo is only set by a task detail reply; without it there is no id or
            // registration code to send, so the method stops here.
            if (taskDetailInfo == null) {
                Toast.show(this, "获取维保数据失败!");
                return;
            }
            AppUtil.saveTaskRecord(this, taskDetailInfo.getId(), maintainCycle, "新建维保", "开始执行");
            String cardNoList = AppUtil.getCardNoList();
            // Card numbers from AppUtil are sent along with the detail id, the cycle and the
            // registration code.
            ApiUtil.get().requestWXStartTask(taskDetailInfo.getId(), maintainCycle,
                    taskDetailInfo.getEquRegCode(), cardNoList,
                    this, this,
                    true);
        }
    }

    @Override
    public void onFailed(int request, int code) {
        super.onFailed(request, code);
        // pageNo is stepped back only for a failed load-more history request, since only load-more
        // advances it before asking; initial history requests run with isLoading false.
        if (request == RequestCode.REQUEST_TASK_HISTORY_CODE && isLoading) {
            pageNo -= 1;
            viewBinding.pullView.finishLoadMore();
        }
        // Cleared after any failure so the next pull can request again.
        isLoading = false;
    }

    @Override
    public void onSuccess(int requestT, CommonResp resp) {
        // Replies that arrive while the activity is finishing are dropped before the base class
        // sees them.
        if (isFinishing()) {
            return;
        }
        super.onSuccess(requestT, resp);
        switch (requestT) {
            case RequestCode.REQUEST_TASK_HISTORY_CODE:
                handleTaskHistoryResponse(resp);
                break;
            case RequestCode.REQUEST_START_TASK_CODE:
                handleWorkingStartResponse(resp);
                break;
            case RequestCode.REQUEST_EQUIPMENT_INFO_CODE:
                handleEquipmentInfoResponse(resp);
                break;
            case RequestCode.REQUEST_TASK_DETAIL_CODE:
                handleTaskDetailResponse(resp);
                break;
            case RequestCode.REQUEST_START_TASK_IMAGE_CODE:
                handleStartTaskResponse(resp);
                break;
        }
    }

    private void handleTaskDetailResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            // Only the first entry is used; a null or empty list leaves the screen unchanged and
            // requests no history.
            List<WXTaskDetailInfo> taskDetailInfoList = (List<WXTaskDetailInfo>) resp.getData();
            if (taskDetailInfoList != null && !taskDetailInfoList.isEmpty()) {
                taskDetailInfo = taskDetailInfoList.get(0);
                updateIncompleteTaskUI(taskDetailInfo);
                // pageNo is still 1 unless load-more has already run, so this normally fetches the
                // first page.
                ApiUtil.get().requestTaskHistory(pageNo, PAGE_SIZE, equipmentId, equVarietyCode, this, this, false);
            }
        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, "获取维保数据失败!"));
        }
    }

    private void handleStartTaskResponse(CommonResp resp) {
        // The reply's data is taken as the image list. saveWorkingInfo then reads taskWorkingInfo,
        // which only handleWorkingStartResponse assigns, so that reply must have been handled
        // first.
        if (resp != null && resp.getData() != null) {
            taskImageList = (ArrayList<WXTaskImageInfo>) resp.getData();
            saveWorkingInfo(taskWorkingInfo);
        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, "获取维保数据失败!"));
        }
    }

    private void handleWorkingStartResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            // Kept in a field because saving waits for the later image reply.
            taskWorkingInfo = (WorkingInfo) resp.getData();
            AppUtil.saveTaskRecord(this, taskWorkingInfo.getEquipmentId(), taskWorkingInfo.getMaintainCycle(), "新建维保", "执行成功");
            AppUtil.saveTaskRecord(this, taskWorkingInfo.getEquipmentId(), taskWorkingInfo.getMaintainCycle(), "开始维保", "开始执行");
            // rwdId from this reply is sent with the status request and later stored in the local
            // record.
            rwdId = resp.getRwd_id();

            //创建任务状态更改接口
            ApiUtil.get().requestWXTaskCreateStatus(rwdId, taskDetailInfo.getId(),
                    maintainCycle, this, this, true);
        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, "获取维保数据失败!"));
        }
    }

    /**
     * Builds the local record from the server WorkingInfo, startMode, category code and rwdId.
     * Items and images are stored keyed by mTaskWorkingInfo.get_id(), which is read only after the
     * record has been added.
     */
    private void saveWorkingInfo(WorkingInfo info) {
        AppUtil.saveTaskRecord(this, info.getEquipmentId(), info.getMaintainCycle(), "开始维保", "执行成功");
        String equVariety = taskDetailInfo.getEquCategoryCode();
        TaskWorkingInfo mTaskWorkingInfo = AppUtil.getTaskWorkingInfo(info, startMode, equVariety, rwdId);
        TaskWorkingHelper.getInstance(this).addTaskWorkingInfo(mTaskWorkingInfo);
        //维保项
        List<TaskWorkingItem> mTaskItemList = AppUtil.getMaintainItems(info.getMaintainItems(), mTaskWorkingInfo.get_id());
        TaskWorkingItemHelper.getInstance(this).addTaskWorkingItemList(mTaskItemList);
        //维保图片
        if (taskImageList != null && !taskImageList.isEmpty()) {
            LogUtil.e("Data", "===================" + mTaskWorkingInfo.get_id());
            LogUtil.e("Data", "===================" + GsonUtil.buildGson().toJson(taskImageList));
            List<TaskImageItem> taskImageItems = AppUtil.getTaskImageItem(taskImageList, mTaskWorkingInfo.get_id());
            TaskImageItemHelper.getInstance(this).addTaskWorkingImageList(taskImageItems);
        }
        // Opens the working screen with the new record's id and FromType "Details", the same
        // screen checkWorking opens for an existing record.
        Intent intent = new Intent(this, WXDoTaskWorkingActivity.class);
        intent.putExtra("WorkingInfo", mTaskWorkingInfo.get_id());
        intent.putExtra("FromType", "Details");
        startActivity(intent);
    }

    private void handleTaskHistoryResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            totalCount = resp.getTotal();
            // Page 1 replaces the list and later pages append to it.
            if (pageNo == 1) {
                dataList.clear();
            }
            List<TaskHistoryInfo> result = (List<TaskHistoryInfo>) resp.getData();
            if (result != null && result.size() > 0) {
                dataList.addAll(result);
            }
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
            // More pages exist while the total exceeds the rows requested so far; with 25 rows,
            // page 2 (20 rows) keeps load-more on and page 3 (30 rows) turns it off.
            if (totalCount > (pageNo * PAGE_SIZE)) {//启用加载更多
                viewBinding.pullView.setEnableLoadMore(true);
                viewBinding.pullView.setEnableAutoLoadMore(true);
            } else {
                viewBinding.pullView.setEnableLoadMore(false);
                viewBinding.pullView.setEnableAutoLoadMore(false);
            }
        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, "获取维保历史数据失败!"));
            // Only a load-more request advanced pageNo, so only then is it stepped back.
            if (isLoading) {
                pageNo -= 1;
            }
        }
        // Runs after both success and error, so the footer always stops and the next pull is
        // allowed.
        isLoading = false;
        viewBinding.pullView.finishLoadMore();
    }


    private void handleEquipmentInfoResponse(CommonResp resp) {//NFC时获取到设备信息
        if (AppUtil.checkCode(resp)) {
            ScanCodeInfo info = (ScanCodeInfo) resp.getData();
            equipment = info.getEquipment();
            if (equipment != null) {
                if (equipment != null && !TextUtils.isEmpty(equipment.getId())) {
                    // equipmentId must be set here because the cycle buttons and later history
                    // pages read the field.
                    equipmentId = equipment.getId();
                    ApiUtil.get().requestTaskHistory(pageNo, PAGE_SIZE, equipment.getId(), equVarietyCode, this, this, false);
                } else {
                    Toast.show(this, AppUtil.getErrorMsg(resp, "未找到相关设备编号，请确认！"));
                }
            } else {
                Toast.show(this, AppUtil.getErrorMsg(resp, "未找到相关设备编号，请确认！"));
            }
        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, "识别不出该电梯，请您扫其他电梯"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
