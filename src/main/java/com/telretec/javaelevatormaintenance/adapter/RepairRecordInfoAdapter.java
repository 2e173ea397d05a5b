/*
 * Shows each RepairRecordsInfo as one numbered repair entry, with arrival, switch-off, switch-on
 * and finish times, the description, the result and the submitter. When a record has files, it
 * also shows a three-column photo grid. Each bind builds that grid by giving the row's inner
 * RecyclerView a new WrapContentGridLayoutManager and a new RecordImageAdapter loaded with the
 * record's files. The big-image listener set here is passed on to that inner adapter. Row clicks
 * reach an optional item click listener through the position kept in the row tag.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.WrapContentGridLayoutManager;
import com.telretec.javaelevatormaintenance.data.RepairRecordsInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemRepairInfoBinding;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.telretec.javaelevatormaintenance.utils.NumberToChineseUtils;

import java.util.List;

public class RepairRecordInfoAdapter extends RecyclerView.Adapter<RepairRecordInfoAdapter.ViewHolder> implements View.OnClickListener {

    private List<RepairRecordsInfo> dataList = null;
    private OnRecyclerViewItemClickListener onItemClickListener = null;
    public Context mContext;

    public RepairRecordInfoAdapter(Context c){
        this.mContext = c;
    }

    /**
     * Copied into each nested image adapter when its row is bound. A listener set later reaches
     * only rows bound after that.
     */
    private OnShowBigImageListener onShowBigImageListener;

    public void setData(List<RepairRecordsInfo> item){
        this.dataList = item;
    }

    public void setOnShowBigImageListener(OnShowBigImageListener onShowBigImageListener) {
        this.onShowBigImageListener = onShowBigImageListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvRepairCount,tvRepairTime, tvArrivalTime, tvStopLiftsTime, tvOpenLiftsTime, tvCompleteTime,tvReasonSolution,
                tvRepairContent;
        RecyclerView recyclerImage;
        public ViewHolder(ItemRepairInfoBinding binding) {
            super(binding.getRoot());
            tvRepairCount = binding.tvRepairCount;
            tvRepairTime = binding.tvRepairTime;
            tvArrivalTime = binding.tvArriveTime;
            tvStopLiftsTime = binding.tvStopLiftsTime;
            tvOpenLiftsTime = binding.tvOpenLiftsTime;
            tvCompleteTime = binding.tvCompleteTime;
            tvReasonSolution = binding.tvReasonSolution;
            tvRepairContent = binding.tvRepairContent;
            recyclerImage = binding.recyclerPhoto;


        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemRepairInfoBinding binding = ItemRepairInfoBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        binding.getRoot().setOnClickListener(this);
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvArrivalTime.setText(dataList.get(position).getArriveTime());
        holder.tvStopLiftsTime.setText(dataList.get(position).getSwitchOffAt());
        holder.tvOpenLiftsTime.setText(dataList.get(position).getSwitchOnAt());
        holder.tvCompleteTime.setText(dataList.get(position).getFinishTime());
        holder.tvRepairContent.setText(dataList.get(position).getRepairDescription());
        holder.tvReasonSolution.setText(dataList.get(position).getRepairResult());
        // The entry number is position + 1 converted by NumberToChineseUtils, so the row at
        // position 0 is labelled as the first repair.
        holder.tvRepairCount.setText("第" + NumberToChineseUtils.numberToChinese(position + 1) + "次维修");
        // The creator and the creation time are joined with no separator between them, and " 提交"
        // is added after.
        holder.tvRepairTime.setText(dataList.get(position).getCreatedBy() + dataList.get(position).getCreatedAt() + " 提交");

        // A null file list and an empty file list both take the hidden branch.
        if (dataList.get(position).getRecordFiles() != null && !dataList.get(position).getRecordFiles().isEmpty()){
            holder.recyclerImage.setVisibility(View.VISIBLE);
            // A new layout manager and a new adapter are made on every bind. A recycled row
            // therefore gets its grid replaced rather than reused, and this row's files never mix
            // with the last record's.
            WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(mContext, 3);
            holder.recyclerImage.setLayoutManager(manager);
            RecordImageAdapter replyPicturesAdapter = new RecordImageAdapter(mContext);
            holder.recyclerImage.setAdapter(replyPicturesAdapter);
            // setData only stores the list, so notifyDataSetChanged is what makes the new adapter
            // draw it.
            replyPicturesAdapter.setData(dataList.get(position).getRecordFiles());
            replyPicturesAdapter.notifyDataSetChanged();
            replyPicturesAdapter.setOnShowBigImageListener(onShowBigImageListener);
        }else{
            // Hiding here also clears the photo grid from a recycled row that last showed a record
            // with files.
            holder.recyclerImage.setVisibility(View.GONE);
        }
        // onClick reads this Integer back as the reported position.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
// 注意这里使用getTag方法获取数据
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
