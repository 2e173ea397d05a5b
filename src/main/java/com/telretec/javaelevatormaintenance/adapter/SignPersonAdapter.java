/*
 * Lists signing persons by name, one row each, for selection. setData only stores the list
 * reference, so the caller refreshes the adapter afterwards. A single click listener on the
 * adapter serves every row: binding puts the row position in the view tag, and a click forwards
 * that position to the item click listener if one is set.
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
import com.telretec.javaelevatormaintenance.data.SignPerson;
import com.telretec.javaelevatormaintenance.databinding.ItemSelectSignBinding;

import java.util.List;

public class SignPersonAdapter extends RecyclerView.Adapter<SignPersonAdapter.ViewHolder> implements View.OnClickListener {
    private List<SignPerson> dataList = null;
    private OnRecyclerViewItemClickListener onItemClickListener = null;
    public Context mContext;

    public SignPersonAdapter(Context ctx) {
        mContext = ctx;
    }

    public void setData(List<SignPerson> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSelectSignBinding binding = ItemSelectSignBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewHolder holder = new ViewHolder(binding);
        // Every row root shares this adapter as its listener, so the clicked row is identified
        // from its tag.
        binding.getRoot().setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(dataList.get(position).getName());
        // Set on each bind so a recycled view reports the position it currently shows.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // Reads back the boxed position stored in onBindViewHolder.
            int pos = (int) view.getTag();
            onItemClickListener.onItemClick(view, pos);
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(ItemSelectSignBinding binding) {
            super(binding.getRoot());
            tvName = binding.tvSign;
        }
    }
}
