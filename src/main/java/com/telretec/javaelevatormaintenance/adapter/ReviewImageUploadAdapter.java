/*
 * Shows the photos attached to an upload form, followed by one trailing add tile while fewer than
 * maxUploadCount photos are present. The caller supplies the list of file entries and the two
 * listeners. The adapter never edits the list itself: it reports add, delete and enlarge taps with
 * the adapter position, and the caller changes the list and refreshes. getItemCount and isShowAdd
 * both derive from the list size, so the add tile always sits at the position equal to that size.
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
import com.telretec.javaelevatormaintenance.data.PartUploadInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemAddPhotoBinding;
import com.telretec.javaelevatormaintenance.databinding.ItemDoWorkingImageBinding;
import com.telretec.javaelevatormaintenance.listener.OnAddPhotoListener;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.File;
import java.util.List;

public class ReviewImageUploadAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * View type ids returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int ITEM_ADD_PHOTO = 1;
    public static final int ITEM_CONTENT = 2;
    private Context mContext;
    private List<PartUploadInfo.PartFileInfo> fileInfoList;
    /**
     * Cap on photos, 5 unless changed; once the list reaches it, the add tile is no longer
     * counted.
     */
    private int maxUploadCount = 5;
    private OnAddPhotoListener onAddPhotoListener;
    private OnShowBigImageListener onShowBigImageListener;

    public ReviewImageUploadAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the given list reference without copying it or notifying, so changes appear only after
     * the caller refreshes the adapter.
     */
    public void setImageUrls(List<PartUploadInfo.PartFileInfo> fileInfoList) {
        this.fileInfoList = fileInfoList;
    }

    public void setMaxUploadCount(int maxUploadCount) {
        this.maxUploadCount = maxUploadCount;
    }

    public void setOnShowBigImageListener(OnShowBigImageListener onShowBigImageListener) {
        this.onShowBigImageListener = onShowBigImageListener;
    }

    public void setOnAddPhotoListener(OnAddPhotoListener onAddPhotoListener) {
        this.onAddPhotoListener = onAddPhotoListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any type other than the two constants, but getItemViewType only ever
        // returns those two.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ITEM_ADD_PHOTO) {
            ItemAddPhotoBinding binding = ItemAddPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new AddPhotoHolder(binding);
        } else if (viewType == ITEM_CONTENT) {
            ItemDoWorkingImageBinding binding = ItemDoWorkingImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new ImageViewHolder(binding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is derived again from the position, so each cast below matches the holder that
        // onCreateViewHolder built for that same type.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case ITEM_ADD_PHOTO:
                bindAddPhoto((AddPhotoHolder) holder, position);
                break;

            case ITEM_CONTENT:
                bindImageContent((ImageViewHolder) holder, position);
                break;

            default:
                break;
        }
    }

    /**
     * The add tile's position equals the current list size, and that value is what the listener
     * receives.
     */
    private void bindAddPhoto(AddPhotoHolder holder, int position) {
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAddPhotoListener != null) {
                    onAddPhotoListener.addPhoto(position);
                }
            }
        });
    }

    private void bindImageContent(ImageViewHolder holder, int position) {
        // Only content positions reach here, and those are below the list size, so get stays in
        // range.
        PartUploadInfo.PartFileInfo imageUrl = fileInfoList.get(position);
        // Paths starting with "http" (which includes "https") are loaded as URLs; any other path
        // is read as a local file. The placeholder and the error image are the same flat color,
        // and centerCrop fills the square tile.
        if (imageUrl.getFilePath().startsWith("http")) {
            Glide.with(mContext).load(imageUrl.getFilePath())
                    .placeholder(R.color._f5f5f5)
                    .error(R.color._f5f5f5)
                    .centerCrop()
                    .into(holder.ivImage);
        } else {
            Glide.with(mContext).load(new File(imageUrl.getFilePath()))
                    .placeholder(R.color._f5f5f5)
                    .error(R.color._f5f5f5)
                    .centerCrop()
                    .into(holder.ivImage);
        }

        // Reports the position only; removing the entry and refreshing is up to the listener.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAddPhotoListener != null) {
                    onAddPhotoListener.deletePhoto(position);
                }
            }
        });

        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShowBigImageListener != null) {
                    onShowBigImageListener.onClickImage(imageUrl.getFilePath(), position, "File");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // With 3 photos and a cap of 5, count becomes 4 and position 3 is the add tile; with 5
        // photos the result stays 5 and no add tile appears. A null list gives 1, the add tile
        // alone.
        int count = fileInfoList == null ? 0 : fileInfoList.size();
        if (count < maxUploadCount) {
            return ++count;
        } else {
            return count;
        }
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
     * 是否是add item
     */
    private boolean isShowAdd(int position) {
        // Matches the slot just after the last photo; when the list is at the cap, getItemCount
        // leaves that slot out, so it is never requested.
        int count = fileInfoList == null ? 0 : fileInfoList.size();
        return position == count;
    }

    @Override
    public void onClick(View view) {

    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        QMUIRadiusImageView ivImage;
        ImageView btnDelete;

        public ImageViewHolder(ItemDoWorkingImageBinding binding) {
            super(binding.getRoot());
            ivImage = binding.ivPhoto;
            btnDelete = binding.btnDelete;
            // The square side is 196/750 of the screen width, multiplied before dividing so
            // integer division truncates once: a 1080-pixel screen gives 211680 / 750 = 282.
            int imageSize = mContext.getResources().getDisplayMetrics().widthPixels * 196 / 750;
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(imageSize, imageSize);
            params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
            // These fresh params replace the constraints from the layout, so the top-to-parent
            // constraint has to be set again here.
            params.topToTop = ConstraintSet.PARENT_ID;
            ivImage.setLayoutParams(params);
        }
    }

    public class AddPhotoHolder extends RecyclerView.ViewHolder {
        ConstraintLayout btnAdd;

        public AddPhotoHolder(ItemAddPhotoBinding binding) {
            super(binding.getRoot());
            btnAdd = binding.btnPhoto;

            // Same width-based size and top margin as the photo tile, so the add tile lines up
            // with the photos.
            int imageSize = mContext.getResources().getDisplayMetrics().widthPixels * 196 / 750;
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(imageSize, imageSize);
            params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
            btnAdd.setLayoutParams(params);
        }
    }
}
