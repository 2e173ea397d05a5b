/*
 * Shows a plain list of strings, one text view per row, and reports which row was tapped. setData
 * supplies the strings. The binding's root view forwards clicks to this adapter, and onClick
 * passes the position stored in that view's tag to the listener.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.telretec.javaelevatormaintenance.databinding.ItemPickerBinding;

import java.util.List;

public class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.ViewHolder> implements View.OnClickListener {
    public Context mContext;

    public PickerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    private List<String> dataList = null;

    public void setData(List<String> dataList) {
        // A null list yields zero rows. Nothing here notifies the adapter, so the caller must do
        // so after changing the data.
        this.dataList = dataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;

        public ViewHolder(ItemPickerBinding binding) {
            super(binding.getRoot());
            tvItem = binding.tvItem;
        }

    }

    private OnRecyclerViewItemClickListener onItemClickListener = null;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemPickerBinding binding =
                ItemPickerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        binding.getRoot().setOnClickListener(this);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.tvItem.setText(dataList.get(i));
        // The stored position is what onClick later hands to the listener.
        viewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // The position comes from the tag set in onBindViewHolder; with no listener set, the
            // tap does nothing.
            onItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
