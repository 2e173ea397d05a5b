/*
 * Shows local photos from TaskWorkingImage file paths in a grid, followed by an add-photo tile
 * while there are fewer than five images. getItemCount adds one slot when there are under five
 * images, and getItemViewType marks the slot whose index equals the list size as the add tile.
 * onCreateViewHolder and onBindViewHolder switch on that type to build and bind either holder.
 * Add, delete and enlarge taps are passed on by position to OnAddPhotoListener and
 * OnShowBigImageListener; the adapter changes no list itself.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.databinding.ItemAddPhotoBinding;
import com.telretec.javaelevatormaintenance.databinding.ItemDoWorkingImageBinding;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;
import com.telretec.javaelevatormaintenance.listener.OnAddPhotoListener;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.File;
import java.util.List;

public class ReportImageAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int ITEM_ADD_PHOTO = 1;
    public static final int ITEM_CONTENT = 2;
    private List<TaskWorkingImage> dataList;

    public Context mContext;
    private int imageSize;

    private OnShowBigImageListener onShowBigImageListener;
    private OnAddPhotoListener onAddPhotoListener;

    /**
     * Only stores the reference. The caller has to call a notify method for the grid to show the
     * new list.
     */
    public void setDataList(List<TaskWorkingImage> dataList){
        this.dataList = dataList;
    }

    public ReportImageAdapter(Context c){
        this.mContext = c;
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

    public class AddPhotoHolder extends RecyclerView.ViewHolder {
        ConstraintLayout btnAdd;
        public AddPhotoHolder(ItemAddPhotoBinding binding) {
            super(binding.getRoot());
            btnAdd = binding.btnPhoto;
            // Square tile side is the screen width × 196 / 750, using integer math with the
            // multiplication done first. For a 1080 px wide screen, 1080 × 196 = 211680, and
            // 211680 / 750 = 282 px.
            int i = mContext.getResources().getDisplayMetrics().widthPixels * 196/750;
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(i,i);
            layoutParams.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
            btnAdd.setLayoutParams(layoutParams);
        }

    }

    public class WorkImageHolder extends RecyclerView.ViewHolder {

        QMUIRadiusImageView ivImage;
        ImageView btnDelete;

        public WorkImageHolder(ItemDoWorkingImageBinding binding) {
            super(binding.getRoot());
            ivImage = binding.ivPhoto;
            btnDelete = binding.btnDelete;


            // Uses the same formula as the add tile, so photos and the add tile are the same size.
            int i = mContext.getResources().getDisplayMetrics().widthPixels * 196/750;
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(i, i);
            params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
            // Pins the photo to the top of its ConstraintLayout parent, because replacing the
            // layout params drops constraints set in the layout.
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            ivImage.setLayoutParams(params);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;

        // Any other type code would return null, but getItemViewType only ever produces these two.
        if (i == ITEM_ADD_PHOTO) {
            ItemAddPhotoBinding binding = ItemAddPhotoBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            holder = new AddPhotoHolder(binding);
        }else if(i == ITEM_CONTENT){
            ItemDoWorkingImageBinding binding = ItemDoWorkingImageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            holder = new WorkImageHolder(binding);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position, so the cast below matches the holder
        // that onCreateViewHolder built for that type.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case ITEM_ADD_PHOTO:
                addPhoto((AddPhotoHolder) holder,position);
                break;
            case ITEM_CONTENT:
                updateImage((WorkImageHolder) holder, position);
                break;
        }
    }

    private void addPhoto(AddPhotoHolder holder,int position) {
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddPhotoListener != null) {
                    // The position given here always equals the current image count, since the add
                    // tile sits right after the last image.
                    onAddPhotoListener.addPhoto(position);
                }
            }
        });
    }

    private void updateImage(WorkImageHolder holder, int position) {
        // Loads the image from its local file path, not from a URL.
        Glide.with(mContext)
                .load(new File(dataList.get(position).getFilePath()))
                .into(holder.ivImage);
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddPhotoListener != null) {
                    // The position is captured at bind time. The listener is expected to remove
                    // the image and refresh the adapter so that the captured positions are
                    // rebound.
                    onAddPhotoListener.deletePhoto(position);
                }
            }
        });

        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShowBigImageListener != null) {
                    // Passes the tapped image's file path along with the fixed arguments 0 and
                    // "File".
                    onShowBigImageListener.onClickImage(dataList.get(position).getFilePath(), 0,"File");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, 3 images give 4 items with the add tile at index 3, while 5 images give 5
        // items and no tile.
        int count = dataList == null ? 0 : dataList.size();
        // 图片少于5张时在末尾追加一个添加按钮
        return count < 5 ? count + 1 : count;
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
     * With five or more images no position reaches the list size, so no slot is ever treated as
     * the add tile.
     */
    private boolean isShowAdd(int position) {
        int size = dataList == null ? 0 : dataList.size();
        return position == size;
    }


    @Override
    public void onClick(View v) {

    }
}
