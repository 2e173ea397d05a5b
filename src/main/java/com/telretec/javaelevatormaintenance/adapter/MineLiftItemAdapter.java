/*
 * Lists the lifts of one group, showing each lift's use address, product name, last maintenance
 * date and maintenance cycle, with "-" for any value that is missing. MineLiftAdapter creates one
 * of these per group row and feeds it the group's TaskLifts through setData. It then uses getItem
 * to turn a tapped position back into the TaskLifts it reports. Row taps reach this adapter
 * through each row's root view and are passed on with the position saved in the view tag.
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
import com.telretec.javaelevatormaintenance.data.LiftsEquipment;
import com.telretec.javaelevatormaintenance.data.LiftsLastMaintain;
import com.telretec.javaelevatormaintenance.data.TaskLifts;
import com.telretec.javaelevatormaintenance.databinding.ItemMyLiftDetailBinding;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

import java.util.List;

public class MineLiftItemAdapter extends RecyclerView.Adapter<MineLiftItemAdapter.ViewHolder> implements View.OnClickListener {
    public Context mContext;

    public MineLiftItemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    private List<TaskLifts> dataList = null;

    public void setData(List<TaskLifts> dataList) {
        this.dataList = dataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUseAddr;
        TextView tvLastMainCycle;
        TextView tvLastMainTime;
        TextView tvProdName;

        public ViewHolder(ItemMyLiftDetailBinding binding) {
            super(binding.getRoot());
            tvUseAddr = binding.tvUseAddr;
            tvLastMainCycle = binding.tvLastMainCycle;
            tvLastMainTime = binding.tvLastMainTime;
            tvProdName = binding.tvProdName;
        }

    }


    private OnRecyclerViewItemClickListener onItemClickListener = null;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemMyLiftDetailBinding binding =
                ItemMyLiftDetailBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        binding.getRoot().setOnClickListener(this);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Every branch below sets all four text views, so a recycled row never keeps a previous
        // lift's values. A missing equipment object, or a missing last-maintenance record, fills
        // the affected fields with "-".
        LiftsEquipment equipment = dataList.get(i).getEquipment();
        if (equipment != null) {
            viewHolder.tvUseAddr.setText(TextUtils.isEmpty(equipment.getUseAddr()) ? "-" : equipment.getUseAddr());
            LiftsLastMaintain liftsLastMaintain = equipment.getLastMaintain();
            viewHolder.tvProdName.setText(TextUtils.isEmpty(equipment.getProdName()) ? "-" : equipment.getProdName());
            if (liftsLastMaintain != null) {
                viewHolder.tvLastMainTime.setText(
                        TextUtils.isEmpty(liftsLastMaintain.getMainDate()) ? "-" : liftsLastMaintain.getMainDate());
                // The cycle is stored as a key, and AppUtil turns it into display text; an empty
                // result also shows "-".
                String str = AppUtil.getCycleByKey(liftsLastMaintain.getMaintainCycle());
                viewHolder.tvLastMainCycle.setText(TextUtils.isEmpty(str) ? "-" : str);
            } else {
                viewHolder.tvLastMainTime.setText("-");
                viewHolder.tvLastMainCycle.setText("-");
            }
        } else {
            viewHolder.tvUseAddr.setText("-");
            viewHolder.tvProdName.setText("-");
            viewHolder.tvLastMainTime.setText("-");
            viewHolder.tvLastMainCycle.setText("-");
        }
        // This position tag is what onClick reads back and what MineLiftAdapter passes to getItem.
        viewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public TaskLifts getItem(int position) {
        // Returns null only when no list has been set; a position outside the list still makes
        // List.get throw.
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // The position is the Integer boxed during binding. A tap is dropped when no listener
            // is set.
            onItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
