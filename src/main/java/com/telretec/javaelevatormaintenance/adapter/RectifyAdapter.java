/*
 * Shows rectified parts, each row with the part name and a nested three-column grid of its
 * after-rectification images. The grid is driven by a new RectifyImageAdapter. The big-image
 * listener handed to this adapter is passed down to every nested adapter, so image taps in any row
 * reach one listener. A tap on a row root reaches this adapter's onClick, which sends the position
 * from the row's tag to the OnRecyclerViewItemClickListener.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.WrapContentGridLayoutManager;
import com.telretec.javaelevatormaintenance.data.RectifyInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemRectifyBinding;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;

import java.util.List;

public class RectifyAdapter extends RecyclerView.Adapter<RectifyAdapter.ViewHolder> implements View.OnClickListener {

    public Context mContext;
    /**
     * Null until setData is called, and getItemCount then reports 0; setData does not notify the
     * adapter.
     */
    private List<RectifyInfo> dataList = null;
    private OnRecyclerViewItemClickListener onItemClickListener = null;

    private OnShowBigImageListener onShowBigImageListener;
    public RectifyAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnShowBigImageListener(OnShowBigImageListener onShowBigImageListener) {
        this.onShowBigImageListener = onShowBigImageListener;
    }

    public void setData(List<RectifyInfo> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RectifyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        ItemRectifyBinding binding = ItemRectifyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setOnClickListener(this);
        return new RectifyAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RectifyAdapter.ViewHolder viewHolder, int position) {

        viewHolder.tvItemName.setText(dataList.get(position).getPartName());

        // A new layout manager and adapter are attached on every bind, so a reused row drops the
        // previous row's images and shows only this part's after-rectification images, three per
        // row.
        WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(mContext, 3);
        viewHolder.recyclerImage.setLayoutManager(gridLayoutManager);
        RectifyImageAdapter adapter = new RectifyImageAdapter(mContext);
        viewHolder.recyclerImage.setAdapter(adapter);
        // Passes the part's list itself; a null list gives the nested grid zero items.
        adapter.setDataList(dataList.get(position).getAfterFiles());
        // Needed because setDataList only stores the list and never notifies.
        adapter.notifyDataSetChanged();
        // Setting this after the notify is harmless, because the nested adapter reads its listener
        // field only when an image is tapped.
        adapter.setOnShowBigImageListener(onShowBigImageListener);

        // Re-tagged on every bind so a reused row reports its current position.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    //创建ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {

        Switch switchItem;
        TextView tvItemName;
        RecyclerView recyclerImage;

        public ViewHolder(ItemRectifyBinding binding) {
            super(binding.getRoot());
            tvItemName = binding.tvItemName;
            recyclerImage = binding.recyclerImage;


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
