/*
 * Feeds a banner carousel with BannerInfo items, each shown in a rounded image view that Glide
 * loads. onCreateHolder inflates item_banner as a QMUIRadiusImageView, and the holder applies the
 * adapter's corner radius. onBindView makes the item's file URL absolute and loads it
 * centre-cropped with full disk caching.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telretec.javaelevatormaintenance.AppConst;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.data.BannerInfo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<BannerInfo, BannerImageAdapter.ImageHolder> {

    /**
     * Applied only when greater than zero; zero or a negative value leaves the radius set by the
     * layout.
     */
    private int cornerRadius;

    public BannerImageAdapter(List<BannerInfo> mDatas, int cornerRadius) {
        //设置数据
        super(mDatas);
        this.cornerRadius = cornerRadius;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        QMUIRadiusImageView imageView = (QMUIRadiusImageView) BannerUtils.getView(parent, R.layout.item_banner);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerInfo data, int position, int size) {
        String fileUrl = data.getFileUrl();
        // getFileUrl must not return null, because startsWith is called on it. Values starting
        // with "http", which includes "https", are used as they are. Relative ones are prefixed,
        // e.g. "a/b.jpg" becomes BASE_IMAGE_URL + "a/b.jpg".
        if (!fileUrl.startsWith("http")) {
            fileUrl = AppConst.BASE_IMAGE_URL + fileUrl;
        }
        Glide.with(holder.itemView)
                .load(fileUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(holder.imageView);
    }

    /**
     * Inner class so its constructor can read cornerRadius.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        public QMUIRadiusImageView imageView;
        public ImageHolder(@NonNull QMUIRadiusImageView view) {
            super(view);
            imageView = view;
            if (cornerRadius > 0) {
                imageView.setCornerRadius(cornerRadius);
            }
        }
    }
}
