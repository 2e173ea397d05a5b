/*
 * Shows a list of special-work items, choosing one of three row layouts from each item's category:
 * an image row with a nested three-column photo grid, a video row, or a before/after
 * contrast-photo row. setData only stores the caller's list reference. Binding reads that list
 * directly, and the caller must call a notify method after changing it. The adapter never changes
 * the list itself. Add, delete, play and enlarge clicks go to the listeners given through the
 * setters, with the item's request text and, for contrast rows, 1 for the before photo and 2 for
 * the after photo. Click handlers read the listener fields when clicked, so a listener set after
 * binding still works, and a null listener makes the click do nothing.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.WrapContentGridLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.telretec.javaelevatormaintenance.data.SpecialWorkingItem;
import com.telretec.javaelevatormaintenance.databinding.ItemSpecialContrastBinding;
import com.telretec.javaelevatormaintenance.databinding.ItemSpecialVideoBinding;
import com.telretec.javaelevatormaintenance.databinding.ItemTaskWorkingImageBinding;
import com.telretec.javaelevatormaintenance.listener.OnAddPhotoListener;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.telretec.javaelevatormaintenance.listener.OnSpecialUpLoadContrastImageListener;
import com.telretec.javaelevatormaintenance.listener.OnSpecialUpLoadImageListener;
import com.telretec.javaelevatormaintenance.listener.OnSpecialUpLoadVideoListener;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.File;
import java.util.List;

public class SpecialUploadAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; getItemViewType returns only these three values.
     */
    public static final int ITEM_IMAGE = 1;
    public static final int ITEM_VIDEO = 2;
    public static final int ITEM_CONTRAST = 3;

    public Context mContext;

    /**
     * Stays null until setData is called; getItemCount reports 0 while it is null, so no binding
     * code runs against a null list.
     */
    private List<SpecialWorkingItem> dataList = null;

    private OnRecyclerViewItemClickListener onItemClickListener = null;

    private OnSpecialUpLoadImageListener onUpLoadImageListener;
    private OnSpecialUpLoadVideoListener onSpecialUpLoadVideoListener;
    private OnShowBigImageListener onShowBigImageListener;
    private OnSpecialUpLoadContrastImageListener onSpecialUpLoadContrastImageListener;

    public SpecialUploadAdapter(Context context) {
        this.mContext = context;

    }

    public void setOnShowBigImageListener(OnShowBigImageListener showBigImageListener) {
        this.onShowBigImageListener = showBigImageListener;
    }

    /**
     * Keeps the same list object rather than a copy, so later edits by the caller are seen on the
     * next bind; nothing is redrawn until the caller notifies.
     */
    public void setData(List<SpecialWorkingItem> dataList) {
        this.dataList = dataList;
    }

    //图片上传回调
    public void setOnUpLoadImageListener(OnSpecialUpLoadImageListener onUpLoadImageListener) {
        this.onUpLoadImageListener = onUpLoadImageListener;
    }

    //视频上传回调
    public void setOnSpecialUpLoadVideoListener(OnSpecialUpLoadVideoListener onSpecialUpLoadVideoListener) {
        this.onSpecialUpLoadVideoListener = onSpecialUpLoadVideoListener;
    }

    //拍摄对比照
    public void setOnSpecialUpLoadContrastImageListener(OnSpecialUpLoadContrastImageListener onSpecialUpLoadContrastImageListener) {
        this.onSpecialUpLoadContrastImageListener = onSpecialUpLoadContrastImageListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the three constants, which getItemViewType
        // never produces.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_IMAGE) {
            ItemTaskWorkingImageBinding binding = ItemTaskWorkingImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ImageViewHolder(binding);
        } else if (viewType == ITEM_VIDEO) {
            ItemSpecialVideoBinding binding = ItemSpecialVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new VideoViewHolder(binding);
        } else if (viewType == ITEM_CONTRAST) {
            ItemSpecialContrastBinding binding = ItemSpecialContrastBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ContrastViewHolder(binding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the current list rather than read from the holder, so
        // the cast below matches as long as the list has not changed since the holder was created.
        int type = getItemViewType(position);
        switch (type) {
            case ITEM_IMAGE:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                handleImageViewHolder(imageViewHolder, position);
                break;
            case ITEM_VIDEO:
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                handleVideoViewHolder(videoViewHolder, position);
                break;
            case ITEM_CONTRAST:
                ContrastViewHolder contrastViewHolder = (ContrastViewHolder) holder;
                handleContrastViewHolder(contrastViewHolder, position);
                break;
        }
    }

    //拍摄对比照
    private void handleContrastViewHolder(ContrastViewHolder viewHolder, int desPosition) {
        // The red asterisk built with Html.fromHtml is put in front of the item's request text.
        viewHolder.labelTitle.setText(Html.fromHtml("<font color='#FF0000'>*</font>" + dataList.get(desPosition).getItem_request()));
        // Both branches set both views, so a recycled holder never keeps the before-photo state of
        // the item it showed last; with a photo the preview shows and the add button hides,
        // without one the reverse.
        if (dataList.get(desPosition).getContrastBefore() != null) {
            // Skipping the memory cache and disk cache makes Glide read the file again on every
            // bind, so a new photo saved at the same path is shown instead of an old cached
            // bitmap.
            Glide.with(mContext)
                    .load(new File(dataList.get(desPosition).getContrastBefore().getFilePath()))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(viewHolder.ivPhotoBefore);
            viewHolder.layoutPhotoBefore.setVisibility(View.VISIBLE);
            viewHolder.btnPhotoBefore.setVisibility(View.GONE);
        } else {
            viewHolder.layoutPhotoBefore.setVisibility(View.GONE);
            viewHolder.btnPhotoBefore.setVisibility(View.VISIBLE);
        }

        if (dataList.get(desPosition).getContrastAfter() != null) {
            Glide.with(mContext)
                    .load(new File(dataList.get(desPosition).getContrastAfter().getFilePath()))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(viewHolder.ivPhotoAfter);
            viewHolder.layoutPhotoAfter.setVisibility(View.VISIBLE);
            viewHolder.btnPhotoAfter.setVisibility(View.GONE);
        } else {
            viewHolder.layoutPhotoAfter.setVisibility(View.GONE);
            viewHolder.btnPhotoAfter.setVisibility(View.VISIBLE);
        }

        // Every listener is created again on each bind and captures desPosition as it was at bind
        // time, so the list must be rebound after items are inserted or removed, or a click will
        // act on whatever item now sits at that index.
        viewHolder.btnPhotoBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSpecialUpLoadContrastImageListener != null) {
                    // 1 marks the before photo; the after button below sends 2 for the same
                    // request text.
                    onSpecialUpLoadContrastImageListener.addPhoto(dataList.get(desPosition).getItem_request(), 1);
                }
            }
        });

        viewHolder.btnDeleteBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSpecialUpLoadContrastImageListener != null) {
                    // Deletion gets the whole item rather than its request text, together with the
                    // same 1/2 side code.
                    onSpecialUpLoadContrastImageListener.deletePhoto(dataList.get(desPosition), 1);
                }
            }
        });

        viewHolder.ivPhotoBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShowBigImageListener != null) {
                    // Reads getContrastBefore at click time; the preview is only made visible when
                    // that photo was non-null at bind.
                    onShowBigImageListener.onClickImage(dataList.get(desPosition).getContrastBefore().getFilePath(), 0, "File");
                }
            }
        });


        viewHolder.btnPhotoAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSpecialUpLoadContrastImageListener != null) {
                    onSpecialUpLoadContrastImageListener.addPhoto(dataList.get(desPosition).getItem_request(), 2);
                }
            }
        });


        viewHolder.btnDeleteAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSpecialUpLoadContrastImageListener != null) {
                    onSpecialUpLoadContrastImageListener.deletePhoto(dataList.get(desPosition), 2);
                }
            }
        });

        viewHolder.ivPhotoAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShowBigImageListener != null) {
                    onShowBigImageListener.onClickImage(dataList.get(desPosition).getContrastAfter().getFilePath(), 0, "File");
                }
            }
        });

    }

    //专项上传 图片
    private void handleImageViewHolder(ImageViewHolder viewHolder, int desPosition) {
        // Logs the request text of every image row each time it is bound.
        LogUtil.e("Data", "====" + dataList.get(desPosition).getItem_request());
        viewHolder.tvItemName.setText(Html.fromHtml("<font color='#FF0000'>*</font>" + dataList.get(desPosition).getItem_request()));
        // A new layout manager and a new SpecialWorkImageAdapter are built on every bind, so a
        // recycled row never shows the previous item's grid; the grid has three columns.
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(mContext, 3);
        viewHolder.recyclerImage.setLayoutManager(layoutManager);

        SpecialWorkImageAdapter adapter = new SpecialWorkImageAdapter(mContext);
        viewHolder.recyclerImage.setAdapter(adapter);
        // The nested adapter shares this item's image list, so its photo count and the extra add
        // tile follow the current contents of that list.
        adapter.setDataList(dataList.get(desPosition).getImageList());
        // The adapter was attached before its data was set, so this notify makes the grid pick up
        // the list.
        adapter.notifyDataSetChanged();
        adapter.setOnShowBigImageListener(onShowBigImageListener);
        // Turns grid callbacks into item callbacks. Add ignores the grid position and sends only
        // the request text. Delete sends the request text, the grid index and the image at that
        // index.
        adapter.setOnAddPhotoListener(new OnAddPhotoListener() {
            @Override
            public void addPhoto(int position) {
                if (onUpLoadImageListener != null) {
                    onUpLoadImageListener.addPhoto(dataList.get(desPosition).getItem_request());
                }
            }

            @Override
            public void deletePhoto(int position) {
                if (onUpLoadImageListener != null) {
                    onUpLoadImageListener.deletePhoto(dataList.get(desPosition).getItem_request(), position, dataList.get(desPosition).getImageList().get(position));
                }
            }
        });

    }

    //视频上传
    private void handleVideoViewHolder(VideoViewHolder viewHolder, int desPosition) {
        // A video row keeps its video in the image list and uses only element 0, showing its
        // thumbnail bitmap; a null or empty list shows only the record button.
        if (dataList.get(desPosition).getImageList() != null && dataList.get(desPosition).getImageList().size() > 0) {
            viewHolder.ivVideo.setVisibility(View.VISIBLE);
            viewHolder.ivPlay.setVisibility(View.VISIBLE);
            viewHolder.btnVideo.setVisibility(View.GONE);
            viewHolder.btnDeleteVideo.setVisibility(View.VISIBLE);
            viewHolder.ivVideo.setImageBitmap(dataList.get(desPosition).getImageList().get(0).getVideoImage());
        } else {
            viewHolder.btnVideo.setVisibility(View.VISIBLE);
            viewHolder.btnDeleteVideo.setVisibility(View.GONE);
            viewHolder.ivPlay.setVisibility(View.GONE);
            viewHolder.ivVideo.setVisibility(View.GONE);
        }

        viewHolder.btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSpecialUpLoadVideoListener != null) {
                    onSpecialUpLoadVideoListener.addVideo(dataList.get(desPosition).getItem_request());
                }
            }
        });

        viewHolder.btnDeleteVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSpecialUpLoadVideoListener != null) {
                    // Unlike the image delete, the position passed here is the outer row position,
                    // not an index into the image list; the entry sent is always element 0.
                    onSpecialUpLoadVideoListener.deleteVideo(dataList.get(desPosition).getItem_request(), desPosition, dataList.get(desPosition).getImageList().get(0));
                }
            }
        });

        viewHolder.ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSpecialUpLoadVideoListener != null) {
                    // Tapping the thumbnail passes the same row position and element 0 for
                    // playback; the thumbnail is only visible when the list held an entry at bind
                    // time.
                    onSpecialUpLoadVideoListener.playVideo(dataList.get(desPosition).getItem_request(), desPosition, dataList.get(desPosition).getImageList().get(0));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must be an Integer, or the cast throws.
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The video check runs first, then the contrast check; any other category, including null,
        // gives an image row.
        if (isVideo(position)) {
            return ITEM_VIDEO;
        } else if (isContrast(position)) {
            return ITEM_CONTRAST;
        } else {
            return ITEM_IMAGE;
        }
    }

    /**
     * The loop variable is never used: each pass tests the same item at desPosition, so the result
     * is just whether that item's category equals the literal. The loop returns on its first
     * match, or gives false after size passes.
     */
    private boolean isVideo(int desPosition) {
        if (dataList != null && dataList.size() > 0) {
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                if ("视频".equals(dataList.get(desPosition).getItem_category())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Built the same way as isVideo, but compares the item's category with the contrast literal.
     */
    private boolean isContrast(int desPosition) {
        if (dataList != null && dataList.size() > 0) {
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                if ("拍对比照".equals(dataList.get(desPosition).getItem_category())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Used only by onClick, which passes it the view and its Integer tag.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 图片
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        TextView tvItemName;
        RecyclerView recyclerImage;
        Switch switchItem;

        public ImageViewHolder(ItemTaskWorkingImageBinding binding) {
            super(binding.getRoot());
            tvItemName = binding.tvItemName;
            recyclerImage = binding.recyclerImage;
            switchItem = binding.switchItem;
            // The switch in the image layout is hidden for every image row, so special-work image
            // rows never show it.
            switchItem.setVisibility(View.GONE);
        }
    }

    /**
     * 视频
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        TextView labelTitle;
        ConstraintLayout layoutVideo;
        LinearLayout btnVideo;
        ShapeableImageView ivVideo;
        ImageView ivPlay;
        ImageView btnDeleteVideo;

        public VideoViewHolder(ItemSpecialVideoBinding binding) {
            super(binding.getRoot());
            labelTitle = binding.labelLiveVideo;
            layoutVideo = binding.layoutLiveVideo;
            btnVideo = binding.btnLiveVideo;
            ivVideo = binding.ivLiveVideo;
            ivPlay = binding.ivPaly;
            btnDeleteVideo = binding.btnDeleteLiveVideo;
        }
    }

    /**
     * 拍摄对比照
     */
    public class ContrastViewHolder extends RecyclerView.ViewHolder {

        TextView labelTitle;

        ConstraintLayout btnPhotoBefore;
        ConstraintLayout layoutPhotoBefore;
        QMUIRadiusImageView ivPhotoBefore;
        ImageView btnDeleteBefore;

        ConstraintLayout btnPhotoAfter;
        ConstraintLayout layoutPhotoAfter;
        QMUIRadiusImageView ivPhotoAfter;
        ImageView btnDeleteAfter;

        /**
         * Picks up the two sets of add button, preview container, image and delete button from the
         * binding, one set for the before photo and one for the after photo.
         */
        public ContrastViewHolder(ItemSpecialContrastBinding binding) {
            super(binding.getRoot());
            labelTitle = binding.tvItemName;
            btnPhotoBefore = binding.btnPhotoBefore;
            layoutPhotoBefore = binding.layoutContrastPhotoBefore;
            ivPhotoBefore = binding.ivPhotoBefore;
            btnDeleteBefore = binding.btnDeleteBefore;

            btnPhotoAfter = binding.btnPhotoAfter;
            layoutPhotoAfter = binding.layoutContrastPhotoAfter;
            ivPhotoAfter = binding.ivPhotoAfter;
            btnDeleteAfter = binding.btnDeleteAfter;

        }
    }

}
