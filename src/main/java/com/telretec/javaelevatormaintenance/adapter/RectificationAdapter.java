/*
 * Lists rectification items, each row showing the item's deadline with a suffix, its title and its
 * update time. A tap on a row root reaches this adapter's onClick, which passes the position
 * stored as the row's tag to the OnRecyclerViewItemClickListener. The data list is held as given
 * and read on every bind.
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
import com.telretec.javaelevatormaintenance.data.SpecialItemInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemSpecialRectificationBinding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class RectificationAdapter extends RecyclerView.Adapter<RectificationAdapter.ViewHolder> implements View.OnClickListener {

    public Context mContext;
    /**
     * Null until setData is called, and getItemCount then reports 0; setData does not notify the
     * adapter.
     */
    private List<SpecialItemInfo> dataList = null;
    private OnRecyclerViewItemClickListener onItemClickListener = null;

    public RectificationAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<SpecialItemInfo> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RectificationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        ItemSpecialRectificationBinding binding = ItemSpecialRectificationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Row clicks go through the adapter's own onClick, which depends on the tag set in
        // onBindViewHolder.
        binding.getRoot().setOnClickListener(this);
        return new RectificationAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RectificationAdapter.ViewHolder viewHolder, int position) {

        // The deadline string is shown as returned, followed by a space and the suffix text.
        viewHolder.tvTime.setText(dataList.get(position).getDeadline() + " 截止");
        viewHolder.tvTitle.setText(dataList.get(position).getTitle());

        // The update time is shown exactly as the data object returns it, with no formatting here.
        viewHolder.tvUpdateTime.setText(dataList.get(position).getUpdatedAt());


        // Re-tagged on every bind so a reused row reports its current position.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    //创建ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTime;
        TextView tvTitle;
        TextView tvUpdateTime;
        QMUIRoundButton btnDoWork;

        public ViewHolder(ItemSpecialRectificationBinding binding) {
            super(binding.getRoot());
            tvTime = binding.tvTime;
            tvTitle = binding.tvTitle;
            tvUpdateTime = binding.tvUpdateTime;
            btnDoWork = binding.btnDoWork;

        }
    }


    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // Unboxes the Integer tag written in onBindViewHolder.
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
