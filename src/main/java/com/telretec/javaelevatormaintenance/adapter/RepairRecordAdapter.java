/*
 * Lists repair records as read-only rows showing the use unit, status, submission time, fault
 * description and work order number. Only rows whose status equals the literal "维修中" show an
 * on-site repair button, which hands the whole RepairInfo to an OnSiteRepairListener; other rows
 * hide it. A row click goes to an OnRecyclerViewItemClickListener with the position stored in the
 * row's tag.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.telretec.javaelevatormaintenance.data.RepairInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemRepairRecordBinding;
import com.telretec.javaelevatormaintenance.listener.OnSiteRepairListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class RepairRecordAdapter extends RecyclerView.Adapter<RepairRecordAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Stored by reference from setData. getItemCount treats null as an empty list, so no rows are
     * bound until data is set.
     */
    private List<RepairInfo> dataList = null;
    private OnRecyclerViewItemClickListener onItemClickListener = null;
    public Context mContext;

    public RepairRecordAdapter(Context c){
        this.mContext = c;
    }

    private OnSiteRepairListener onSiteRepairListener;

    public void setData(List<RepairInfo> item){
        this.dataList = item;
    }

    public void setOnSiteRepairListener(OnSiteRepairListener onSiteRepairListener) {
        this.onSiteRepairListener = onSiteRepairListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvUseUnitName,tvStatus, tvTime, tvModifyDes, tvWorkOrderNo;
        QMUIRoundButton btnOnsiteRepair;
        public ViewHolder(ItemRepairRecordBinding binding) {
            super(binding.getRoot());
            tvUseUnitName = binding.tvUseUnitName;
            tvStatus = binding.tvStatus;
            tvTime = binding.tvTime;
            btnOnsiteRepair = binding.btnOnSiteRepair;
            tvModifyDes = binding.tvModifyDes;
            tvWorkOrderNo = binding.tvWorkOrderNo;


        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemRepairRecordBinding binding = ItemRepairRecordBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        binding.getRoot().setOnClickListener(this);
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int desPosition = position;
        holder.tvUseUnitName.setText(dataList.get(position).getUseUnitName());
        holder.tvStatus.setText(dataList.get(position).getRepairStatus());
        // The creation time is shown with the suffix " 提交" appended.
        holder.tvTime.setText(dataList.get(position).getCreatedAt() + " 提交");
        holder.tvModifyDes.setText(dataList.get(position).getBreakdownDescription());
        holder.tvWorkOrderNo.setText(dataList.get(position).getRepairNo());

        // 仅维修中的记录可进行现场维修
        if ("维修中".equals(dataList.get(position).getRepairStatus())){
            holder.btnOnsiteRepair.setVisibility(View.VISIBLE);
        }else{
            // Both branches are needed because rows are recycled: a row that once showed the
            // button must hide it again. GONE also removes the space the button took.
            holder.btnOnsiteRepair.setVisibility(View.GONE);
        }
        // Replaced on every bind so that the button acts on this row's record. With no listener
        // set, taps do nothing.
        holder.btnOnsiteRepair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSiteRepairListener != null){
                    onSiteRepairListener.clickRepair(dataList.get(desPosition));
                }
            }
        });

        // onClick reads this Integer back as the position to report.
        holder.itemView.setTag(desPosition);

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    @Override
    public void onClick(View v) {
        // The cast relies on every row root having been tagged with an Integer in
        // onBindViewHolder.
        if (onItemClickListener != null) {
// 注意这里使用getTag方法获取数据
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
