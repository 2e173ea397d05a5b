/*
 * Shows one elevator's equipment details, its four maintenance-cycle buttons and a paged list of
 * its past maintenance records. The screen starts from intent extras: either a working-info object
 * or an equipment object is shown at once, while an NFC start first fetches the equipment by tag
 * id and only then loads history. Network replies all come back through onSuccess and onFailed and
 * are routed by request code. The fields equipmentId, equVarietyCode and maintainCycle are shared
 * by the history requests, the button clicks, the local lookup and the work-start request, so
 * updateUI(LiftsEquipment) must run before any of them can use a real id.
 */
package com.telretec.javaelevatormaintenance.ui.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.base.net.CommonResp;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.StatusBarHelper;
import com.base.util.Toast;
import com.bumptech.glide.repackaged.com.google.common.base.Strings;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.TaskHistoryAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.data.DoWorkingInfo;
import com.telretec.javaelevatormaintenance.data.LiftsEquipment;
import com.telretec.javaelevatormaintenance.data.ScanCodeInfo;
import com.telretec.javaelevatormaintenance.data.TaskHistoryInfo;
import com.telretec.javaelevatormaintenance.data.TaskLifts;
import com.telretec.javaelevatormaintenance.data.WorkingInfo;
import com.telretec.javaelevatormaintenance.databinding.ActivityTaskDetailBinding;
import com.telretec.javaelevatormaintenance.db.SafetyPersonInfo;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItem;
import com.telretec.javaelevatormaintenance.db.util.SafetyPersonHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemHelper;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 单台电梯的维保详情页（设备信息、维保类型按钮与维保历史）
 */
public class TaskDetailActivity extends BaseActivity<ActivityTaskDetailBinding> {


    /**
     * True only while a load-more page request is in flight; it blocks duplicate load-more calls
     * and tells the failure paths whether pageNo must be stepped back.
     */
    private boolean isLoading;
    /**
     * Set only by updateUI(LiftsEquipment), to the equipment id or to an empty string when there
     * is no equipment; it stays null if neither extra supplied equipment.
     */
    private String equipmentId;
    private String equVarietyCode;
    /**
     * Read from the "WorkingInfo" extra; when present it wins over the "Equipment" extra in
     * updateUI().
     */
    private DoWorkingInfo workingInfo;
    /**
     * Taken from the "Equipment" extra, then replaced by the task lift's equipment or by the NFC
     * lookup result; saveWorkingInfo later reads its safety persons.
     */
    private LiftsEquipment equipment;
    /**
     * maintainCycle is set by the cycle buttons before checkWorking reads it; startMode is a label
     * derived from fromType and stored with a new local working record.
     */
    private String maintainCycle, startMode, fromType, nfcId;
    private TaskHistoryAdapter adapter;
    /**
     * One-based page index of the history list; it is incremented before each load-more request
     * and decremented again if that request fails.
     */
    private int pageNo = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * Accumulates every history page received; it is cleared only when page 1 arrives, and the
     * whole list is handed to the adapter each time.
     */
    private List<TaskHistoryInfo> dataList = new ArrayList<>();
    /**
     * Total record count reported by the server, compared with pageNo * PAGE_SIZE to decide
     * whether more pages exist.
     */
    private int totalCount = 0;


    @Override
    protected ActivityTaskDetailBinding getViewBinding() {
        return ActivityTaskDetailBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be set up before initListener attaches click and load-more handlers to
        // them.
        initData();
        initListener();
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setTranslucentForImageView(this, null);
        StatusBarHelper.setStatusBarLightMode(this);
    }


    private void initData() {
        // The order matters: handleIntent fills the extras before updateUI reads them, and
        // updateUI sets equipmentId and equVarietyCode before the history request below uses them.
        initActionBarHeight(0);
        initTopBg();
        handleIntent();
        initPullView();
        initListView();
        updateUI();
        // For an NFC start the equipment is unknown until the lookup by tag id returns;
        // handleEquipmentInfoResponse then requests the history.
        if (fromType != null && "NFC".equals(fromType)) {
            ApiUtil.get().requestEquipmentInfo(nfcId, this, this, true);
        } else {
            // The first page is requested while isLoading is false, so a failure here leaves
            // pageNo at 1.
            ApiUtil.get().requestTaskHistory(pageNo, PAGE_SIZE, equipmentId, equVarietyCode, this, this, false);
        }
    }


