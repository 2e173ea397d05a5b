/*
 * Shows incomplete tasks as rows with the use address, product name and last maintenance end time,
 * putting "-" wherever a value is null or empty. Each row's position is kept as its view tag, and
 * the adapter itself is the single click handler: it reads the tag back for an optional item click
 * listener. That listener can then use getItem to turn the position into its IncompleteTaskInfo.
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
import com.telretec.javaelevatormaintenance.data.IncompleteTaskInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemIncompleteTaskBinding;

import java.util.List;

public class WXTaskItemAdapter extends RecyclerView.Adapter<WXTaskItemAdapter.ViewHolder>
        implements View.OnClickListener {
    public Context mContext;
    private List<IncompleteTaskInfo> dataList = null;
    private OnRecyclerViewItemClickListener onItemClickListener = null;

    public WXTaskItemAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<IncompleteTaskInfo> list) {
        this.dataList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemIncompleteTaskBinding commonViewBinding = ItemIncompleteTaskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewHolder holder = new ViewHolder(commonViewBinding);

        commonViewBinding.getRoot().setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // TextUtils.isEmpty is true for both null and "", so either case shows "-".
        holder.tvUseAddr.setText(!TextUtils.isEmpty(dataList.get(position).getUseAddr()) ? dataList.get(position).getUseAddr() : "-");
        holder.tvProdName.setText(!TextUtils.isEmpty(dataList.get(position).getProdName()) ? dataList.get(position).getProdName() : "-");
        holder.tvLastMainTime.setText(!TextUtils.isEmpty(dataList.get(position).getLastMaiEndTime()) ? dataList.get(position).getLastMaiEndTime() : "-");
        // The last maintenance cycle is always shown as "-", whatever the task data holds.
        holder.tvLastMainCycle.setText("-");
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public IncompleteTaskInfo getItem(int position) {
        // Returns null only when no list has been set; a position outside the list still throws
        // from List.get.
        return dataList == null ? null : dataList.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUseAddr;
        TextView tvMainCycle;
        TextView tvProdName;
        TextView tvLastMainCycle;
        TextView tvLastMainTime;

        public ViewHolder(ItemIncompleteTaskBinding binding) {
            super(binding.getRoot());
            tvUseAddr = binding.tvUseAddr;
            tvMainCycle = binding.tvMainCycle;
            tvProdName = binding.tvProdName;
            tvLastMainCycle = binding.tvLastMainCycle;
            tvLastMainTime = binding.tvLastMainTime;
            // The cycle field is hidden once, when the holder is created, and binding never makes
            // it visible again.
            tvMainCycle.setVisibility(View.GONE);
        }
    }

    /**
     * item点击事件
     */
    @Override
    public void onClick(View v) {
        // The tag cast assumes the row has been bound, since onBindViewHolder is what stores the
        // Integer position.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mitemClickListener) {
        this.onItemClickListener = mitemClickListener;
    }
}
