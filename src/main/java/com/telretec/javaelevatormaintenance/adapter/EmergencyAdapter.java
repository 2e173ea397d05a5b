/*
 * Shows emergency records in a RecyclerView, one row per item with no extra rows. Each bind sets
 * the address colour and prefix from the record's status and from the signed-in user read through
 * PreferencesManager. It then fills the contact and time fields and tags the row with its
 * position, so the adapter's own onClick can report it to the listener supplied from outside.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.data.EmergencyInfo;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemEmergencyBinding;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

import java.util.List;

public class EmergencyAdapter extends RecyclerView.Adapter<EmergencyAdapter.ViewHolder>
        implements View.OnClickListener {

    public Context mContext;
    private List<EmergencyInfo> dataList = null;
    private OnRecyclerViewItemClickListener onItemClickListener = null;

    public EmergencyAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Swaps only the list reference and does not notify the view; a null list shows no rows.
     */
    public void setData(List<EmergencyInfo> data) {
        this.dataList = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEmergencyBinding binding = ItemEmergencyBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setOnClickListener(this);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Calling equals on the literal lets a null status fall to the else branch; matching rows
        // get the _ff1203 colour and the plain address.
        if ("已广播".equals(dataList.get(position).getStatus())) {
            holder.tvUseAddr.setTextColor(ContextCompat.getColor(mContext, R.color._ff1203));
            holder.tvUseAddr.setText(dataList.get(position).getUseAddr());
        } else {
            holder.tvUseAddr.setTextColor(ContextCompat.getColor(mContext, R.color._333333));
            // User info is read from preferences on each bind of a non-matching row. When the
            // user's personId equals the record's rescuerId, the address gains the "（我的）" prefix.
            // getPersonId() must be non-null once user_person exists, because equals is called on
            // it.
            UserInfo userInfo = PreferencesManager.getUserInfo();
            if (userInfo != null && userInfo.getUser_person() != null &&
                    userInfo.getUser_person().getPersonId().equals(dataList.get(position).getRescuerId())) {
                holder.tvUseAddr.setText("（我的）" + dataList.get(position).getUseAddr());
            } else {
                holder.tvUseAddr.setText(dataList.get(position).getUseAddr());
            }
        }

        holder.tvUseUnitName.setText(dataList.get(position).getUseUnitName());
        holder.tvMainUnitMobile.setText(dataList.get(position).getMainUnitTel());
        holder.tvSafetyOfficerMobile.setText(dataList.get(position).getSafetyTel());
        holder.tvBroadcastTime.setText(dataList.get(position).getBroadcastTime());
        holder.tvEmergencyStatus.setText(dataList.get(position).getStatus());
        // Reset on every bind because holders are recycled; onClick unboxes it as an int.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        }
        // One row per record, with no trailing spacer.
        return dataList.size();
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Keeps the binding's text views for direct use in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvUseAddr;
        TextView tvUseUnitName;
        TextView tvMainUnitMobile;
        TextView tvSafetyOfficerMobile;
        TextView tvBroadcastTime;
        TextView tvEmergencyStatus;

        public ViewHolder(@NonNull ItemEmergencyBinding itemBinding) {
            super(itemBinding.getRoot());
            tvUseAddr = itemBinding.tvUseAddr;
            tvUseUnitName = itemBinding.tvUseUnitName;
            tvMainUnitMobile = itemBinding.tvMainUnitMobile;
            tvSafetyOfficerMobile = itemBinding.tvSafetyOfficerMobile;
            tvBroadcastTime = itemBinding.tvBroadcastTime;
            tvEmergencyStatus = itemBinding.tvEmergencyStatus;
        }
    }
}