    private void initActionBarHeight(int offset) {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_44));
        // Places the action bar just below the status bar, because setStatusBar makes the status
        // bar translucent and content draws beneath it.
        params.topMargin = StatusBarHelper.getStatusbarHeight(this) + offset;
        params.leftToLeft = 0;
        params.rightToRight = 0;
        params.topToTop = 0;
        viewBinding.layoutActionBar.layoutActionBar.setLayoutParams(params);
        viewBinding.layoutActionBar.btnBack.setImageResource(R.drawable.left_arrow_20_d);
    }


    private void initTopBg() {
        int phoneWidth = getResources().getDisplayMetrics().widthPixels;
        // Keeps the header image at a 750:536 width-to-height ratio; a 1080-pixel-wide screen
        // gives 1080 * 536 / 750 = 771 pixels after integer division.
        int mHeight = phoneWidth * 536 / 750;
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(phoneWidth, mHeight);
        params.leftToLeft = 0;
        params.topToTop = 0;
        params.rightToRight = 0;
        viewBinding.ivTopBg.setLayoutParams(params);
    }


    private void handleIntent() {
        Intent intent = getIntent();
        // Each extra is read only when present, so any missing extra leaves its field null.
        if (intent != null && intent.hasExtra("WorkingInfo")) {
            workingInfo = intent.getParcelableExtra("WorkingInfo");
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
        // Any fromType other than the three handled values, including null, leaves startMode null.
        if (!TextUtils.isEmpty(fromType) && "Task".equals(fromType)) {
            startMode = "任务";
        } else if (!TextUtils.isEmpty(fromType) && "Scan".equals(fromType)) {
            startMode = "二维码";
        } else if (!TextUtils.isEmpty(fromType) && "NFC".equals(fromType)) {
            startMode = "NFC";
        }
    }

    private void updateUI() {
        // A working-info extra replaces equipment with its task lift's equipment, so an
        // "Equipment" extra is ignored in that case.
        if (workingInfo != null) {
            String useName = "-";
            if (!Strings.isNullOrEmpty(workingInfo.getTitle())) {
                useName = workingInfo.getTitle();
            }
            viewBinding.tvUseName.setText(useName);
            TaskLifts lifts = workingInfo.getTaskLift();
            equipment = (lifts != null ? lifts.getEquipment() : null);
            updateUI(equipment);
            // When the lift or its cycle is missing an empty string is passed, so the switch never
            // receives null and no button is highlighted.
            String maintainCycle = "";
            if (lifts != null && lifts.getMaintainCycle() != null) {
                maintainCycle = lifts.getMaintainCycle();
            }
            initCurrentManStatus(maintainCycle);
        } else {
            if (equipment != null) {
                updateUI(equipment);
            }
        }
    }


    private void updateUI(LiftsEquipment equipment) {

        // These two fields are the inputs of every later history request and of the maintenance
        // lookup, so they are reset even when equipment is null.
        equipmentId = (equipment != null ? equipment.getId() : "");
        equVarietyCode = (equipment != null ? equipment.getEquVarietyCode() : "");

        // Each text field follows the same pattern: it shows "-" unless the equipment exists and
        // the value is non-empty.
        String strLiftAddress = "-";
        if (equipment != null && !Strings.isNullOrEmpty(equipment.getUseAddr())) {
            strLiftAddress = equipment.getUseAddr();
        }
        viewBinding.tvLiftAddress.setText(strLiftAddress);

        String strUseRegNum = "-";
        if (equipment != null && !Strings.isNullOrEmpty(equipment.getUseRegNum())) {
            strUseRegNum = equipment.getUseRegNum();
        }
        viewBinding.tvUseRegNum.setText(strUseRegNum);

        String strEquRegCode = "-";
        if (equipment != null && !Strings.isNullOrEmpty(equipment.getEquRegCode())) {
            strEquRegCode = equipment.getEquRegCode();
        }
        viewBinding.tvEquRegCode.setText(strEquRegCode);

        String strEquRetCode = "-";
        if (equipment != null && !Strings.isNullOrEmpty(equipment.getEquRetCode())) {
            strEquRetCode = equipment.getEquRetCode();
        }
        viewBinding.tvEquRetCode.setText(strEquRetCode);

        String strUseUnitName = "-";
        if (equipment != null && !Strings.isNullOrEmpty(equipment.getUseUnitName())) {
            strUseUnitName = equipment.getUseUnitName();
        }
        viewBinding.tvUseUnitName.setText(strUseUnitName);

        String strManUnitName = "-";
        if (equipment != null && !Strings.isNullOrEmpty(equipment.getManUnitName())) {
            strManUnitName = equipment.getManUnitName();
        }
        viewBinding.tvManUnitName.setText(strManUnitName);

        String strProdNo = "-";
        if (equipment != null && !Strings.isNullOrEmpty(equipment.getProdNo())) {
            strProdNo = equipment.getProdNo();
        }
        viewBinding.tvProdNo.setText(strProdNo);

        String strEquCode = "-";
        if (equipment != null && !Strings.isNullOrEmpty(equipment.getEquCode())) {
            strEquCode = equipment.getEquCode();
        }
        viewBinding.tvEquCode.setText(strEquCode);

        String strProdName = "-";
        if (equipment != null && !Strings.isNullOrEmpty(equipment.getProdName())) {
            strProdName = equipment.getProdName();
        }
        viewBinding.tvProdName.setText(strProdName);

        String strProdTypeSpec = "-";
        if (equipment != null && !Strings.isNullOrEmpty(equipment.getProdTypeSpec())) {
            strProdTypeSpec = equipment.getProdTypeSpec();
        }
        viewBinding.tvProdTypeSpec.setText(strProdTypeSpec);

        String strManDate = "-";
        if (equipment != null && !Strings.isNullOrEmpty(equipment.getManDate())) {
            strManDate = equipment.getManDate();
        }
        // A manufacture date that fails AppUtil.matcherDate is also shown as "-".
        strManDate = (!AppUtil.matcherDate(strManDate) ? "-" : strManDate);
        viewBinding.tvManDate.setText(strManDate);

        String strUseUnitAddress = "-";
        if (equipment != null && !Strings.isNullOrEmpty(equipment.getUseAddr())) {
            strUseUnitAddress = equipment.getUseAddr();
        }
        viewBinding.tvUseUnitAddress.setText(strUseUnitAddress);

        // The current maintenance unit name is preferred; only when it is empty does the code fall
        // back to the plain maintenance unit name, and then to "-".
        String strMainUnitName = "";
        if (equipment != null && !Strings.isNullOrEmpty(equipment.getCurrentMainUnitName())) {
            strMainUnitName = equipment.getCurrentMainUnitName();
        }
        if (TextUtils.isEmpty(strMainUnitName)) {
            strMainUnitName = "-";
            if (equipment != null && !Strings.isNullOrEmpty(equipment.getMainUnitName())) {
                strMainUnitName = equipment.getMainUnitName();
            }
        }
        viewBinding.tvMainUnitName.setText(strMainUnitName);
    }

    // 设备维保类型0101：半月保 0102：季度保 0103：半年保 0104：年保
    private void initCurrentManStatus(String status) {
        // Only highlights the button of the cycle already on the task; any code outside the four
        // listed leaves every button in its default style.
        switch (status) {
            case "0101":
                updateBtnBg(viewBinding.btnHalfMonth, viewBinding.tvHalfMonth);
                break;
            case "0102":
                updateBtnBg(viewBinding.btnQuarter, viewBinding.tvQuarter);
                break;
            case "0103":
                updateBtnBg(viewBinding.btnHalfYear, viewBinding.tvHalfYear);
                break;
            case "0104":
                updateBtnBg(viewBinding.btnYear, viewBinding.tvYear);
                break;
            default:
                break;
        }
    }

    private void initPullView() {
        // Pull-to-refresh is turned off, so the layout only pages forward; load-more does not
        // trigger while the list is shorter than the screen.
        viewBinding.pullView.setEnableRefresh(false);
        viewBinding.pullView.setEnableAutoLoadMore(true);
        viewBinding.pullView.setEnableLoadMore(true);
        viewBinding.pullView.setDragRate(0.5f);
        viewBinding.pullView.setReboundDuration(300);
        viewBinding.pullView.setEnableLoadMoreWhenContentNotFull(false);
        viewBinding.pullView.setEnableOverScrollBounce(true);
        viewBinding.pullView.setEnableFooterFollowWhenNoMoreData(true);
        viewBinding.pullView.setRefreshFooter(new BallPulseFooter(this));
    }


    private void initListView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        viewBinding.recyclerTaskHistory.setLayoutManager(layoutManager);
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
                // Drops a load-more event while an earlier page request is still pending, so
                // pageNo is advanced only once per request.
                if (isLoading) {
                    return;
                }
                // pageNo is advanced before the request; onFailed or a failed response code steps
                // it back so the same page is asked for next time.
                ++pageNo;
                isLoading = true;
                ApiUtil.get().requestTaskHistory(pageNo, PAGE_SIZE, equipmentId, equVarietyCode, TaskDetailActivity.this, TaskDetailActivity.this, false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated taps inside AppUtil's fast-click window are ignored, so one tap cannot start
        // two work-start requests.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.btn_half_month) {//设备维保类型0101：半月保，0102：季度保， 0103：半年保， 0104 年保
            // The chosen cycle is stored in the field because checkWorking and the work-start
            // response handlers read maintainCycle from there.
            maintainCycle = "0101";
            clickWorking(equipmentId, maintainCycle);
        } else if (v.getId() == R.id.btn_quarter) {
            maintainCycle = "0102";
            clickWorking(equipmentId, maintainCycle);
        } else if (v.getId() == R.id.btn_half_year) {
            maintainCycle = "0103";
            clickWorking(equipmentId, maintainCycle);
        } else if (v.getId() == R.id.btn_year) {
            maintainCycle = "0104";
            clickWorking(equipmentId, maintainCycle);
        }
    }

    private void updateBtnBg(LinearLayout layout, TextView tvStatus) {
        // Marks the current cycle's button with the highlighted background and text color; other
        // buttons keep their layout defaults.
        layout.setBackgroundResource(R.drawable.bg_button_25);
        tvStatus.setTextColor(ContextCompat.getColor(TaskDetailActivity.this, R.color._FF8D1B));
    }


    private void clickWorking(String equipmentId, String maintainCycle) {
        // The arguments are not passed on; checkWorking reads equipmentId and maintainCycle from
        // the fields.
        checkWorking();
    }

    // 检查本地是否已有相同的维保项
    private void checkWorking() {
        // Looks for a working record already stored on the device for this equipment and cycle, so
        // it can be reopened rather than started again.
        TaskWorkingHelper taskWorkingHelper = TaskWorkingHelper.getInstance(TaskDetailActivity.this);
        TaskWorkingInfo taskWorkingInfo = taskWorkingHelper.getTaskWorkingInfo(equipmentId, maintainCycle);
        if (taskWorkingInfo != null) {
            Intent intent = new Intent(TaskDetailActivity.this, DoTaskWorkingActivity.class);
            intent.putExtra("WorkingInfo", taskWorkingInfo.get_id());
            startActivity(intent);
        } else {
            // A start record is saved before the server request, and handleWorkingStartResponse
            // saves a second one if the start succeeds.
            AppUtil.saveTaskRecord(TaskDetailActivity.this, equipmentId, maintainCycle, "新建维保", "开始执行");
            // The stored login city is trimmed and compared with a fixed label, ignoring case, to
            // set the isPolicy flag sent with the start request.
            String loginCity = PreferencesManager.get("loginCity_V_1_0", "").trim();
            boolean isPolicy = "保险业务".equalsIgnoreCase(loginCity);
            ApiUtil.get().requestWorkingStart(equipmentId, maintainCycle, isPolicy, TaskDetailActivity.this, TaskDetailActivity.this);
        }
    }


    @Override
    public void onFailed(int requestType, int resultCode) {
        super.onFailed(requestType, resultCode);
        // Only a failed history request made by load-more steps pageNo back; a failed first page
        // keeps pageNo at 1 because isLoading was false.
        if (requestType == RequestCode.REQUEST_TASK_HISTORY_CODE && isLoading) {
            --pageNo;
            viewBinding.pullView.finishLoadMore();
        }
        // Reset for every request type, so a failure always re-enables load-more.
        isLoading = false;

    }

    @Override
    public void onSuccess(int requestType, CommonResp commonResp) {
        // Returns before the base handler when the activity is finishing, so no views are updated
        // and no new screen is started.
        if (isFinishing()) {
            return;
        }
        super.onSuccess(requestType, commonResp);
        switch (requestType) {
            case RequestCode.REQUEST_TASK_HISTORY_CODE:
                handleTaskHistoryResponse(commonResp);
                break;
            case RequestCode.REQUEST_WORKING_START:
                handleWorkingStartResponse(commonResp);
                break;
            case RequestCode.REQUEST_EQUIPMENT_INFO_CODE:
                handleEquipmentInfoResponse(commonResp);
                break;
        }
    }

    private void handleWorkingStartResponse(CommonResp commonResp) {
        // On success the response data is taken as a WorkingInfo, saved locally, and the working
        // screen is opened.
        if (AppUtil.checkCode(commonResp)) {
            AppUtil.saveTaskRecord(TaskDetailActivity.this, equipmentId, maintainCycle, "新建维保", "执行成功");
            WorkingInfo workingInfo = (WorkingInfo) commonResp.getData();
            saveWorkingInfo(workingInfo);
        } else {
            Toast.show(TaskDetailActivity.this, AppUtil.getErrorMsg(commonResp, "获取维保数据失败!"));
        }
    }

    private void saveWorkingInfo(WorkingInfo workingInfo) {
        TaskWorkingHelper helper = TaskWorkingHelper.getInstance(TaskDetailActivity.this);
        // The new working record is stored first; its get_id() then links the maintenance items
        // and safety persons, and the same id is passed to the next screen.
        TaskWorkingInfo taskWorkingInfo = AppUtil.getTaskWorkingInfo(workingInfo, startMode);
        helper.addTaskWorkingInfo(taskWorkingInfo);
        List<TaskWorkingItem> taskWorkingItemList = AppUtil.getMaintainItems(workingInfo.getMaintainItems(), taskWorkingInfo.get_id());
        TaskWorkingItemHelper itemHelper = TaskWorkingItemHelper.getInstance(TaskDetailActivity.this);
        itemHelper.addTaskWorkingItemList(taskWorkingItemList);
        // The safety persons come from the activity's equipment field, not from the server
        // response.
        List<SafetyPersonInfo> safetyPersonInfos = AppUtil.getSafetyPersonInfo(equipment.getCurrentSafetyPersons(), taskWorkingInfo.get_id());
        SafetyPersonHelper safetyPersonHelper = SafetyPersonHelper.getInstance(TaskDetailActivity.this);
        safetyPersonHelper.addSafetyPersonInfoList(safetyPersonInfos);
        Intent intent = new Intent(TaskDetailActivity.this, DoTaskWorkingActivity.class);
        intent.putExtra("WorkingInfo", taskWorkingInfo.get_id());
        // Marks this launch as coming from the detail screen, unlike the reopen path in
        // checkWorking, which sets no FromType.
        intent.putExtra("FromType", "Details");
        startActivity(intent);
    }


    private void handleTaskHistoryResponse(CommonResp commonResp) {
        if (AppUtil.checkCode(commonResp)) {
            // The total is saved before the page check, so load-more state reflects the latest
            // server count.
            totalCount = commonResp.getTotal();
            // Page 1 clears the earlier records so a fresh first page does not repeat them; later
            // pages are appended.
            if (pageNo == 1) {
                dataList.clear();
            }
            List<TaskHistoryInfo> infoList = (List<TaskHistoryInfo>) commonResp.getData();
            if ((infoList != null) && (infoList.size() > 0)) {
                dataList.addAll(infoList);
            }
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
            // For example, on page 2 with PAGE_SIZE 10, maxPage is 20: a total of 25 keeps
            // load-more on, while a total of 20 turns it off.
            int maxPage = pageNo * PAGE_SIZE;
            if (totalCount > maxPage) {
                viewBinding.pullView.setEnableLoadMore(true);
                viewBinding.pullView.setEnableAutoLoadMore(true);
            } else {
                viewBinding.pullView.setEnableLoadMore(false);
                viewBinding.pullView.setEnableAutoLoadMore(false);
            }
        } else {
            Toast.show(TaskDetailActivity.this, AppUtil.getErrorMsg(commonResp, "获取维保历史数据失败!"));
            // A rejected load-more page is stepped back the same way as a network failure.
            if (isLoading) {
                --pageNo;
            }
        }
        // Runs on success and on a rejected code, so the footer animation stops and the next
        // load-more is allowed.
        isLoading = false;
        viewBinding.pullView.finishLoadMore();
    }

    private void handleEquipmentInfoResponse(CommonResp commonResp) {
        if (AppUtil.checkCode(commonResp)) {
            // The NFC lookup result replaces equipment; the history request below uses the id that
            // updateUI has just set.
            ScanCodeInfo scanCodeInfo = (ScanCodeInfo) commonResp.getData();
            equipment = scanCodeInfo.getEquipment();
            if (equipment != null) {
                // Equipment without an id gets the same message as missing equipment, and no
                // history is requested.
                if (equipment != null && !TextUtils.isEmpty(equipment.getId())) {
                    updateUI(equipment);
                    ApiUtil.get().requestTaskHistory(pageNo, PAGE_SIZE, equipmentId, equVarietyCode, this, this, false);
                } else {
                    Toast.show(this, AppUtil.getErrorMsg(commonResp, "未找到相关设备编号，请确认！"));
                }
            } else {
                Toast.show(this, AppUtil.getErrorMsg(commonResp, "未找到相关设备编号，请确认！"));
            }
        } else {
            Toast.show(this, AppUtil.getErrorMsg(commonResp, "识别不出该电梯，请您扫其他电梯"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
