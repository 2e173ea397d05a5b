/*
 * Lets the user pick at most one elevator from a list of LiftsEquipment, using a checkbox on each
 * row. The choice is held in currentEquipment, which both binding and the checkbox listener read
 * and write. Checking a box stores that row's item, unchecking clears it, and notifyDataSetChanged
 * then rebinds every row so only the matching row stays checked. Callers can preset the choice
 * with setCurrentEquipment and read it back with getCurrentEquipment.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.telretec.javaelevatormaintenance.data.LiftsEquipment;
import com.telretec.javaelevatormaintenance.databinding.ItemReparLiftsBinding;

import java.util.List;

/**
 * 维修电梯选择adapter
 */
public class RepairLiftAdapter extends RecyclerView.Adapter<RepairLiftAdapter.ViewHolder> implements View.OnClickListener {

    public Context mContext;
    private List<LiftsEquipment> dataList = null;//数据列表
    /**
     * Null means nothing is selected. Rows are matched to it by getId rather than by reference, so
     * a preset object with an equal id still checks its row.
     */
    private LiftsEquipment currentEquipment;//当前电梯

    private OnRecyclerViewItemClickListener onItemClickListener = null;

    public RepairLiftAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<LiftsEquipment> dataList) {
        // Kept by reference; the caller must notify the adapter for rows to be rebound.
        this.dataList = dataList;
    }

    public void setCurrentEquipment(LiftsEquipment equipment) {
        // Does not refresh rows; a notify call is needed for checkboxes to reflect the new
        // selection.
        this.currentEquipment = equipment;
    }

    public LiftsEquipment getCurrentEquipment() {
        return currentEquipment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //使用ViewBinding视图
        ItemReparLiftsBinding binding = ItemReparLiftsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        //给根部局设置点击监听事件
        binding.getRoot().setOnClickListener(this);
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int desPostion) {

        // A row is checked only when a selection exists and its id equals this row's id; the
        // selected item's id must be non-null because equals is called on it.
        holder.checkItem.setChecked(null == currentEquipment || !currentEquipment.getId().equals(dataList.get(desPostion).getId()) ? false : true);
        holder.tvUseUnitName.setText(dataList.get(desPostion).getUseUnitName());
        holder.tvUseRegNum.setText(dataList.get(desPostion).getUseRegNum());
        holder.tvUpdatedAt.setText(dataList.get(desPostion).getUpdatedAt());
        // setChecked above runs while the listener from this holder's previous bind is still
        // attached, so without the isPressed guard below, rebinding a recycled row would overwrite
        // the selection.
        holder.checkItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //只响应用户点击，忽略代码设置的选中状态
                if (!holder.checkItem.isPressed()) return;
                if (isChecked) {
                    // Replaces any earlier selection, which enforces at most one chosen elevator.
                    currentEquipment = dataList.get(desPostion);
                } else {
                    currentEquipment = null;
                }
                // Rebinds every row, so the previously selected row is unchecked too.
                notifyDataSetChanged();
            }
        });

        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(desPostion);
    }

    //数据条数
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding never reads a null list.
        return null == dataList ? 0 : dataList.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag carries the Integer position stored during binding.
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
         * Reflects whether this row's item is the current selection.
         */
        CheckBox checkItem;
        TextView tvUseUnitName, tvUseRegNum, tvUpdatedAt;

        public ViewHolder(@NonNull ItemReparLiftsBinding binding) {
            super(binding.getRoot());

            checkItem = binding.checkItem;
            tvUseUnitName = binding.tvUseUnitName;
            tvUseRegNum = binding.tvUseRegNum;
            tvUpdatedAt = binding.tvUpdatedAt;
        }
    }
}
