/*
 * Shows one working task's maintenance items for a single tab in a list and keeps their results,
 * counters and stored copy in step as the user marks them. Arguments carry only the task id and
 * tab label, so onCreate reloads the task, and onViewCreated registers with EventBus, builds the
 * adapter, loads the list and then wires the listeners. Result changes from the adapter or the
 * check-all box pass through checkWorkItem or handelCheckAll, which recount, save the whole list
 * and post a RefreshResultEvent. Remark and reload events arrive on the main thread until
 * onDestroyView unregisters.
 */
package com.telretec.javaelevatormaintenance.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.WorkingItemAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.databinding.FragmentMaintenanceItemBinding;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItem;
import com.telretec.javaelevatormaintenance.db.util.GreenDaoManager;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemHelper;
import com.telretec.javaelevatormaintenance.dialog.TaskRemarkDialog;
import com.telretec.javaelevatormaintenance.event.RefreshResultEvent;
import com.telretec.javaelevatormaintenance.event.ScrollEvent;
import com.telretec.javaelevatormaintenance.event.TaskWorkingItemEvent;
import com.telretec.javaelevatormaintenance.event.UpdateItemEvent;
import com.telretec.javaelevatormaintenance.listener.OnWorkingItemListener;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaintenanceItemFragment extends BaseFragment<FragmentMaintenanceItemBinding> {

    /**
     * Stays null when there are no arguments or no stored task matches the id, and updateUI then
     * does nothing.
     */
    private TaskWorkingInfo workingInfo;
    /**
     * The same list object is handed to the adapter, so results changed here show after the next
     * refresh.
     */
    private List<TaskWorkingItem> itemList;   // 保养项目列表
    private WorkingItemAdapter adapter;
    private TaskWorkingItem currentItem;   //   当前查看的任务项
    private int currentItemIndex = 0; // 当前查看的任务项的索引
    /**
     * Rebuilt from zero on every updateNoPass call, never adjusted incrementally.
     */
    private int noPassCount = 0;         // 不合格项目个数
    /**
     * Compared against the maintenance label to choose where the items are loaded from.
     */
    private String tabType;               // 保养项目标签

    public MaintenanceItemFragment() {
    }

    /**
     * Only the task id is stored, so the task must already have one, and the fragment later works
     * on a fresh copy read from the database.
     */
    public static MaintenanceItemFragment newInstance(TaskWorkingInfo taskWorkingInfo, String tab) {
        MaintenanceItemFragment fragment = new MaintenanceItemFragment();
        Bundle args = new Bundle();
        args.putLong("WorkingInfo", taskWorkingInfo.get_id());
        args.putString("TabType", tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getLong yields 0 when the key is absent, and that id is then looked up like
            // any other.
            Long workingInfoId = getArguments().getLong("WorkingInfo");
            workingInfo = TaskWorkingHelper.getInstance(mActivity).getTaskWorkingInfoById(workingInfoId);
            tabType = getArguments().getString("TabType");
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData has to run first because initListener attaches a listener to the adapter that
        // initListView creates.
        initData();
        initListener();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // EventBus throws if the same subscriber registers twice, so a recreated view checks
        // first.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initListView();
        updateUI();
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mActivity);
        viewBinding.recyclerItem.setLayoutManager(layoutManager);
        adapter = new WorkingItemAdapter(mActivity);
        viewBinding.recyclerItem.setAdapter(adapter);
    }

    /**
     * 注册接口监听器
     */
    private void initListener() {
        viewBinding.recyclerItem.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only idle (0) and dragging (1) are reported; the settling state posts nothing.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 通知滚动已停止
                        EventBus.getDefault().post(new ScrollEvent(0));
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 通知正在拖动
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
            public void showRemark(int position, TaskWorkingItem item) {
                // Rapid repeat taps are dropped so only one remark dialog opens.
                if (AppUtil.isFastDoubleClick())
                    return;

                currentItem = item;
                currentItemIndex = position;
                showRemarkDialog(position, item);
            }
        });

        viewBinding.checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // checkWorkItem also calls setChecked, which fires this listener; only a real
                // press may rewrite every item's result.
                if (!viewBinding.checkAll.isPressed()) {
                    return;
                }
                handelCheckAll(isChecked);
            }
        });
    }

    /**
     * 更新界面数据
     */
    private void updateUI() {
        if (workingInfo == null)
            return;
        // The maintenance tab reads the task's related item list: the reset drops the cached list
        // and the attached session lets the getter query it again. Other tabs query items by task
        // id and tab label.
        if (getString(R.string.maintenance).equals(tabType)) {
            workingInfo.resetMaintainItems();
            workingInfo.__setDaoSession(GreenDaoManager.getInstance(mActivity).getSession());
            itemList = workingInfo.getMaintainItems();
        } else {
            itemList = TaskWorkingItemHelper.getInstance(mActivity).getTaskWorkingItemList(workingInfo.get_id(), tabType);
        }

        // An empty result leaves the adapter, counters and box as they were.
        if (itemList == null || itemList.size() <= 0) {
            return;
        }

        // 统计不合格项目个数
        updateNoPass(itemList);

        adapter.setData(itemList);
        notifyDataSetChanged();

        // 更新页面状态
        checkWorkItem(itemList);
    }

    /**
     * 更新不合格项目个数
     */
    private void updateNoPass(List<TaskWorkingItem> itemList) {
        if (itemList != null) {
            noPassCount = 0;
            for (TaskWorkingItem item : itemList) {
                if ("\u9700\u66f4\u6362".equals(item.getItemResult())) {
                    noPassCount++;
                }
            }
        }
        viewBinding.tvNonPass.setText(getString(R.string.non_pass, String.valueOf(noPassCount)));
    }

    /**
     * 稍微处理回显结果，显示在界面上
     */
    private void checkWorkItem(List<TaskWorkingItem> itemList) {
        if (itemList != null) {

            int itemSize = itemList != null ? itemList.size() : 0;
            boolean isCheckAll = true;

            for (TaskWorkingItem item : itemList) {
                if (!"\u5df2\u4fdd\u517b".equals(item.getItemResult())
                        && !"\u65e0\u6b64\u9879".equals(item.getItemResult())) {
                    isCheckAll = false;
                }
                if ("\u65e0\u6b64\u9879".equals(item.getItemResult())) {
                    itemSize--;
                }
            }

            notifyDataSetChanged();
            updateNoPass(itemList);
            viewBinding.checkAll.setChecked(isCheckAll);
            viewBinding.tvAllItemNum.setText(getString(R.string.all_item_num, String.valueOf(itemSize)));

            // 保存临时的数据
            TaskWorkingItemHelper.getInstance(mActivity).addTaskWorkingItemList(itemList);
            EventBus.getDefault().post(new RefreshResultEvent());
        }
    }

    /**
     * 显示备注说明对话框
     */
    private void showRemarkDialog(int position, TaskWorkingItem item) {
        TaskRemarkDialog dialog = new TaskRemarkDialog();
        Bundle args = new Bundle();
        args.putLong("WorkingInfo", workingInfo.get_id());
        args.putInt("WorkingItemIndex", position);
        args.putLong("WorkingItemInfo", item.get_id());
        dialog.setArguments(args);
        dialog.show(getParentFragmentManager(), "RemarkDialog");
        dialog.setCancelable(false);
    }

    /**
     * 全选
     */
    private void handelCheckAll(boolean isChecked) {
        if (itemList != null) {
            for (TaskWorkingItem item : itemList) {
                if (!"\u65e0\u6b64\u9879".equals(item.getItemResult())) {
                    item.setItemResult(isChecked ? "\u5df2\u4fdd\u517b" : "");
                }
            }
            notifyDataSetChanged();
            updateNoPass(itemList);

            // 保存临时的数据
            TaskWorkingItemHelper.getInstance(mActivity).addTaskWorkingItemList(itemList);
            EventBus.getDefault().post(new RefreshResultEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaskWorkingItemEvent event) {
        // Drops events that arrive while the activity is gone or closing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        TaskWorkingItem item = event.getTaskWorkingItem();
        handleUpdateItem(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateItemEvent event) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // Reloads the list from the database, replacing itemList and the adapter's data.
        updateUI();
    }

    /**
     * 更新任务项
     */
    private void handleUpdateItem(TaskWorkingItem item) {
        // Items are matched by name, so every item sharing that name receives the remark. The file
        // reset drops the cached photo list so it reloads on next access. Nothing is saved or
        // posted here.
        if (itemList != null) {
            for (TaskWorkingItem i : itemList) {
                // The dialog saved its own copy of the item: take over its remark and photos, or the
                // next save of this list writes the old remark back.
                if (i.getItemName().equals(item.getItemName())) {
                    i.setRemarks(item.getRemarks());
                    i.resetMaintainItemFiles();
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * The refresh is queued on the RecyclerView and runs after the current call returns rather
     * than inside it.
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

    /**
     * Unregisters together with the view, since the handlers write to view bindings.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected FragmentMaintenanceItemBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentMaintenanceItemBinding.inflate(inflater, viewGroup, false);
    }
}
