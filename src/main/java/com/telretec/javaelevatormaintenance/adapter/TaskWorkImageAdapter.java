/*
 * Feeds a RecyclerView grid of photo tiles for one maintenance check item whose label is held in
 * fileName. The label decides the row layout. For eleven fixed labels, position 0 is a sample
 * picture, then come the captured photos, then an add tile. For any other label the photos come
 * first, then the add tile. getItemCount, getItemViewType and isShowAdd must agree on this layout,
 * because onBindViewHolder casts each holder by the type getItemViewType returns. Taps go either
 * to the add/delete listener or to the big image listener, which receives a file path or a
 * drawable resource id.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.databinding.ItemAddPhotoBinding;
import com.telretec.javaelevatormaintenance.databinding.ItemDoWorkingImageBinding;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;
import com.telretec.javaelevatormaintenance.listener.OnAddPhotoListener;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.File;
import java.util.List;

public class TaskWorkImageAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. ITEM_EXAMPLE is only returned for position 0 when the label is one of the
     * eleven sampled labels.
     */
    public static final int ITEM_ADD_PHOTO = 0x01;
    public static final int ITEM_CONTENT = 0x02;
    public static final int ITEM_EXAMPLE = 0x03;

    public Context mContext;
    private int imageSize;

    private OnShowBigImageListener  onShowBigImageListener;
    private OnAddPhotoListener      onAddPhotoListener;
    /**
     * Photos of the current item. The adapter keeps the caller's list reference and reads null as
     * an empty list. After the list changes, the adapter must be notified so that rows and their
     * captured positions are rebound.
     */
    private List<TaskWorkingImage>  dataList;
    /**
     * Compared by exact string equality against the same eleven fixed labels in every layout
     * method. It decides whether a sample tile exists and which sample picture is shown. Changing
     * it changes the whole layout, so set it before the list is displayed or notify the adapter
     * afterwards.
     */
    private String                  fileName;

    public TaskWorkImageAdapter(Context mContext) { this.mContext = mContext; }

    public void setDataList(List<TaskWorkingImage> dataList) { this.dataList = dataList; }

    public void setImageSize(int imageSize) { this.imageSize = imageSize; }

    public void setOnShowBigImageListener(OnShowBigImageListener onShowBigImageListener) {
        this.onShowBigImageListener = onShowBigImageListener;
    }

    public void setOnAddPhotoListener(OnAddPhotoListener onAddPhotoListener) {
        this.onAddPhotoListener = onAddPhotoListener;
    }

    public void setFileName(String fileName) { this.fileName = fileName; }

    /**
     * Builds one holder per view type. Photo tiles and sample tiles inflate the same item layout
     * and differ only in how their holder configures it. A viewType outside the three codes yields
     * null.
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
        } else if (viewType == ITEM_EXAMPLE) {

            ItemDoWorkingImageBinding binding = ItemDoWorkingImageBinding.inflate(LayoutInflater.from(parent.getContext()),
                                                                                  parent, false);
            viewHolder = new ExampleImageHolder(binding);
        }

        return viewHolder;
    }

    /**
     * Dispatches on the same view type RecyclerView used to create the holder. The casts below
     * hold only while getItemViewType stays in step with onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {

        case ITEM_ADD_PHOTO:

            addPhoto((AddPhotoHolder) holder, position);
            break;
        case ITEM_CONTENT:

            // These file names show an example image at position 0, so photos start at 1
            if ("底坑卫生状况".equals(fileName)
                                || "油杯或滚轮导靴".equals(fileName)
                                || "轿顶整面卫生状况".equals(fileName)
                                || "主机抱闸".equals(fileName)
                                || "限速器".equals(fileName)
                                || "机房整体环境".equals(fileName)
                                || "涨紧轮安全开关及其与地面距离".equals(fileName)
                                || "96333二维码".equals(fileName)
                                || "本人正面照".equals(fileName)
                                || "特种设备使用标志".equals(fileName)
                                || "控制柜铭牌".equals(fileName)) {

                // Converts the adapter position to a data index. With three photos, adapter
                // positions 1 to 3 read list indexes 0 to 2.
                updateImage((WorkImageHolder) holder, position - 1);
            } else {
                // Without a sample tile, the adapter position already equals the data index.
                updateImage((WorkImageHolder) holder, position);
            }

            break;
        case ITEM_EXAMPLE:

            updateExampleImage((ExampleImageHolder) holder);
            break;
        default:
            break;
        }
    }

    /**
     * Passes the adapter position, not a list index. With three photos this is 4 for a sampled
     * label and 3 for any other label.
     */
    private void addPhoto(@NonNull AddPhotoHolder holder, int position) {

        holder.btnAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (onAddPhotoListener != null) { onAddPhotoListener.addPhoto(position); }
            }
        });
    }

    /**
     * Picks the sample drawable for the label and keeps its resource id, so a tap can open that
     * picture enlarged. The id is sent with the tag "ResourcesId" and an empty path, instead of a
     * file path.
     */
    private void updateExampleImage(@NonNull ExampleImageHolder holder) {

        int tempId = 0;

        if ("96333二维码".equals(fileName)) {

            holder.ivImage.setVisibility(View.VISIBLE);
            tempId = R.mipmap.icon_example_9633;
            holder.ivImage.setImageResource(R.mipmap.icon_example_9633);
        } else if ("本人正面照".equals(fileName)) {

            holder.ivImage.setVisibility(View.VISIBLE);
            tempId = R.mipmap.icon_example_work;
            holder.ivImage.setImageResource(R.mipmap.icon_example_work);
        } else if ("特种设备使用标志".equals(fileName)) {

            holder.ivImage.setVisibility(View.VISIBLE);
            tempId = R.mipmap.icon_example_tzsbsybz;
            holder.ivImage.setImageResource(R.mipmap.icon_example_tzsbsybz);
        } else if ("控制柜铭牌".equals(fileName)) {

            holder.ivImage.setVisibility(View.VISIBLE);
            tempId = R.mipmap.icon_example_kzgmp;
            holder.ivImage.setImageResource(R.mipmap.icon_example_kzgmp);
        } else if ("底坑卫生状况".equals(fileName)) {

            holder.ivImage.setVisibility(View.VISIBLE);
            tempId = R.mipmap.icon_example_dikeng;
            holder.ivImage.setImageResource(R.mipmap.icon_example_dikeng);
        } else if ("油杯或滚轮导靴".equals(fileName)) {

            holder.ivImage.setVisibility(View.VISIBLE);
            tempId = R.mipmap.icon_example_youbei;
            holder.ivImage.setImageResource(R.mipmap.icon_example_youbei);
        } else if ("轿顶整面卫生状况".equals(fileName)) {

            holder.ivImage.setVisibility(View.VISIBLE);
            tempId = R.mipmap.icon_example_jiaoding;
            holder.ivImage.setImageResource(R.mipmap.icon_example_jiaoding);
        } else if ("主机抱闸".equals(fileName)) {

            holder.ivImage.setVisibility(View.VISIBLE);
            tempId = R.mipmap.icon_example_baoza;
            holder.ivImage.setImageResource(R.mipmap.icon_example_baoza);
        } else if ("限速器".equals(fileName)) {

            holder.ivImage.setVisibility(View.VISIBLE);
            tempId = R.mipmap.icon_example_xianshuqi;
            holder.ivImage.setImageResource(R.mipmap.icon_example_xianshuqi);
        } else if ("机房整体环境".equals(fileName)) {

            holder.ivImage.setVisibility(View.VISIBLE);
            tempId = R.mipmap.icon_example_zhengji;
            holder.ivImage.setImageResource(R.mipmap.icon_example_zhengji);
        } else if ("涨紧轮安全开关及其与地面距离".equals(fileName)) {

            holder.ivImage.setVisibility(View.VISIBLE);
            tempId = R.mipmap.icon_example_gunlun;
            holder.ivImage.setImageResource(R.mipmap.icon_example_gunlun);
        } else {
            holder.ivImage.setVisibility(View.GONE);
        }

        // The value is copied into an effectively final local because the anonymous listener below
        // can only capture such variables.
        int finalTempId = tempId;
        holder.ivImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (onShowBigImageListener != null) {
                    onShowBigImageListener.onClickImage("", finalTempId, "ResourcesId");
                }
            }
        });
    }

    /**
     * Here position is a data index, already shifted by onBindViewHolder for sampled labels. Glide
     * loads the photo from its stored file path into the rounded view.
     */
    private void updateImage(@NonNull WorkImageHolder holder, int position) {

        Glide.with(mContext)
             .load(new File(dataList.get(position).getFilePath()))
             .into(holder.ivImage);

        // Both click handlers capture the index at bind time and are replaced on every rebind. The
        // delete callback receives this data index, whereas addPhoto receives an adapter position.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (onAddPhotoListener != null) { onAddPhotoListener.deletePhoto(position); }
            }
        });

        holder.ivImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Sends the file path with the tag "File" and 0 as the resource id, the reverse of
                // the pairing the sample tile uses.
                if (onShowBigImageListener != null) {
                    onShowBigImageListener.onClickImage(dataList.get(position).getFilePath(), 0,
                                                        "File");
                }
            }
        });
    }

    /**
     * Rows are the optional sample tile, plus the photos, plus an add tile that appears only while
     * there are fewer than five photos. For a sampled label, 3 photos give 1+3+1 = 5 rows and 5
     * photos give 1+5 = 6. For another label, 0 photos give 1 row (just the add tile) and 5 photos
     * give 5.
     */
    @Override
    public int getItemCount() {

        int count = dataList == null ? 0 : dataList.size();

        if ("底坑卫生状况".equals(fileName)
                            || "油杯或滚轮导靴".equals(fileName)
                            || "轿顶整面卫生状况".equals(fileName)
                            || "主机抱闸".equals(fileName)
                            || "限速器".equals(fileName)
                            || "机房整体环境".equals(fileName)
                            || "涨紧轮安全开关及其与地面距离".equals(fileName)
                            || "96333二维码".equals(fileName)
                            || "本人正面照".equals(fileName)
                            || "特种设备使用标志".equals(fileName)
                            || "控制柜铭牌".equals(fileName)) {

            // Below five photos there is room for both the sample tile and the add tile.
            if (count < 5) {
                count = count + 2;
            } else {
                count = count + 1;
            }
        } else {

            if (count < 5) { count = count + 1; }
        }

        return count;
    }

    /**
     * Position 0 is the sample tile for sampled labels. Otherwise the add tile sits directly after
     * the last photo, and every other position is a photo. The logging runs on every lookup,
     * including the ones RecyclerView makes internally.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0
                            && ("底坑卫生状况".equals(fileName)
                                        || "油杯或滚轮导靴".equals(fileName)
                                        || "轿顶整面卫生状况".equals(fileName)
                                        || "主机抱闸".equals(fileName)
                                        || "限速器".equals(fileName)
                                        || "机房整体环境".equals(fileName)
                                        || "涨紧轮安全开关及其与地面距离".equals(fileName)
                                        || "96333二维码".equals(fileName)
                                        || "本人正面照".equals(fileName)
                                        || "特种设备使用标志".equals(fileName)
                                        || "控制柜铭牌".equals(fileName))) {

            LogUtil.e("Data", position + "==========ITEM_EXAMPLE==========");
            return ITEM_EXAMPLE;
        } else {

            LogUtil.e("Data", position + "==========isShowAdd==========" + isShowAdd(position));

            if (isShowAdd(position)) {

                LogUtil.e("Data", position + "==========isShowAdd==========" + isShowAdd(position));
                return ITEM_ADD_PHOTO;
            } else {

                LogUtil.e("Data", position + "==========ITEM_CONTENT==========");
                return ITEM_CONTENT;
            }
        }
    }

    /**
     * The add tile's position is the photo count, plus one when a sample tile occupies position 0.
     * With five or more photos this position equals getItemCount, so it is never requested, and
     * that is how the add tile disappears.
     */
    private boolean isShowAdd(int position) {

        int size = dataList == null ? 0 : dataList.size();
        return position == size + ("底坑卫生状况".equals(fileName)
                                           || "油杯或滚轮导靴".equals(fileName)
                                           || "轿顶整面卫生状况".equals(fileName)
                                           || "主机抱闸".equals(fileName)
                                           || "限速器".equals(fileName)
                                           || "机房整体环境".equals(fileName)
                                           || "涨紧轮安全开关及其与地面距离".equals(fileName)
                                           || "96333二维码".equals(fileName)
                                           || "本人正面照".equals(fileName)
                                           || "特种设备使用标志".equals(fileName)
                                           || "控制柜铭牌".equals(fileName) ? 1 : 0);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Makes the add button a square whose side is 196/750 of the screen width in pixels. For
     * example, a 1080 px screen gives 1080*196/750 = 282 px after integer division. The top margin
     * comes from the dp_8 dimension.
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
     * Gives the photo the same square size and top margin as the add tile, anchored to the top of
     * the item.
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

            // New LayoutParams replace any constraints set in the layout file, so only the
            // top-to-parent constraint set here applies.
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(imageWidth, imageHeight);
            lp.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
            lp.topToTop = ConstraintSet.PARENT_ID;
            ivImage.setLayoutParams(lp);

        }
    }

    /**
     * Reuses the photo item layout but shows the example text and hides the delete button, so the
     * sample tile offers no delete action.
     */
    public class ExampleImageHolder
                    extends
                        RecyclerView.ViewHolder {

        QMUIRadiusImageView ivImage;
        ImageView           btnDelete;
        TextView            tvExample;

        public ExampleImageHolder(ItemDoWorkingImageBinding binding) {

            super(binding.getRoot());

            ivImage = binding.ivPhoto;
            btnDelete = binding.btnDelete;
            tvExample = binding.tvExample;
            tvExample.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);

            int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            int imageWidth = screenWidth * 196 / 750;
            int imageHeight = screenWidth * 196 / 750;

            // As in WorkImageHolder, these params replace the layout file's constraints with a
            // single top-to-parent constraint.
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(imageWidth, imageHeight);
            lp.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
            lp.topToTop = ConstraintSet.PARENT_ID;
            ivImage.setLayoutParams(lp);

        }
    }
}
