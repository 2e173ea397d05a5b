/*
 * Shows the unfinished lift-maintenance tasks for one selected day and keeps a cache of server
 * responses in dataMap, keyed first by day string and then by an inner key. When the view is
 * created it registers on EventBus, starts a background purge of locally saved work records older
 * than CACHE_TIME, and requests data for tempTaskDate; if endTaskDate falls in another year or
 * month, it requests that too. Each response goes through handleData, which fills the adapter for
 * tempTaskDate's day and posts per-day lift counts as a TaskFlagEvent with index 0. A
 * TaskDateEvent with index 0 switches the shown day, and a RefreshTaskEvent or a pull gesture
 * re-requests taskDate. Tapping a task resumes a saved local work record if one exists, or opens
 * the task details otherwise.
 */
package com.telretec.javaelevatormaintenance.fragment;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.gson.GsonUtil;
import com.base.net.CommonResp;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.adapter.IncompleteTaskAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.DoWorkingInfo;
import com.telretec.javaelevatormaintenance.data.MyLiftsInfo;
import com.telretec.javaelevatormaintenance.data.TaskDate;
import com.telretec.javaelevatormaintenance.databinding.FragmentIncompleteBinding;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItem;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItemImage;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingImageHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemImageHelper;
import com.telretec.javaelevatormaintenance.event.RefreshTaskEvent;
import com.telretec.javaelevatormaintenance.event.TaskDateEvent;
import com.telretec.javaelevatormaintenance.event.TaskFlagEvent;
import com.telretec.javaelevatormaintenance.listener.OnTaskDetailListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.ui.task.DoTaskWorkingActivity;
import com.telretec.javaelevatormaintenance.ui.task.TaskDetailActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.ImageUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IncompleteFragment extends BaseFragment<FragmentIncompleteBinding> {

    //缓存时间（毫秒）
    public static final int CACHE_TIME = 5 * 60 * 60 * 1000;

    /**
     * Start date taken from the arguments; pull-to-refresh and RefreshTaskEvent always request
     * with this date.
     */
    private TaskDate taskDate;
    /**
     * Second date; initData also requests it when its year or month differs from tempTaskDate.
     */
    private TaskDate endTaskDate;
    /**
     * The day currently displayed; it starts equal to taskDate and is replaced by each
     * TaskDateEvent with index 0.
     */
    private TaskDate tempTaskDate;
    private List<MyLiftsInfo> dataList;
    /**
     * Responses merged across requests, keyed by the day string that TaskDate.getCurrentDay
     * returns; null until the first kept response.
     */
    private Map<String, Map<String, MyLiftsInfo>> dataMap;
    /**
     * Inner map for the displayed day, whose values become the adapter's list.
     */
    private Map<String, MyLiftsInfo> dataListMap;
    private IncompleteTaskAdapter adapter;

    /**
     * Both dates travel as Parcelables under the same keys that onCreate and onSaveInstanceState
     * use.
     */
    public static IncompleteFragment newInstance(TaskDate taskDate, TaskDate endTaskDate) {
        IncompleteFragment pendingFragment = new IncompleteFragment();
        Bundle args = new Bundle();
        args.putParcelable("TaskDate", taskDate);
        args.putParcelable("EndTaskDate", endTaskDate);
        pendingFragment.setArguments(args);
        return pendingFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments win over saved state, so a fragment built by newInstance resets tempTaskDate
        // to taskDate when recreated; the saved TempTaskDate is read only when there are no
        // arguments.
        if (getArguments() != null) {
            taskDate = getArguments().getParcelable("TaskDate");
            endTaskDate = getArguments().getParcelable("EndTaskDate");
            tempTaskDate = taskDate;
        } else if (savedInstanceState != null) {
            taskDate = savedInstanceState.getParcelable("TaskDate");
            endTaskDate = savedInstanceState.getParcelable("EndTaskDate");
            tempTaskDate = savedInstanceState.getParcelable("TempTaskDate");
        }
    }

    @Override
    protected FragmentIncompleteBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentIncompleteBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first because initListener uses the adapter that initListView creates.
        initData();
        initListener();
    }

    private void initData() {
        // The guard is needed because onViewCreated can run again after onDestroyView unregisters;
        // EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPullView();
        initListView();
        // The purge starts before the requests, but its deletions run on their own thread, so they
        // may still be running when responses arrive.
        refreshTask();
        requestData(tempTaskDate, true);
        // Both dates must be set by onCreate, because they are dereferenced here. For example,
        // month 3 versus month 4 of the same year sends two requests, while the same month sends
        // one.
        if (endTaskDate.getYear() != tempTaskDate.getYear()
                || endTaskDate.getMonth() != tempTaskDate.getMonth()) {
            requestData(endTaskDate, false);
        }
    }

    private void initPullView() {
        // Only pull-to-refresh is enabled; every load-more option is turned off. The header
        // follows the finger at 0.3 of the drag distance and springs back in 300 ms.
        viewBinding.pullView.setEnableRefresh(true);
        viewBinding.pullView.setEnableAutoLoadMore(false);
        viewBinding.pullView.setEnableLoadMore(false);
        viewBinding.pullView.setDragRate(0.3f);
        viewBinding.pullView.setReboundDuration(300);
        viewBinding.pullView.setEnableLoadMoreWhenContentNotFull(false);
        viewBinding.pullView.setEnableOverScrollBounce(true);
        viewBinding.pullView.setEnableFooterFollowWhenNoMoreData(false);
        ClassicsHeader classicsHeader = new ClassicsHeader(mActivity);
        viewBinding.pullView.setRefreshHeader(classicsHeader);
    }

    private void initListView() {
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(mActivity);
        viewBinding.recyclerIncomplete.setLayoutManager(wrapContentLinearLayoutManager);
        adapter = new IncompleteTaskAdapter(mActivity);
        viewBinding.recyclerIncomplete.setAdapter(adapter);

        // Clips the list to a rounded rectangle with a 12dp radius; the outline is rebuilt from
        // the view's current width and height each time it is requested.
        viewBinding.recyclerIncomplete.setClipToOutline(true);
        viewBinding.recyclerIncomplete.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        ImageUtil.get().dp2px(mActivity, 12.0f));
            }
        });
    }

    /**
     * isNow is passed through unchanged to ApiUtil; responses arrive in onSuccess with the
     * REQUEST_INCOMPLETE_TASK tag.
     */
    private void requestData(TaskDate currTaskDate, boolean isNow) {
        //请求未完成任务列表
        ApiUtil.get().requestIncompleteTask(currTaskDate, mActivity, this, isNow);
    }

    private void initListener() {
        adapter.setOnTaskDetailListener(new OnTaskDetailListener() {
            @Override
            public void onDetail(DoWorkingInfo workingInfo) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }

                // Looks for a saved work record for this lift's equipment id, trying the codes
                // 0101, 0102, 0103 and 0104 in that order; the first one found wins.
                TaskWorkingInfo taskWorkingInfo = TaskWorkingHelper
                        .getInstance(mActivity)
                        .getTaskWorkingInfo(workingInfo.getTaskLift().getEquipmentId(), "0101");
                if (taskWorkingInfo == null) {
                    taskWorkingInfo = TaskWorkingHelper
                            .getInstance(mActivity)
                            .getTaskWorkingInfo(workingInfo.getTaskLift().getEquipmentId(), "0102");
                }
                if (taskWorkingInfo == null) {
                    taskWorkingInfo = TaskWorkingHelper
                            .getInstance(mActivity)
                            .getTaskWorkingInfo(workingInfo.getTaskLift().getEquipmentId(), "0103");
                }
                if (taskWorkingInfo == null) {
                    taskWorkingInfo = TaskWorkingHelper
                            .getInstance(mActivity)
                            .getTaskWorkingInfo(workingInfo.getTaskLift().getEquipmentId(), "0104");
                }

                if (taskWorkingInfo != null) {
                    LogUtil.e("Data", "===================getLongitude=" + taskWorkingInfo.getLongitude());
                    LogUtil.e("Data", "===================getLatitude=" + taskWorkingInfo.getLatitude());
                    LogUtil.e("Data", "===================getMotorRoom=" + taskWorkingInfo.getMotorRoom());
                    //继续已缓存的作业
                    Intent intent = new Intent(mActivity, DoTaskWorkingActivity.class);
                    // Only the record's database id is passed, and the opened activity must load
                    // the record by that id; the other branch passes the DoWorkingInfo object
                    // itself with FromType "Task".
                    intent.putExtra("WorkingInfo", taskWorkingInfo.get_id());
                    startActivity(intent);
                } else {
                    //跳转任务详情界面
                    Intent intent = new Intent(mActivity, TaskDetailActivity.class);
                    intent.putExtra("WorkingInfo", workingInfo);
                    intent.putExtra("FromType", "Task");
                    startActivity(intent);
                }
            }
        });
        viewBinding.pullView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // On a rapid repeat the header is closed here, because no request will call
                // finishRefresh later.
                if (AppUtil.isFastDoubleClick()) {
                    refreshLayout.finishRefresh();
                    return;
                }

                // A refresh always reloads taskDate, not the day currently shown, with isNow
                // false.
                requestData(taskDate, false);
            }
        });
    }

    @Override
    public void onSuccess(int tag, CommonResp resp) {
        // Responses that arrive after the activity has gone or is finishing are dropped before any
        // view is touched.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        super.onSuccess(tag, resp);
        if (tag == RequestCode.REQUEST_INCOMPLETE_TASK) {
            handleIncompleteTaskResponse(resp);
        }
    }

    private void handleIncompleteTaskResponse(CommonResp resp) {
        // The header is closed first, so it also stops on an error code.
        viewBinding.pullView.finishRefresh();
        if (AppUtil.checkCode(resp)) {
            // If the displayed day is in taskDate's or endTaskDate's month, the response is merged
            // into dataMap; putAll overwrites days that are already present. Days from other
            // months are shown but not kept, so returning to them requests them again. The casts
            // assume resp.getData() holds a day-to-map structure.
            if ((tempTaskDate.getYear() == taskDate.getYear()
                    && tempTaskDate.getMonth() == taskDate.getMonth())
                    || (tempTaskDate.getYear() == endTaskDate.getYear()
                    && tempTaskDate.getMonth() == endTaskDate.getMonth())) {
                if (dataMap == null || dataMap.isEmpty()) {
                    dataMap = (Map<String, Map<String, MyLiftsInfo>>) resp.getData();
                } else {
                    Map<String, Map<String, MyLiftsInfo>> data = (Map<String, Map<String, MyLiftsInfo>>) resp.getData();
                    dataMap.putAll(data);
                }
                LogUtil.e("RequestData", "===1==:" + dataMap.size());
                LogUtil.e("RequestData", "===1==:" + GsonUtil.buildGson().toJson(dataMap));
                handleData(dataMap, tempTaskDate, true);
            } else {
                Map<String, Map<String, MyLiftsInfo>> data = (Map<String, Map<String, MyLiftsInfo>>) resp.getData();
                LogUtil.e("RequestData", "===2==:" + data.size());
                LogUtil.e("RequestData", "===2==:" + GsonUtil.buildGson().toJson(data));
                handleData(data, tempTaskDate, true);
            }
        } else {
            String message = AppUtil.getErrorMsg(resp, "获取数据失败");
            Toast.show(mActivity, message);
        }
    }

    /**
     * The tempTaskDate parameter hides the field. Every call in this class passes true for isSum,
     * so counts are always posted after display.
     */
    private void handleData(Map<String, Map<String, MyLiftsInfo>> data, TaskDate tempTaskDate, boolean isSum) {
        if (data != null) {
            // A day missing from the response gives null here and shows the empty view, the same
            // as a day with no entries.
            dataListMap = data.get(tempTaskDate.getCurrentDay());
            if (dataListMap != null && dataListMap.size() > 0) {
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.GONE);
                dataList = new ArrayList<>(dataListMap.values());
                adapter.setData(dataList);
                adapter.notifyDataSetChanged();
            } else {
                adapter.setData(null);
                adapter.notifyDataSetChanged();
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);
            }
            if (isSum) {
                handleCountByDate(data);
            }
        } else {
            adapter.setData(null);
            adapter.notifyDataSetChanged();
            viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    //统计每天的升降梯数量
    private void handleCountByDate(Map<String, Map<String, MyLiftsInfo>> data) {
        if (data == null) {
            return;
        }

        Map<String, Integer> dateByMap = new HashMap<>();
        for (Map.Entry<String, Map<String, MyLiftsInfo>> entry : data.entrySet()) {
            Map<String, MyLiftsInfo> dataMap = entry.getValue();
            int count = 0;
            if (dataMap != null) {
                for (Map.Entry<String, MyLiftsInfo> infoEntry : dataMap.entrySet()) {
                    MyLiftsInfo myLiftsInfo = infoEntry.getValue();
                    if (myLiftsInfo != null && myLiftsInfo.getTaskLifts() != null) {
                        count += myLiftsInfo.getTaskLifts() != null
                                ? myLiftsInfo.getTaskLifts().size() : 0;
                    }
                }
            }
            dateByMap.put(entry.getKey(), count);
        }
        int index = 0;
        // Index 0 identifies this fragment's channel, the same index that
        // onEventMainThread(TaskDateEvent) accepts.
        EventBus.getDefault().post(new TaskFlagEvent(dateByMap, index));
    }

    //日期切换事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaskDateEvent taskDateEvent) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        int index = 0;
        if (taskDateEvent.getIndex() == index) {
            LogUtil.e("Data", "========:" + GsonUtil.buildGson().toJson(taskDateEvent));
            tempTaskDate = taskDateEvent.getTaskDate();
            if (tempTaskDate.getYear() == taskDate.getYear()
                    && tempTaskDate.getMonth() == taskDate.getMonth()) {
                handleData(dataMap, tempTaskDate, true);
            } else if (dataMap != null && dataMap.containsKey(tempTaskDate.getCurrentDay())) {
                handleData(dataMap, tempTaskDate, true);
            } else {
                requestData(tempTaskDate, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshTaskEvent refreshTaskEvent) {
        LogUtil.e("Data", "================inComplete========RefreshTaskEvent====");
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        if (refreshTaskEvent.isRefresh()) {
            LogUtil.e("Data", "================inComplete========requestData====");
            requestData(taskDate, false);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in initData, so events stop once no view
        // exists, since the handlers touch viewBinding.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Clears outState before writing, so only the three dates and whatever super adds are
        // saved.
        outState.clear();
        outState.putParcelable("TaskDate", taskDate);
        outState.putParcelable("EndTaskDate", endTaskDate);
        outState.putParcelable("TempTaskDate", tempTaskDate);
        super.onSaveInstanceState(outState);
    }

    //清理超过缓存时间的本地任务
    private void refreshTask() {
        List<TaskWorkingInfo> tempList = TaskWorkingHelper.getInstance(mActivity).getTaskWorkingInfoList();
        if (tempList != null && tempList.size() > 0) {
            dataList = new ArrayList<>();
            long currentTime = System.currentTimeMillis();
            Executors.newSingleThreadExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    for (TaskWorkingInfo taskWorkingInfo : tempList) {
                        long addTime = taskWorkingInfo.getAddTime();
                        if (currentTime - addTime > CACHE_TIME) {
                            deleteWork(taskWorkingInfo);
                        }
                    }
                }
            });
        }
    }

    /**
     * Deletes children before the parent: for each item, the image files and then that item's
     * image rows; next the record-level image files and rows; then the item rows by record id; and
     * last the record itself. The lists are reset before they are read. Image and item cleanup
     * happens only when getMaintainItems is non-null, but the record is deleted in every case.
     */
    private void deleteWork(TaskWorkingInfo taskWorkingInfo) {
        taskWorkingInfo.resetMaintainItems();
        taskWorkingInfo.resetMaintainItemFiles();
        List<TaskWorkingItem> maintainItemList = taskWorkingInfo.getMaintainItems();
        if (maintainItemList != null) {
            for (TaskWorkingItem taskWorkingItem : maintainItemList) {
                taskWorkingItem.resetMaintainItemFiles();
                List<TaskWorkingItemImage> imageList = taskWorkingItem.getMaintainItemFiles();
                if (imageList != null) {
                    for (TaskWorkingItemImage itemImage : imageList) {
                        //删除File
                        FileUtil.get().deleteFile(itemImage.getFilePath());
                    }
                }
                //删除Db
                TaskWorkingItemImageHelper.getInstance(mActivity)
                        .deleteTaskWorkingItemImageByItemId(taskWorkingItem.getDeviceId(), taskWorkingItem.get_id());
            }

            List<TaskWorkingImage> imageList = taskWorkingInfo.getMaintainItemFiles();
            if (imageList != null) {
                for (TaskWorkingImage itemImage : imageList) {
                    //删除File
                    FileUtil.get().deleteFile(itemImage.getFilePath());
                }
            }
            //删除Db
            TaskWorkingImageHelper.getInstance(mActivity)
                    .deleteTaskWorkingImageByItemId(taskWorkingInfo.get_id());

            //删除Item
            TaskWorkingItemHelper.getInstance(mActivity)
                    .deleteTaskWorkingItemByDeviceId(taskWorkingInfo.get_id());
        }
        //删除TaskWorkingInfo
        TaskWorkingHelper.getInstance(mActivity).deleteTaskWorkingInfo(taskWorkingInfo);
    }
}
