/*
 * Lists in-progress maintenance records stored locally and keeps their elapsed times ticking. Each
 * onResume reloads the records, restarts a one-second Timer while any record lacks an end time,
 * and asks whether to delete expired data when TaskWorkingHelper reports records older than five
 * hours. Deletion runs on a worker thread that removes stale records along with their image files
 * and rows. The worker then hands the kept list back through WorkingHandler, which also turns
 * timer ticks into adapter refreshes on the main thread. Tapping a record opens one of two detail
 * screens, chosen by the saved login city.
 */
package com.telretec.javaelevatormaintenance.ui.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.base.dialog.MaterialDialog;
import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.WorkingAdapter;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.databinding.ActivityTaskWorkingBinding;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItem;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItemImage;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingImageHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemImageHelper;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

public class TaskWorkingActivity extends BaseActivity<ActivityTaskWorkingBinding> {

    /**
     * 5*60*60*1000 = 18,000,000 ms, which fits in an int. A record added 6 h earlier (21,600,000
     * ms ago) is past this limit and gets deleted.
     */
    public static final int CACHE_TIME = 5 * 60 * 60 * 1000;// 缓存时间：5h
    /**
     * These are the message codes WorkingHandler dispatches: a time tick only redraws, while a UI
     * update rebinds the whole list.
     */
    public static final int HANDLER_UPDATE_TIME = 0x01;
    public static final int HANDLER_UPDATE_UI = 0x02;

