/*
 * Lists unfinished maintenance tasks as one card per MyLiftsInfo, with a nested list of that
 * task's lifts inside each card and one spacer row after the last card. Each card builds its own
 * TaskItemAdapter on bind. Tapping a lift in it combines the parent task's ids and title with the
 * chosen TaskLifts into a DoWorkingInfo for the task-detail listener. A fold/expand button hides
 * or shows the nested list and writes the choice back to the item's expanded flag.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.data.DoWorkingInfo;
import com.telretec.javaelevatormaintenance.data.MyLiftsInfo;
import com.telretec.javaelevatormaintenance.data.TaskLifts;
import com.telretec.javaelevatormaintenance.databinding.ItemMyLiftBinding;
import com.telretec.javaelevatormaintenance.databinding.ItemSpace1Binding;
import com.telretec.javaelevatormaintenance.listener.OnTaskDetailListener;

import java.util.List;

/**
 * 未完成的任务
 */
public class IncompleteTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    //上下文
    public Context mContext;

    //数据
    private List<MyLiftsInfo> dataList = null;

    //普通点击事件
    private OnRecyclerViewItemClickListener onItemClickListener = null;

    /**
     * Receives the DoWorkingInfo built when a lift in a card's nested list is tapped.
     */
    private OnTaskDetailListener onTaskDetailListener;


    public static final int ITEM_CONTENT = 1;//内容显示
    public static final int ITEM_SPACE = 2;//item间距


    public IncompleteTaskAdapter(Context context) {
        mContext = context;
    }

    public void setOnTaskDetailListener(OnTaskDetailListener onTaskDetailListener) {
        this.onTaskDetailListener = onTaskDetailListener;
    }

    //设置数据
    public void setData(List<MyLiftsInfo> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two that getItemViewType returns.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_SPACE) {//间距类型
            ItemSpace1Binding binding = ItemSpace1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new SpaceHolder(binding);
        } else if (viewType == ITEM_CONTENT) {//内容类型
            ItemMyLiftBinding binding = ItemMyLiftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ViewHolder(binding);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int tempPosition = position;
        // The spacer row has no data to bind; only content rows are filled.
        if (getItemViewType(position) == ITEM_CONTENT) {
            updateInfo((ViewHolder) holder, tempPosition);
        }

        //ViewHolder的整体点击事件（主要用于监听自己使用）也可以不需要
        holder.itemView.setTag(tempPosition);//holder存储位置信息
    }

    private void updateInfo(ViewHolder holder, int tempPosition) {
        holder.tvUseUnitNameTitle.setText(dataList.get(tempPosition).getTitle());
        // A fresh layout manager and adapter are made on every bind, so a recycled card never
        // keeps the previous task's lifts.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
        holder.recyclerMyLiftItem.setLayoutManager(layoutManager);
        TaskItemAdapter taskItemAdapter = new TaskItemAdapter(mContext);
        holder.recyclerMyLiftItem.setAdapter(taskItemAdapter);
        taskItemAdapter.setData(dataList.get(tempPosition).getTaskLifts());
        taskItemAdapter.notifyDataSetChanged();
        taskItemAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (onTaskDetailListener != null) {
                    // Here position is the index inside the nested list, while tempPosition is the
                    // card's index in this adapter.
                    TaskLifts info = taskItemAdapter.getItem(position);
                    DoWorkingInfo doWorkingInfo = new DoWorkingInfo();
                    doWorkingInfo.setId(dataList.get(tempPosition).getId());
                    doWorkingInfo.setEnterpriseId(dataList.get(tempPosition).getEnterpriseId());
                    doWorkingInfo.setMaintainUnitId(dataList.get(tempPosition).getMaintainUnitId());
                    doWorkingInfo.setPersonId1(dataList.get(tempPosition).getPersonId1());
                    doWorkingInfo.setPersonId2(dataList.get(tempPosition).getPersonId2());
                    doWorkingInfo.setTitle(dataList.get(tempPosition).getTitle());
                    doWorkingInfo.setTaskLift(info);
                    onTaskDetailListener.onDetail(doWorkingInfo);
                }

            }
        });
        holder.btnShowDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's current label tells the state: if it reads "fold", the list is
                // shown and this tap collapses it.
                if (holder.btnShowDetail.getText().equals(mContext.getText(R.string.fold))) {
                    holder.recyclerMyLiftItem.setVisibility(View.GONE);
                    holder.btnShowDetail.setText(R.string.expand);
                    // Records the new state on the data item through setExpand.
                    setExpand(tempPosition, false);
                } else {
                    holder.recyclerMyLiftItem.setVisibility(View.VISIBLE);
                    holder.btnShowDetail.setText(R.string.fold);
                    setExpand(tempPosition, true);
                }
            }
        });
        // Each bind starts the card expanded with the "fold" label, so label and visibility agree
        // before the first tap.
        holder.recyclerMyLiftItem.setVisibility(View.VISIBLE);
        holder.btnShowDetail.setText(R.string.fold);
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the trailing spacer: 3 tasks give 4 rows, with positions 0–2
        // as content and 3 as the spacer. A null list gives 0 rows and no spacer.
        return dataList == null ? 0 : dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the list size is the spacer, which, with the count above, is
        // only the last row.
        if (dataList != null && position < dataList.size()) {
            return ITEM_CONTENT;
        }
        return ITEM_SPACE;
    }

    // ViewHolder的整体点击事件
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }


    private void setExpand(int position, boolean isExpand) {
        // The non-empty check keeps get from throwing on a null or empty list; the position itself
        // is not range-checked.
        if (dataList != null && dataList.size() > 0) {
            dataList.get(position).setExpanded(isExpand);
        }
    }

    /**
     * 设置点击事件，用于接收点击后响应
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        onItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvUseUnitNameTitle, btnShowDetail;
        RecyclerView recyclerMyLiftItem;


        public ViewHolder(ItemMyLiftBinding binding) {
            super(binding.getRoot());

            tvUseUnitNameTitle = binding.tvUseUnitNameTitle;
            btnShowDetail = binding.btnShowDetail;
            recyclerMyLiftItem = binding.recyclerMyLiftItem;


        }
    }

    public class SpaceHolder extends RecyclerView.ViewHolder {//间隔显示

        public SpaceHolder(ItemSpace1Binding binding) {
            super(binding.getRoot());
        }
    }
}
