/*
 * Shows maintenance review records as cards with a lift address, person, date, audit remark and a
 * colored status tag. It notifies RecyclerView itself when data changes: setData replaces the
 * list, addData appends a page and announces only the new range, and clearData empties it. Clicks
 * are resolved through the holder's current adapter position and hand the listener both the item
 * and its position.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.data.MaintenanceReviewInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemMaintenanceReviewBinding;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceReviewAdapter extends RecyclerView.Adapter<MaintenanceReviewAdapter.ViewHolder> {

    /**
     * Starts empty rather than null, so getItemCount and addData work before setData.
     */
    private List<MaintenanceReviewInfo> dataList = new ArrayList<>();
    private final Context context;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(MaintenanceReviewInfo item, int position);
    }

    public MaintenanceReviewAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MaintenanceReviewInfo> dataList) {
        // A null list is swapped for an empty one, keeping dataList non-null.
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
        notifyDataSetChanged();
    }

    public void addData(List<MaintenanceReviewInfo> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // The insert range starts at the old size: with 10 items and 5 added, rows 10 to 14 are
        // announced as inserted.
        int start = this.dataList.size();
        // Appends into the list object given to setData, so that list must be mutable.
        this.dataList.addAll(dataList);
        notifyItemRangeInserted(start, dataList.size());
    }

    public void clearData() {
        // Empties the same list object, which the caller that passed it in also sees.
        dataList.clear();
        notifyDataSetChanged();
    }

    public List<MaintenanceReviewInfo> getData() {
        // Returns the live list, not a copy.
        return dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMaintenanceReviewBinding binding = ItemMaintenanceReviewBinding.inflate(
                LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private String getDisplayAddress(MaintenanceReviewInfo item) {
        String address = item.getUseAddr();
        // A blank or whitespace-only address counts as missing. In that case the id is formatted
        // into the review_address_default string, and if there is no id either, an empty string is
        // shown.
        if (address != null && !address.trim().isEmpty()) {
            return address;
        }

        String id = item.getId();
        if (id != null) {
            return context.getString(R.string.review_address_default, id);
        }

        return "";
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemMaintenanceReviewBinding binding;

        public ViewHolder(ItemMaintenanceReviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(v -> {
                // The position is read at tap time, so it follows inserts and removals;
                // NO_POSITION, returned when the holder no longer maps to a row, is skipped.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && itemClickListener != null) {
                    itemClickListener.onItemClick(dataList.get(position), position);
                }
            });
        }

        public void bind(MaintenanceReviewInfo item) {
            binding.tvLiftName.setText(getDisplayAddress(item));
            // Null fields show as empty text.
            binding.tvPersonValue.setText(item.getMainPerson1() == null ? "" : item.getMainPerson1());
            binding.tvTimeValue.setText(item.getMainDate() == null ? "" : item.getMainDate());
            binding.tvRemarkValue.setText(item.getAuditRemark() == null ? "" : item.getAuditRemark());
            setupStatusView(item.getAuditStatus());
        }

        private void setupStatusView(int status) {
            String statusText;
            int textColorRes;
            int backgroundRes;
            // Status codes 1 and 2 show the rectification tag, and 3 and 4 the approved tag; 0 and
            // any other value fall through to pending review.
            switch (status) {
                case 1:
                case 2:
                    statusText = context.getString(R.string.status_rectification);
                    // getColor returns a resolved color value rather than a resource id, which is
                    // what setTextColor takes.
                    textColorRes = ContextCompat.getColor(context, R.color._fa531c);
                    backgroundRes = R.drawable.bg_status_tag_rectification;
                    break;
                case 3:
                case 4:
                    statusText = context.getString(R.string.status_approved);
                    textColorRes = ContextCompat.getColor(context, R.color._1890ff);
                    backgroundRes = R.drawable.bg_status_tag_approved;
                    break;
                case 0:
                default:
                    statusText = context.getString(R.string.status_pending_review);
                    textColorRes = ContextCompat.getColor(context, R.color._d57e00);
                    backgroundRes = R.drawable.bg_status_tag_pending;
                    break;
            }
            binding.tvStatus.setText(statusText);
            binding.tvStatus.setTextColor(textColorRes);
            binding.tvStatus.setBackgroundResource(backgroundRes);
        }
    }
}
