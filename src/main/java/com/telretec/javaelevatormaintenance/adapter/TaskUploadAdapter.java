/*
 * Builds the photo upload screen. Each UploadImageInfo row shows a title rendered from HTML, a
 * three-column grid of images driven by a nested TaskWorkImageAdapter, and optionally a switch
 * recording whether there is a machine room. Add and delete requests from the nested adapter, and
 * switch changes, go up through OnUpLoadImageListener keyed by the row's file name, while enlarge
 * requests go straight to OnShowBigImageListener. The switch writes "有" or "无" back into the row's
 * motor-room value, which the next bind reads to restore the switch and the grid's visibility.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.WrapContentGridLayoutManager;
import com.telretec.javaelevatormaintenance.data.UploadImageInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemTaskWorkingImageBinding;
import com.telretec.javaelevatormaintenance.listener.OnAddPhotoListener;
import com.telretec.javaelevatormaintenance.listener.OnShowBigImageListener;
import com.telretec.javaelevatormaintenance.listener.OnUpLoadImageListener;

import java.util.List;

//上传界面 适配器

public class TaskUploadAdapter extends RecyclerView.Adapter<TaskUploadAdapter.ViewHolder> implements View.OnClickListener {

    public Context mContext;
    /**
     * Null until setData is called; getItemCount then returns zero.
     */
    private List<UploadImageInfo> dataList = null;//数据集合

    private OnRecyclerViewItemClickListener onItemClickListener = null;
    /**
     * Photo requests reach the caller only through this listener, and switch changes are saved to
     * the data only while it is set.
     */
    private OnUpLoadImageListener onUpLoadImageListener;
    /**
     * Handed to each nested image adapter at bind time, so it must be set before rows bind for
     * those rows to use it.
     */
    private OnShowBigImageListener onShowBigImageListener;

    //构造方法

    public TaskUploadAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnShowBigImageListener(OnShowBigImageListener listener) {
        this.onShowBigImageListener = listener;
    }

    //设置数据

    public void setData(List<UploadImageInfo> list) {
        this.dataList = list;
    }

    public void setOnUpLoadImageListener(OnUpLoadImageListener listener) {
        this.onUpLoadImageListener = listener;
    }

    //创建新View，被LayoutManager所调用

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemTaskWorkingImageBinding binding = ItemTaskWorkingImageBinding
                .inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        binding.getRoot().setOnClickListener(this);

        ViewHolder viewHolder = new ViewHolder(binding);
        return viewHolder;
    }


    //将数据与界面进行绑定的操作

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int desPosition) {
        // The name is parsed as HTML, so any markup in it is shown as styled text rather than raw
        // tags.
        holder.tvItemName.setText((Html.fromHtml(dataList.get(desPosition).getName())));
        // A new layout manager and nested adapter are made on every bind, so a recycled holder
        // never shows the previous row's images.
        WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(mContext, 3);
        holder.recyclerImage.setLayoutManager(manager);
        final TaskWorkImageAdapter adapter = new TaskWorkImageAdapter(mContext);
        holder.recyclerImage.setAdapter(adapter);
        // The nested adapter gets the row's file name as well as its image list.
        adapter.setFileName(dataList.get(desPosition).getFileName());
        adapter.setDataList(dataList.get(desPosition).getDataList());
        adapter.notifyDataSetChanged();
        // Enlarge requests from the grid go directly to the outer listener without passing through
        // this adapter.
        adapter.setOnShowBigImageListener(onShowBigImageListener);
        //复用的开关可能仍带着上一个位置的监听，赋值前先移除
        holder.switchItem.setOnCheckedChangeListener(null);
        if (dataList.get(desPosition).isShowSwitch()) {
            holder.switchItem.setVisibility(View.VISIBLE);
            // Defaults to on. Exactly "有" gives on and exactly "无" gives off; other non-empty text
            // containing the row's file name gives off, and anything else leaves it on.
            boolean flag = true;
            //有无机房赋值
            if (!TextUtils.isEmpty(dataList.get(desPosition).getMotorRoom()) && ("有".equals(dataList.get(desPosition).getMotorRoom()) || "无".equals(dataList.get(desPosition).getMotorRoom()))) {
                flag = "有".equals(dataList.get(desPosition).getMotorRoom());
            } else if (!TextUtils.isEmpty(dataList.get(desPosition).getMotorRoom()) && dataList.get(desPosition).getMotorRoom().contains(dataList.get(desPosition).getFileName())) {
                //取值中包含文件名时视为无
                flag = false;
            }
            // The grid's visibility follows the switch, so an off section hides its photos.
            holder.switchItem.setChecked(flag);
            if (flag) {
                holder.recyclerImage.setVisibility(View.VISIBLE);
            } else {
                holder.recyclerImage.setVisibility(View.GONE);
            }
        } else {
            // Rows without a switch always show their grid.
            holder.switchItem.setVisibility(View.GONE);
            holder.recyclerImage.setVisibility(View.VISIBLE);
        }
        adapter.setOnAddPhotoListener(new OnAddPhotoListener() {
            @Override
            public void addPhoto(int position) {
                if (TaskUploadAdapter.this.onUpLoadImageListener != null) {
                    // The nested adapter's position is not used; the request names only the row's
                    // file name.
                    TaskUploadAdapter.this.onUpLoadImageListener.addPhoto(dataList.get(desPosition).getFileName());
                }
            }

            @Override
            public void deletePhoto(int position) {
                if (TaskUploadAdapter.this.onUpLoadImageListener != null) {
                    // Entries of the row's image list must be TaskWorkingImage, or reading one here
                    // throws.
                    TaskUploadAdapter.this.onUpLoadImageListener.deletePhoto(dataList.get(desPosition).getFileName(), position, dataList.get(desPosition).getDataList().get(position));
                }
            }
        });
        // Attached after setChecked, so restoring the saved state on bind does not fire it and
        // write back to the data.
        holder.switchItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.recyclerImage.setVisibility(View.VISIBLE);
                } else {
                    holder.recyclerImage.setVisibility(View.GONE);
                }
                if (TaskUploadAdapter.this.onUpLoadImageListener != null) {
                    // The new state is stored only when the upload listener exists; otherwise the
                    // next bind shows the earlier value again.
                    dataList.get(desPosition).setMotorRoom(isChecked ? "有" : "无");
                    TaskUploadAdapter.this.onUpLoadImageListener.switchItem(isChecked, dataList.get(desPosition).getFileName());
                }
            }
        });
        // onClick reads this tag back to report the tapped row.
        holder.itemView.setTag(desPosition);
    }

    //获取数据的数量

    @Override
    public int getItemCount() {
        // Each UploadImageInfo gives exactly one row.
        return this.dataList == null ? 0 : this.dataList.size();
    }


    //单击事件

    @Override
    public void onClick(View view) {
        // Only row roots registered in onCreateViewHolder reach here, each tagged with its
        // position.
        if (this.onItemClickListener != null) this.onItemClickListener.onItemClick(view, (Integer) view.getTag());
    }

    //设置监听方法

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    //ViewHolder类
    public class ViewHolder extends RecyclerView.ViewHolder {

        //定义界面上的控件引用
        TextView tvItemName;//名称
        RecyclerView recyclerImage;
        Switch switchItem;

        public ViewHolder(ItemTaskWorkingImageBinding binding) {
            super(binding.getRoot());
            this.tvItemName = binding.tvItemName;
            this.recyclerImage = binding.recyclerImage;
            this.switchItem = binding.switchItem;
        }
    }
}
