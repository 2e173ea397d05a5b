/*
 * Runs one stored maintenance task: it loads the task record by id, shows two tab pages, fetches
 * the maintenance items and keeps an elapsed-time counter in a floating view. A Timer adds one to
 * the static workingTime every second on a background thread and posts the value through
 * WorkingHandler, which updates the floating text on the main thread. Pause and resume (from the
 * floating view or the work-time panel button) save the time and timer flag through
 * TaskWorkingHelper, write a task record and send a status-change request; a successful reply
 * writes a second record chosen by changeTaskStatus. Exiting or a CancelTaskEvent deletes the
 * task's image files and rows, then the record. EventBus events from other screens can also start
 * timing or supply a location.
 */
package com.telretec.javaelevatormaintenance.ui.task;

import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.base.dialog.MaterialDialog;
import com.base.net.CommonResp;
import com.base.util.StatusBarHelper;
import com.base.util.Toast;
import com.bumptech.glide.repackaged.com.google.common.base.Strings;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.MagnetViewListener;
import com.telretec.javaelevatormaintenance.JEMApplication;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.ViewPagerAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.TaskItem;
import com.telretec.javaelevatormaintenance.databinding.ActivityWxdoTaskWorkingBinding;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItem;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItemImage;
import com.telretec.javaelevatormaintenance.db.util.GreenDaoManager;
import com.telretec.javaelevatormaintenance.db.util.TaskImageItemHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingImageHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemImageHelper;
import com.telretec.javaelevatormaintenance.event.CancelTaskEvent;
import com.telretec.javaelevatormaintenance.event.LocationEvent;
import com.telretec.javaelevatormaintenance.event.ScrollEvent;
import com.telretec.javaelevatormaintenance.event.StartTaskEvent;
import com.telretec.javaelevatormaintenance.event.UpdateItemEvent;
import com.telretec.javaelevatormaintenance.fragment.wx.WXMaintenanceFragment;
import com.telretec.javaelevatormaintenance.fragment.wx.WXTaskWorkingResultFragment;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.ui.MainActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.DateUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PermissionsUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.telretec.javaelevatormaintenance.view.TimeFloatingView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXDoTaskWorkingActivity extends BaseActivity<ActivityWxdoTaskWorkingBinding> {

    /**
     * Message code sent by the timer task for each one-second tick and handled by WorkingHandler.
     */
    public static final int HANDLER_UPDATE_TIME = 0x1;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private List<String> tabTitleList = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Running count that the timer raises by one per 1000 ms tick. Because it is static, one value
     * is shared by every instance of this activity and outlives a recreated instance.
     */
    private static long workingTime;
    /**
     * The selected state of this floating-view icon is the pause flag: startTimer clears it, and
     * each pause path and the not-running branch of initTime set it. Click handlers, checkStopTime
     * and onResume read it to tell running from paused.
     */
    private ImageView ivSp;
    private TextView tvSpendTime;
    private Timer timer;
    private TimerTask task;
    /**
     * Built while the activity is constructed on the main thread, so the tick messages it receives
     * are handled on that thread.
     */
    private WorkingHandler mHandler = new WorkingHandler(this);
    private TaskWorkingInfo workingInfo;
    private String fromType;
    /**
     * Holds the last status string sent from the floating view or the exit dialog;
     * handleChangTaskStatusResponse reads it to pick which success record to write.
     */
    private String changeTaskStatus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the saved bundle carries the record id, so the record is reloaded from
        // the database rather than from the intent.
        if (savedInstanceState != null && savedInstanceState.containsKey("WorkingInfo")) {
            Long id = savedInstanceState.getLong("WorkingInfo");
            workingInfo = TaskWorkingHelper.getInstance(this).getTaskWorkingInfoById(id);
        } else {
            handleIntent();
        }
        // initData and everything it calls dereference workingInfo, so a record must have been
        // found by this point.
        initData();
        initListener();
        // Posting puts the location start in a later main-thread message, after onCreate has
        // returned and the layout is being shown.
        viewBinding.getRoot().post(() -> this.startLocation());
    }

    private void initData() {
        // initData can run a second time from onRestoreInstanceState, and EventBus throws when the
        // same subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initActionBarHeight(0);
        // The floating view must exist before initTime runs at the end of this method, because
        // initTime writes tvSpendTime and ivSp, which are set here.
        initFloatingView();
        initFragment();
        initViewPager();
        // The item request depends on the login city saved in preferences: a match asks by
        // equipment category code and any other value asks by variety code. Both send the maintain
        // cycle, and the reply comes back through onSuccess.
        if ("江苏省无锡市".equalsIgnoreCase(PreferencesManager.get("loginCity_V_1_0", ""))) {
            ApiUtil.get().requestWXMaintenanceItem(workingInfo.getEquCategoryCode(), workingInfo.getMaintainCycle(), this, this);
        } else {
            ApiUtil.get().requestMaintenanceItem(workingInfo.getEquVarietyCode(), workingInfo.getMaintainCycle(), this, this);
        }
        String useAddr = "-";
        if (workingInfo != null && !Strings.isNullOrEmpty(workingInfo.getUseAddr()))
            useAddr = workingInfo.getUseAddr();
        viewBinding.layoutActionBar.tvTitle.setText(useAddr);
        // Entering this screen always turns timing on. The flag is set in memory and saved,
        // together with the main date, before initTime reads it.
        workingInfo.setTimerFlag(true);
        TaskWorkingHelper.getInstance(this).updateTaskWorkingTimeFlag(workingInfo.get_id(), workingInfo.getEquipmentId(), true);
        TaskWorkingHelper.getInstance(this).updateTaskWorkingMainDate(workingInfo.get_id(), workingInfo.getEquipmentId());
        initTime();
    }

    /**
     * Places the custom action bar under the status bar: full width, dp_44 high, pinned to the
     * parent's left, right and top, with a top margin equal to the status bar height plus
     * marginTop.
     */
    private void initActionBarHeight(int marginTop) {
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_44));
        lp.topMargin = StatusBarHelper.getStatusbarHeight(this) + marginTop;
        lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        viewBinding.layoutActionBar.layoutActionBar.setLayoutParams(lp);
    }

    /**
     * If the intent lacks the "WorkingInfo" extra, workingInfo stays null here.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("WorkingInfo")) {
            // A missing value defaults to id 0.
            Long workingId = intent.getLongExtra("WorkingInfo", 0);
            workingInfo = TaskWorkingHelper.getInstance(this).getTaskWorkingInfoById(workingId);
        }
        if (intent != null && intent.hasExtra("FromType")) {
            fromType = intent.getStringExtra("FromType");
        }
    }

    /**
     * Titles and fragments are kept in the same order (index 0 is the maintenance page, index 1
     * the result page), because the tab views look up titles by the pager position.
     */
    private void initFragment() {
        tabTitleList.add(getString(R.string.maintenance));
        tabTitleList.add(getString(R.string.maintenance_item5));

        fragmentList.add(WXMaintenanceFragment.newInstance(workingInfo, getString(R.string.maintenance)));
        fragmentList.add(WXTaskWorkingResultFragment.newInstance(workingInfo));
    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.layoutActionBar.btnShowAll.setOnClickListener(this);
        viewBinding.layoutActionBar.btnExitWork.setOnClickListener(this);

        viewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                selectTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Expects the custom view set in onConfigureTab, which holds iv_active and tv_tab_name. A
     * selected tab gets a visible indicator, a dark text colour and bold text; an unselected tab
     * gets an invisible indicator, a lighter colour and normal weight.
     */
    private void selectTab(@NonNull TabLayout.Tab tab, boolean isSelected) {
        View view = tab.getCustomView();
        ImageView ivActive = view.findViewById(R.id.iv_active);
        ivActive.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        TextView tvTabName = view.findViewById(R.id.tv_tab_name);
        tvTabName.setTextColor(ContextCompat.getColor(this, isSelected ? R.color._363b4e : R.color._5f5f72));
        if (isSelected) {
            tvTabName.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        } else {
            tvTabName.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        }
        view.setSelected(isSelected);
    }

    /**
     * Inflated without a parent. The indicator is hidden with GONE on every tab except position 0,
     * so the first tab looks active before any selection callback has run.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab2, null);
        TextView tvTabName = view.findViewById(R.id.tv_tab_name);
        ImageView ivActive = view.findViewById(R.id.iv_active);
        String tabName = tabTitleList.get(position);
        tvTabName.setText(tabName);
        if (position != 0) {
            ivActive.setVisibility(View.GONE);
        }
        return view;
    }

    private void initViewPager() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList);
        viewBinding.viewPager.setAdapter(viewPagerAdapter);

        // The mediator calls onConfigureTab once per pager position. Selecting position 0 there
        // fires the listener, so selectTab styles the first tab.
        new TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                View view = getTabView(position);
                tab.setCustomView(view);
                if (position == 0) {
                    tab.select();
                }
            }
        }).attach();
        // Swiping is turned off, so pages change only when a tab is tapped.
        viewBinding.viewPager.setUserInputEnabled(false);
        // With the limit equal to the page count (2), both fragments stay alive offscreen and keep
        // their state.
        viewBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    /**
     * When timing is on and there is no start time yet, the current time is stamped and saved. The
     * elapsed value is then worked out from start time, end time and stored work time, shown, and
     * the timer is restarted. When timing is off, the stored work time is shown and the icon is
     * marked as paused.
     */
    private void initTime() {
        if (workingInfo.getTimerFlag()) {
            if (TextUtils.isEmpty(workingInfo.getStatTime())) {
                String date = DateUtil.get().getCurrentDateByFormat("yyyy-MM-dd HH:mm:ss");
                workingInfo.setStatTime(date);
                TaskWorkingHelper.getInstance(this).updateTaskWorkingStartTime(workingInfo.get_id(), workingInfo.getEquipmentId(), date);
            }
            workingTime = AppUtil.calculateWorkTime(workingInfo.getStatTime(), workingInfo.getEndTime(), workingInfo.getWorkTime());
            String workTimeStr = AppUtil.getWorkTimeStr(workingTime);

            tvSpendTime.setText(workTimeStr);
            // initTime is called again by onResume, by resume actions and by StartTaskEvent, so
            // any running timer is stopped before a new one starts and two timers never stack up.
            stopTimer();
            startTimer();
        } else {
            String workTimeStr = AppUtil.getWorkTimeStr(workingInfo.getWorkTime());
            tvSpendTime.setText(workTimeStr);
            ivSp.setSelected(true);
        }
    }

    /**
     * The first tick comes after 1 s and the next ones every 1 s. For example, workingTime 59
     * becomes 60 on a tick, and a message carrying 60 is posted, which the handler shows through
     * AppUtil.getWorkTimeStr.
     */
    private void startTimer() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                workingTime++;
                Message msg = new Message();
                msg.what = HANDLER_UPDATE_TIME;
                // The value is boxed into a Long at tick time, so the message carries that tick's
                // count even if the field changes before the message is handled.
                msg.obj = workingTime;
                mHandler.sendMessage(msg);
            }
        };
        timer.schedule(task, 1000, 1000);
        ivSp.setSelected(false);
    }

    /**
     * Cancels and clears both the task and the timer so startTimer can create new ones. When
     * nothing is running it does nothing.
     */
    private void stopTimer() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    private void updateTime(long time) {
        String workTimeStr = AppUtil.getWorkTimeStr(time);
        tvSpendTime.setText(workTimeStr);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks that come too close together are ignored so a single tap does not toggle twice.
        if (AppUtil.isFastDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.btn_back) {
            // checkStopTime opens MainActivity first, and then this screen is closed.
            checkStopTime();
            finish();
        } else if (id == R.id.btn_work_time_panel) {
            // An unselected icon means the timer is running, so this branch pauses. It clears the
            // start time, keeps the current count as the work time, turns the flag off, saves it,
            // writes a record, sends PauseStatus and stops ticking.
            if (!ivSp.isSelected()) {
                ivSp.setSelected(true);
                workingInfo.setStatTime(null);
                workingInfo.setWorkTime(workingTime);
                workingInfo.setTimerFlag(false);
                TaskWorkingHelper.getInstance(this).updateTaskWorkingTime(workingInfo.get_id(), workingInfo.getEquipmentId(), workingTime, false);
                AppUtil.saveTaskRecord(this, workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(), "暂停维保", "开始执行");
                ApiUtil.get().requestChangTaskStatus(workingInfo.getEquipmentId(),
                        workingInfo.getMaintainCycle(), "PauseStatus", this, this);
                stopTimer();
            } else {
                // Resume path: after the flag is turned on, initTime stamps a new start time (the
                // pause had cleared it) and works out the elapsed value from that time plus the
                // stored work time.
                workingInfo.setTimerFlag(true);
                TaskWorkingHelper.getInstance(this).updateTaskWorkingTimeFlag(workingInfo.get_id(), workingInfo.getEquipmentId(), true);
                AppUtil.saveTaskRecord(this, workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(), "启动维保", "开始执行");
                ApiUtil.get().requestChangTaskStatus(workingInfo.getEquipmentId(),
                        workingInfo.getMaintainCycle(), "ResumeStatus", this, this);
                initTime();
            }
        } else if (id == R.id.btn_exit_work) {
            showExitWorkDialog();
        } else if (id == R.id.btn_show_all) {
            showAllDialog();
        }
    }

    /**
     * Shows the full use address in a dialog with a single confirm button, or "-" when the address
     * is missing or empty.
     */
    private void showAllDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        String useAddr = "-";
        if (workingInfo != null && !Strings.isNullOrEmpty(workingInfo.getUseAddr()))
            useAddr = workingInfo.getUseAddr();
        dialog.setMessage(useAddr);
        dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Confirming sets DeleteStatus, writes a record and sends the status request, then stopWork
     * removes local data and finishes. If the reply arrives after finish(), onSuccess drops it
     * through its isFinishing check.
     */
    private void showExitWorkDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle(R.string.exit_work_title);
        dialog.setMessage(R.string.exit_work_msg);
        dialog.setPositiveButton(R.string.exit_work_btn, R.color._ff1203, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                changeTaskStatus = "DeleteStatus";
                AppUtil.saveTaskRecord(WXDoTaskWorkingActivity.this, workingInfo.getEquipmentId(),
                        workingInfo.getMaintainCycle(), "删除维保", "执行成功");
                ApiUtil.get().requestChangTaskStatus(workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(),
                        "DeleteStatus",
                        WXDoTaskWorkingActivity.this,
                        WXDoTaskWorkingActivity.this);
                stopWork();
            }
        });
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The reset calls clear the record's cached item and image lists, so the getters that follow
     * read current rows. Files and rows are then removed in order: each item's image files and
     * image rows, the main image files and rows, the item rows, the image-item rows, and finally
     * the record itself.
     */
    private void stopWork() {
        workingInfo.resetMaintainItems();
        workingInfo.resetMaintainItemFiles();
        List<TaskWorkingItem> itemList = workingInfo.getMaintainItems();
        // When the item list is null, none of the child cleanup runs and only the record is
        // deleted.
        if (itemList != null) {
            for (TaskWorkingItem item : itemList) {
                item.resetMaintainItemFiles();
                List<TaskWorkingItemImage> fileList = item.getMaintainItemFiles();
                if (fileList != null) {
                    for (TaskWorkingItemImage itemImage : fileList) {
                        FileUtil.get().deleteFile(itemImage.getFilePath());
                    }
                }
                //删除子维保项任务执行拍照数据
                TaskWorkingItemImageHelper.getInstance(this).deleteTaskWorkingItemImageByItemId(item.getDeviceId(), item.get_id());
            }
            //删除主页面任务执行拍照数据
            List<TaskWorkingImage> imageList = workingInfo.getMaintainItemFiles();
            // Deletes the image files from storage before their database rows are removed on the
            // following lines.
            if (imageList != null) {
                for (TaskWorkingImage image : imageList) {
                    FileUtil.get().deleteFile(image.getFilePath());
                }
            }
            //删除主页面任务执行拍照数据
            TaskWorkingImageHelper.getInstance(this).deleteTaskWorkingImageByItemId(workingInfo.get_id());

            //删除任务维保项记录
            TaskWorkingItemHelper.getInstance(this).deleteTaskWorkingItemByDeviceId(workingInfo.get_id());
            //删除子维保项任务执行拍照数据
            TaskImageItemHelper.getInstance(this).deleteTaskImageItemByItemId(workingInfo.get_id());
        }
        //删除主页面任务执行记录
        TaskWorkingHelper.getInstance(this).deleteTaskWorkingInfo(workingInfo);
        // Closes the screen once the record is gone. CancelTaskEvent reaches here as well, and in
        // that case no status request is sent.
        finish();
    }

    /**
     * Called both by the action-bar back button and by the hardware back key. It warns when timing
     * is still running, but does not stop the timer, which keeps going until onDestroy. It then
     * brings MainActivity to the front with CLEAR_TOP and asks it for tab index 1.
     */
    private void checkStopTime() {
        LogUtil.e("Data", "=======================" + ivSp.isSelected());
        if (!ivSp.isSelected()) {
            Toast.show(getApplicationContext(), "您的任务还在计时中，请注意任务用时哦");
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("TabIndex", 1);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While timing runs, returning to the screen recomputes the count from the saved start
        // time, so any drift from missed ticks is corrected. The check is skipped while
        // workingTime is still 0.
        if (!ivSp.isSelected()) {
            if (workingTime > 0) {
                initTime();
            }
        }
    }

    @Override
    public void onSuccess(int reqCode, CommonResp resp) {
        // Replies that arrive while the screen is closing are dropped before the base class
        // handles them.
        if (isFinishing()) {
            return;
        }
        super.onSuccess(reqCode, resp);
        switch (reqCode) {
            case RequestCode.REQUEST_TASK_ITEM_CODE: {
                handleTaskItemResponse(resp);
                break;
            }
            case RequestCode.REQUEST_CHANGE_TASK_STATUS_CODE: {
                handleChangTaskStatusResponse(resp);
                break;
            }
        }
    }

    private void handleTaskItemResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            // The response data is cast without a check, so it must be a list of TaskItem.
            List<TaskItem> itemList = (List<TaskItem>) resp.getData();
            handTaskItem(itemList);
        } else {
            Toast.show(this, AppUtil.getErrorMsg(resp, "获取维保项数据失败!"));
        }
    }

    /**
     * A null or empty list leaves the stored items as they are. Attaching the DAO session lets
     * getMaintainItems load rows. The existing items are read before their rows are deleted so
     * AppUtil.getMaintainItems3 can merge them into the new list under the maintenance category. A
     * successful insert posts UpdateItemEvent so the pages for that category refresh.
     */
    private void handTaskItem(List<TaskItem> itemList) {
        if (itemList != null && itemList.size() > 0) {
            workingInfo.__setDaoSession(GreenDaoManager.getInstance(this).getSession());
            List<TaskWorkingItem> taskWorkingItemList = workingInfo.getMaintainItems();
            // Must come after getMaintainItems above; deleting first would leave nothing to merge.
            TaskWorkingItemHelper.getInstance(this).deleteTaskWorkingItemByDeviceId(workingInfo.get_id());
            List<TaskWorkingItem> list = AppUtil.getMaintainItems3(itemList, taskWorkingItemList, getString(R.string.maintenance), workingInfo.get_id());
            if (TaskWorkingItemHelper.getInstance(this).addTaskWorkingItemList(list)) {
                EventBus.getDefault().post(new UpdateItemEvent(getString(R.string.maintenance)));
            }
        }
    }

    /**
     * Same merge as above for items grouped by category: the old rows are read once and deleted
     * once, then each map entry is inserted and announced with its own category name.
     */
    private void handTaskItem(Map<String,List<TaskItem>> itemList) {
        if (itemList != null && itemList.size() > 0) {
            workingInfo.__setDaoSession(GreenDaoManager.getInstance(this).getSession());
            List<TaskWorkingItem> taskWorkingItemList = workingInfo.getMaintainItems();
            TaskWorkingItemHelper.getInstance(this).deleteTaskWorkingItemByDeviceId(workingInfo.get_id());

            itemList.forEach(((category, taskItems) -> {
                List<TaskWorkingItem> list = AppUtil.getMaintainItems3(taskItems, taskWorkingItemList,category, workingInfo.get_id());
                if (TaskWorkingItemHelper.getInstance(this).addTaskWorkingItemList(list)) {
                    EventBus.getDefault().post(new UpdateItemEvent(category));
                }
            }));
        }
    }




    /**
     * Makes the status bar translucent with dark icons; initActionBarHeight offsets the action bar
     * by the status bar height to match.
     */
    @Override
    protected void setStatusBar() {
        StatusBarHelper.setTranslucentForImageView(this, 0, null);
        StatusBarHelper.setStatusBarLightMode(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScrollEvent event) {
        if (isFinishing()) {
            return;
        }
    }

    /**
     * A location fix posted from elsewhere fills in coordinates the record does not yet have.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationEvent event) {
        if (!isFinishing()) {
            LogUtil.e("Data", "=========set Location================:");
            initLocation(event.getLocation());
        }
    }

    /**
     * Coordinates are written and saved only when the record exists, the fix is not null and
     * either latitude or longitude is still 0.
     */
    private void initLocation(Location lc) {
        if (workingInfo != null && (workingInfo.getLatitude() == 0 || workingInfo.getLongitude() == 0)) {
            if (lc != null) {
                workingInfo.setLatitude(lc.getLatitude());
                workingInfo.setLongitude(lc.getLongitude());
                TaskWorkingHelper.getInstance(this).updateLocation(workingInfo);
            }
        }
    }

    /**
     * Called after the user returns from the location settings screen, so location is tried again.
     */
    @Override
    protected void onLocationServiceEnabledAfterSettings() {
        startLocation();
    }

    /**
     * Does nothing when the screen is closing, has been destroyed, has no record or already has
     * both coordinates. Otherwise it checks the location permission and, when granted, starts a
     * location request.
     */
    private void startLocation() {
        if (isFinishing())
            return;
        if (isDestroyed())
            return;
        if (workingInfo != null && (workingInfo.getLatitude() == 0 || workingInfo.getLongitude() == 0)) {
            PermissionsUtil.get().checkLocationRequestPermission(this, new OnPermissionListener() {
                @Override
                public void permissionDenied() {
                }

                @Override
                public void requestData() {
                    // The permission callback can come later, so the closing state and the
                    // coordinates are checked again.
                    if (isFinishing())
                        return;
                    if (isDestroyed())
                        return;

                    if (workingInfo != null && (workingInfo.getLatitude() == 0 || workingInfo.getLongitude() == 0)) {
                        Location oldLocation = JEMApplication.currentLocation;
                        initLocationOption();
                        // A changed reference means initLocationOption put a new fix in place at
                        // once; if it did not, a later LocationEvent delivers the fix.
                        if (JEMApplication.currentLocation != oldLocation) {
                            initLocation(JEMApplication.currentLocation);
                        }
                    }
                }

                @Override
                public void noPermission() {

                }
            });
        }
    }

    @Override
    protected ActivityWxdoTaskWorkingBinding getViewBinding() {
        return ActivityWxdoTaskWorkingBinding.inflate(getLayoutInflater());
    }

    /**
     * A cancel event from another screen runs the same local cleanup as the exit dialog, but sends
     * no status request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelTaskEvent event) {
        if (isFinishing()) {
            return;
        }
        if (event.isCancel()) {
            stopWork();
        }
    }

    /**
     * A start event from another screen turns timing on, saves the flag and main date, and
     * restarts the counter, just as entering the screen does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StartTaskEvent event) {
        if (isFinishing()) {
            return;
        }
        if (event.isStart()) {
            workingInfo.setTimerFlag(true);
            TaskWorkingHelper.getInstance(this).updateTaskWorkingTimeFlag(workingInfo.get_id(),
                    workingInfo.getEquipmentId(), true);
            TaskWorkingHelper.getInstance(this).updateTaskWorkingMainDate(workingInfo.get_id(), workingInfo.getEquipmentId());
            initTime();
        }
    }

    /**
     * A static class with a weak reference, so messages waiting in the queue do not keep a closed
     * activity alive. Ticks that arrive after the activity is collected or finishing are dropped.
     */
    private static class WorkingHandler extends Handler {
        private final WeakReference<WXDoTaskWorkingActivity> mActivity;

        public WorkingHandler(WXDoTaskWorkingActivity activity) {
            this.mActivity = new WeakReference<WXDoTaskWorkingActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WXDoTaskWorkingActivity activity = mActivity.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case HANDLER_UPDATE_TIME:
                    // The Long set by the timer task is unboxed here.
                    long time = (long) msg.obj;
                    activity.updateTime(time);
                    break;
            }
        }
    }

    /**
     * Stopping the timer ends the background ticks. The screen then unregisters from EventBus and
     * removes the shared floating view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        FloatingView.get().remove();
    }

    /**
     * The back key first runs checkStopTime, then the default handling, which closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkStopTime();
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Places the floating timer at the bottom end of the screen with right and bottom margins of
     * 10 and 400 pixels. ivSp and tvSpendTime are taken from it, so initTime depends on this
     * running first. Tapping it while timing runs asks for confirmation to pause; tapping it while
     * paused resumes at once.
     */
    private void initFloatingView() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, 10, 400);
        TimeFloatingView view = new TimeFloatingView(this);
        FloatingView.get().customView(view);
        FloatingView.get().layoutParams(layoutParams);
        ivSp = view.findViewById(R.id.iv_sp);
        tvSpendTime = view.findViewById(R.id.tv_spend_time);
        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onClick(FloatingMagnetView magnetView) {
                LogUtil.e("FloatView", "===========================");
                if (!ivSp.isSelected()) {
                    showStopDialog();
                } else {
                    // Resumes like the panel button does, and also sets changeTaskStatus so that a
                    // successful reply writes the resume record.
                    changeTaskStatus = "ResumeStatus";
                    workingInfo.setTimerFlag(true);
                    TaskWorkingHelper.getInstance(WXDoTaskWorkingActivity.this).updateTaskWorkingTimeFlag(workingInfo.get_id(), workingInfo.getEquipmentId(), true);
                    AppUtil.saveTaskRecord(WXDoTaskWorkingActivity.this, workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(), "启动维保", "开始执行");
                    ApiUtil.get().requestChangTaskStatus(workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(), "ResumeStatus", WXDoTaskWorkingActivity.this, WXDoTaskWorkingActivity.this);
                    initTime();
                }
            }

            @Override
            public void onRemove(FloatingMagnetView magnetView) {
            }
        });
    }

    /**
     * Confirming pauses in the same steps as the panel button: the start time is cleared, the
     * count is stored, the flag is turned off and saved, a record is written, PauseStatus is sent
     * and the timer stops. It also sets changeTaskStatus for the reply.
     */
    private void showStopDialog() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage("是否暂停计时");
        dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ivSp.setSelected(true);
                workingInfo.setStatTime(null);
                workingInfo.setWorkTime(workingTime);
                workingInfo.setTimerFlag(false);
                changeTaskStatus = "PauseStatus";
                TaskWorkingHelper.getInstance(WXDoTaskWorkingActivity.this).updateTaskWorkingTime(workingInfo.get_id(), workingInfo.getEquipmentId(), workingTime, false);
                AppUtil.saveTaskRecord(WXDoTaskWorkingActivity.this, workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(), "暂停维保", "开始执行");
                ApiUtil.get().requestChangTaskStatus(workingInfo.getEquipmentId(),
                        workingInfo.getMaintainCycle(), "PauseStatus", WXDoTaskWorkingActivity.this, WXDoTaskWorkingActivity.this);
                stopTimer();
            }
        });
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * On a successful reply, writes the record that matches the last pause or resume sent. For
     * DeleteStatus or a null value nothing is written.
     */
    private void handleChangTaskStatusResponse(CommonResp resp) {
        if (AppUtil.checkCode(resp)) {
            if ("PauseStatus".equalsIgnoreCase(changeTaskStatus)) {
                AppUtil.saveTaskRecord(this, workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(), "暂停维保", "执行成功");
            } else if ("ResumeStatus".equalsIgnoreCase(changeTaskStatus)) {
                AppUtil.saveTaskRecord(this, workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(), "启动维保", "执行成功");
            }
        }
    }

    /**
     * The floating view is attached each time the screen becomes visible and detached in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        FloatingView.get().attach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FloatingView.get().detach(this);
    }

    /**
     * Saves only the record id; onCreate and onRestoreInstanceState reload the record from the
     * database with it.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @Nullable PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putLong("WorkingInfo", workingInfo.get_id());
    }

    /**
     * Runs after onCreate. When the bundle holds an id, it reloads the record and runs initData
     * and initListener again; the EventBus check in initData stops a second registration.
     */
    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("WorkingInfo")) {
            Long id = savedInstanceState.getLong("WorkingInfo");
            workingInfo = TaskWorkingHelper.getInstance(this).getTaskWorkingInfoById(id);
            initData();
            initListener();
        }
    }
}
