/*
 * Shows TaskWorkingItem entries as rows with the item name and its request text. On each bind the
 * row's position is stored as its view tag, and the adapter itself is the one click listener on
 * every row: it reads that tag back and passes it to an optional item click listener. setData only
 * swaps the list reference, so the caller has to trigger a refresh after calling it.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.telretec.javaelevatormaintenance.databinding.ItemResultBinding;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItem;
import com.telretec.javaelevatormaintenance.listener.OnLiftDetailListener;

import java.util.List;

public class TaskWorkResultAdapter extends RecyclerView.Adapter<TaskWorkResultAdapter.ViewHolder>
        implements View.OnClickListener {
    public Context mContext;
    private List<TaskWorkingItem> dataList = null;
    private OnRecyclerViewItemClickListener onItemClickListener = null;
    private OnLiftDetailListener onLiftDetailListener;

    public TaskWorkResultAdapter(Context context) {
        mContext = context;
    }

    public void setOnLiftDetailListener(OnLiftDetailListener onLiftDetailListener) {
        this.onLiftDetailListener = onLiftDetailListener;
    }

    public void setData(List<TaskWorkingItem> list) {
        this.dataList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemResultBinding commonViewBinding = ItemResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewHolder holder = new ViewHolder(commonViewBinding);

        // Every row root shares this same listener, and clicked rows are told apart only by the
        // tag set in onBindViewHolder.
        commonViewBinding.getRoot().setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvItemTitle.setText(dataList.get(position).getItemName());
        holder.tvItemDesc.setText(dataList.get(position).getItemRequest());
        // The tag is rewritten on every bind because a recycled holder moves to new positions;
        // onClick casts it straight back to int.
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached to a RecyclerView before
        // setData is called.
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemTitle;
        TextView tvItemDesc;

        public ViewHolder(ItemResultBinding binding) {
            super(binding.getRoot());
            tvItemTitle = binding.tvItemTitle;
            tvItemDesc = binding.tvItemDesc;

        }
    }

    /**
     * item点击事件
     */
    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are dropped.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mitemClickListener) {
        this.onItemClickListener = mitemClickListener;
    }
}
