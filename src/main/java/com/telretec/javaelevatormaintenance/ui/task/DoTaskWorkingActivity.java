/*
 * Runs the on-site maintenance session for one stored task record: loads the record by id, builds
 * tabbed item pages, and drives a floating elapsed-time counter that can be paused and resumed.
 * The record id comes from the launching intent or saved state, and the record is the state every
 * handler reads and writes back through TaskWorkingHelper. The ivSp selected flag is the shared
 * "paused" marker that the timer, back navigation, onResume and the floating view click all
 * consult. Server replies for item lists and status changes arrive in onSuccess. EventBus events
 * from other screens start the timer, cancel the task or supply a location.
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
import com.telretec.javaelevatormaintenance.databinding.ActivityDoTaskWorkingBinding;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItem;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItemImage;
import com.telretec.javaelevatormaintenance.db.util.GreenDaoManager;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingImageHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemImageHelper;
import com.telretec.javaelevatormaintenance.dialog.UploadImageDialog;
import com.telretec.javaelevatormaintenance.event.CancelTaskEvent;
import com.telretec.javaelevatormaintenance.event.LocationEvent;
import com.telretec.javaelevatormaintenance.event.ScrollEvent;
import com.telretec.javaelevatormaintenance.event.StartTaskEvent;
import com.telretec.javaelevatormaintenance.event.UpdateItemEvent;
import com.telretec.javaelevatormaintenance.fragment.MaintenanceFragment;
import com.telretec.javaelevatormaintenance.fragment.TaskWorkingResultFragment;
import com.telretec.javaelevatormaintenance.listener.OnPermissionListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.ui.MainActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.DateUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PermissionsUtil;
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

public class DoTaskWorkingActivity extends BaseActivity<ActivityDoTaskWorkingBinding> {

    /**
     * Elapsed working seconds, advanced by one on each timer tick. It is static, so every instance
     * of this activity in the process shares it and it outlives recreation; initTime recomputes it
     * from the record before counting resumes.
     */
    private static long workingTime;
    /**
     * The stored task record for this session; it is null if neither the intent nor the saved
     * state carried a "WorkingInfo" id.
     */
    private TaskWorkingInfo workingInfo;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Pages for the ViewPager; the index of each page matches its title in tabTitleList, and
     * getTabView relies on that.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private List<String> tabTitleList = new ArrayList<>();
    private TimerTask task;
    private Timer timer;
    /**
     * Created on the main thread when the activity is built, so tick messages from the Timer
     * thread are handled on the UI thread.
     */
    private WorkingHandler mHandler = new WorkingHandler(this);
    public static final int HANDLER_UPDATE_TIME = 1;

    private ImageView ivSp;
    private TextView tvSpendTime;

    /**
     * Remembers which status request was sent last, so handleChangTaskStatusResponse knows which
     * success record to write.
     */
    private String changeTaskStatus;
    private String fromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the id comes from saved state, and fromType is then left null, so the
        // "Details" shortcut in initData does not apply.
        if (savedInstanceState != null && savedInstanceState.containsKey("WorkingInfo")) {
            long id = savedInstanceState.getLong("WorkingInfo");
            workingInfo = TaskWorkingHelper.getInstance(this).getTaskWorkingInfoById(id);
        } else {
            handleIntent();
        }
        initData();
        initListener();
        // Posting delays the location check until the root view has been attached and laid out,
        // after onCreate returns.
        viewBinding.getRoot().post(this::startLocation);
    }

    private void initData() {
        // Guards against a second registration, because onRestoreInstanceState calls initData
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initActionBarHeight(0);
        initFloatingView();
        initFragment();
        initViewPager();
        // Item definitions are fetched for this equipment variety and cycle; the reply is merged
        // into the database by handTaskItem.
        ApiUtil.get().requestMaintenanceItem(workingInfo.getEquVarietyCode(), workingInfo.getMaintainCycle(), this, this);
        String address = workingInfo != null && !Strings.isNullOrEmpty(workingInfo.getUseAddr()) ?
                workingInfo.getUseAddr() : "-";
        viewBinding.layoutActionBar.tvTitle.setText(address);
        // Both checks look for a named image already saved against this record; the timer only
        // runs once both exist.
        boolean is9633Exist = TaskWorkingImageHelper.getInstance(this).isSavedByFileName(workingInfo.get_id(),
                "96333二维码");
        boolean isWorkExist = TaskWorkingImageHelper.getInstance(this).isSavedByFileName(workingInfo.get_id(),
                "本人正面照");
        LogUtil.e("Image", "===========================================is9633Exist:" + is9633Exist);
        LogUtil.e("Image", "===========================================isWorkExist:" + isWorkExist);
        // Coming from the details screen with neither image saved, the upload dialog is shown and
        // the timer setup is skipped entirely.
        if ((!TextUtils.isEmpty(fromType)) && ("Details".equals(fromType)) && (!is9633Exist) && (!isWorkExist)) {
            showUploadDialog();
            return;
        }
        LogUtil.e("Image", "===========================================getStatTime:" + workingInfo.getStatTime());
        LogUtil.e("Image", "===========================================getEndTime:" + workingInfo.getEndTime());
        LogUtil.e("Image", "===========================================getWorkTime:" + workingInfo.getWorkTime());
        // This local shadows the static field and is used only to decide whether a session is
        // already under way; the field itself is set in initTime.
        long workingTime = AppUtil.calculateWorkTime(workingInfo.getStatTime(), workingInfo.getEndTime(), workingInfo.getWorkTime());
        LogUtil.e("Image", "===========================================workingTime:" + workingTime);
        // Both images present and some time already accumulated means a session is in progress, so
        // the counter is restored; any other case asks for the images first.
        if (is9633Exist && isWorkExist && workingTime > 0) {
            initTime();
        } else {
            showUploadDialog();
        }
    }

    /**
     * The status bar is made translucent in setStatusBar, so the action bar is pinned to the
     * parent's top, left and right edges and pushed down by the status bar height plus the given
     * extra offset.
     */
    private void initActionBarHeight(int height) {
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.dp_44));
        layoutParams.topMargin = StatusBarHelper.getStatusbarHeight(this) + height;
        layoutParams.leftToLeft = 0;
        layoutParams.rightToRight = 0;
        layoutParams.topToTop = 0;
        viewBinding.layoutActionBar.layoutActionBar.setLayoutParams(layoutParams);
    }

    /**
     * The dialog receives the record id and cannot be dismissed by back or outside touches, so the
     * user must act on it.
     */
    private void showUploadDialog() {
        UploadImageDialog uploadImageDialog = new UploadImageDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("WorkingInfo", workingInfo.get_id());
        uploadImageDialog.setArguments(bundle);
        uploadImageDialog.show(getSupportFragmentManager(), "UploadDialog");
        uploadImageDialog.setCancelable(false);
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("WorkingInfo")) {
            // A missing value would fall back to id 0; the hasExtra check means that fallback
            // applies only if the extra holds a non-long value.
            Long id = intent.getLongExtra("WorkingInfo", 0);
            workingInfo = TaskWorkingHelper.getInstance(this).getTaskWorkingInfoById(id);
        }
        if (intent != null && intent.hasExtra("FromType")) {
            fromType = intent.getStringExtra("FromType");
        }
    }

    private void initFragment() {
        // Variety codes starting with "31" or "32" get four item pages plus a result page, and all
        // other codes get one item page plus the result page. With no record, both lists stay
        // empty.
        if (workingInfo != null && workingInfo.getEquVarietyCode() != null && (workingInfo.getEquVarietyCode().startsWith("31") ||
                workingInfo.getEquVarietyCode().startsWith("32"))) {
            tabTitleList.add(getString(R.string.maintenance_item1));
            tabTitleList.add(getString(R.string.maintenance_item2));
            tabTitleList.add(getString(R.string.maintenance_item3));
            tabTitleList.add(getString(R.string.maintenance_item4));
            tabTitleList.add(getString(R.string.maintenance_item5));
            fragmentList.add(MaintenanceFragment.newInstance(workingInfo, getString(R.string.maintenance_item1)));
            fragmentList.add(MaintenanceFragment.newInstance(workingInfo, getString(R.string.maintenance_item2)));
            fragmentList.add(MaintenanceFragment.newInstance(workingInfo, getString(R.string.maintenance_item3)));
            fragmentList.add(MaintenanceFragment.newInstance(workingInfo, getString(R.string.maintenance_item4)));
            // The fifth title (maintenance_item5) belongs to the result page, not to a fifth item
            // page.
            fragmentList.add(TaskWorkingResultFragment.newInstance(workingInfo));
        } else if (workingInfo != null ) {
            tabTitleList.add(getString(R.string.maintenance));
            tabTitleList.add(getString(R.string.maintenance_item5));
            fragmentList.add(MaintenanceFragment.newInstance(workingInfo, getString(R.string.maintenance)));
            fragmentList.add(TaskWorkingResultFragment.newInstance(workingInfo));
        }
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
     * Restyles the custom tab view created by getTabView: the indicator is shown or hidden, and
     * the label colour and weight change. Reselecting a tab changes nothing.
     */
    private void selectTab(TabLayout.Tab tab, boolean select) {
        View customView = tab.getCustomView();
        ((ImageView) customView.findViewById(R.id.iv_active))
                .setVisibility(select ? View.VISIBLE : View.INVISIBLE);
        TextView label = customView.findViewById(R.id.tv_tab_name);
        label.setTextColor(ContextCompat.getColor(this, select ? R.color._363b4e : R.color._5f5f72));
        if (select) {
            label.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        } else {
            label.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        }
        customView.setSelected(select);
    }

    private View getTabView(int position) {
        // Inflated without a parent; TabLayout attaches it when it is set as the custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab2, null);
        TextView tvTabName = view.findViewById(R.id.tv_tab_name);
        ImageView ivActive = view.findViewById(R.id.iv_active);
        tvTabName.setText(tabTitleList.get(position));
        // Only the first tab starts with its indicator shown, matching the initial selection made
        // in initViewPager; selectTab later switches indicators between VISIBLE and INVISIBLE.
        if (position != 0) {
            ivActive.setVisibility(View.GONE);
        }
        return view;
    }

    private void initViewPager() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList);
        viewBinding.viewPager.setAdapter(viewPagerAdapter);
        new TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setCustomView(getTabView(position));
                // Selecting position 0 while tabs are configured fires onTabSelected, which
                // applies the selected style to the first tab.
                if (position == 0) {
                    tab.select();
                }
            }
        }).attach();
        // Swiping is turned off, so pages change only through tab clicks, which the mediator
        // forwards to the pager.
        viewBinding.viewPager.setUserInputEnabled(false);
        // Keeping every page offscreen keeps each fragment alive while switching tabs.
        viewBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    /**
     * Restores the counter from the record. When the timer flag is set, the start time is stamped
     * and persisted if it is missing, the elapsed seconds are recomputed from start, end and
     * stored work time, and ticking restarts. When the flag is clear, the stored total is shown
     * and the paused marker is set.
     */
    private void initTime() {
        if (workingInfo.getTimerFlag()) {
            if (TextUtils.isEmpty(workingInfo.getStatTime())) {
                // An empty start time means the session has just begun or was paused; stamping it
                // now makes the current run count from this moment.
                String currentTime = DateUtil.get().getCurrentDateByFormat("yyyy-MM-dd HH:mm:ss");
                workingInfo.setStatTime(currentTime);
                TaskWorkingHelper.getInstance(this).updateTaskWorkingStartTime(workingInfo.get_id(),
                        workingInfo.getEquipmentId(), currentTime);
            }
            workingTime = AppUtil.calculateWorkTime(workingInfo.getStatTime(), workingInfo.getEndTime(), workingInfo.getWorkTime());
            String timeStr = AppUtil.getWorkTimeStr(workingTime);
            tvSpendTime.setText(timeStr);
            // Stopping first ensures that only one Timer is ever ticking, even when initTime is
            // called repeatedly from onResume, events and clicks.
            stopTimer();
            startTimer();
        } else {
            String timeStr = AppUtil.getWorkTimeStr(workingInfo.getWorkTime());
            tvSpendTime.setText(timeStr);
            ivSp.setSelected(true);
        }
    }

    /**
     * Ticks once per second on the Timer's own thread, starting one second from now; each tick
     * increments the shared counter and posts the new value to the main-thread handler.
     */
    private void startTimer() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                workingTime++;
                Message message = new Message();
                message.what = HANDLER_UPDATE_TIME;
                // The value is boxed as a Long, which WorkingHandler unboxes with a (long) cast.
                message.obj = workingTime;
                mHandler.sendMessage(message);
            }
        };
        timer.schedule(task, 1000, 1000);
        // Clearing the selected state marks the counter as running for the rest of the screen.
        ivSp.setSelected(false);
    }

    /**
     * Safe to call when nothing is scheduled; cancel and purge stop the Timer thread and drop its
     * queued tasks.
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

    private void updateTime(long workingTime) {
        String timeStr = AppUtil.getWorkTimeStr(workingTime);
        tvSpendTime.setText(timeStr);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first; the double-click guard then drops rapid repeats before any
        // action is taken.
        super.onClick(v);
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_back) {
            // Navigates to the main screen before this activity closes, warning first if the
            // counter is still running.
            checkStopTime();
            finish();
        } else if (id == R.id.btn_work_time_panel) {
            if (!ivSp.isSelected()) {
                ivSp.setSelected(true);
                workingInfo.setStatTime(null);
                workingInfo.setWorkTime(workingTime);
                workingInfo.setTimerFlag(false);
                AppUtil.saveTaskRecord(this, workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(), "暂停维保", "开始执行");
                TaskWorkingHelper.getInstance(this).updateTaskWorkingTime(workingInfo.get_id(),
                        workingInfo.getEquipmentId(), workingTime, false);
                ApiUtil.get().requestChangTaskStatus(workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(), "PauseStatus", this, this);
                stopTimer();
            } else {
                workingInfo.setTimerFlag(true);
                TaskWorkingHelper.getInstance(this).updateTaskWorkingTimeFlag(workingInfo.get_id(), workingInfo.getEquipmentId(), true);
                AppUtil.saveTaskRecord(this, workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(), "启动维保", "开始执行");
                ApiUtil.get().requestChangTaskStatus(workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(), "ResumeStatus", this, this);
                initTime();
            }
        } else if (id == R.id.btn_exit_work) {
            // Confirmation is required because exiting deletes all local data for this task.
            showExitWorkDialog();
        } else if (id == R.id.btn_show_all) {
            showAllDialog();
        }
    }

    /**
     * Shows the same address as the title bar, or "-" when none is stored.
     */
    private void showAllDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        String address = workingInfo != null && !Strings.isNullOrEmpty(workingInfo.getUseAddr()) ?
                workingInfo.getUseAddr() : "-";
        dialog.setMessage(address);
        dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showExitWorkDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle(R.string.exit_work_title);
        dialog.setMessage(R.string.exit_work_msg);
        dialog.setPositiveButton(R.string.exit_work_btn, R.color._ff1203, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Set before the request is sent. The reply normally arrives after stopWork has
                // finished the activity, and onSuccess then ignores it.
                changeTaskStatus = "DeleteStatus";
                AppUtil.saveTaskRecord(DoTaskWorkingActivity.this, workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(),
                        "删除维保", "执行成功");
                ApiUtil.get().requestChangTaskStatus(workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(),
                        "DeleteStatus", DoTaskWorkingActivity.this, DoTaskWorkingActivity.this);
                stopWork();
                dialog.dismiss();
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
     * Deletes everything stored locally for this task and closes the screen: image files on disk,
     * per-item image rows, record image rows, item rows, and finally the record itself.
     */
    private void stopWork() {
        // The reset calls drop the lists greenDAO has cached on the entity, so the following
        // getters reload current rows from the database.
        workingInfo.resetMaintainItems();
        workingInfo.resetMaintainItemFiles();
        List<TaskWorkingItem> maintainItems = workingInfo.getMaintainItems();
        // When the item list is null, the image and item cleanup is skipped and only the record
        // row is deleted.
        if (maintainItems != null) {
            for (TaskWorkingItem taskWorkingItem : maintainItems) {
                taskWorkingItem.resetMaintainItemFiles();
                List<TaskWorkingItemImage> maintainItemImages = taskWorkingItem.getMaintainItemFiles();
                if (maintainItemImages != null) {
                    for (TaskWorkingItemImage image : maintainItemImages) {
                        FileUtil.get().deleteFile(image.getFilePath());
                    }
                }
                // Rows are removed after the files, because the file paths are read from those
                // rows.
                TaskWorkingItemImageHelper.getInstance(this).deleteTaskWorkingItemImageByItemId(taskWorkingItem.getDeviceId(), taskWorkingItem.get_id());
            }
            List<TaskWorkingImage> workingImages = workingInfo.getMaintainItemFiles();
            if (workingImages != null) {
                for (TaskWorkingImage image : workingImages) {
                    FileUtil.get().deleteFile(image.getFilePath());
                }
            }
            TaskWorkingImageHelper.getInstance(this).deleteTaskWorkingImageByItemId(workingInfo.get_id());
            TaskWorkingItemHelper.getInstance(this).deleteTaskWorkingItemByDeviceId(workingInfo.get_id());
        }
        TaskWorkingHelper.getInstance(this).deleteTaskWorkingInfo(workingInfo);
        finish();
    }

    /**
     * Shows a warning toast when the counter is not paused, then opens MainActivity on tab index
     * 1. CLEAR_TOP removes activities stacked above an existing MainActivity. The counter keeps
     * its value but is not stopped here; onDestroy stops it.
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
        // Resumes display and ticking on return, but only if the counter is not paused and has
        // already counted; a zero count means the session has not started.
        if (!ivSp.isSelected() && workingTime > 0) {
            initTime();
        }
    }

    @Override
    public void onSuccess(int requestCode, CommonResp response) {
        // Replies that arrive after finish() are ignored, including the reply to the delete
        // request sent from the exit dialog.
        if (isFinishing()) {
            return;
        }
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            // maintenance item request
            case RequestCode.REQUEST_TASK_ITEM_CODE:
                handleTaskItemResponse(response);
                break;
            // task status change request
            case RequestCode.REQUEST_CHANGE_TASK_STATUS_CODE:
                handleChangTaskStatusResponse(response);
                break;
            default:
                break;
        }
    }

    /**
     * Writes a success record only for pause or resume; a delete reply writes nothing here. A
     * failed code writes no record at all.
     */
    private void handleChangTaskStatusResponse(CommonResp response) {
        if (AppUtil.checkCode(response)) {
            if ("PauseStatus".equalsIgnoreCase(changeTaskStatus)) {
                AppUtil.saveTaskRecord(this, workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(), "暂停维保", "执行成功");
            } else if ("ResumeStatus".equalsIgnoreCase(changeTaskStatus)) {
                AppUtil.saveTaskRecord(this, workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(), "启动维保", "执行成功");
            }
        }
    }

    private void handleTaskItemResponse(CommonResp response) {
        if (AppUtil.checkCode(response)) {
            // The payload is cast to a map from item type to its item list, which handTaskItem
            // stores type by type.
            Map<String, List<TaskItem>> maintenanceData = (Map<String, List<TaskItem>>) response.getData();
            handTaskItem(maintenanceData);
        } else {
            Toast.show(this, AppUtil.getErrorMsg(response, "获取维保项数据失败!"));
        }
    }

    /**
     * A null or empty reply leaves the stored items untouched. Otherwise the existing items are
     * read before being deleted, so AppUtil.getMaintainItems3 can build each new list from the
     * reply data together with the previous items.
     */
    private void handTaskItem(Map<String, List<TaskItem>> maintenanceData) {
        if (maintenanceData == null || maintenanceData.size() <= 0) {
            return;
        }
        // Attaching the DAO session lets the entity load its maintain items lazily; without it the
        // next getter has no session to query.
        workingInfo.__setDaoSession(GreenDaoManager.getInstance(this).getSession());
        List<TaskWorkingItem> existTaskItems = workingInfo.getMaintainItems();
        TaskWorkingItemHelper.getInstance(this).deleteTaskWorkingItemByDeviceId(workingInfo.get_id());
        maintenanceData.forEach((type, data) -> {
            List<TaskWorkingItem> item = AppUtil.getMaintainItems3(data, existTaskItems, type,
                    workingInfo.get_id());
            if (TaskWorkingItemHelper.getInstance(this).addTaskWorkingItemList(item)) {
                // An UpdateItemEvent is posted only when the insert for that type succeeds,
                // telling listeners which type has changed.
                EventBus.getDefault().post(new UpdateItemEvent(type));
            }
        });
    }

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationEvent event) {
        if (isFinishing()) {
            return;
        }
        LogUtil.e("Data", "=========set Location================:");
        initLocation(event.getLocation());
    }

    /**
     * Writes the fix only while latitude or longitude is still 0, so the first location received
     * is kept and later ones are ignored.
     */
    private void initLocation(Location location) {
        if (workingInfo != null && (workingInfo.getLatitude() == 0 || workingInfo.getLongitude() == 0)
                && location != null) {
            workingInfo.setLatitude(location.getLatitude());
            workingInfo.setLongitude(location.getLongitude());
            TaskWorkingHelper.getInstance(this).updateLocation(workingInfo);
        }
    }

    @Override
    protected void onLocationServiceEnabledAfterSettings() {
        startLocation();
    }

    /**
     * Asks for location only while the record has no coordinates. After permission is granted, the
     * current application location is snapshotted and initLocationOption is called; a changed
     * reference means a fix arrived during that call and is applied at once. Otherwise the fix is
     * expected later through LocationEvent.
     */
    private void startLocation() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (workingInfo != null && (workingInfo.getLatitude() == 0 || workingInfo.getLongitude() == 0)) {
            PermissionsUtil.get().checkLocationRequestPermission(this, new OnPermissionListener() {
                @Override
                public void requestData() {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    if (workingInfo != null && (workingInfo.getLatitude() == 0 || workingInfo.getLongitude() == 0)) {
                        Location oldLocation = JEMApplication.currentLocation;
                        initLocationOption();
                        // This is a reference comparison: any new Location object counts as a
                        // change, even if its coordinates are the same.
                        if (JEMApplication.currentLocation != oldLocation) {
                            initLocation(JEMApplication.currentLocation);
                        }
                    }
                }

                @Override
                public void permissionDenied() {

                }

                @Override
                public void noPermission() {

                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelTaskEvent event) {
        if (isFinishing() || !event.isCancel()) {
            return;
        }
        // Reuses the exit path, so the cancelled task's local data is deleted and the screen
        // closes.
        stopWork();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StartTaskEvent event) {
        if (isFinishing() || !event.isStart()) {
            return;
        }
        // Sets and persists the running flag, updates the record's maintenance date, and then
        // starts counting through initTime.
        workingInfo.setTimerFlag(true);
        TaskWorkingHelper.getInstance(this).updateTaskWorkingTimeFlag(workingInfo.get_id(), workingInfo.getEquipmentId(), true);
        TaskWorkingHelper.getInstance(this).updateTaskWorkingMainDate(workingInfo.get_id(), workingInfo.getEquipmentId());
        initTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer thread, because it would otherwise keep posting ticks after the screen
        // is gone.
        stopTimer();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // FloatingView is a single shared instance, so its custom view is removed along with this
        // screen.
        FloatingView.get().remove();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The toast and navigation happen first; the base handler then performs the normal
            // back action.
            checkStopTime();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected ActivityDoTaskWorkingBinding getViewBinding() {
        return ActivityDoTaskWorkingBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds the floating counter panel in the bottom-right corner and keeps references to its
     * pause icon and time label. The icon's selected state is the paused marker used throughout
     * the activity. Tapping the panel while it is running asks for confirmation to pause; tapping
     * it while paused resumes at once.
     */
    private void initFloatingView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        params.setMargins(params.leftMargin, params.topMargin, 10, 400);
        TimeFloatingView timeFloatingView = new TimeFloatingView(this);
        FloatingView.get().customView(timeFloatingView);
        FloatingView.get().layoutParams(params);
        ivSp = timeFloatingView.findViewById(R.id.iv_sp);
        tvSpendTime = timeFloatingView.findViewById(R.id.tv_spend_time);
        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {

            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                LogUtil.e("FloatView", "===========================");
                if (!ivSp.isSelected()) {
                    showStopDialog();
                } else {
                    // Resume is recorded and persisted before initTime, which stamps a fresh start
                    // time because pausing cleared the old one.
                    changeTaskStatus = "ResumeStatus";
                    workingInfo.setTimerFlag(true);
                    TaskWorkingHelper.getInstance(DoTaskWorkingActivity.this).updateTaskWorkingTimeFlag(
                            workingInfo.get_id(), workingInfo.getEquipmentId(), true);
                    AppUtil.saveTaskRecord(DoTaskWorkingActivity.this, workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(),
                            "启动维保", "开始执行");
                    ApiUtil.get().requestChangTaskStatus(workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(),
                            "ResumeStatus", DoTaskWorkingActivity.this, DoTaskWorkingActivity.this);
                    initTime();
                }
            }
        });
    }

    /**
     * On confirmation the running total is moved into the record's work time, the start time is
     * cleared and the flag is turned off, and all of this is persisted. A later resume then counts
     * on from the saved total.
     */
    private void showStopDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage("是否暂停计时");
        dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                ivSp.setSelected(true);
                workingInfo.setStatTime(null);
                // Example: a pause at 125 seconds stores work time 125; a resume stamps a new
                // start and continues from that stored total.
                workingInfo.setWorkTime(workingTime);
                workingInfo.setTimerFlag(false);
                changeTaskStatus = "PauseStatus";
                TaskWorkingHelper.getInstance(DoTaskWorkingActivity.this).updateTaskWorkingTime(workingInfo.get_id(),
                        workingInfo.getEquipmentId(), workingTime, false);
                AppUtil.saveTaskRecord(DoTaskWorkingActivity.this, workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(), "暂停维保", "开始执行");
                ApiUtil.get().requestChangTaskStatus(workingInfo.getEquipmentId(), workingInfo.getMaintainCycle(),
                        "PauseStatus", DoTaskWorkingActivity.this, DoTaskWorkingActivity.this);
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

    @Override
    protected void onStart() {
        super.onStart();
        // The floating counter is attached in onStart and detached in onStop, so it is shown only
        // while this activity is visible.
        FloatingView.get().attach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FloatingView.get().detach(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @Nullable PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Only the record id is saved; onCreate and onRestoreInstanceState reload the full record
        // from the database.
        outState.putLong("WorkingInfo", workingInfo.get_id());
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("WorkingInfo")) {
            long id = savedInstanceState.getLong("WorkingInfo");
            // Reloads the record and runs the data and listener setup again against it.
            workingInfo = TaskWorkingHelper.getInstance(this).getTaskWorkingInfoById(id);
            initData();
            initListener();
        }
    }

    /**
     * Holds the activity through a weak reference, so queued tick messages do not keep a destroyed
     * activity in memory. Ticks are dropped once the activity is gone or finishing.
     */
    private static class WorkingHandler extends Handler {
        private final WeakReference<DoTaskWorkingActivity> mActivity;

        public WorkingHandler(DoTaskWorkingActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            DoTaskWorkingActivity activity = mActivity.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case HANDLER_UPDATE_TIME:
                    activity.updateTime((long) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

}
