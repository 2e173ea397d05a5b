/*
 * Shows lift equipment search results, one row per entry with its use address, registration number
 * and last update time. setData only stores the list reference, so the caller refreshes the
 * adapter. Row taps go through one adapter-wide listener, which reads the row position from the
 * view tag stored at bind time and passes it to the item click listener.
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
import com.telretec.javaelevatormaintenance.data.LiftsEquipment;
import com.telretec.javaelevatormaintenance.databinding.ItemSearchLiftsBinding;

import java.util.List;

public class SearchLiftAdapter extends RecyclerView.Adapter<SearchLiftAdapter.ViewHolder> implements View.OnClickListener {
    private List<LiftsEquipment> dataList = null;
    private OnRecyclerViewItemClickListener onItemClickListener = null;
    public Context mContext;

    public SearchLiftAdapter(Context ctx) {
        mContext = ctx;
    }

    public void setData(List<LiftsEquipment> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSearchLiftsBinding binding = ItemSearchLiftsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewHolder holder = new ViewHolder(binding);
        // The same listener is shared by every row, so clicks are told apart only by the tag set
        // in onBindViewHolder.
        binding.getRoot().setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // TextUtils.isEmpty treats null and "" alike, so either one shows "-". The registration
        // number and update time below are shown as returned, with no fallback.
        holder.tvUseAddr.setText(!TextUtils.isEmpty(dataList.get(position).getUseAddr())?dataList.get(position).getUseAddr():"-" );
        holder.tvUseCertificateNo.setText(dataList.get(position).getUseRegNum());
        holder.tvLastMTime.setText(dataList.get(position).getUpdatedAt());
        // Reset on every bind, so a recycled row carries its new position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // Unboxes the Integer position stored as the tag during binding.
            int pos = (int) view.getTag();
            onItemClickListener.onItemClick(view, pos);
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUseAddr;
        TextView tvLastMTime;
        TextView tvUseCertificateNo;

        public ViewHolder(ItemSearchLiftsBinding binding) {
            super(binding.getRoot());
            tvUseAddr = binding.tvAddress;
            tvLastMTime = binding.tvLastMTime;
            tvUseCertificateNo = binding.tvUseCertificateNo;
        }
    }
}
