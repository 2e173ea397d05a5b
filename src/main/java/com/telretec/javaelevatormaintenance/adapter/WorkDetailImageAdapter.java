/*
 * Lays out work-detail images in a grid from one flat list, choosing the row kind from each
 * WorkImageInfo's type. Type 1 is a section title, type 3 is an empty placeholder, and any other
 * value is an image cell. Titles and placeholders span the whole grid row through a span size
 * lookup installed on attach, while each image takes one column and is sized from the screen
 * width. Image cells load through Glide, with relative paths prefixed by the app's base image URL,
 * and a tap passes the resolved URL to the big-image listener. A GridLayoutManager must already be
 * set on the RecyclerView when this adapter is attached.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telretec.javaelevatormaintenance.AppConst;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.data.WorkImageInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemWorkImageBinding;
import com.telretec.javaelevatormaintenance.databinding.ItemWorkImageEmptyBinding;
import com.telretec.javaelevatormaintenance.databinding.ItemWorkImageTitleBinding;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class WorkDetailImageAdapter extends RecyclerView.Adapter
        implements View.OnClickListener {
    /**
     * View type ids returned by getItemViewType; ITEM_TITLE and ITEM_EMPTY equal the data types 1
     * and 3 they come from, and ITEM_CONTENT covers every other type.
     */
    public static final int ITEM_TITLE = 1;
    public static final int ITEM_CONTENT = 2;
    public static final int ITEM_EMPTY = 3;

    public Context mContext;
    private List<WorkImageInfo> dataList;
    /**
     * Image width in units of a 750-wide design; 0, the default when the setter is never called,
     * falls back to 218 in WorkImageHolder.
     */
    private int imageSize;
    private OnShowBigImageListener onShowBigImageListener;

    public WorkDetailImageAdapter(Context context) {
        mContext = context;
    }

    public void setDataList(List<WorkImageInfo> dataList) {
        this.dataList = dataList;
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    public void setOnShowBigImageListener(OnShowBigImageListener onShowBigImageListener) {
        this.onShowBigImageListener = onShowBigImageListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for an unknown view type, but getItemViewType returns nothing outside
        // the three ids handled here.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TITLE) {
            ItemWorkImageTitleBinding commonViewBinding = ItemWorkImageTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ImageTitleHolder(commonViewBinding);
        } else if (viewType == ITEM_CONTENT) {
            ItemWorkImageBinding commonViewBinding = ItemWorkImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new WorkImageHolder(commonViewBinding);
        } else if (viewType == ITEM_EMPTY) {
            ItemWorkImageEmptyBinding commonViewBinding = ItemWorkImageEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new WorkEmptyImageHolder(commonViewBinding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {
        // Empty placeholders have no case because their layout is static and needs no data.
        switch (getItemViewType(position)) {
            case ITEM_TITLE:
                updateTitle((ImageTitleHolder) holder1, position);
                break;
            case ITEM_CONTENT:
                updateImage((WorkImageHolder) holder1, position);
                break;
        }
    }

    private void updateTitle(ImageTitleHolder holder, int position) {
        holder.tvTitle.setText(dataList.get(position).getTitle());
    }

    private void updateImage(WorkImageHolder holder, int position) {
        String imageUrl = dataList.get(position).getImageUrl();
        // 相对路径补全为完整地址
        if (!imageUrl.startsWith("http")) {
            imageUrl = AppConst.BASE_IMAGE_URL + dataList.get(position).getImageUrl();
        }

        Glide.with(mContext)
                .load(imageUrl)
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .into(holder.ivImage);

        // Copied into an effectively final local so the anonymous click listener can capture the
        // resolved URL.
        String finalImageUrl = imageUrl;
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShowBigImageListener != null) {
                    // The position is always 0 and the type always "URL" from this adapter.
                    onShowBigImageListener.onClickImage(finalImageUrl, 0, "URL");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null list falls through to ITEM_CONTENT, but getItemCount is then 0, so no positions
        // are asked for.
        if (dataList != null && dataList.get(position).getType() == 1) {
            return ITEM_TITLE;
        } else if (dataList != null && dataList.get(position).getType() == 3) {
            return ITEM_EMPTY;
        } else {
            return ITEM_CONTENT;
        }
    }

    public class WorkImageHolder extends RecyclerView.ViewHolder {
        QMUIRadiusImageView ivImage;

        public WorkImageHolder(ItemWorkImageBinding binding) {
            super(binding.getRoot());

            // When imageSize is unset (0), the 218 default applies.
            int imageWidth = imageSize != 0 ? imageSize : 218;
            ivImage = binding.ivWork;
            // 按750宽度设计稿换算为屏幕像素
            int imageReSize = (imageWidth * mContext.getResources().getDisplayMetrics().widthPixels / 750);
            // The square side is imageWidth * screen width / 750 in pixels, multiplied first to
            // keep integer precision; e.g. 218 on a 1080-pixel-wide screen gives 235440 / 750 =
            // 313.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(imageReSize, imageReSize);
            // An 8dp top margin and 4dp side margins are applied on top of the computed square
            // size.
            params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
            params.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_4);
            params.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_4);
            ivImage.setLayoutParams(params);


        }
    }

    @Override
    public void onClick(View view) {

    }

    public class WorkEmptyImageHolder extends RecyclerView.ViewHolder {
        TextView ivImage;

        public WorkEmptyImageHolder(ItemWorkImageEmptyBinding binding) {
            super(binding.getRoot());
        }
    }

    public static class ImageTitleHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public ImageTitleHolder(ItemWorkImageTitleBinding binding) {
            super(binding.getRoot());
            tvTitle = binding.tvWorkImageTitle;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The cast throws unless a GridLayoutManager is set on the RecyclerView before this
        // adapter is attached.
        GridLayoutManager gridManager = (GridLayoutManager) recyclerView.getLayoutManager();
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = getItemViewType(position);
                if (type == ITEM_TITLE || type == ITEM_EMPTY) {
                    // Titles and placeholders take every span, so each sits on a row of its own;
                    // e.g. with 3 spans, a title followed by 4 images lays out as the title, then
                    // 3 images, then 1 image.
                    return gridManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
    }
}
