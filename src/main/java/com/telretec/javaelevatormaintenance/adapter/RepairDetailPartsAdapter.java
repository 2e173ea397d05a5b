/*
 * Lists the parts used in a repair, one text line per RepairPartsInfo, built by joining the part
 * name, quantity and unit. The list comes from setData and is kept by reference. Row clicks are
 * reported through the shared onClick, using the position stored in each row's tag when it is
 * bound.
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
import com.telretec.javaelevatormaintenance.data.RepairPartsInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemRepairePartsBinding;
import com.telretec.javaelevatormaintenance.listener.OnSiteRepairListener;

import java.util.List;

/**
 * 详情adapter
 */
public class RepairDetailPartsAdapter extends RecyclerView.Adapter<RepairDetailPartsAdapter.ViewHolder> implements View.OnClickListener {

    public Context mContext;
    /**
     * Null until setData is called; getItemCount treats that as an empty list.
     */
    private List<RepairPartsInfo> dataList = null;//数据列表

    private OnRecyclerViewItemClickListener onItemClickListener = null;
    private OnSiteRepairListener onSiteRepairListener;

    public RepairDetailPartsAdapter(Context context) {
        this.mContext = context;
    }

    //设置数据
    public void setData(List<RepairPartsInfo> dataList) {
        // Keeps the caller's list by reference; call a notify method afterwards so the rows are
        // rebound.
        this.dataList = dataList;
    }

    public void setOnSiteRepairListener(OnSiteRepairListener onSiteRepairListener) {
        this.onSiteRepairListener = onSiteRepairListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //使用ViewBinding视图
        ItemRepairePartsBinding binding = ItemRepairePartsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        //给根部局设置点击监听事件
        binding.getRoot().setOnClickListener(this);
        // Every holder shares this adapter as its click listener, so onClick tells rows apart by
        // their tag.
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The three values are concatenated with no separator, for example name "Rope", quantity 2
        // and unit "m" give "Rope2m".
        holder.tvContent.setText(dataList.get(position).getPartsName() + dataList.get(position).getQuantity() + dataList.get(position).getPartsUnit());

        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
    }

    //数据条数
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which also keeps onBindViewHolder from ever reading a
        // null list.
        return null == dataList ? 0 : dataList.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag holds the Integer position set during binding.
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    //点击事件监听接口
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    //使用ViewBinding写法，绑定控件
    /*使用ViewBinding，对每条item数据进行处理*/
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The single text view filled with the joined part line.
         */
        TextView tvContent;

        public ViewHolder(@NonNull ItemRepairePartsBinding binding) {
            super(binding.getRoot());

            tvContent = binding.tvContent;

        }
    }
}
