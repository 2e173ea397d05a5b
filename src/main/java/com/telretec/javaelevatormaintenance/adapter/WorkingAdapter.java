/*
 * Lists in-progress maintenance tasks (TaskWorkingInfo), each row showing elapsed work time and
 * lift details. While binding, the adapter also records each holder and the row position it shows,
 * so notifyData can rewrite the duration text of unfinished tasks on those holders without a full
 * rebind. setData clears the recorded holders because their positions refer to the old list, and
 * they are re-recorded as the RecyclerView binds again. Row clicks reach the listener through the
 * position tag set in onBindViewHolder.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.databinding.ItemWorkingBinding;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkingAdapter extends RecyclerView.Adapter<WorkingAdapter.ViewHolder> implements View.OnClickListener {

    public Context mContext;
    private List<TaskWorkingInfo> dataList = null;
    /**
     * Holders seen in onBindViewHolder, each added once because of the contains check, and cleared
     * only by setData.
     */
    public List<ViewHolder> myViewHolderList = new ArrayList<>();


    public WorkingAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<TaskWorkingInfo> list) {
        // Clearing first drops holders whose stored positions point into the previous list.
        myViewHolderList.clear();
        dataList = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建新视图
        ItemWorkingBinding binding = ItemWorkingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        binding.getRoot().setOnClickListener(this);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Stores the row so that notifyData knows which item this holder currently displays.
        holder.setDataPosition(position);
        if (!myViewHolderList.contains(holder)) {
            myViewHolderList.add(holder);
        }

        // AppUtil computes the duration from the start time, end time and stored work time, and
        // the formatted result fills the continue_time string resource.
        String workTime = AppUtil.getWorkTimeStr(
                AppUtil.calculateWorkTime(dataList.get(position).getStatTime()
                        , dataList.get(position).getEndTime()
                        , dataList.get(position).getWorkTime()));
        holder.tvWorkingTime.setText(mContext.getString(R.string.continue_time, workTime));

        holder.tvUseAddr.setText(dataList.get(position).getUseAddr());
        String cycle = AppUtil.getCycleByKey(dataList.get(position).getMaintainCycle());
        holder.tvMainCycle.setText(cycle);

        // This field always shows "-", because the ViewHolder constructor relabels it with
        // last_m_type.
        holder.tvUseUnitName.setText("-");
        String mainDate = "-";
        if (!TextUtils.isEmpty(dataList.get(position).getMainDate())) {
            mainDate = dataList.get(position).getMainDate();
        }
        holder.tvLastMainTime.setText(mainDate);
        // The category code is preferred, and the variety code is used only when the category code
        // is empty.
        if (!TextUtils.isEmpty(dataList.get(position).getEquCategoryCode())) {
            String category = AppUtil.getLiftCategoryByKey(dataList.get(position).getEquCategoryCode());
            holder.tvProdName.setText(category);
        } else {
            String category = AppUtil.getLiftCategoryByKey(dataList.get(position).getEquVarietyCode());
            holder.tvProdName.setText(category);
        }

        holder.itemView.setTag(position);

    }

    /**
     * 刷新未结束任务的持续时间
     */
    public void notifyData() {
        // Returns without updating when no holders are collected, when there is no data, or when
        // there are more holders than rows. Each collected holder shows the row at its stored
        // position.
        int num = myViewHolderList.size();
        if (num == 0) {
            return;
        }
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        if (num > dataList.size()) {
            return;
        }
        for (int i = 0; i < num; i++) {
            int pos = myViewHolderList.get(i).position;
            // Tasks with an end time keep the text from their last bind; only running tasks need a
            // changing duration.
            if (!TextUtils.isEmpty(dataList.get(pos).getEndTime())) {
                continue;
            }
            String workTime = AppUtil.getWorkTimeStr(
                    AppUtil.calculateWorkTime(dataList.get(pos).getStatTime()
                            , dataList.get(pos).getEndTime()
                            , dataList.get(pos).getWorkTime()));
            myViewHolderList.get(i).tvWorkingTime.setText(mContext.getString(R.string.continue_time, workTime));
        }
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvWorkingTime;
        TextView tvUseAddr;
        TextView tvUseUnitName;
        TextView tvProdName;
        TextView tvMainCycle;
        TextView tvLastMainTime;
        TextView labelUseUnitName;
        /**
         * Row index from the last bind, read by notifyData.
         */
        private int position;

        public ViewHolder(ItemWorkingBinding binding) {
            super(binding.getRoot());

            tvWorkingTime = binding.tvWorkingTime;
            tvUseAddr = binding.layoutRecord.tvUseAddr;
            tvUseUnitName = binding.layoutRecord.tvUseUnitName;
            tvProdName = binding.layoutRecord.tvProdName;
            tvMainCycle = binding.layoutRecord.tvMainCycle;
            tvLastMainTime = binding.layoutRecord.tvLastMainTime;
            labelUseUnitName = binding.layoutRecord.labelUseUnitName;
            // Relabels the shared record layout's unit-name label once per holder, matching the
            // "-" value set in onBindViewHolder.
            labelUseUnitName.setText(R.string.last_m_type);
        }

        private void setDataPosition(int position) {
            this.position = position;
        }
    }

    @Override
    public void onClick(View view) {
        if (null != onItemClickListener) {
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    /**
     * 条目点击事件
     */
    private OnRecyclerViewItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
