/*
 * Shows remote images as square tiles inside the per-part grid built by RectifyAdapter. Each file
 * URL is resolved to an absolute address, with relative paths prefixed by AppConst.BASE_IMAGE_URL,
 * and loaded with Glide. A tap sends the address to OnShowBigImageListener. The data list is held
 * as given and read on every bind.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telretec.javaelevatormaintenance.AppConst;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.data.ReviewImageInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemReviewImageBinding;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class RectifyImageAdapter extends RecyclerView.Adapter<RectifyImageAdapter.ViewHolder> implements View.OnClickListener {
    public Context mContext;
    /**
     * May be null, and getItemCount then reports 0; setDataList does not notify, so the caller
     * notifies afterwards.
     */
    private List<ReviewImageInfo> dataList;
    private OnShowBigImageListener onShowBigImageListener;

    public RectifyImageAdapter(Context context) {
        this.mContext = context;
    }


    public void setDataList(List<ReviewImageInfo> dataList) {
        this.dataList = dataList;
    }

    public void setOnShowBigImageListener(OnShowBigImageListener onShowBigImageListener) {
        this.onShowBigImageListener = onShowBigImageListener;
    }



    @NonNull
    @Override
    public RectifyImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemReviewImageBinding binding = ItemReviewImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RectifyImageAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RectifyImageAdapter.ViewHolder holder, int position) {
        // Writes each raw file URL to the log under the tag "data" at error level on every bind.
        Log.e("data","==="+dataList.get(position).getFileUrl());
        String imageUrl = dataList.get(position).getFileUrl();

        // Values starting with "http" are kept; any other value is appended to the base, so
        // "x.jpg" becomes the base followed by "x.jpg". A null URL would fail at startsWith.
        if (!imageUrl.startsWith("http")) {
            imageUrl = AppConst.BASE_IMAGE_URL + dataList.get(position).getFileUrl();
        }

        // Effectively final copy so the anonymous listener can capture the resolved address.
        String finalImageUrl = imageUrl;
        // No placeholder or error image is set, unlike RecordImageAdapter.
        Glide.with(mContext).load(imageUrl).into( holder.ivImage);

        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShowBigImageListener != null){
                    // Sends index 0 and the type string "Url"; RecordImageAdapter sends "URL" and
                    // QuestionImageAdapter sends "File".
                    onShowBigImageListener.onClickImage(finalImageUrl,0,"Url");
                }
            }
        });

        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        QMUIRadiusImageView ivImage;

        public ViewHolder(ItemReviewImageBinding binding) {
            super(binding.getRoot());
            ivImage = binding.ivPhoto;

            // Tile side is screen width × 196 / 750, matching the other image adapters; for
            // example 720 px gives 141120 / 750 = 188 px.
            int width = mContext.getResources().getDisplayMetrics().widthPixels * 196 / 750;
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, width);
            // Only a top margin is set; the space between grid columns comes from the item layout
            // and the grid.
            params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
            ivImage.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
