/*
 * Shows one tab's list of maintenance work items for a task record, and keeps a tally label, an
 * item-count label and a check-all box in step with them. onCreate reloads the record by id from
 * the arguments. onViewCreated registers with EventBus, builds the RecyclerView, loads the items
 * in updateUI and then wires the listeners. Adapter callbacks, the check-all box and EventBus
 * events all change the shared itemList. Each change path ends by posting a redraw; checkWorkItem
 * and handelCheckAll also write the list back through addTaskWorkingItemList.
 */
package com.telretec.javaelevatormaintenance.fragment.wx;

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
import com.telretec.javaelevatormaintenance.databinding.FragmentWXMaintenanceItemBinding;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItem;
import com.telretec.javaelevatormaintenance.db.util.GreenDaoManager;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingHelper;
import com.telretec.javaelevatormaintenance.db.util.TaskWorkingItemHelper;
import com.telretec.javaelevatormaintenance.dialog.TaskRemarkDialog;
import com.telretec.javaelevatormaintenance.event.ScrollEvent;
import com.telretec.javaelevatormaintenance.event.TaskWorkingItemEvent;
import com.telretec.javaelevatormaintenance.event.UpdateItemEvent;
import com.telretec.javaelevatormaintenance.listener.OnWorkingItemListener;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXMaintenanceItemFragment extends BaseFragment<FragmentWXMaintenanceItemBinding> {

    private WorkingItemAdapter adapter;

    private TaskWorkingInfo workingInfo;
    /**
     * Loaded by updateUI and handed to the adapter; handelCheckAll and handleUpdateItem edit it in
     * place and then redraw, and it stays null until a non-empty load succeeds.
     */
    private List<TaskWorkingItem> itemList;
    private TaskWorkingItem currentItem;
    private int currentItemIndex = 0;

    /**
     * Recounted from zero on every updateNoPass call, so it never carries over between loads.
     */
    private int noPassCount = 0;
    private String tabType;

    /**
     * Only the record's _id goes into the arguments, so workingInfo must be non-null and already
     * hold an id; onCreate fetches the record again from the database.
     */
    public static WXMaintenanceItemFragment newInstance(TaskWorkingInfo workingInfo, String tabType) {
        WXMaintenanceItemFragment fragment = new WXMaintenanceItemFragment();
        Bundle args = new Bundle();
        args.putLong("WorkingInfo", workingInfo.get_id());
        args.putString("TabType", tabType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getLong yields 0 when the key is absent; updateUI does nothing at all while
            // workingInfo is null.
            Long id = getArguments().getLong("WorkingInfo");
            workingInfo = TaskWorkingHelper.getInstance(mActivity).getTaskWorkingInfoById(id);
            tabType = getArguments().getString("TabType");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        // EventBus throws if the same subscriber registers twice, and onViewCreated runs again
        // whenever the view is recreated; onDestroyView undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter must exist before updateUI calls setData and before initListener attaches
        // the adapter listener, which is why initData runs first in onViewCreated.
        initListView();
        updateUI();
    }

    private void initListView() {
        WrapContentLinearLayoutManager wcllm = new WrapContentLinearLayoutManager(mActivity);
        viewBinding.recyclerItem.setLayoutManager(wcllm);
        adapter = new WorkingItemAdapter(mActivity);
        viewBinding.recyclerItem.setAdapter(adapter);
    }

    private void initListener() {
        // Only the idle and dragging states are forwarded as ScrollEvent; settling is ignored.
        viewBinding.recyclerItem.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        EventBus.getDefault().post(new ScrollEvent(RecyclerView.SCROLL_STATE_IDLE));
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        EventBus.getDefault().post(new ScrollEvent(RecyclerView.SCROLL_STATE_DRAGGING));
                        break;
                }
            }
        });

        adapter.setOnWorkingItemListener(new OnWorkingItemListener() {
            @Override
            public void checkAll(List<TaskWorkingItem> list) {
                checkWorkItem(list);
            }

            @Override
            public void showRemark(int position, TaskWorkingItem item) {
                // Drops a second tap that arrives too soon, so two remark dialogs cannot stack.
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                currentItem = item;
                currentItemIndex = position;
                showRemarkDialog(position, item);
            }
        });

        viewBinding.checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // only react to changes made by the user, not by setChecked()
                if (!viewBinding.checkAll.isPressed()) {
                    return;
                }
                handelCheckAll(isChecked);
            }
        });
    }

    private void updateUI() {
        if (workingInfo != null) {
            // For the maintenance tab, resetMaintainItems clears the cached relation and a live
            // session is reattached, so getMaintainItems queries the database again. Other tabs
            // query by record id and tab type.
            if (getString(R.string.maintenance).equals(tabType)) {
                workingInfo.resetMaintainItems();
                workingInfo.__setDaoSession(GreenDaoManager.getInstance(mActivity).getSession());
                itemList = workingInfo.getMaintainItems();
            } else {
                itemList = TaskWorkingItemHelper.getInstance(mActivity).getTaskWorkingItemList(workingInfo.get_id(), tabType);
            }

            // A null or empty result leaves the adapter and both labels showing what they held
            // before.
            if (itemList != null && itemList.size() > 0) {
                updateNoPass(itemList);
                adapter.setData(itemList);
                notifyDataSetChanged();
                checkWorkItem(itemList);
            }
        }
    }

    private void updateNoPass(List<TaskWorkingItem> itemList) {
        if (itemList != null) {
            noPassCount = 0;
            for (TaskWorkingItem item : itemList) {
                // Counts items whose result equals this literal; for results [literal, "",
                // literal] the label shows 2. The label is set even when the list is null, reusing
                // the previous count.
                if ("\u9700\u66f4\u6362".equals(item.getItemResult())) {
                    noPassCount += 1;
                }
            }
        }
        viewBinding.tvNonPass.setText(getString(R.string.non_pass, String.valueOf(noPassCount)));
    }

    private void checkWorkItem(List<TaskWorkingItem> itemList) {
        if (itemList != null) {
            // isAll stays true only if every result is one of the two literals below. size is the
            // total minus the items holding the second literal: 5 items with 1 of them excluded
            // gives a label of 4.
            boolean isAll = true;
            int size = itemList != null ? itemList.size() : 0;
            for (TaskWorkingItem item : itemList) {
                if (!"\u5df2\u4fdd\u517b".equals(item.getItemResult())
                        && !"\u65e0\u6b64\u9879".equals(item.getItemResult())) {
                    isAll = false;
                }
                // items marked as not applicable are not counted
                if ("\u65e0\u6b64\u9879".equals(item.getItemResult())) {
                    size -= 1;
                }
            }
            notifyDataSetChanged();
            updateNoPass(itemList);
            viewBinding.checkAll.setChecked(isAll);
            viewBinding.tvAllItemNum.setText(getString(R.string.all_item_num, String.valueOf(size)));
            // Persists the whole list on each check, so every adapter-driven change reaches the
            // database.
            TaskWorkingItemHelper.getInstance(mActivity).addTaskWorkingItemList(itemList);
        }
    }

    private void showRemarkDialog(int index, TaskWorkingItem item) {
        TaskRemarkDialog dialog = new TaskRemarkDialog();
        Bundle args = new Bundle();
        // The dialog receives ids rather than objects and must load the record and item itself.
        args.putLong("WorkingInfo", workingInfo.get_id());
        args.putInt("WorkingItemIndex", index);
        args.putLong("WorkingItemInfo", item.get_id());
        dialog.setArguments(args);
        dialog.show(getParentFragmentManager(), "RemarkDialog");
        dialog.setCancelable(false);
    }

    private void handelCheckAll(boolean isChecked) {
        if (itemList != null) {
            for (TaskWorkingItem item : itemList) {
                // Items holding the excluded literal keep it, so the count label set by
                // checkWorkItem stays correct without a recount. Every other item gets the first
                // literal when checked, or an empty string when unchecked.
                if (!"\u65e0\u6b64\u9879".equals(item.getItemResult())) {
                    item.setItemResult(isChecked ? "\u5df2\u4fdd\u517b" : "");
                }
            }
            notifyDataSetChanged();
            updateNoPass(itemList);
            TaskWorkingItemHelper.getInstance(mActivity).addTaskWorkingItemList(itemList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaskWorkingItemEvent event) {
        // Skips work once the host activity is finishing, because the binding may be gone by then.
        if (mActivity != null && !mActivity.isFinishing()) {
            handleUpdateItem(event.getTaskWorkingItem());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateItemEvent event) {
        if (mActivity != null && !mActivity.isFinishing()) {
            // Rebuilds everything from the database: list, tally, count label and check-all state.
            updateUI();
        }
    }

    private void handleUpdateItem(TaskWorkingItem item) {
        if (itemList != null) {
            for (int i = 0; i < itemList.size(); i++) {
                // Matches by item name, and every index with that name is replaced by the same
                // object. The replaced items are neither persisted nor recounted here.
                if (itemList.get(i).getItemName().equals(item.getItemName())) {
                    itemList.set(i, item);
                }
            }
            adapter.setData(itemList);
            notifyDataSetChanged();
        }
    }

    private void notifyDataSetChanged() {
        if (mActivity != null && !mActivity.isFinishing()) {
            // Posting defers the refresh to the RecyclerView's queue; calling notifyDataSetChanged
            // while it computes a layout or scrolls throws IllegalStateException.
            viewBinding.recyclerItem.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData so events never reach a fragment whose views
        // have been destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected FragmentWXMaintenanceItemBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentWXMaintenanceItemBinding.inflate(inflater, container, false);
    }
}
