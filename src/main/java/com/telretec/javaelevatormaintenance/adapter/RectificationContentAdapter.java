/*
 * Shows a list of plain strings, one per row, and reports row taps to an
 * OnRecyclerViewItemClickListener with the row position. onBindViewHolder stores the position as
 * the root view's tag, and the adapter's own onClick reads it back.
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
import com.telretec.javaelevatormaintenance.databinding.LayoutContentBinding;

import java.util.List;

public class RectificationContentAdapter extends RecyclerView.Adapter<RectificationContentAdapter.ViewHolder> implements View.OnClickListener {

    public Context mContext;
    /**
     * Each string is displayed verbatim; null until setData, which makes getItemCount return 0.
     */
    private List<String> dataList = null;
    private OnRecyclerViewItemClickListener onItemClickListener = null;

    public RectificationContentAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<String> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RectificationContentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        LayoutContentBinding binding = LayoutContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The adapter handles the click itself and reads the row position from the tag.
        binding.getRoot().setOnClickListener(this);
        return new RectificationContentAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RectificationContentAdapter.ViewHolder viewHolder, int position) {

        viewHolder.tvContent.setText(dataList.get(position));

        // Re-tagged on every bind so a recycled row reports its current position.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    //创建ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvContent;
        public ViewHolder(LayoutContentBinding binding) {
            super(binding.getRoot());
            tvContent = binding.tvContent;

        }
    }


    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // Unboxes the Integer tag written in onBindViewHolder.
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
