/*
 * Binds a list of fault reports to cards in a RecyclerView, showing status, address, reporter
 * details and the examiner's feedback. The caller sets the data and listeners, then notifies the
 * adapter; rows are built in onCreateViewHolder and filled in onBindViewHolder. There are two
 * click paths. The handle button passes the whole FaultInfo to the fault listener. A tap on the
 * card root passes its list position, read from the view tag that binding stores, to the
 * item-click listener.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.data.FaultInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemFaultBinding;
import com.telretec.javaelevatormaintenance.listener.OnClickFaultListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class FaultAdapter extends RecyclerView.Adapter<FaultAdapter.ViewHolder> implements View.OnClickListener {
    //上下文
    public Context mContext;

    //数据
    private List<FaultInfo> dataList = null;


    //执行按钮
    private OnClickFaultListener listener;

    //普通点击事件
    private OnRecyclerViewItemClickListener onItemClickListener = null;


    public FaultAdapter(Context context) {
        mContext = context;
    }

    //设置数据
    public void setData(List<FaultInfo> dataList) {
        // Stores the reference only and does not notify, so the caller must call a notify method
        // afterwards for the list to redraw.
        this.dataList = dataList;
    }


    public void setListener(OnClickFaultListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFaultBinding binding = ItemFaultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // One listener instance serves every row; the row is told apart later by the position tag
        // set in onBindViewHolder.
        binding.getRoot().setOnClickListener(this);
        ViewHolder viewHolder = new ViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int desPosition) {
        holder.tvStatus.setText(dataList.get( desPosition).getStatus());
        // The status text picks both the badge background and whether the handle button shows:
        // only a pending report ("待处理") keeps the button visible, while handled and
        // transferred-to-repair reports hide it.
        if ("待处理".equals(dataList.get( desPosition).getStatus())) {
            holder.tvStatus.setBackgroundResource(R.drawable.bg_fault_status1);
            holder.btnHandle.setVisibility(View.VISIBLE);
        } else if ("已处理".equals(dataList.get( desPosition).getStatus())) {
            holder.tvStatus.setBackgroundResource(R.drawable.bg_fault_status2);
            holder.btnHandle.setVisibility(View.GONE);
        } else if ("转维修".equals(dataList.get( desPosition).getStatus())) {
            holder.tvStatus.setBackgroundResource(R.drawable.bg_fault_status3);
            holder.btnHandle.setVisibility(View.GONE);
        }
        holder.tvAddress.setText(dataList.get( desPosition).getUseAddr());
        holder.tvReportQuestion.setText(dataList.get( desPosition).getReporterDescription());
        holder.tvCheckFeedback.setText(dataList.get( desPosition).getExaminerDescription());
        holder.tvName.setText(dataList.get( desPosition).getReporterName());
        holder.tvPhone.setText(dataList.get( desPosition).getReporterTel());
        // The report time is shown with the "上报" suffix appended.
        holder.tvTime.setText(dataList.get( desPosition).getReporterTime() + "上报");
        // A new listener is set on each bind, replacing the one left from the row's previous item,
        // so a recycled card acts on its current item.
        holder.btnHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The item is looked up at tap time, using the position captured when the row
                    // was bound.
                    listener.clickFault(dataList.get( desPosition));
                }
            }
        });

        //ViewHolder的整体点击事件（主要用于监听自己使用）也可以不需要
        holder.itemView.setTag(desPosition);//holder存储位置信息
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter may be attached before setData is called.
        return dataList == null ? 0 : dataList.size();
    }

    // ViewHolder的整体点击事件
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag is the boxed position stored during binding; the cast unboxes it back to an
            // int.
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }


    /**
     * 设置点击事件，用于接收点击后响应
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Holds direct references to the inflated row's views so binding does not look them up each
     * time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStatus;
        TextView tvAddress;
        TextView tvReportQuestion;
        TextView tvCheckFeedback;
        TextView tvName;
        TextView tvPhone;
        TextView tvTime;
        QMUIRoundButton btnHandle;


        public ViewHolder(ItemFaultBinding binding) {
            super(binding.getRoot());

            tvStatus = binding.tvStatus;
            tvAddress = binding.tvAddress;
            tvReportQuestion = binding.tvReportQuestion;
            tvCheckFeedback = binding.tvCheckFeedback;
            tvName = binding.tvName;
            tvPhone = binding.tvPhone;
            tvTime = binding.tvTime;
            btnHandle = binding.btnHandle;
        }
    }
}
