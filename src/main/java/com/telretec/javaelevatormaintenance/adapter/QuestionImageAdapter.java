/*
 * Shows locally stored photos in a grid, followed by one trailing add tile while fewer than
 * imageSize photos are held. getItemCount adds the extra slot, and getItemViewType (through
 * isShowAdd) marks the position equal to the list size as that tile. onCreateViewHolder builds the
 * matching holder, and onBindViewHolder routes to addPhoto or updateImage. Taps go to
 * OnAddPhotoListener (add or delete by position) and to OnShowBigImageListener (enlarge). The
 * setters do not notify, so the caller must call a notify method after changing the list or the
 * limit.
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

public class QuestionImageAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Used by Glide in updateImage and by both holder constructors for screen width and dimension
     * lookups, so it must be set before any holder is created.
     */
    public Context mContext;

    /**
     * Holds the caller's list itself, not a copy, and may be null, which the count logic treats as
     * empty.
     */
    private List<SpecialWorkingImage> dataList;

    /**
     * View type for the trailing tile that starts adding a photo.
     */
    public static final int ITEM_ADD_PHOTO = 1;
    /**
     * View type for a tile showing one stored photo.
     */
    public static final int ITEM_CONTENT = 2;

    private OnShowBigImageListener onShowBigImageListener;
    private OnAddPhotoListener onAddPhotoListener;
    /**
     * Photo limit: while the list holds fewer than this, one add tile is appended; the default is
     * 5.
     */
    private int imageSize = 5;

    public QuestionImageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setDataList(List<SpecialWorkingImage> dataList) {
        this.dataList = dataList;
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    public void setOnShowBigImageListener(OnShowBigImageListener onShowBigImageListener) {
        this.onShowBigImageListener = onShowBigImageListener;
    }

    public void setOnAddPhotoListener(OnAddPhotoListener onAddPhotoListener) {
        this.onAddPhotoListener = onAddPhotoListener;
    }

    @Override
    public void onClick(View view) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Stays null only for a type other than the two below, and getItemViewType never returns
        // one.
        RecyclerView.ViewHolder viewHolder = null;
        if (i == ITEM_ADD_PHOTO) {
            ItemAddPhotoBinding binding = ItemAddPhotoBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            AddPhotoHolder addPhotoHolder = new AddPhotoHolder(binding);
            viewHolder = addPhotoHolder;

        }

        if (i == ITEM_CONTENT) {
            ItemDoWorkingImageBinding binding = ItemDoWorkingImageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            WorkImageHolder workImageHolder = new WorkImageHolder(binding);
            viewHolder = workImageHolder;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // The type is recomputed from the position with the same rule that chose the holder, so
        // the casts below match the holder that onCreateViewHolder built.
        int type = getItemViewType(position);

        if (type == ITEM_ADD_PHOTO) {

            addPhoto((AddPhotoHolder) viewHolder, position);

        } else if (type == ITEM_CONTENT) {
            updateImage((WorkImageHolder) viewHolder, position);
        }
    }

    /**
     * The position passed here always equals the list size at bind time, which is the index the
     * next photo would take.
     */
    private void addPhoto(AddPhotoHolder viewHolder, int position) {
        viewHolder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAddPhotoListener != null) {
                    onAddPhotoListener.addPhoto(position);
                }
            }
        });
    }

    private void updateImage(WorkImageHolder viewHolder, int position) {


        // Loads the image file from its path with both memory and disk caching turned off, so a
        // file rewritten at the same path is read again rather than served from a cached copy.
        Glide.with(mContext).load(new File(dataList.get(position).getFilePath())).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(viewHolder.ivImage);
        // Reports the position captured at bind time; this adapter does not remove anything
        // itself.
        viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAddPhotoListener != null) {
                    onAddPhotoListener.deletePhoto(position);
                }
            }
        });

        viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShowBigImageListener != null) {
                    // Sends the local path with index 0 and the type string "File", whereas the
                    // remote-image adapters send a URL.
                    onShowBigImageListener.onClickImage(dataList.get(position).getFilePath(), 0, "File");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero photos.
        int count = dataList == null ? 0 : dataList.size();
        // Example: 3 photos with a limit of 5 gives 4 items, the last being the add tile; 5 photos
        // gives 5 items and no add tile; a null list gives 1 item, the add tile only.
        return count < imageSize ? count + 1 : count;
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
     * 是否显示添加item
     */
    private boolean isShowAdd(int position) {
        // With a null or empty list, position 0 is the add tile; position == size is reached only
        // when getItemCount added the extra slot.
        int size = dataList == null ? 0 : dataList.size();
        return position == size;
    }

    public class WorkImageHolder extends RecyclerView.ViewHolder {

        QMUIRadiusImageView ivImage;

        ImageView btnDelete;


        public WorkImageHolder(ItemDoWorkingImageBinding binding) {
            super(binding.getRoot());
            ivImage = binding.ivPhoto;
            btnDelete = binding.btnDelete;

            // Tile side is screen width × 196 / 750, multiplied first so integer division loses
            // little; for example 1080 px gives 211680 / 750 = 282 px.
            int width = mContext.getResources().getDisplayMetrics().widthPixels * 196 / 750;
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, width);
            params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
            // 0 is ConstraintLayout's parent id, so the image's top is constrained to the parent's
            // top.
            params.topToTop = 0;
            ivImage.setLayoutParams(params);

        }

    }

    public class AddPhotoHolder extends RecyclerView.ViewHolder {

        ConstraintLayout btnAdd;

        public AddPhotoHolder(ItemAddPhotoBinding binding) {
            super(binding.getRoot());
            btnAdd = binding.btnPhoto;

            // Same side length as the photo tiles, so the add tile lines up with them in the grid.
            int width = mContext.getResources().getDisplayMetrics().widthPixels * 196 / 750;
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, width);
            params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
            btnAdd.setLayoutParams(params);
        }
    }


}
