/*
 * Shows a list of repair orders in a RecyclerView, one row per RepairInfo. Each row fills its text
 * fields from the record and shows an on-site repair button only for rows in one status. Callers
 * supply the list with setData and the two listeners with their setters. Row clicks go through the
 * shared onClick, which reads the position stored in the row's tag during binding. Button presses
 * go straight to OnSiteRepairListener with that row's RepairInfo, and either listener may be left
 * null, in which case the click does nothing.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.telretec.javaelevatormaintenance.data.RepairInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemRepairBinding;
import com.telretec.javaelevatormaintenance.listener.OnSiteRepairListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

/**
 * 维修adapter
 */
public class RepairAdapter extends RecyclerView.Adapter<RepairAdapter.ViewHolder> implements View.OnClickListener {

    public Context mContext;
    /**
     * Null until setData is called; getItemCount reports zero items while it is null, so no row is
     * bound before data arrives.
     */
    private List<RepairInfo> dataList = null;//数据列表

    /**
     * Optional receiver of whole-row clicks, called from onClick.
     */
    private OnRecyclerViewItemClickListener onItemClickListener = null;
    /**
     * Optional receiver of on-site repair button presses, checked for null only when a press
     * happens.
     */
    private OnSiteRepairListener onSiteRepairListener;

    public RepairAdapter(Context context) {
        this.mContext = context;
    }

    //设置数据
    public void setData(List<RepairInfo> dataList) {
        // Keeps the caller's list by reference and does not refresh the view itself, so the
        // RecyclerView shows the new list only after a notify call.
        this.dataList = dataList;
    }

    public void setOnSiteRepairListener(OnSiteRepairListener onSiteRepairListener) {
        this.onSiteRepairListener = onSiteRepairListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //使用ViewBinding视图
        ItemRepairBinding binding = ItemRepairBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        //给根部局设置点击监听事件
        binding.getRoot().setOnClickListener(this);
        // A holder is created once and reused for many positions, so per-row state belongs in
        // onBindViewHolder, not here.
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int desPosition) {

        // Every field reads dataList at the bound position; dataList is non-null here because
        // getItemCount returns zero otherwise.
        holder.tvUseUnitName.setText(dataList.get(desPosition).getUseUnitName());
        holder.tvAddress.setText(dataList.get(desPosition).getUseAddr());
        holder.tvQuestion.setText(dataList.get(desPosition).getBreakdownDescription());
        // Reporter and unit are joined as "name (unit)", for example "A" and "B" give "A (B)".
        holder.tvReportPerson.setText(dataList.get(desPosition).getReporterName() + " (" + dataList.get(desPosition).getMainUnitName() + ")");
        // Time labels show the value only when it is non-empty, and are cleared otherwise. The
        // appended word marks which event the time belongs to.
        if (!TextUtils.isEmpty(dataList.get(desPosition).getReportTime())) {
            holder.tvReportTime.setText(dataList.get(desPosition).getReportTime() + " 上报");
        } else {
            // Clearing is needed because holders are recycled: without it a row with no time would
            // keep the text left by a row bound earlier.
            holder.tvReportTime.setText("");
        }
        if (!TextUtils.isEmpty(dataList.get(desPosition).getAssignerTime())) {
            holder.tvRepairTime.setText(dataList.get(desPosition).getAssignerTime() + " 派单");
        } else {
            holder.tvRepairTime.setText("");
        }

        // The raw status text is shown, and the same value decides the button's visibility below.
        holder.tvRepairStatus.setText(dataList.get(desPosition).getRepairStatus());

        //只有维修中的维修列表才显示维修按钮
        if ("维修中".equals(dataList.get(desPosition).getRepairStatus())) {
            holder.btnOnsiteRepair.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the button's space from the layout, and this branch also undoes a
            // VISIBLE left by a recycled holder. Comparing from the literal side means a null
            // status simply hides the button.
            holder.btnOnsiteRepair.setVisibility(View.GONE);
        }

        //设置点击按钮事件
        holder.btnOnsiteRepair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new listener replaces the previous one on each bind and looks up the item by
                // the position this row was bound with.
                if (onSiteRepairListener != null) onSiteRepairListener.clickRepair(dataList.get(desPosition));
            }
        });

        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(desPosition);
    }

    //数据条数
    @Override
    public int getItemCount() {
        return null == dataList ? 0 : dataList.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag is the Integer written by onBindViewHolder; the cast unboxes it to the
            // adapter position.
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
         * Views are copied from the binding once, so binding a row needs no view lookups.
         */
        TextView tvUseUnitName, tvAddress, tvQuestion, tvReportPerson, tvReportTime, tvRepairTime, tvRepairStatus;
        QMUIRoundButton btnOnsiteRepair;

        public ViewHolder(@NonNull ItemRepairBinding binding) {
            super(binding.getRoot());

            tvUseUnitName = binding.tvUseUnitName;
            tvAddress = binding.tvAddress;
            tvQuestion = binding.tvQuestion;
            tvReportPerson = binding.tvReportPerson;
            tvReportTime = binding.tvReportTime;
            tvRepairTime = binding.tvRepairTime;
            btnOnsiteRepair = binding.btnOnSiteRepair;
            tvRepairStatus = binding.tvRepairStatus;

        }
    }
}
