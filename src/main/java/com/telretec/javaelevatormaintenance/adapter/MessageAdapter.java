/*
 * Shows a list of messages, each row with a title, creation time, content and an unread marker,
 * and reports row taps to one listener. The caller hands in the list through setData. Each row is
 * inflated from a binding whose root view sends its clicks to this adapter. onBindViewHolder
 * stores the row position in that root view's tag, so onClick can pass the position on.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.telretec.javaelevatormaintenance.data.MessageInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemMsgBinding;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> implements View.OnClickListener {
    public Context mContext;

    public MessageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    private List<MessageInfo> dataList = null;

    /**
     * Only the reference is replaced and nothing here redraws the list, so the caller must notify
     * the adapter afterwards. A null list shows zero rows, because getItemCount returns 0.
     */
    public void setData(List<MessageInfo> dataList) {
        this.dataList = dataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;
        ImageView ivNotice;

        public ViewHolder(ItemMsgBinding binding) {
            super(binding.getRoot());
            tvTitle = binding.tvTitle;
            tvTime = binding.tvTime;
            tvContent = binding.tvContent;
            ivNotice = binding.ivReadPoint;
        }

    }

    private OnRecyclerViewItemClickListener onItemClickListener = null;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemMsgBinding binding =
                ItemMsgBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        // This one adapter is the click listener for every row; the row is told apart later by the
        // position tag written in onBindViewHolder.
        binding.getRoot().setOnClickListener(this);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.tvTitle.setText(dataList.get(i).getTitle());
        viewHolder.tvTime.setText(dataList.get(i).getCreatedAt());
        viewHolder.tvContent.setText(dataList.get(i).getContent());
        // Only a read flag of exactly 1 hides the marker; 0 or any other value shows it. Both
        // branches set the visibility, so a recycled row never keeps the previous message's marker
        // state.
        if (dataList.get(i).getHaveRead()==1) {
            viewHolder.ivNotice.setVisibility(View.GONE);
        }else {
            viewHolder.ivNotice.setVisibility(View.VISIBLE);
        }
        viewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // The tag holds the position boxed as an Integer at bind time. When no listener has
            // been set, a tap does nothing.
            onItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
