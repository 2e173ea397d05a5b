/*
 * Shows work records in a RecyclerView, one row per WorkRecordInfo, with the address, maintenance
 * cycle, unit name, maintenance date, lift category and a confirm-date badge. The list comes from
 * setData, and getItemCount reports zero rows until a list is set. Every row's root view shares
 * this adapter as its click listener. onBindViewHolder stores the row position in the view's tag,
 * and onClick reads it back and passes it to the listener given to setOnItemClickListener.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.data.WorkRecordInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemWorkRecordBinding;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.DateUtil;

import java.util.List;

public class WorkRecordAdapter extends RecyclerView.Adapter<WorkRecordAdapter.ViewHolder> implements View.OnClickListener {

    public Context mContext;
    /**
     * Stays null until setData; getItemCount treats null as an empty list.
     */
    private List<WorkRecordInfo> dataList = null;


    public WorkRecordAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list reference and does not refresh the RecyclerView itself, so the
     * caller must trigger a rebind.
     */
    public void setData(List<WorkRecordInfo> list) {
        dataList = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建新视图
        ItemWorkRecordBinding binding = ItemWorkRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // The row is identified in onClick only through the tag that onBindViewHolder sets.
        binding.getRoot().setOnClickListener(this);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvUseAddr.setText(dataList.get(position).getUseAddr());
        // AppUtil turns the stored cycle key into its display text.
        String cycle = AppUtil.getCycleByKey(dataList.get(position).getMaintainCycle());
        holder.tvMainCycle.setText(cycle);
        holder.tvUseUnitName.setText(dataList.get(position).getUseUnitName());
        holder.tvLastMainTime.setText(dataList.get(position).getMainDate());
        String category = AppUtil.getLiftCategoryByKey(dataList.get(position).getEquVarietyCode());
        holder.tvProdName.setText(category);

        // A row counts as confirmed only when the confirm date is non-empty and DateUtil accepts
        // it as valid; null, empty or invalid dates all fall into the unconfirmed branch.
        if (!TextUtils.isEmpty(dataList.get(position).getConfirmDate())
                && DateUtil.get().isDateValid(dataList.get(position).getConfirmDate())) {
            holder.tvDateConfirm.setText(R.string.date_confirm2);
            holder.tvDateConfirm.setTextColor(ContextCompat.getColor(mContext, R.color._1890ff));
            holder.tvDateConfirm.setBackgroundResource(R.drawable.bg_button_24);
            holder.tvConfirmDate.setText(dataList.get(position).getConfirmDate());
            holder.labelConfirmDate.setVisibility(View.VISIBLE);
            holder.tvConfirmDate.setVisibility(View.VISIBLE);
        } else {
            holder.tvDateConfirm.setText(R.string.date_confirm1);
            holder.tvDateConfirm.setTextColor(ContextCompat.getColor(mContext, R.color._fa531c));
            holder.tvDateConfirm.setBackgroundResource(R.drawable.bg_button_02);
            holder.tvConfirmDate.setText("");
            holder.labelConfirmDate.setVisibility(View.GONE);
            holder.tvConfirmDate.setVisibility(View.GONE);
        }

        // This is the position at bind time, so it stays correct only while the rows are not
        // shifted without a rebind.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvUseAddr;
        TextView tvUseUnitName;
        TextView tvProdName;
        TextView tvMainCycle;
        TextView tvLastMainTime;
        TextView tvDateConfirm;
        TextView labelConfirmDate;
        TextView tvConfirmDate;

        public ViewHolder(ItemWorkRecordBinding binding) {
            super(binding.getRoot());

            tvUseAddr = binding.tvUseAddr;
            tvUseUnitName = binding.tvUseUnitName;
            tvProdName = binding.tvProdName;
            tvMainCycle = binding.tvMainCycle;
            tvLastMainTime = binding.tvLastMainTime;
            tvDateConfirm = binding.tvDateConfirm;
            labelConfirmDate = binding.labelConfirmDate;
            tvConfirmDate = binding.tvConfirmDate;
        }
    }

    @Override
    public void onClick(View view) {
        if (null != onItemClickListener) {
            // The cast assumes the tag is the Integer set in onBindViewHolder.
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
