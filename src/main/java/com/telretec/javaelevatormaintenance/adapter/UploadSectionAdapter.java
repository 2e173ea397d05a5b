/*
 * Lists parts that take photo uploads, one row per PartUploadInfo, each with the part name and a
 * nested three-column grid of that part's files. Every bind builds a fresh
 * ReviewImageUploadAdapter for the nested grid and routes its callbacks back through this adapter.
 * Add requests go out with the outer part's position. Deletes remove the file from the part's own
 * list and rebind just that row. Image taps go to the outer big-image listener. Because the part
 * list is held by reference, the caller's PartUploadInfo objects are changed in place when a file
 * is deleted.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.WrapContentGridLayoutManager;
import com.telretec.javaelevatormaintenance.data.PartUploadInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemUploadSectionBinding;
import com.telretec.javaelevatormaintenance.listener.OnAddPhotoListener;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;

import java.util.List;

public class UploadSectionAdapter extends RecyclerView.Adapter<UploadSectionAdapter.ViewHolder> {
    /**
     * Assigned directly from the constructor, so it must not be null: getItemCount reads its size
     * with no guard.
     */
    private final List<PartUploadInfo> partList;
    private OnAddPhotoListener uploadClickListener;
    private OnShowBigImageListener showBigImageListener;

    public UploadSectionAdapter(List<PartUploadInfo> partList) {
        this.partList = partList;
    }

    public void setOnUploadClickListener(OnAddPhotoListener listener) {
        this.uploadClickListener = listener;
    }

    public void setShowBigImageListener(OnShowBigImageListener showBigImageListener) {
        this.showBigImageListener = showBigImageListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemUploadSectionBinding binding = ItemUploadSectionBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PartUploadInfo partInfo = partList.get(position);
        holder.tvPartName.setText(partInfo.getPartName());

        // 设置部件图片 RecyclerView
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(holder.itemView.getContext(), 3);
        holder.rvPartImages.setLayoutManager(layoutManager); // 每行显示3个图片项

        // 创建图片适配器并设置到部件图片 RecyclerView

        ReviewImageUploadAdapter imageAdapter = new ReviewImageUploadAdapter(holder.itemView.getContext());
        // The layout manager and image adapter are rebuilt on every bind, so after
        // notifyItemChanged the grid shows the part's current file list.
        imageAdapter.setImageUrls(partInfo.getFileInfoList());

        imageAdapter.setOnAddPhotoListener(new OnAddPhotoListener() {
            @Override
            public void addPhoto(int position1) {
                // The outer position is sent instead of the nested position1, so the listener
                // learns which part needs a photo rather than which slot was tapped.
                if (uploadClickListener != null) {
                    uploadClickListener.addPhoto(position);
                }
            }

            @Override
            public void deletePhoto(int position1) {
                // Out-of-range indexes are ignored; for a part with 2 files only position1 0 or 1
                // removes anything.
                if (partInfo.getFileInfoList() != null && position1 >= 0 && position1 < partInfo.getFileInfoList().size()) {
                    partInfo.getFileInfoList().remove(position1);
                    // 局部刷新
                    notifyItemChanged(position);
                }
            }
        });

        imageAdapter.setOnShowBigImageListener(new OnShowBigImageListener() {
            @Override
            public void onClickImage(String url, int position, String type) {
                if (showBigImageListener != null) {
                    // Only the URL is passed through; the nested position and type are replaced by
                    // 0 and "File".
                    showBigImageListener.onClickImage(url, 0, "File");
                }
            }
        });

        holder.rvPartImages.setAdapter(imageAdapter);
    }

    @Override
    public int getItemCount() {
        return partList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvPartName;
        final TextView tvUploadLimit;
        final RecyclerView rvPartImages;

        public ViewHolder(ItemUploadSectionBinding binding) {
            super(binding.getRoot());
            tvPartName = binding.tvPartName;
            tvUploadLimit = binding.tvUploadLimit;
            rvPartImages = binding.rvPartImages;
        }
    }
}
