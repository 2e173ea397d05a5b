/*
 * Shows a grid of chosen photos. While the list holds fewer photos than imageSize, it adds one add
 * tile after the last photo. The count and the view type both come from the list size: the
 * position equal to that size is the add tile, and lower positions are photos. Add clicks send the
 * add tile's position, and delete clicks send the photo's index into the list, both to
 * OnAddPhotoListener; tapping a photo sends its file path to OnShowBigImageListener. Both tile
 * kinds are squares sized from the screen width.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.data.SpecialWorkingImage;
import com.telretec.javaelevatormaintenance.databinding.ItemAddPhotoBinding;
import com.telretec.javaelevatormaintenance.databinding.ItemDoWorkingImageBinding;
import com.telretec.javaelevatormaintenance.listener.OnAddPhotoListener;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.File;
import java.util.List;

/**
 * 专项作业-上传图片
 */
public class SpecialWorkImageAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * View types: the add tile and a photo tile.
     */
    public static final int ITEM_ADD_PHOTO = 1;
    public static final int ITEM_CONTENT = 2;

    public Context mContext;

    /**
     * The caller's list, used without copying; null is treated as empty, which shows only the add
     * tile.
     */
    private List<SpecialWorkingImage> dataList;

    private OnAddPhotoListener onAddPhotoListener;
    private OnShowBigImageListener onShowBigImageListener;

    //默认上传5张图片
    private int imageSize = 5;

    public SpecialWorkImageAdapter(Context context) {
        this.mContext = context;
    }

    public void setDataList(List<SpecialWorkingImage> dataList) {
        this.dataList = dataList;
    }

    /**
     * Sets the cap checked in getItemCount; once the photo count reaches it, the add tile
     * disappears.
     */
    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    public void setOnShowBigImageListener(OnShowBigImageListener showBigImageListener) {
        this.onShowBigImageListener = showBigImageListener;
    }

    public void setOnAddPhotoListener(OnAddPhotoListener addPhotoListener) {
        this.onAddPhotoListener = addPhotoListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_ADD_PHOTO) {
            ItemAddPhotoBinding binding = ItemAddPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new AddPhotoHolder(binding);
        } else if (viewType == ITEM_CONTENT) {
            ItemDoWorkingImageBinding binding = ItemDoWorkingImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new WorkImageHolder(binding);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case ITEM_ADD_PHOTO: {
                AddPhotoHolder addPhotoHolder = (AddPhotoHolder) holder;
                addPhoto(addPhotoHolder, position);
                break;
            }
            case ITEM_CONTENT:
                WorkImageHolder workImageHolder = (WorkImageHolder) holder;
                updateImage(workImageHolder, position);
                break;
        }

    }

    /**
     * desPosition here always equals the list size, since only that position is an add tile.
     */
    private void addPhoto(AddPhotoHolder viewHolder, int desPosition) {

        viewHolder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddPhotoListener != null) {
                    onAddPhotoListener.addPhoto(desPosition);
                }
            }
        });
    }

    /**
     * 刷新已选中图片
     *
     * @param viewHolder
     * @param desPosition
     */
    private void updateImage(WorkImageHolder viewHolder, int desPosition) {
        // Caching is turned off so a file replaced at the same path is loaded again rather than
        // served from cache.
        Glide.with(mContext)
                .load(new File(dataList.get(desPosition).getFilePath()))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(viewHolder.ivImage);
        viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddPhotoListener != null) {
                    // The index sent is the photo's index in dataList, which SpecialUploadAdapter
                    // uses to fetch the image being deleted.
                    onAddPhotoListener.deletePhoto(desPosition);
                }
            }
        });

        viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShowBigImageListener != null) {
                    onShowBigImageListener.onClickImage(dataList.get(desPosition).getFilePath(), 0, "File");
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // With 3 photos and a cap of 5 the count is 4: positions 0–2 are photos and 3 is the add
        // tile. With 5 photos the count is 5 and there is no add tile; with 6 it is 6, again with
        // none.
        int size = dataList == null ? 0 : dataList.size();
        if (size < imageSize) {
            size++;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAdd(position)) {
            return ITEM_ADD_PHOTO;
        } else {
            return ITEM_CONTENT;
        }
    }


    /**
     * True only at index dataSize, a position that exists only when getItemCount added the extra
     * slot.
     */
    private boolean isShowAdd(int position) {
        int dataSize = dataList == null ? 0 : dataList.size();
        return position == dataSize;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 添加添加图片UI
     */
    public class AddPhotoHolder extends RecyclerView.ViewHolder {

        ConstraintLayout btnAdd;

        public AddPhotoHolder(ItemAddPhotoBinding binding) {
            super(binding.getRoot());
            btnAdd = binding.btnPhoto;

            // The tile side is 196/750 of the screen width. Multiplying before dividing keeps
            // integer precision: at 1080 px, 1080 × 196 = 211680, and 211680 / 750 = 282 px.
            int screenWith = mContext.getResources().getDisplayMetrics().widthPixels;

            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(screenWith * 196 / 750, screenWith * 196 / 750);
            // Adds the dp_8 dimension as top spacing, the same as on photo tiles, so both tile
            // kinds line up in the grid.
            params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
            btnAdd.setLayoutParams(params);
        }
    }

    /**
     * 更新图片UI
     */
    public class WorkImageHolder extends RecyclerView.ViewHolder {

        QMUIRadiusImageView ivImage;
        ImageView btnDelete;

        public WorkImageHolder(ItemDoWorkingImageBinding binding) {
            super(binding.getRoot());
            ivImage = binding.ivPhoto;
            btnDelete = binding.btnDelete;

            int screenWith = mContext.getResources().getDisplayMetrics().widthPixels;

            // Uses the same square size as the add tile; topToTop pins the image to its parent's
            // top, since the new ConstraintLayout params replace any constraints from the layout.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(screenWith * 196 / 750, screenWith * 196 / 750);
            params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            ivImage.setLayoutParams(params);
        }
    }
}
