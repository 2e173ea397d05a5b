/*
 * Displays repair photos as square thumbnails, one per RepairFileInfo, loading each with Glide.
 * Tapping a thumbnail passes its full URL to OnShowBigImageListener. Relative file paths are
 * turned into absolute ones by prefixing AppConst.BASE_IMAGE_URL. Each holder sizes its thumbnail
 * from the screen width when it is created. Row clicks go through the shared onClick, using the
 * position kept in the row's tag.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.bumptech.glide.Glide;
import com.telretec.javaelevatormaintenance.AppConst;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.data.RepairFileInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemWorkImageBinding;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

/**
 * 维修图片adapter
 */
public class RepairImageAdapter extends RecyclerView.Adapter<RepairImageAdapter.ViewHolder> implements View.OnClickListener {

    public Context mContext;
    /**
     * Null until setData is called; getItemCount then reports zero items.
     */
    private List<RepairFileInfo> dataList = null;//数据列表
    private OnRecyclerViewItemClickListener onItemClickListener = null;
    private OnShowBigImageListener onShowBigImageListener;

    public RepairImageAdapter(Context context) {
        this.mContext = context;
    }

    //设置数据
    public void setData(List<RepairFileInfo> dataList) {
        // Stores the caller's list by reference; the view changes only after a notify call.
        this.dataList = dataList;
    }

    public void setOnShowBigImageListener(OnShowBigImageListener onShowBigImageListener) {
        this.onShowBigImageListener = onShowBigImageListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //使用ViewBinding视图
        ItemWorkImageBinding binding = ItemWorkImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        //给根部局设置点击监听事件
        binding.getRoot().setOnClickListener(this);
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // getFileUrl must be non-null, since startsWith is called on it next.
        String finalUrl = dataList.get(position).getFileUrl();
        //相对路径补全为完整地址
        if (!finalUrl.startsWith("http")) {
            finalUrl = AppConst.BASE_IMAGE_URL + dataList.get(position).getFileUrl();
        }
        // The same default icon is shown while loading and on failure, so a recycled view never
        // keeps showing the previous row's picture.
        Glide.with(mContext).load(finalUrl).placeholder(R.mipmap.icon_default).error(R.mipmap.icon_default).into(holder.ivImage);
        // A separate variable is needed because the anonymous listener can capture only
        // effectively final locals, and finalUrl is reassigned above.
        String finalUrl1 = finalUrl;
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onShowBigImageListener) {
                    // Sends the resolved absolute URL, not the raw file path, together with 0 and
                    // the literal "URL".
                    onShowBigImageListener.onClickImage(finalUrl1, 0, "URL");
                }
            }
        });
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
    }

    //数据条数
    @Override
    public int getItemCount() {
        return null == dataList ? 0 : dataList.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag is the Integer position set during binding.
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    //点击事件监听接口
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    //使用ViewBinding写法，绑定控件
    /*使用ViewBinding，对每条item数据进行处理*/
    public class ViewHolder extends RecyclerView.ViewHolder {

        QMUIRadiusImageView ivImage;

        public ViewHolder(@NonNull ItemWorkImageBinding binding) {
            super(binding.getRoot());

            ivImage = binding.ivWork;
            // Runs once per holder, not per bind. The multiplication comes before the division so
            // integer division loses less; for example, a 1080 px wide screen gives 218 * 1080 =
            // 235440, and 235440 / 750 = 313 px after truncation.
            int widthPixels = mContext.getResources().getDisplayMetrics().widthPixels;
            int finalWidth = 218 * (widthPixels) / 750;
            // Equal width and height make each thumbnail square.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(finalWidth, finalWidth);
            // Dimension resources are converted to pixels here, so the margins scale with screen
            // density.
            params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
            params.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_4);
            params.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_4);
            ivImage.setLayoutParams(params);
        }
    }
}
