/*
 * Shows and edits the maintenance checklist for one work record stored in the local database. The
 * record is loaded by id in onCreate and its saved items are shown at once; then the server's item
 * list is requested and merged into itemList, which every later change edits. Server responses and
 * updated items arriving through EventBus end in checkWorkItem, which recounts the totals, syncs
 * the select-all box and saves the list. The select-all toggle rewrites results and saves
 * directly. The next-step button posts a StepEvent for the host to move on.
 */
package com.telretec.javaelevatormaintenance.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.base.net.CommonResp;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.base.util.Toast;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.WorkingItemAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.data.TaskItem;
import com.telretec.javaelevatormaintenance.databinding.FragmentTaskWorkingBinding;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItem;
import com.telretec.javaelevatormaintenance.db.util.GreenDaoManager;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemHelper;
import com.telretec.javaelevatormaintenance.dialog.TaskRemarkDialog;
import com.telretec.javaelevatormaintenance.event.ScrollEvent;
import com.telretec.javaelevatormaintenance.event.StepEvent;
import com.telretec.javaelevatormaintenance.event.TaskWorkingItemEvent;
import com.telretec.javaelevatormaintenance.listener.OnWorkingItemListener;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskWorkingFragment extends BaseFragment<FragmentTaskWorkingBinding> {

    /**
     * Loaded in onCreate from the id in the arguments; initData reads it without a null check.
     */
    private TaskWorkingInfo workingInfo;
    private WorkingItemAdapter adapter;
    /**
     * Working copy of the checklist; handTaskItem replaces it with the merged list and
     * handleUpdateItem swaps entries in place.
     */
    private List<TaskWorkingItem> itemList;
    /**
     * The item and position the remark dialog was last opened for.
     */
    private TaskWorkingItem currentItem;
    private int currentItemIndex = 0;
    /**
     * Recomputed from zero on each updateNoPass call, so it never carries over between lists.
     */
    private int noPassCount = 0;

    /**
     * Only the database id goes into the arguments, so the record must already be saved and is
     * reloaded in onCreate.
     */
    public static TaskWorkingFragment newInstance(TaskWorkingInfo workingInfo) {
        TaskWorkingFragment fragment = new TaskWorkingFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("WorkingInfo", workingInfo.get_id());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Long id = getArguments().getLong("WorkingInfo");
            workingInfo = TaskWorkingHelper.getInstance(mActivity).getTaskWorkingInfoById(id);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run before initListener, because initListener uses the adapter that
        // initListView creates.
        initData();
        initListener();
    }

    private void initData() {
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initListView();
        // Saved items are shown before the network request, so the list is filled while the
        // response is pending.
        updateUI();

        // The result arrives in onSuccess under REQUEST_TASK_ITEM_CODE.
        ApiUtil.get().requestTaskItem(workingInfo.getEquVarietyCode(), workingInfo.getMaintainCycle(),
                mActivity, this);
    }

    private void initListener() {

        viewBinding.btnNextStep.setOnClickListener(this);

        viewBinding.recyclerItem.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Posts 1 when the user starts dragging and 0 when scrolling stops; the settling
                // state posts nothing.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        EventBus.getDefault().post(new ScrollEvent(0));
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        EventBus.getDefault().post(new ScrollEvent(1));
                        break;
                }
            }
        });

        adapter.setOnWorkingItemListener(new OnWorkingItemListener() {
            @Override
            public void checkAll(List<TaskWorkingItem> itemList) {
                checkWorkItem(itemList);
            }

            @Override
            public void showRemark(int index, TaskWorkingItem item) {
                currentItem = item;
                currentItemIndex = index;
                showRemarkDialog(index, item);
            }
        });

        viewBinding.checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // only react to the user's own taps, not to setChecked from code
                if (!viewBinding.checkAll.isPressed()) {
                    return;
                }
                handelCheckAll(isChecked);
            }
        });
    }

    private void initListView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mActivity);
        viewBinding.recyclerItem.setLayoutManager(layoutManager);
        adapter = new WorkingItemAdapter(mActivity);
        viewBinding.recyclerItem.setAdapter(adapter);
    }

    /**
     * Attaching the session lets the greenDAO entity resolve getMaintainItems from the database.
     * An empty or null item list leaves the adapter and counters untouched.
     */
    private void updateUI() {
        if (workingInfo != null) {
            workingInfo.__setDaoSession(GreenDaoManager.getInstance(mActivity).getSession());
            itemList = workingInfo.getMaintainItems();
            if (itemList != null && itemList.size() > 0) {
                updateNoPass(itemList);
                adapter.setData(itemList);
                notifyDataSetChanged();
                checkWorkItem(itemList);
            }
        }
    }

    /**
     * For results "需更换", "已保养", "需更换" the count is 2. With a null list the label still refreshes,
     * showing the previous count.
     */
    private void updateNoPass(List<TaskWorkingItem> itemList) {
        if (itemList != null) {
            noPassCount = 0;
            for (TaskWorkingItem item : itemList) {
                if ("需更换".equals(item.getItemResult())) {
                    noPassCount++;
                }
            }
        }
        viewBinding.tvNonPass.setText(getString(R.string.non_pass, String.valueOf(noPassCount)));
    }

    /**
     * The total excludes "无此项" items, and the box counts as all checked only if every item is
     * "已保养" or "无此项". For results "已保养", "无此项", "" the total is 2 and the box is off. An empty
     * list gives 0 and on.
     */
    private void checkWorkItem(List<TaskWorkingItem> dataList) {
        if (dataList != null) {
            int workingConfirmCount = 0;
            if (dataList != null) {
                workingConfirmCount = dataList.size();
            }
            boolean checkAll = true;
            for (TaskWorkingItem item : dataList) {
                if (!"已保养".equals(item.getItemResult()) && !"无此项".equals(item.getItemResult())) {
                    checkAll = false;
                }
                if ("无此项".equals(item.getItemResult())) {
                    workingConfirmCount--;
                }
            }
            notifyDataSetChanged();
            updateNoPass(dataList);
            // This setChecked does not loop back into handelCheckAll, because the listener ignores
            // changes made while the box is not pressed.
            viewBinding.checkAll.setChecked(checkAll);
            viewBinding.tvAllItemNum.setText(getString(R.string.all_item_num, String.valueOf(workingConfirmCount)));
            // The whole list is written on every check, not just the changed item.
            TaskWorkingItemHelper.getInstance(mActivity).addTaskWorkingItemList(dataList);
        }
    }

    /**
     * Ids and the index are passed instead of objects, so the dialog can load the record and item
     * itself.
     */
    private void showRemarkDialog(int index, TaskWorkingItem item) {
        TaskRemarkDialog remarkDialog = new TaskRemarkDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("WorkingInfo", workingInfo.get_id());
        bundle.putInt("WorkingItemIndex", index);
        bundle.putLong("WorkingItemInfo", item.get_id());
        remarkDialog.setArguments(bundle);
        remarkDialog.show(getParentFragmentManager(), "RemarkDialog");
        remarkDialog.setCancelable(false);
    }

    /**
     * "无此项" items keep their result. All others become "已保养" when checked and an empty result when
     * unchecked. The total label is not touched, since it depends only on the "无此项" items, which
     * stay the same.
     */
    private void handelCheckAll(boolean isChecked) {
        if (itemList != null) {
            for (TaskWorkingItem item : itemList) {
                if (!"无此项".equals(item.getItemResult())) {
                    item.setItemResult(isChecked ? "已保养" : "");
                }
            }

            notifyDataSetChanged();
            updateNoPass(itemList);
            TaskWorkingItemHelper.getInstance(mActivity).addTaskWorkingItemList(itemList);
        }
    }

    /**
     * MAIN thread mode keeps list edits and view updates on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaskWorkingItemEvent event) {
        // Events arriving while the activity is finishing are dropped.
        if (mActivity != null && !mActivity.isFinishing()) {
            TaskWorkingItem item = event.getTaskWorkingItem();
            handleUpdateItem(item);
        }
    }

    /**
     * Items are matched by name, and every entry with that name is replaced before the totals are
     * recomputed and saved.
     */
    private void handleUpdateItem(TaskWorkingItem workingItem) {
        if (itemList != null) {
            for (int i = 0; i < itemList.size(); i++) {
                if (itemList.get(i).getItemName().equals(workingItem.getItemName())) {
                    itemList.set(i, workingItem);
                }
            }
            notifyDataSetChanged();
            checkWorkItem(itemList);
        }
    }

    @Override
    public void onSuccess(int action, CommonResp commonResp) {
        if (mActivity != null && !mActivity.isFinishing()) {
            // The base handler runs only while the activity is alive, like the dispatch below it.
            super.onSuccess(action, commonResp);
            switch (action) {
                case RequestCode.REQUEST_TASK_ITEM_CODE:
                    handleTaskItemResponse(commonResp);
                    break;
            }
        }
    }

    private void handleTaskItemResponse(CommonResp commonResp) {
        if (AppUtil.checkCode(commonResp)) {
            List<TaskItem> taskItemList = (List<TaskItem>) commonResp.getData();
            handTaskItem(taskItemList);
        } else {
            // The second argument is the fallback message when the response carries none.
            String msg = AppUtil.getErrorMsg(commonResp, "获取维保项数据失败!");
            Toast.show(mActivity, msg);
        }
    }

    /**
     * The server items are merged with the current list under this record's id. The stored items
     * for the record are then deleted. checkWorkItem saves the merged list afterwards, so the
     * delete must come before it, or the fresh rows would be wiped.
     */
    private void handTaskItem(List<TaskItem> taskItemList) {
        if (taskItemList != null) {
            itemList = AppUtil.getMaintainItems2(taskItemList, itemList, workingInfo.get_id());
            TaskWorkingItemHelper.getInstance(mActivity).deleteTaskWorkingItemByDeviceId(workingInfo.get_id());
            updateNoPass(itemList);
            adapter.setData(itemList);
            notifyDataSetChanged();
            checkWorkItem(itemList);
        }
    }

    /**
     * The refresh is posted to the RecyclerView's queue, so it runs after the current layout or
     * scroll pass. It is skipped once the activity is finishing.
     */
    private void notifyDataSetChanged() {
        if (mActivity != null && !mActivity.isFinishing()) {
            viewBinding.recyclerItem.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();

        // Rapid repeat taps are dropped, so one press posts only one step event.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }

        // StepEvent(1) asks the host to go to the next step; this fragment saves nothing extra
        // here.
        if (viewId == R.id.btn_next_step) {
            EventBus.getDefault().post(new StepEvent(1));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // This matches the registration in initData, so a recreated view registers again cleanly.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected FragmentTaskWorkingBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The view is not attached to the container here; the fragment system adds it.
        return FragmentTaskWorkingBinding.inflate(inflater, container, false);
    }
}
