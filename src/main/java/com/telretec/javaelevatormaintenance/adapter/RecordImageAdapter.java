/*
 * Shows remote record images as square tiles, loading each with Glide from its URL and prefixing
 * relative paths with AppConst.BASE_IMAGE_URL. A tap on the image sends the full URL to
 * OnShowBigImageListener. A tap on the item root reaches this adapter's onClick, which passes the
 * position stored as the view's tag in onBindViewHolder to the OnRecyclerViewItemClickListener.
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
import com.telretec.javaelevatormaintenance.data.RecordFilesInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemWorkImageBinding;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class RecordImageAdapter extends RecyclerView.Adapter<RecordImageAdapter.ViewHolder> implements View.OnClickListener {

    public Context mContext;
    /**
     * Null until setData is called, and getItemCount then reports 0; setData does not notify the
     * adapter.
     */
    private List<RecordFilesInfo> dataList = null;
    private OnRecyclerViewItemClickListener onItemClickListener = null;

    private OnShowBigImageListener onShowBigImageListener;

    public RecordImageAdapter(Context context) {
        this.mContext = context;
    }


    public void setData(List<RecordFilesInfo> dataList) {
        this.dataList = dataList;
    }

    public void setOnShowBigImageListener(OnShowBigImageListener onShowBigImageListener) {
        this.onShowBigImageListener = onShowBigImageListener;
    }

    @NonNull
    @Override
    public RecordImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        ItemWorkImageBinding binding = ItemWorkImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The adapter itself handles root clicks and reads the position back from the tag set
        // during binding.
        binding.getRoot().setOnClickListener(this);
        return new RecordImageAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordImageAdapter.ViewHolder viewHolder, int position) {

        // Calls startsWith on the result next, so every entry needs a non-null file URL.
        String imageUrl = dataList.get(position).getFileUrl();

        // Anything starting with "http" (which includes "https") is used as is; any other value is
        // treated as a path relative to the base, for example "a/b.jpg" becomes the base followed
        // by "a/b.jpg".
        if (!imageUrl.startsWith("http")) {
            imageUrl = AppConst.BASE_IMAGE_URL + dataList.get(position).getFileUrl();
        }

        // Effectively final copy, so the anonymous listener below can capture the resolved URL.
        String finalImageUrl = imageUrl;

        // The default icon shows while loading and stays if loading fails.
        Glide.with(mContext).load(imageUrl).placeholder(R.mipmap.icon_default).error(R.mipmap.icon_default).into(viewHolder.ivImage);

        viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShowBigImageListener != null){
                    // Sends index 0 and the type string "URL" along with the full address.
                    onShowBigImageListener.onClickImage(finalImageUrl,0,"URL");
                }
            }
        });


        // Re-tagging on every bind keeps the stored position current when a holder is reused for
        // another row.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    //创建ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {

        QMUIRadiusImageView ivImage;

        public ViewHolder(ItemWorkImageBinding binding) {
            super(binding.getRoot());
            ivImage = binding.ivWork;

            // Tile side is screen width × 98 / 375, the same ratio as 196 / 750 in the other image
            // adapters; for example 1080 px gives 105840 / 375 = 282 px.
            int width = mContext.getResources().getDisplayMetrics().widthPixels * 98 / 375;
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, width);
            params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
            // With the right margin below, each tile gets dp_4 on both sides, so adjacent tiles
            // sit dp_8 apart.
            params.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_4);
            params.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_4);
            ivImage.setLayoutParams(params);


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
