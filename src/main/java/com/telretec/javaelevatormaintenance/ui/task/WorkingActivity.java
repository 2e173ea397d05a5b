/*
 * Runs the screen for one maintenance task: a three-page pager for doing the work, uploading
 * images and entering the result, a run/pause timer for the task's working time, and action-bar
 * buttons to go back or abandon the task. The task record is loaded by id from the launching
 * intent or from saved state. If the two required photos are not saved or no time has been
 * recorded yet, an upload dialog is shown instead of starting the timer. Timer ticks run on a
 * background thread and reach the label through a weakly held Handler. EventBus events switch
 * pages, slide the timer panel, start timing or cancel the task, and pause, resume and delete are
 * written to the database and sent to the server.
 */
package com.telretec.javaelevatormaintenance.ui.task;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.base.dialog.MaterialDialog;
import com.base.util.StatusBarHelper;
import com.base.util.Toast;
import com.bumptech.glide.repackaged.com.google.common.base.Strings;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.ViewPagerAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.databinding.ActivityWorkingBinding;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItem;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItemImage;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingImageHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemImageHelper;
import com.telretec.javaelevatormaintenance.dialog.UploadImageDialog;
import com.telretec.javaelevatormaintenance.event.CancelTaskEvent;
import com.telretec.javaelevatormaintenance.event.ScrollEvent;
import com.telretec.javaelevatormaintenance.event.StartTaskEvent;
import com.telretec.javaelevatormaintenance.event.StepEvent;
import com.telretec.javaelevatormaintenance.fragment.TaskWorkingFragment;
import com.telretec.javaelevatormaintenance.fragment.TaskWorkingImageFragment;
import com.telretec.javaelevatormaintenance.fragment.TaskWorkingResultFragment;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.ui.MainActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.DateUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkingActivity extends BaseActivity<ActivityWorkingBinding> {
    /**
     * The `what` code the timer task posts and the handler checks.
     */
    public static final int HANDLER_UPDATE_TIME = 1;
    /**
     * Static, so the seconds count is shared by all instances and outlives a recreated activity;
     * `onResume` relies on a positive value to restart the timer.
     */
    private static long workingTime = 0L;
    private TaskWorkingInfo workingInfo;
    private String fromType;
    /**
     * The three lists below are parallel and indexed by pager position 0 to 2: fragments, tab
     * titles and tab icons.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private List<String> tabTitleList = new ArrayList<>();
    private List<Integer> titleResId = new ArrayList<>();
    /**
     * Drawables for the step badge on each tab; their selected state follows the tab view's
     * selected state, which `selectTab` toggles.
     */
    private List<Integer> stepResId = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    private Timer timer;
    private TimerTask task;
    private TaskWorkingFragment workingFragment;
    private TaskWorkingImageFragment imageFragment;
    private TaskWorkingResultFragment resultFragment;


    private WorkingHandler mHandler = new WorkingHandler(this);

    /**
     * Carries timer ticks from the `Timer` thread to the main thread. It holds the activity
     * through a `WeakReference`, so a queued message does not keep a destroyed activity alive.
     */
    private static class WorkingHandler extends Handler {
        private final WeakReference<WorkingActivity> mActivity;

        public WorkingHandler(WorkingActivity activity) {
            mActivity = new WeakReference<WorkingActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WorkingActivity activity = mActivity.get();
            // Drops ticks that arrive after the activity has been collected or has started
            // finishing.
            if (activity == null || activity.isFinishing()) {
                return;
            }

            switch (msg.what) {
                case HANDLER_UPDATE_TIME:
                    activity.updateTime((Long) msg.obj);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the task id and origin after recreation. `handleIntent`, called later from
        // `initData`, overwrites them when the intent carries the same extras, so intent values
        // take precedence.
        if (savedInstanceState != null) {
            Long workingInfoId = savedInstanceState.getLong("WorkingInfo", 0);
            workingInfo = TaskWorkingHelper.getInstance(this).getTaskWorkingInfoById(workingInfoId);
            fromType = savedInstanceState.getString("FromType");
        }
        initData();
        initListener();
    }

    /**
     * Order matters here: `handleIntent` must load `workingInfo` before `initFragment` passes it
     * to the fragments, and the fragments must exist before `initViewPager` builds the adapter
     * from `fragmentList`.
     */
    private void initData() {
        // The guard keeps a second call from registering twice; registration is undone in
        // `onDestroy`.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initActionBarHeight(0);
        handleIntent();
        initFragment();
        initViewPager();

        // A dash is shown as the title when there is no task or the address is null or empty.
        String useAddr = "-";
        if (workingInfo != null && !Strings.isNullOrEmpty(workingInfo.getUseAddr())) {
            useAddr = workingInfo.getUseAddr();
        }
        viewBinding.layoutActionBar.tvTitle.setText(useAddr);
        // Any origin other than "Details", including none, checks whether timing may start. A
        // "Details" origin always opens the upload dialog. Both branches need a non-null
        // `workingInfo`.
        if (TextUtils.isEmpty(fromType)
                || !"Details".equals(fromType)) {
            //第一步，判断是否上传过照片
            String signImagePath = FileUtil.get().getPhotoCompressPath() + "/" +
                    workingInfo.get_id() + "_" + workingInfo.getEquipmentId() + "_"
                    + workingInfo.getMaintainCycle() + "_9633.jpeg";
            // Both photo paths are built from the task id, equipment id and maintenance cycle plus
            // a fixed suffix, so each task and cycle has exactly one sign photo and one work
            // photo.
            String workImagePath = FileUtil.get().getPhotoCompressPath() + "/" +
                    workingInfo.get_id() + "_" + workingInfo.getEquipmentId() + "_"
                    + workingInfo.getMaintainCycle() + "_work.jpeg";

            boolean enableSignImg = TaskWorkingImageHelper.getInstance(this).isSaved(workingInfo.get_id(), signImagePath);
            boolean enableWorkImg = TaskWorkingImageHelper.getInstance(this).isSaved(workingInfo.get_id(), workImagePath);
            long workTime = AppUtil.calculateWorkTime(workingInfo.getStatTime(),
                    workingInfo.getEndTime(), workingInfo.getWorkTime());

            //第二步，判断是否开始计时
            if (enableSignImg && enableWorkImg && workTime > 0L) {
                initTime();
            } else {
                showUploadDialog();
            }
        } else {
            showUploadDialog();
        }
    }

    /**
     * When the timer flag is on, this resumes counting from the stored start time. When it is off,
     * it shows the stored total and marks the panel as paused.
     */
    private void initTime() {
        if (workingInfo.getTimerFlag()) {
            // A missing start time means timing is starting fresh or resuming after a pause, which
            // nulls it. Now is stamped and persisted so a later recalculation counts from this
            // moment.
            if (TextUtils.isEmpty(workingInfo.getStatTime())) {
                String currentTime = DateUtil.get().getCurrentDateByFormat("yyyy-MM-dd HH:mm:ss");
                workingInfo.setStatTime(currentTime);
                TaskWorkingHelper.getInstance(this).updateStartTime(workingInfo);
            }
            LogUtil.e("Data", workingInfo.getStatTime());
            // Re-derives the running total from the stored start, end and accumulated time, so the
            // count stays correct after the app was closed while timing.
            workingTime = AppUtil.calculateWorkTime(workingInfo.getStatTime(),
                    workingInfo.getEndTime(), workingInfo.getWorkTime());
            String timeStr = AppUtil.getWorkTimeStr(workingTime);
            viewBinding.tvSpendTime.setText(timeStr);

            // Stopping before starting prevents two timers from incrementing the shared counter,
            // for example when `onResume` calls this method again.
            stopTimer();
            startTimer();
        } else {
            String timeStr = AppUtil.getWorkTimeStr(workingInfo.getWorkTime());
            viewBinding.tvSpendTime.setText(timeStr);

            // A selected `ivSp` means paused throughout this class. `onClick`, `onResume` and
            // `checkStopTime` all read this state.
            viewBinding.ivSp.setSelected(true);
        }
    }

    /**
     * Each tick adds one second to the static counter and posts the new value. The first tick
     * comes one second after scheduling and the rest follow every second.
     */
    private void startTimer() {
        timer = new Timer();
        task = new TimerTask() {

            @Override
            public void run() {
                // Runs on the `Timer` thread, so the view is updated only through `mHandler`,
                // never from here.
                ++workingTime;
                Message message = new Message();
                message.what = HANDLER_UPDATE_TIME;
                // Autoboxed to `Long`, which `handleMessage` casts back.
                message.obj = workingTime;
                mHandler.sendMessage(message);
            }
        };

        timer.schedule(task, 1000, 1000);
        // Marks the panel as running.
        viewBinding.ivSp.setSelected(false);
    }

    /**
     * Cancels the task and the timer and purges the queue. It is safe to call when nothing is
     * running, since both fields are null-checked.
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

    @Override
    protected ActivityWorkingBinding getViewBinding() {
        return ActivityWorkingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setTranslucentForImageView(this, 0, null);
        StatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After returning to the screen, a running timer is rebuilt from stored times. It is
        // skipped while paused, and also while the count is still zero, so timing has not begun.
        if (!viewBinding.ivSp.isSelected() && workingTime > 0) {
            initTime();
        }
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // The extras are read only when present; an absent id leaves any value restored in
        // `onCreate` in place.
        if (intent != null && intent.hasExtra("WorkingInfo")) {
            Long workingInfoId = intent.getLongExtra("WorkingInfo", 0);
            workingInfo = TaskWorkingHelper.getInstance(this).getTaskWorkingInfoById(workingInfoId);
        }

        if (intent != null && intent.hasExtra("FromType")) {
            fromType = intent.getStringExtra("FromType");
        }
    }

    /**
     * The status bar is made translucent in `setStatusBar`, so the 44dp action bar is pushed down
     * by the status-bar height plus `marginTop`. It is called with 0 here.
     */
    private void initActionBarHeight(int marginTop) {
        //status bar height
        int statusBarHeight = StatusBarHelper.getStatusbarHeight(this);
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.dp_44));
        lp.topMargin = statusBarHeight + marginTop;
        lp.leftToLeft = ConstraintSet.PARENT_ID;
        lp.rightToRight = ConstraintSet.PARENT_ID;
        lp.topToTop = ConstraintSet.PARENT_ID;
        viewBinding.layoutActionBar.layoutActionBar.setLayoutParams(lp);
    }

    /**
     * Swiping is turned off, so pages change only through the tabs or a `StepEvent`.
     */
    private void initViewPager() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList);
        viewBinding.viewPager.setAdapter(viewPagerAdapter);

        new TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        tab.setCustomView(getTabView(position));
                        if (position == 0) {
                            tab.select();
                        }
                    }
                }).attach();

        viewBinding.viewPager.setUserInputEnabled(false);
    }

    /**
     * Sizes each tab from the screen width at a 218 by 144 design ratio on a 750-wide layout. For
     * a 1080-pixel screen, width = 1080*218/750 = 313 and height = 313*144/218 = 206 with integer
     * division.
     */
    private View getTabView(int position) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        ConstraintLayout layoutTab = view.findViewById(R.id.layout_tab);
        TextView tvTabTitle = view.findViewById(R.id.tv_tab_title);
        ImageView ivFlag = view.findViewById(R.id.iv_flag);
        ImageView ivTabStep = view.findViewById(R.id.iv_tab_step);

        ImageView ivArrow = view.findViewById(R.id.iv_arrow);

        tvTabTitle.setText(tabTitleList.get(position));
        ivFlag.setImageResource(titleResId.get(position));
        ivTabStep.setImageResource(stepResId.get(position));
        ivArrow.setVisibility(View.INVISIBLE);

        int width = screenWidth * 218 / 750;
        int height = width * 144 / 218;
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(width, height);
        lp.leftToLeft = ConstraintSet.PARENT_ID;
        lp.rightToRight = ConstraintSet.PARENT_ID;
        lp.topToTop = ConstraintSet.PARENT_ID;
        layoutTab.setLayoutParams(lp);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivArrow.getLayoutParams();
        // The first tab starts selected, so its arrow is shown at once, offset right-aligned by a
        // third of the tab width; 313/3 = 104 pixels in the example above. The third tab's arrow
        // is offset from the left instead.
        if (position == 0) {
            params.rightMargin = width / 3;
            ivArrow.setVisibility(View.VISIBLE);
        }
        if (position == 2) {
            params.leftMargin = width / 3;
        }
        return view;
    }

    /**
     * Fills the parallel lists in pager order. The same `workingInfo` instance is handed to all
     * three fragments.
     */
    private void initFragment() {
        tabTitleList.add(getString(R.string.do_maintenance));
        tabTitleList.add(getString(R.string.upload_image));
        tabTitleList.add(getString(R.string.main_result));
        titleResId.add(R.drawable.ic_do_work);
        titleResId.add(R.drawable.ic_upload);
        titleResId.add(R.drawable.ic_result);

        stepResId.add(R.drawable.selector_ic_step_01);
        stepResId.add(R.drawable.selector_ic_step_02);
        stepResId.add(R.drawable.selector_ic_step_03);

        workingFragment = TaskWorkingFragment.newInstance(workingInfo);
        imageFragment = TaskWorkingImageFragment.newInstance(workingInfo);
        resultFragment = TaskWorkingResultFragment.newInstance(workingInfo);
        fragmentList.add(workingFragment);
        fragmentList.add(imageFragment);
        fragmentList.add(resultFragment);
    }

    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnWorkTimePanel.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeat taps are ignored so pause and resume cannot fire twice.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.btn_back) {
            // Opens the main screen before finishing, so back from the toolbar lands on tab index
            // 1.
            checkStopTime();
            finish();
        } else if (id == R.id.btn_work_time_panel) {
            // Unselected means running, so this branch pauses.
            if (!viewBinding.ivSp.isSelected()) {
                viewBinding.ivSp.setSelected(true);
                //停止计时
                workingInfo.setStatTime(null);
                workingInfo.setWorkTime(workingTime);
                workingInfo.setTimerFlag(false);
                TaskWorkingHelper.getInstance(this).updateTaskWorkingTime(workingInfo.get_id(),
                        workingInfo.getEquipmentId(), workingTime, false);

                //设置任务状态为暂停
                ApiUtil.get().requestChangTaskStatus(workingInfo.getEquipmentId(),
                        workingInfo.getMaintainCycle(), "PauseStatus", this, this);
                stopTimer();
            } else {
                //启动计时
                workingInfo.setTimerFlag(true);
                TaskWorkingHelper.getInstance(this).updateTaskWorkingTimeFlag(workingInfo.get_id(),
                        workingInfo.getEquipmentId(), true);

                //设置任务状态为开始
                ApiUtil.get().requestChangTaskStatus(workingInfo.getEquipmentId(),
                        workingInfo.getMaintainCycle(), "ResumeStatus", this, this);
                initTime();
            }
        } else if (id == R.id.btn_exit_work) {
            showExitWorkDialog();
        }
    }

    /**
     * Abandoning asks for confirmation. Confirming notifies the server of deletion, then deletes
     * all local data for the task and closes the screen.
     */
    private void showExitWorkDialog() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle(R.string.exit_work_title);
        dialog.setMessage(R.string.exit_work_msg);
        dialog.setPositiveButton(R.string.exit_work_btn, R.color._ff1203, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置任务状态为删除
                ApiUtil.get().requestChangTaskStatus(workingInfo.getEquipmentId(),
                        workingInfo.getMaintainCycle(), "DeleteStatus", WorkingActivity.this,
                        WorkingActivity.this);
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
     * Deletes the task's photo files first, then their database rows, then the item and image
     * rows, and finally the task record before finishing. Each reset call precedes the matching
     * getter, so the files and rows removed are those the getter returns.
     */
    private void stopWork() {
        workingInfo.resetMaintainItems();
        workingInfo.resetMaintainItemFiles();
        List<TaskWorkingItem> taskWorkingItems = workingInfo.getMaintainItems();
        // With no items, only the task record itself is deleted; the task-level images and item
        // rows are removed only inside this branch.
        if (taskWorkingItems != null) {
            for (TaskWorkingItem item : taskWorkingItems) {
                item.resetMaintainItemFiles();
                List<TaskWorkingItemImage> taskWorkingItemImages = item.getMaintainItemFiles();
                if (taskWorkingItemImages != null) {
                    for (TaskWorkingItemImage itemImage : taskWorkingItemImages) {
                        FileUtil.get().deleteFile(itemImage.getFilePath());
                    }
                }
                TaskWorkingItemImageHelper.getInstance(this).deleteTaskWorkingItemImageByItemId(
                        item.getDeviceId(), item.get_id());
            }

            List<TaskWorkingImage> taskWorkingImages = workingInfo.getMaintainItemFiles();
            if (taskWorkingImages != null) {
                for (TaskWorkingImage workingImage : taskWorkingImages) {
                    FileUtil.get().deleteFile(workingImage.getFilePath());
                }
            }
            TaskWorkingImageHelper.getInstance(this).deleteTaskWorkingImageByItemId(
                    workingInfo.get_id());
            TaskWorkingItemHelper.getInstance(this).deleteTaskWorkingItemByDeviceId(
                    workingInfo.get_id());
        }
        TaskWorkingHelper.getInstance(this).deleteTaskWorkingInfo(workingInfo);
        finish();
    }

    /**
     * Shows the arrow and sets the selected state for the chosen tab and clears them for the one
     * being left. The selected state drives the step selector drawables.
     */
    private void selectTab(TabLayout.Tab tab, boolean selected) {
        View tabView = tab.getCustomView();
        ImageView ivArrow = tabView.findViewById(R.id.iv_arrow);
        ivArrow.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        tabView.setSelected(selected);
    }

    private void updateTime(long time) {
        String timeStr = AppUtil.getWorkTimeStr(time);
        viewBinding.tvSpendTime.setText(timeStr);
    }

    /**
     * Moves the pager to the step sent by a fragment, since the user cannot swipe.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StepEvent event) {
        if (isFinishing()) {
            return;
        }
        viewBinding.viewPager.setCurrentItem(event.getStep());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScrollEvent event) {
        if (isFinishing()) {
            return;
        }
        // Type 1 slides the timer panel 90dp to the side over one second; any other type slides it
        // back to its place.
        if (event.getType() == 1) {
            hideWorkingTime();
        } else {
            showWorkingTime();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelTaskEvent event) {
        if (isFinishing()) {
            return;
        }
        // A cancel event removes the task the same way as the exit dialog, but sends no server
        // request from here.
        if (event.isCancel()) {
            stopWork();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StartTaskEvent event) {
        if (isFinishing()) {
            return;
        }
        if (event.isStart()) {
            //任务开始计时
            workingInfo.setTimerFlag(true);
            TaskWorkingHelper.getInstance(this).updateTaskWorkingTimeFlag(workingInfo.get_id(),
                    workingInfo.getEquipmentId(), true);
            TaskWorkingHelper.getInstance(this).updateTaskWorkingMainDate(workingInfo.get_id(),
                    workingInfo.getEquipmentId());
            initTime();
        }
    }

    private void hideWorkingTime() {
        viewBinding.btnWorkTimePanel.setBackgroundResource(R.drawable.bg_button_15);
        float width = getResources().getDimension(R.dimen.dp_90);
        ObjectAnimator animator = ObjectAnimator.ofFloat(viewBinding.btnWorkTimePanel,
                "translationX", width);
        animator.setDuration(1000);
        animator.start();
    }

    private void showWorkingTime() {
        viewBinding.btnWorkTimePanel.setBackgroundResource(R.drawable.bg_button_14);
        ObjectAnimator animator = ObjectAnimator.ofFloat(viewBinding.btnWorkTimePanel,
                "translationX", 0);
        animator.setDuration(1000);
        animator.start();
    }

    /**
     * The dialog receives only the task id and cannot be dismissed by tapping outside or back, so
     * the user must finish or act within it.
     */
    private void showUploadDialog() {
        UploadImageDialog uploadImageDialog = new UploadImageDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("WorkingInfo", workingInfo.get_id());
        uploadImageDialog.setArguments(bundle);
        uploadImageDialog.show(getSupportFragmentManager(), "UploadDialog");
        uploadImageDialog.setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks so the `Timer` thread does not keep posting after destruction, and
        // unregisters from EventBus so events stop reaching this instance.
        stopTimer();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The bundle is cleared before the two keys that `onCreate` reads are written; the
        // superclass call then adds its own state.
        outState.clear();
        outState.putLong("WorkingInfo", workingInfo.get_id());
        outState.putString("FromType", fromType);
        super.onSaveInstanceState(outState);
    }

    /**
     * Warns when the timer is still running, then brings the main screen forward on tab 1, with
     * earlier activities above it cleared. It runs before both toolbar back and the hardware back
     * key.
     */
    private void checkStopTime() {
        LogUtil.e("Data", "=======================" + viewBinding.ivSp.isSelected());
        if (!viewBinding.ivSp.isSelected()) {
            Toast.show(getApplicationContext(), "您的任务还在计时中，请注意任务用时哦");
        }

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("TabIndex", 1);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key redirects; the key is still passed to the superclass, so its default
        // handling runs as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkStopTime();
        }
        return super.onKeyDown(keyCode, event);
    }
}
