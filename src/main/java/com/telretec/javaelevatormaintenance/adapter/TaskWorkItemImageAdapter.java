/*
 * Feeds a RecyclerView grid of photo tiles for a task item. Each stored photo becomes a tile,
 * followed by an add tile while there are fewer than five photos. Adapter positions equal list
 * indexes, so getItemCount, getItemViewType and isShowAdd share one rule: the add tile's position
 * is the photo count. Taps go to OnAddPhotoListener for adding and deleting, and to
 * OnShowBigImageListener with the photo's file path.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.databinding.ItemAddPhotoBinding;
import com.telretec.javaelevatormaintenance.databinding.ItemDoWorkingImageBinding;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItemImage;
import com.telretec.javaelevatormaintenance.listener.OnAddPhotoListener;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.File;
import java.util.List;

public class TaskWorkItemImageAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * View type codes returned by getItemViewType. This adapter has no sample tile, so there are
     * only two kinds of row.
     */
    public static final int ITEM_ADD_PHOTO = 0x01;
    public static final int ITEM_CONTENT = 0x02;

    public  Context                      mContext;
    private int                          imageSize;
    private OnShowBigImageListener       onShowBigImageListener;
    private OnAddPhotoListener           onAddPhotoListener;
    /**
     * The caller's list reference, with null read as empty. Callback positions index straight into
     * it, so the adapter must be notified after the list changes.
     */
    private List<TaskWorkingItemImage>   dataList;

    public TaskWorkItemImageAdapter(Context mContext) { this.mContext = mContext; }

    public void setDataList(List<TaskWorkingItemImage> dataList) { this.dataList = dataList; }

    public void setImageSize(int imageSize) { this.imageSize = imageSize; }

    public void setOnShowBigImageListener(OnShowBigImageListener onShowBigImageListener) {
        this.onShowBigImageListener = onShowBigImageListener;
    }

    public void setOnAddPhotoListener(OnAddPhotoListener onAddPhotoListener) {
        this.onAddPhotoListener = onAddPhotoListener;
    }

    /**
     * Returns null for any viewType other than the two codes.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == ITEM_ADD_PHOTO) {

            ItemAddPhotoBinding binding = ItemAddPhotoBinding.inflate(LayoutInflater.from(parent.getContext()),
                                                                      parent, false);
            viewHolder = new AddPhotoHolder(binding);
        } else if (viewType == ITEM_CONTENT) {

            ItemDoWorkingImageBinding binding = ItemDoWorkingImageBinding.inflate(LayoutInflater.from(parent.getContext()),
                                                                                  parent, false);
            viewHolder = new WorkImageHolder(binding);
        }

        return viewHolder;
    }

    /**
     * The casts rely on getItemViewType returning the same type that onCreateViewHolder built the
     * holder for.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {

        case ITEM_ADD_PHOTO:

            addPhoto((AddPhotoHolder) holder, position);
            break;
        case ITEM_CONTENT:

            updateImage((WorkImageHolder) holder, position);
            break;
        default:
            break;
        }
    }

    /**
     * The add callback gets the adapter position, which here always equals the current photo
     * count, for example 2 when two photos are shown.
     */
    private void addPhoto(@NonNull AddPhotoHolder holder, int position) {

        holder.btnAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (onAddPhotoListener != null) {
                    onAddPhotoListener.addPhoto(position);
                }
            }
        });
    }

    /**
     * Loads the photo from its stored file path. Both listeners capture the index at bind time and
     * are replaced on the next bind, and the delete callback receives that same list index.
     */
    private void updateImage(@NonNull WorkImageHolder holder, int position) {

        Glide.with(mContext)
             .load(new File(dataList.get(position).getFilePath()))
             .into(holder.ivImage);

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (onAddPhotoListener != null) { onAddPhotoListener.deletePhoto(position); }
            }
        });

        holder.ivImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (onShowBigImageListener != null) {
                    // Sends the file path with the tag "File" and 0 in the resource id slot.
                    onShowBigImageListener.onClickImage(dataList.get(position)
                                                                .getFilePath(),
                                                        0, "File");
                }
            }
        });
    }

    /**
     * Rows are the photos plus one add tile while there are fewer than five. So 0 photos give 1
     * row, 4 give 5, 5 give 5 with no add tile, and 7 give 7.
     */
    @Override
    public int getItemCount() {

        int count = dataList == null ? 0 : dataList.size();

        if (count < 5) { count = count + 1; }

        return count;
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
     * The add tile sits directly after the last photo. With five or more photos that position
     * equals getItemCount and is never bound.
     */
    private boolean isShowAdd(int position) {

        int size = dataList == null ? 0 : dataList.size();
        return position == size;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Makes the add button a square whose side is screen width * 196 / 750 px (282 for a 1080 px
     * screen), with a top margin from dp_8.
     */
    public class AddPhotoHolder
                    extends
                        RecyclerView.ViewHolder {

        ConstraintLayout btnAdd;

        public AddPhotoHolder(ItemAddPhotoBinding binding) {

            super(binding.getRoot());

            btnAdd = binding.btnPhoto;

            int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            int imageSize = screenWidth * 196 / 750;

            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(imageSize, imageSize);
            lp.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
            btnAdd.setLayoutParams(lp);

        }
    }

    /**
     * Gives the photo the same square size and top margin as the add tile.
     */
    public class WorkImageHolder
                    extends
                        RecyclerView.ViewHolder {

        QMUIRadiusImageView ivImage;
        ImageView           btnDelete;

        public WorkImageHolder(ItemDoWorkingImageBinding binding) {

            super(binding.getRoot());

            ivImage = binding.ivPhoto;
            btnDelete = binding.btnDelete;

            int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            int imageWidth = screenWidth * 196 / 750;
            int imageHeight = screenWidth * 196 / 750;

            // New LayoutParams replace constraints from the layout file, leaving only the
            // top-to-parent constraint set below.
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(imageWidth,
                                                                                 imageHeight);
            lp.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
            lp.topToTop = ConstraintSet.PARENT_ID;
            ivImage.setLayoutParams(lp);

        }
    }
}
