/*
 * Shows groups of lifts, each with a title and a nested list of its lifts that can be expanded or
 * folded on its own. The expanded flag is kept on each MyLiftsInfo item rather than on the view,
 * so the state survives view recycling; onBindViewHolder wires the toggle button first and then
 * applies the stored flag. Each bind builds a fresh MineLiftItemAdapter for the nested list. Taps
 * on a nested lift go to the OnLiftDetailListener with the tapped TaskLifts, while taps on a
 * group's root view go to the OnRecyclerViewItemClickListener with the group's position.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.data.MyLiftsInfo;
import com.telretec.javaelevatormaintenance.data.TaskLifts;
import com.telretec.javaelevatormaintenance.databinding.ItemMyLiftBinding;
import com.telretec.javaelevatormaintenance.listener.OnLiftDetailListener;

import java.util.List;

public class MineLiftAdapter extends RecyclerView.Adapter<MineLiftAdapter.ViewHolder> implements View.OnClickListener {
    public Context mContext;

    public MineLiftAdapter(Context mContext) {
        this.mContext = mContext;
    }

    private List<MyLiftsInfo> dataList = null;
    private OnLiftDetailListener onLiftDetailListener;

    public void setOnLiftDetailListener(OnLiftDetailListener onLiftDetailListener) {
        this.onLiftDetailListener = onLiftDetailListener;
    }

    /**
     * Marks the first group as expanded, so the list opens with group 0 showing its lifts; every
     * other group keeps the flag it already carries. The adapter itself is not notified here.
     */
    public void setData(List<MyLiftsInfo> dataList) {
        this.dataList = dataList;
        setExpand(0, true);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUseUnitNameTitle;
        TextView btnShowDetail;
        RecyclerView recyclerMyLiftItem;

        public ViewHolder(ItemMyLiftBinding binding) {
            super(binding.getRoot());
            tvUseUnitNameTitle = binding.tvUseUnitNameTitle;
            btnShowDetail = binding.btnShowDetail;
            recyclerMyLiftItem = binding.recyclerMyLiftItem;
        }

    }


    private OnRecyclerViewItemClickListener onItemClickListener = null;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemMyLiftBinding binding =
                ItemMyLiftBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        binding.getRoot().setOnClickListener(this);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int tempPosition) {
        holder.tvUseUnitNameTitle.setText(dataList.get(tempPosition).getTitle());
        // A new nested adapter and layout manager are created on every bind, so a recycled holder
        // never shows the previous group's lifts. The nested setData does not notify, which is why
        // notifyDataSetChanged is called explicitly.
        MineLiftItemAdapter mineLiftItemAdapter=new MineLiftItemAdapter(mContext);
        holder.recyclerMyLiftItem.setAdapter(mineLiftItemAdapter);
        WrapContentLinearLayoutManager linearLayoutManager=new WrapContentLinearLayoutManager(mContext);
        holder.recyclerMyLiftItem.setLayoutManager(linearLayoutManager);
        mineLiftItemAdapter.setData(dataList.get(tempPosition).getTaskLifts());
        mineLiftItemAdapter.notifyDataSetChanged();
        mineLiftItemAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (onLiftDetailListener != null) {
                    // The position is counted within this group's nested list, not the outer list.
                    // The callback fires only when a detail listener has been set.
                    TaskLifts taskLifts = mineLiftItemAdapter.getItem(position);
                    onLiftDetailListener.onDetail(taskLifts);
                }
            }
        });

        holder.btnShowDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current state is read from the button label: if it shows the fold text, the
                // group is open, so a tap collapses it, and the reverse. setExpand writes the new
                // state back to the item, so the same state is restored when this row is rebound
                // later.
                if (holder.btnShowDetail.getText().equals(mContext.getText(R.string.fold))) {
                    holder.recyclerMyLiftItem.setVisibility(View.GONE);
                    holder.btnShowDetail.setText(R.string.expand);
                    setExpand(tempPosition, false);
                } else {
                    holder.recyclerMyLiftItem.setVisibility(View.VISIBLE);
                    holder.btnShowDetail.setText(R.string.fold);
                    setExpand(tempPosition, true);
                }
            }
        });
        // This runs on every bind, after the listeners are attached, so the view always matches
        // the stored flag whatever the recycled holder showed before.
        if (dataList.get(tempPosition).isExpanded()) {
            holder.recyclerMyLiftItem.setVisibility(View.VISIBLE);
            holder.btnShowDetail.setText(R.string.fold);
        } else {
            holder.recyclerMyLiftItem.setVisibility(View.GONE);
            holder.btnShowDetail.setText(R.string.expand);
        }
        holder.itemView.setTag(tempPosition);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    private void setExpand(int position, boolean isExpand) {
        // With a null or empty list the call does nothing, so setData's setExpand(0, true) does
        // not fail when it is given an empty list.
        if (dataList != null && dataList.size() > 0) {
            dataList.get(position).setExpanded(isExpand);
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
