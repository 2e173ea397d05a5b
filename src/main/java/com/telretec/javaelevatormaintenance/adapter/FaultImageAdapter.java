/*
 * Shows a grid of fault photo thumbnails loaded with Glide and reports taps on a thumbnail to a
 * preview listener. Each file URL is made absolute before loading, and that same URL is passed to
 * the listener, so the preview opens the image that was shown. Cell size is worked out in each
 * ViewHolder from the screen width, giving square cells. Card-root taps go to the item-click
 * listener with the position kept in the view tag.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.bumptech.glide.Glide;
import com.telretec.javaelevatormaintenance.AppConst;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.data.FaultFileInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemWorkImageBinding;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class FaultImageAdapter extends RecyclerView.Adapter<FaultImageAdapter.ViewHolder> implements View.OnClickListener {
    //上下文
    public Context mContext;

    //数据
    private List<FaultFileInfo> dataList = null;

    //显示大图
    private OnShowBigImageListener onShowBigImageListener;


    //普通点击事件
    private OnRecyclerViewItemClickListener onItemClickListener = null;


    public FaultImageAdapter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * 设置数据
     */
    public void setData(List<FaultFileInfo> dataList) {
        // Only stores the list; the caller must notify the adapter after setting it.
        this.dataList = dataList;
    }

    /**
     * 预览
     */
    public void setOnShowBigImageListener(OnShowBigImageListener onShowBigImageListener) {
        this.onShowBigImageListener = onShowBigImageListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemWorkImageBinding binding = ItemWorkImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setOnClickListener(this);
        ViewHolder viewHolder = new ViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String urlA = dataList.get(position).getFileUrl();
        // Relative paths get the image base URL prepended, e.g. "upload/a.jpg" becomes
        // BASE_IMAGE_URL followed by "upload/a.jpg"; anything starting with "http", including
        // "https", is used as is.
        if (!urlA.startsWith("http")) {
            urlA = AppConst.BASE_IMAGE_URL + dataList.get(position).getFileUrl();
        }
        // The default icon shows both while loading and when the load fails.
        Glide.with(mContext).load(urlA).placeholder(R.mipmap.icon_default).error(R.mipmap.icon_default).into(holder.ivImage);
        // The anonymous listener below can only capture an effectively final variable, so the
        // reassigned urlA is copied first.
        String finalUrlA = urlA;
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShowBigImageListener != null) {
                    // Passes the resolved URL together with index 0 and the "URL" type string.
                    onShowBigImageListener.onClickImage(finalUrlA, 0, "URL");
                }
            }
        });

        //ViewHolder的整体点击事件（主要用于监听自己使用）也可以不需要
        holder.itemView.setTag(position);//holder存储位置信息
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    // ViewHolder的整体点击事件
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }


    /**
     * 设置点击事件，用于接收点击后响应
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        onItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        QMUIRadiusImageView ivImage;

        public ViewHolder(ItemWorkImageBinding binding) {
            super(binding.getRoot());

            ivImage = binding.ivWork;
            // 根据屏幕宽度动态计算item宽高为屏宽的188/750
            int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            // Multiplying before dividing keeps integer precision: on a 1080 px wide screen, 1080
            // * 188 = 203040, and 203040 / 750 = 270 px per side.
            int itemSize = screenWidth * 188 / 750;
            // Width and height use the same value, so each cell is square.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(itemSize, itemSize);
            params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
            params.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_4);
            params.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_4);
            ivImage.setLayoutParams(params);
        }
    }
}
