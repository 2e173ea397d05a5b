/*
 * Lists a maintenance worker's incomplete tasks for a selected date, and sends each tap either to
 * resuming locally saved work or to the task detail screen. initData registers for EventBus
 * events, starts a background prune of locally saved work older than CACHE_TIME, then requests the
 * list. The response arrives in onSuccess, which replaces dataList and the adapter contents.
 * tempTaskDate holds the date last requested: it comes from the arguments or saved state, is
 * replaced by a TaskDateEvent with index 0, and is reused by pull-to-refresh and RefreshTaskEvent.
 * After each successful load the list size is posted as a TaskFlagEvent.
 */
package com.telretec.javaelevatormaintenance.fragment.wx;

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
import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.adapter.WXTaskItemAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.IncompleteTaskInfo;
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
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.ui.task.WXDoTaskWorkingActivity;
import com.telretec.javaelevatormaintenance.ui.task.WXTaskDetailActivity;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.ImageUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXIncompleteFragment extends BaseFragment<FragmentIncompleteBinding> {

    /**
     * Start date from the arguments; it is saved and restored but is not itself used to request
     * data.
     */
    private TaskDate taskDate;
    private TaskDate endTaskDate;
    /**
     * Date of the most recent request, so that refreshes reload the same day the user last picked.
     */
    private TaskDate tempTaskDate;
    private WXTaskItemAdapter adapter;
    /**
     * 300 * 60 * 1000 = 18,000,000 ms, or five hours, which fits in an int.
     */
    public static final int CACHE_TIME = 300 * 60 * 1000;
    private Map<String, Map<String, MyLiftsInfo>> dataMap;
    private Map<String, MyLiftsInfo> dataListMap;
    /**
     * Must hold the same list the adapter shows, because click positions index into it.
     */
    private List<IncompleteTaskInfo> dataList;

    public static WXIncompleteFragment newInstance(TaskDate taskDate, TaskDate endTaskDate) {
        WXIncompleteFragment fragment = new WXIncompleteFragment();
        Bundle args = new Bundle();
        args.putParcelable("TaskDate", taskDate);
        args.putParcelable("EndTaskDate", endTaskDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments take priority; saved state is read only when there are no arguments, and there
        // tempTaskDate is restored separately instead of reset to taskDate.
        if (getArguments() != null) {
            taskDate = getArguments().getParcelable("TaskDate");
            endTaskDate = getArguments().getParcelable("EndTaskDate");
            tempTaskDate = taskDate;
        } else if (savedInstanceState != null){
            taskDate = savedInstanceState.getParcelable("TaskDate");
            endTaskDate = savedInstanceState.getParcelable("EndTaskDate");
            tempTaskDate = savedInstanceState.getParcelable("TempTaskDate");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        // EventBus rejects a second registration of the same subscriber, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPullView();
        initListView();
        // Runs before the request; when local work exists it sets dataList to an empty list until
        // the response replaces it.
        refreshTask();
        requestData(tempTaskDate, true);
    }

    private void initPullView() {
        viewBinding.pullView.setEnableRefresh(true);
        viewBinding.pullView.setEnableAutoLoadMore(false);
        viewBinding.pullView.setEnableLoadMore(false);
        viewBinding.pullView.setDragRate(0.3f);
        viewBinding.pullView.setReboundDuration(300);
        viewBinding.pullView.setEnableLoadMoreWhenContentNotFull(false);
        viewBinding.pullView.setEnableOverScrollBounce(true);
        viewBinding.pullView.setEnableFooterFollowWhenNoMoreData(false);
        ClassicsHeader header = new ClassicsHeader(mActivity);
        viewBinding.pullView.setRefreshHeader(header);
    }

    private void initListView() {
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mActivity);
        viewBinding.recyclerIncomplete.setLayoutManager(manager);
        adapter = new WXTaskItemAdapter(mActivity);
        viewBinding.recyclerIncomplete.setAdapter(adapter);
        // Clips the list to a rounded rectangle with a 12 dp radius, computed from the view's
        // current size each time the outline is requested.
        viewBinding.recyclerIncomplete.setClipToOutline(true);
        viewBinding.recyclerIncomplete.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(
                        0, 0,
                        view.getWidth(), view.getHeight(),
                        ImageUtil.get().dp2px(mActivity, 12.0f)
                );
            }
        });
    }

    private void requestData(TaskDate taskDate, boolean showLoading) {
        // The response is delivered back to this fragment's onSuccess under the incomplete-task
        // request code.
        ApiUtil.get().requestWXIncompleteTask(taskDate, mActivity, this, showLoading);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                // Uses dataList, the list last passed to the adapter, so positions line up with
                // the shown rows.
                IncompleteTaskInfo taskInfo = dataList.get(position);
                // Looks for locally saved work for this equipment under four codes in fixed order;
                // the first match wins.
                TaskWorkingInfo existInfo = TaskWorkingHelper.getInstance(mActivity).getTaskWorkingInfo(taskInfo.getEquipmentId(), "0101");
                if (existInfo == null) {
                    existInfo = TaskWorkingHelper.getInstance(mActivity).getTaskWorkingInfo(taskInfo.getEquipmentId(), "0102");
                }
                if (existInfo == null) {
                    existInfo = TaskWorkingHelper.getInstance(mActivity).getTaskWorkingInfo(taskInfo.getEquipmentId(), "0103");
                }
                if (existInfo == null) {
                    existInfo = TaskWorkingHelper.getInstance(mActivity).getTaskWorkingInfo(taskInfo.getEquipmentId(), "0104");
                }
                // Saved work resumes the working screen by its local _id; otherwise the detail
                // screen gets the task itself, with "Task" as FromType.
                if (existInfo != null) {
                    LogUtil.e("Data", "===================getLongitude=" + existInfo.getLongitude());
                    LogUtil.e("Data", "===================getLatitude=" + existInfo.getLatitude());
                    LogUtil.e("Data", "===================getMotorRoom=" + existInfo.getMotorRoom());
                    Intent intent = new Intent(mActivity, WXDoTaskWorkingActivity.class);
                    intent.putExtra("WorkingInfo", existInfo.get_id());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, WXTaskDetailActivity.class);
                    intent.putExtra("InCompleteWorkingInfo", taskInfo);
                    intent.putExtra("FromType", "Task");
                    startActivity(intent);
                }
            }
        });
        viewBinding.pullView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A fast repeat pull still finishes the refresh so the header doesn't stay in its
                // refreshing state.
                if (AppUtil.isFastDoubleClick()) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // Pull-to-refresh and RefreshTaskEvent request tempTaskDate, the date last
                // requested.
                requestData(tempTaskDate, false);
            }
        });
    }

    @Override
    public void onSuccess(int reqCode, CommonResp data) {
        // Responses that arrive after the activity is gone or finishing are dropped before any
        // view is touched.
        if (mActivity == null || mActivity.isFinishing()) return;
        super.onSuccess(reqCode, data);
        switch (reqCode){
            case RequestCode.REQUEST_INCOMPLETE_TASK:
                handleIncompleteTaskResponse(data);
                break;
        }
    }

    private void handleIncompleteTaskResponse(CommonResp data) {
        // Stops the refresh header first, so it ends on both success and failure.
        viewBinding.pullView.finishRefresh();
        if (AppUtil.checkCode(data)) {
            // A null or empty result clears the adapter and shows the empty layout instead of the
            // list.
            dataList = (List<IncompleteTaskInfo>) data.getData();
            if (dataList != null && !dataList.isEmpty()) {
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.GONE);
                adapter.setData(dataList);
                adapter.notifyDataSetChanged();
            } else {
                adapter.setData(null);
                adapter.notifyDataSetChanged();
                viewBinding.layoutEmpty.layoutEmpty.setVisibility(View.VISIBLE);
            }
            int size = 0;
            if (dataList != null) {
                size = dataList.size();
            }
            // Posts the task count, 0 when the list is null, with a fixed second argument of 0.
            EventBus.getDefault().post(new TaskFlagEvent(size, 0));
        } else {
            // The fixed fallback message is shown when the response carries no error text.
            String error = AppUtil.getErrorMsg(data, "获取数据失败");
            Toast.show(mActivity, error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaskDateEvent event) {
        if (mActivity == null || mActivity.isFinishing()) return;
        // Only date events with index 0 are handled here; the new date becomes tempTaskDate and is
        // requested with the loading indicator.
        if (event.getIndex() == 0) {
            LogUtil.e("Data", "========:" + GsonUtil.buildGson().toJson(event));
            tempTaskDate = event.getTaskDate();
            requestData(tempTaskDate, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshTaskEvent event){
        LogUtil.e("Data", "================inComplete========RefreshTaskEvent====");
        if (mActivity == null || mActivity.isFinishing()) return;
        // Events whose refresh flag is false are ignored.
        if (event.isRefresh()) {
            LogUtil.e("Data", "================inComplete========requestData====");
            requestData(tempTaskDate, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters with the view because initData registers in onViewCreated, so a re-created
        // view registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The bundle is cleared before the three dates are written, so only they are stored before
        // the superclass saves its state.
        outState.clear();
        outState.putParcelable("TaskDate", taskDate);
        outState.putParcelable("EndTaskDate", endTaskDate);
        outState.putParcelable("TempTaskDate", tempTaskDate);
        super.onSaveInstanceState(outState);
    }

    private void refreshTask() {
        List<TaskWorkingInfo> tempList = TaskWorkingHelper.getInstance(mActivity).getTaskWorkingInfoList();
        // With no locally saved work there is nothing to prune and dataList is left as it was.
        if (tempList != null && tempList.size() > 0) {
            dataList = new ArrayList<>();
            // The time is read once on the calling thread; work added six hours earlier gives
            // 21,600,000 > 18,000,000 and is deleted.
            long currentTime = System.currentTimeMillis();
            // Each call creates its own single-thread executor, so the deletes don't run on the
            // main thread.
            ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
            singleThreadExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    // Remove locally cached work that is older than CACHE_TIME
                    for (TaskWorkingInfo workingInfo : tempList) {
                        long workingTime = workingInfo.getAddTime();
                        if (currentTime - workingTime > CACHE_TIME) {
                            deleteWork(workingInfo);
                        }
                    }
                }
            });
        }
    }

    private void deleteWork(TaskWorkingInfo workingInfo) {
        // The relation lists are reset before they are read, so the getters below return lists
        // fetched afresh.
        workingInfo.resetMaintainItems();
        workingInfo.resetMaintainItemFiles();
        List<TaskWorkingItem> workingItems = workingInfo.getMaintainItems();
        // When there are no items, only the record itself is deleted; its image rows and files are
        // not touched.
        if (workingItems != null) {
            for (TaskWorkingItem item : workingItems) {
                item.resetMaintainItemFiles();
                List<TaskWorkingItemImage> itemImages = item.getMaintainItemFiles();
                if (itemImages != null) {
                    for (TaskWorkingItemImage image : itemImages) {
                        // Files on disk are deleted before the rows that hold their paths, since
                        // the paths are read from those rows.
                        FileUtil.get().deleteFile(image.getFilePath());
                    }
                }
                // Removes this item's image rows once its files are gone.
                TaskWorkingItemImageHelper.getInstance(mActivity).deleteTaskWorkingItemImageByItemId(item.getDeviceId(), item.get_id());
            }
            List<TaskWorkingImage> workingImages = workingInfo.getMaintainItemFiles();
            if (workingImages != null) {
                for (TaskWorkingImage image : workingImages) {
                    FileUtil.get().deleteFile(image.getFilePath());
                }
            }
            // Record-level image rows and then item rows are removed, both keyed by this record's
            // _id.
            TaskWorkingImageHelper.getInstance(mActivity).deleteTaskWorkingImageByItemId(workingInfo.get_id());
            TaskWorkingItemHelper.getInstance(mActivity).deleteTaskWorkingItemByDeviceId(workingInfo.get_id());
        }
        // The record itself is deleted last, after everything read through it.
        TaskWorkingHelper.getInstance(mActivity).deleteTaskWorkingInfo(workingInfo);
    }

    @Override
    protected FragmentIncompleteBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentIncompleteBinding.inflate(inflater, container, false);
    }
}
