/*
 * Shows maintenance articles as rows with title, publish time and article type. The caller sets
 * the list and notifies the adapter. A tap on a row's root reports that row's position, read back
 * from the view tag written during binding, to the item-click listener.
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
import com.telretec.javaelevatormaintenance.data.MaintainInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemMaintainBinding;

import java.util.List;

public class MaintainAdapter extends RecyclerView.Adapter<MaintainAdapter.ViewHolder> implements View.OnClickListener {
    //上下文
    public Context mContext;

    //数据
    private List<MaintainInfo> dataList = null;

    //普通点击事件
    private OnRecyclerViewItemClickListener onItemClickListener = null;


    public MaintainAdapter(Context context) {
        mContext = context;
    }

    //设置数据
    public void setData(List<MaintainInfo> dataList) {
        // Keeps the reference without notifying, so a notify call must follow.
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMaintainBinding binding = ItemMaintainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setOnClickListener(this);
        ViewHolder viewHolder = new ViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(dataList.get(position).getTitle());
        // Labels are prefixed in code: "发布时间:" goes before the creation time and "文章类型:" before
        // the type.
        holder.tvTime.setText("发布时间:" + dataList.get(position).getCreatedAt());
        holder.tvType.setText("文章类型:" + dataList.get(position).getType());
        //ViewHolder的整体点击事件（主要用于监听自己使用）也可以不需要
        holder.itemView.setTag(position);//holder存储位置信息
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return dataList == null ? 0 : dataList.size();
    }

    // ViewHolder的整体点击事件
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag holds the boxed position stored in onBindViewHolder.
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }


    /**
     * 设置点击事件，用于接收点击后响应
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        onItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvType, tvTime;


        public ViewHolder(ItemMaintainBinding binding) {
            super(binding.getRoot());

            tvTitle = binding.tvTitle;
            tvTime = binding.tvTime;
            tvType = binding.tvType;


        }
    }
}
