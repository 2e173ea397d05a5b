/*
 * Lists maintenance items with their name, requirement and result. The result view becomes
 * tappable only when the item carries remarks or attached files. Result text is coloured by its
 * exact value, and a tap on an enabled result hands that MaintainItemInfo to the detail listener.
 * Whole-row clicks work by storing the row position as the view tag on bind and reading it back in
 * onClick for an optional item click listener.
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
import com.telretec.javaelevatormaintenance.data.MaintainItemInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemMaintenanceBinding;
import com.telretec.javaelevatormaintenance.listener.OnDetailItemListener;

import java.util.List;

public class WorkDetailItemAdapter extends RecyclerView.Adapter<WorkDetailItemAdapter.ViewHolder>
        implements View.OnClickListener {
    public Context mContext;
    private List<MaintainItemInfo> dataList = null;
    private OnRecyclerViewItemClickListener onItemClickListener = null;
    private OnDetailItemListener onDetailItemListener;

    public WorkDetailItemAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<MaintainItemInfo> list) {
        this.dataList = list;
    }

    public void setOnDetailItemListener(OnDetailItemListener onDetailItemListener) {
        this.onDetailItemListener = onDetailItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMaintenanceBinding commonViewBinding = ItemMaintenanceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewHolder holder = new ViewHolder(commonViewBinding);

        commonViewBinding.getRoot().setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvItemName.setText(dataList.get(position).getItemName());
        holder.tvItemRequest.setText(dataList.get(position).getItemRequest());

        // Plain result text is shown only when there are no remarks and no files; a null file list
        // and an empty one both count as no files. Otherwise " >>" is appended and the view is
        // enabled.
        if (TextUtils.isEmpty(dataList.get(position).getRemarks()) &&
                (dataList.get(position).getMaintainItemFiles() == null || dataList.get(position).getMaintainItemFiles().size() <= 0)) {
            holder.tvItemResult.setText(dataList.get(position).getItemResult());
            // Holders are recycled, so a view left enabled by an earlier item has to be reset on
            // this branch.
            holder.tvItemResult.setEnabled(false);
            holder.tvItemResult.setClickable(false);
        } else {
            holder.tvItemResult.setText(dataList.get(position).getItemResult() + " >>");
            holder.tvItemResult.setEnabled(true);
            holder.tvItemResult.setClickable(true);
        }
        // Colours are matched against the raw result value, without the appended " >>"; any value
        // other than these three leaves the current text colour unchanged.
        if ("无此项".equals(dataList.get(position).getItemResult())) {
            holder.tvItemResult.setTextColor(ContextCompat.getColor(mContext, R.color._9898b4));
        } else if ("需更换".equals(dataList.get(position).getItemResult())) {
            holder.tvItemResult.setTextColor(ContextCompat.getColor(mContext, R.color._ff1203));
        } else if ("已保养".equals(dataList.get(position).getItemResult())) {
            holder.tvItemResult.setTextColor(ContextCompat.getColor(mContext, R.color._1890ff));
        }
        // Captured on each bind so the click reports the item this holder currently shows.
        MaintainItemInfo tempInfo = dataList.get(position);
        // setOnClickListener makes the view clickable again, so setEnabled(false) above is what
        // stops taps on plain results from reaching the listener.
        holder.tvItemResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDetailItemListener != null) {
                    onDetailItemListener.clickRemark(tempInfo);
                }
            }
        });
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemName;
        TextView tvItemRequest;
        TextView tvItemResult;

        public ViewHolder(ItemMaintenanceBinding binding) {
            super(binding.getRoot());
            tvItemName = binding.tvItemName;
            tvItemRequest = binding.tvItemRequest;
            tvItemResult = binding.tvItemResult;

        }
    }

    /**
     * item点击事件
     */
    @Override
    public void onClick(View v) {
        // Taps on the row outside an enabled result view arrive here with the position stored by
        // onBindViewHolder.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mitemClickListener) {
        this.onItemClickListener = mitemClickListener;
    }
}
