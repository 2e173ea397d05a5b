/*
 * Shows menu entries, each with a name and an icon, and reports taps by position. The caller
 * supplies the MenuInfo list through setData and must then notify the adapter itself. Each row's
 * root view forwards its clicks to this adapter, which reads the row position back from the view
 * tag set during binding and hands it to the listener.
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
import com.telretec.javaelevatormaintenance.data.MenuInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemMineMenuBinding;

import java.util.List;

/**
 * Describe:我的功能菜单
 */
public class MineMenuAdapter extends RecyclerView.Adapter<MineMenuAdapter.ViewHolder> implements View.OnClickListener {
    public Context mContext;

    public MineMenuAdapter(Context mContext) {
        this.mContext = mContext;
    }

    private List<MenuInfo> dataList = null;

    public void setData(List<MenuInfo> dataList) {
        // Only the reference is stored; a null list shows no entries, because getItemCount returns
        // 0.
        this.dataList = dataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMenu;
        ImageView ivMenu;

        public ViewHolder(ItemMineMenuBinding binding) {
            super(binding.getRoot());
            ivMenu = binding.ivMenu;
            tvMenu = binding.tvMenuName;
        }

    }

    private OnRecyclerViewItemClickListener onItemClickListener = null;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemMineMenuBinding binding =
                ItemMineMenuBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        binding.getRoot().setOnClickListener(this);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.tvMenu.setText(dataList.get(i).getMenuName());
        // The value from getMenuId is passed straight to setImageResource as a drawable resource
        // id, so it must name an image resource in the app.
        viewHolder.ivMenu.setImageResource(dataList.get(i).getMenuId());
        viewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onClick(View view) {
        // A tap made before a listener is set is dropped. Otherwise the position comes from the
        // tag, as the Integer boxed at bind time.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