    private WorkingAdapter adapter;
    /**
     * The deletion worker never writes this directly; it replaces the list through handler.post,
     * so every assignment happens on the main thread.
     */
    private List<TaskWorkingInfo> dataList;
    /**
     * Built in a field initializer on the thread that creates the activity, so its messages are
     * handled on that thread's looper.
     */
    private WorkingHandler handler = new WorkingHandler(this);
    /**
     * Every startTimer call is preceded by stopTimer, so at most one Timer runs at a time.
     */
    private Timer timer;
    private TimerTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initListener();
    }

    private void initData() {

        initListView();
        initEmpty();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the list is reloaded and the expiry dialog can appear
        // again each time the screen returns to the front.
        initUI();
    }

    private void initListView() {

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        viewBinding.recyclerTask.setLayoutManager(manager);

        adapter = new WorkingAdapter(this);
        viewBinding.recyclerTask.setAdapter(adapter);
    }

    private void initUI() {

        viewBinding.layoutActionBar.tvTitle.setText(R.string.working_task);
        showAllData();
        // This only decides whether to ask; the age test is repeated for each record inside
        // deleteData.
        boolean deleteCache = TaskWorkingHelper.getInstance(this).checkMoreThan5H();
        if (deleteCache) {
            showDeleteDialog();
        }
    }

    private void showDeleteDialog() {

        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("是否要删除过期数据?");
        dialog.setNegativeButton(R.string.cancel,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

        dialog.setPositiveButton(R.string.delete,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        deleteData();
                    }
                });

        // With both of these off, the dialog closes only through its cancel or delete button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showAllData() {

        dataList = TaskWorkingHelper.getInstance(this).getTaskWorkingInfoList();
        if (dataList != null && dataList.size() > 0) {

            adapter.setData(dataList);
            adapter.notifyDataSetChanged();

            // 开计时器
            stopTimer();
            // The stopTimer call just above cancels any earlier timer before this one starts.
            startTimer();
        } else {
            adapter.setData(null);
            adapter.notifyDataSetChanged();
            viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void deleteData() {

        // Records are reloaded from the database rather than taken from dataList, so the age check
        // covers what is stored now.
        final List<TaskWorkingInfo> tempList = TaskWorkingHelper.getInstance(this).getTaskWorkingInfoList();
        if (tempList != null && tempList.size() > 0) {
            final List<TaskWorkingInfo> keptList = new ArrayList<>();

            // The time is captured once, so every record is compared against the same instant.
            final long currentTime = System.currentTimeMillis();

            // Removing files and rows runs off the main thread on a new single-thread executor.
            Executors.newSingleThreadExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    for (TaskWorkingInfo info : tempList) {
                        long addTime = info.getAddTime();
                        if (currentTime - addTime > CACHE_TIME) {
                            deleteWork(info);
                        } else {
                            keptList.add(info);
                        }
                    }
                    // The post and the message go to the same handler in order, so dataList is
                    // already keptList when HANDLER_UPDATE_UI runs updateData.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dataList = keptList;
                        }
                    });
                    handler.sendEmptyMessage(HANDLER_UPDATE_UI);
                }
            });
        } else {
            // When nothing is stored, the screen is cleared at once on the main thread and no
            // worker is started.
            if (dataList != null) {
                dataList.clear();
            }
            adapter.setData(null);
            adapter.notifyDataSetChanged();
            viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void deleteWork(TaskWorkingInfo info) {

        // Files on disk are removed first, then the image rows, then the item rows, and finally
        // the record itself.
        info.resetMaintainItems();
        info.resetMaintainItemFiles();
        List<TaskWorkingItem> items = info.getMaintainItems();

        if (items != null) {
            for (TaskWorkingItem item : items) {

                // 删除保养项的本地图片
                item.resetMaintainItemFiles();
                List<TaskWorkingItemImage> files = item.getMaintainItemFiles();
                if (files != null) {
                    for (TaskWorkingItemImage file : files) {
                        FileUtil.get().deleteFile(file.getFilePath());
                    }
                }
                // Item images are removed using both the item's device id and its own _id.
                TaskWorkingItemImageHelper.getInstance(this)
                        .deleteTaskWorkingItemImageByItemId(item.getDeviceId(), item.get_id());
            }

            // 删除任务的本地图片
            List<TaskWorkingImage> files = info.getMaintainItemFiles();
            if (files != null) {
                for (TaskWorkingImage file : files) {
                    FileUtil.get().deleteFile(file.getFilePath());
                }
            }
            TaskWorkingImageHelper.getInstance(this).deleteTaskWorkingImageByItemId(info.get_id());
            // Items are removed by passing the record's _id as the device id.
            TaskWorkingItemHelper.getInstance(this).deleteTaskWorkingItemByDeviceId(info.get_id());
        }
        TaskWorkingHelper.getInstance(this).deleteTaskWorkingInfo(info);
    }

    private void initEmpty() {

        viewBinding.layoutEmpty.ivEmpty.setImageResource(R.drawable.ic_fbg_mine_18);
        viewBinding.layoutEmpty.tvEmptyTitle.setText(R.string.empty_no_data);
        viewBinding.layoutEmpty.tvEmptyMsg.setText(R.string.empty_working_msg);
    }

    private void initListener() {

        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.layoutEmpty.btnGoBack.setOnClickListener(this);

        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                // The saved login city picks the detail screen: a case-insensitive match with the
                // literal here opens WXDoTaskWorkingActivity, and any other value, including the
                // "" default, opens DoTaskWorkingActivity.
                String loginCity_V_1_0 = PreferencesManager.get("loginCity_V_1_0", "");
                if ("江苏省无锡市".equalsIgnoreCase(loginCity_V_1_0)) {
                    Intent intent = new Intent(TaskWorkingActivity.this, WXDoTaskWorkingActivity.class);
                    // Only the record's _id is passed, under the "WorkingInfo" key, and the detail
                    // screen uses it to look the record up.
                    intent.putExtra("WorkingInfo", dataList.get(position).get_id());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(TaskWorkingActivity.this, DoTaskWorkingActivity.class);
                    intent.putExtra("WorkingInfo", dataList.get(position).get_id());
                    startActivity(intent);
                }
                // The timer stops on leaving, and showAllData restarts it from onResume when the
                // user returns.
                stopTimer();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (AppUtil.isFastDoubleClick()) {
            return;
        }

        int id = v.getId();
        // The action bar's back button and the empty view's button both just close the screen.
        if (id == R.id.btn_back || id == R.id.btn_go_back) {
            finish();
        }
    }

    /**
     * Ticks every second after a one-second delay, on the Timer's own thread, so the task only
     * sends messages and all UI work happens in WorkingHandler.
     */
    private void startTimer() {

        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // The timer stops itself once every record has an end time, so no ticks are sent
                // for finished work.
                if (!isStopTimer()) {
                    Message msg = new Message();
                    msg.what = HANDLER_UPDATE_TIME;
                    handler.sendMessage(msg);
                } else {
                    stopTimer();
                }
            }
        };
        timer.schedule(task, 1000, 1000);
    }

    /**
     * Returns false as soon as any record has an empty end time; a null or empty list returns
     * true.
     */
    private boolean isStopTimer() {

        if (dataList != null) {
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                String endTime = dataList.get(i).getEndTime();
                if (TextUtils.isEmpty(endTime)) {
                    return false;
                }
            }
        }
        return true;
    }

    private void stopTimer() {

        // Both fields are set to null after being cancelled, so a second call does nothing.
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            // purge drops cancelled tasks from the Timer's queue.
            timer.purge();
            timer = null;
        }
    }

    private void updateData() {

        if (dataList != null && dataList.size() > 0) {

            // Unlike showAllData, this path also hides the empty view when records remain.
            viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.GONE);
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();

            // 重启计时器
            stopTimer();
            startTimer();
        } else {
            adapter.setData(null);
            adapter.notifyDataSetChanged();

            viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void updateTime() {

        // Each tick only calls notifyData; the list is not reloaded from the database.
        adapter.notifyData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stopping the timer here keeps it from sending ticks after the activity is destroyed.
        stopTimer();
    }

    @Override
    protected ActivityTaskWorkingBinding getViewBinding() {
        return ActivityTaskWorkingBinding.inflate(getLayoutInflater());
    }

    private static class WorkingHandler extends Handler {

        /**
         * Holding the activity weakly lets it be garbage-collected while messages are still
         * queued.
         */
        private final WeakReference<TaskWorkingActivity> mActivity;

        public WorkingHandler(TaskWorkingActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            TaskWorkingActivity activity = mActivity.get();
            // Messages for an activity that has been collected or is finishing are ignored.
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    case HANDLER_UPDATE_TIME:
                        activity.updateTime();
                        break;
                    case HANDLER_UPDATE_UI:
                        activity.updateData();
                        break;

                }

            }
        }
    }
}
