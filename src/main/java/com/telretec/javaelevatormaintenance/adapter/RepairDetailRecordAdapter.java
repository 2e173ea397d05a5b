/*
 * Shows the records of one repair: each RepairRecordsInfo row fills its time, content and result
 * fields. When a record has files, the row also shows a nested three-column grid driven by
 * RecordImageAdapter. The OnShowBigImageListener set on this adapter is passed to every nested
 * image adapter created while binding. Row clicks go through the shared onClick, using the
 * position stored in the row's tag.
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
import com.base.recyclerutil.WrapContentGridLayoutManager;
import com.telretec.javaelevatormaintenance.data.RepairRecordsInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemRepairDetailRecordBinding;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;

import java.util.List;

/**
 * 维修记录adapter
 */
public class RepairDetailRecordAdapter extends RecyclerView.Adapter<RepairDetailRecordAdapter.ViewHolder> implements View.OnClickListener {

    public Context mContext;
    /**
     * Null until setData is called; getItemCount reports zero rows while it is null.
     */
    private List<RepairRecordsInfo> dataList = null;//数据列表

    private OnRecyclerViewItemClickListener onItemClickListener = null;
    /**
     * Handed to each nested image adapter at bind time, so it must be set before rows are bound;
     * rows bound earlier keep the value they were given.
     */
    private OnShowBigImageListener onShowBigImageListener;

    public RepairDetailRecordAdapter(Context context) {
        this.mContext = context;
    }

    //设置数据
    public void setData(List<RepairRecordsInfo> dataList) {
        // Keeps the caller's list by reference and does not rebind rows; a notify call is needed
        // afterwards.
        this.dataList = dataList;
    }

    public void setOnShowBigImageListener(OnShowBigImageListener onShowBigImageListener) {
        this.onShowBigImageListener = onShowBigImageListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //使用ViewBinding视图
        ItemRepairDetailRecordBinding binding = ItemRepairDetailRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        //给根部局设置点击监听事件
        binding.getRoot().setOnClickListener(this);
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Time strings are shown exactly as the record holds them, with no formatting.
        holder.tvArrivalTime.setText(dataList.get(position).getArriveTime());
        holder.tvStopLiftsTime.setText(dataList.get(position).getSwitchOffAt());
        holder.tvOpenLiftsTime.setText(dataList.get(position).getSwitchOnAt());
        holder.tvCompleteTime.setText(dataList.get(position).getFinishTime());
        holder.tvRepairContent.setText(dataList.get(position).getRepairDescription());
        holder.tvRepairResult.setText(dataList.get(position).getRepairResult());

        //有图片显示并加载图片，无图片隐藏图片布局
        if (dataList.get(position).getRecordFiles() == null || dataList.get(position).getRecordFiles().isEmpty()) {
            // Hiding here also clears the grid of a recycled row that previously held a record
            // with images.
            holder.recyclerImage.setVisibility(View.GONE);
        } else {
            holder.recyclerImage.setVisibility(View.VISIBLE);
            //网格布局
            RecyclerView.LayoutManager layoutManager = new WrapContentGridLayoutManager(mContext, 3);
            // A fresh layout manager and adapter are built on every bind, so a recycled holder
            // never shows the images of the record it held before.
            holder.recyclerImage.setLayoutManager(layoutManager);
            RecordImageAdapter adapter = new RecordImageAdapter(mContext);
            holder.recyclerImage.setAdapter(adapter);
            // The data is set before notifyDataSetChanged so that the refresh reads this record's
            // files.
            adapter.setData(dataList.get(position).getRecordFiles());
            adapter.notifyDataSetChanged();
            // The nested adapter receives whatever listener this adapter holds at the moment the
            // row is bound.
            adapter.setOnShowBigImageListener(onShowBigImageListener);
        }

        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
    }

    //数据条数
    @Override
    public int getItemCount() {
        return null == dataList ? 0 : dataList.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag is the Integer position set in onBindViewHolder.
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

        TextView tvArrivalTime, tvStopLiftsTime, tvOpenLiftsTime, tvCompleteTime, tvRepairContent, tvRepairResult;
        /**
         * Nested list of the record's images, hidden when the record has none.
         */
        RecyclerView recyclerImage;

        public ViewHolder(@NonNull ItemRepairDetailRecordBinding binding) {
            super(binding.getRoot());

            tvArrivalTime = binding.tvArrivalTime;
            tvStopLiftsTime = binding.tvStopLiftsTime;
            tvOpenLiftsTime = binding.tvOpenLiftsTime;
            tvCompleteTime = binding.tvCompleteTime;
            tvRepairContent = binding.tvRepairContent;
            tvRepairResult = binding.tvRepairResult;
            recyclerImage = binding.recyclerImage;

        }
    }
}
