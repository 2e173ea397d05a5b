/*
 * Lists completed work records in a RecyclerView and adds one blank spacer row at the end.
 * getItemCount adds one row to the data size, and getItemViewType marks every position past the
 * data as spacer, so onCreateViewHolder picks the spacer or content binding by type. Each row's
 * position is stored as the item view's tag. The adapter itself is the click listener on content
 * rows and forwards that tag to a listener supplied from outside.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.telretec.javaelevatormaintenance.data.WorkRecordInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemCompletedTaskBinding;
import com.telretec.javaelevatormaintenance.databinding.ItemSpace1Binding;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

import java.util.List;

public class CompletedTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    /**
     * View-type codes: any position inside dataList is content, and the one extra position is
     * space.
     */
    public static final int ITEM_CONTENT = 1;
    public static final int ITEM_SPACE = 2;
    public Context mContext;
    private List<WorkRecordInfo> dataList = null;
    private OnRecyclerViewItemClickListener onItemClickListener = null;

    public CompletedTaskAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the list reference without notifying RecyclerView, so the caller triggers the
     * refresh, for example with notifyDataSetChanged.
     */
    public void setData(List<WorkRecordInfo> data) {
        this.dataList = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ITEM_SPACE) {
            ItemSpace1Binding binding1 = ItemSpace1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new SpaceHolder(binding1);
        } else if (viewType == ITEM_CONTENT) {
            ItemCompletedTaskBinding itemBinding = ItemCompletedTaskBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            // Only content rows get this listener, so the spacer row never reports a click.
            itemBinding.getRoot().setOnClickListener(this);
            viewHolder = new ViewHolder(itemBinding);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_CONTENT) {
            updateInfo((ViewHolder) holder, position);
        }
        // The tag is set on every bind because holders are recycled; onClick reads it back as the
        // row position.
        holder.itemView.setTag(position);
    }

    private void updateInfo(ViewHolder holder, int position) {
        holder.tvUseAddr.setText(dataList.get(position).getUseAddr());
        // getCycleByKey maps the stored cycle key to display text; a null or empty result shows
        // "-", like the other blank fields.
        String maintainCycle = AppUtil.getCycleByKey(dataList.get(position).getMaintainCycle());
        holder.tvMainCycle.setText(TextUtils.isEmpty(maintainCycle) ? "-" : maintainCycle);

        // Each text falls back to "-" when the record's value is null or empty.
        String prodName = !TextUtils.isEmpty(dataList.get(position).getProdTypeSpec()) ? dataList
                .get(position).getProdTypeSpec() : "-";
        holder.tvProdName.setText(prodName);

        String lastMainTime = !TextUtils.isEmpty(dataList.get(position).getMainDate()) ? dataList
                .get(position).getMainDate() : "-";
        holder.tvLastMainTime.setText(lastMainTime);

        String useUnitName = !TextUtils.isEmpty(dataList.get(position).getUseUnitName()) ? dataList
                .get(position).getUseUnitName() : "-";
        holder.tvUseUnitName.setText(useUnitName);
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        }
        // Example: 3 records give 4 rows, with positions 0 to 2 as content and 3 as spacer. An
        // empty list gives one spacer row, while a null list gives none.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return dataList != null && position < dataList.size() ? ITEM_CONTENT : ITEM_SPACE;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the tag set in onBindViewHolder; e.g. tapping the second record
        // delivers position 1.
        if (onItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Holds the spacer layout, and nothing is bound to it.
     */
    public class SpaceHolder extends RecyclerView.ViewHolder {

        public SpaceHolder(@NonNull ItemSpace1Binding spaceBinding) {
            super(spaceBinding.getRoot());
        }
    }

    /**
     * Keeps the binding's text views so updateInfo can set them directly on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvUseAddr;
        TextView tvMainCycle;
        TextView tvProdName;
        TextView tvLastMainTime;
        TextView tvUseUnitName;

        public ViewHolder(@NonNull ItemCompletedTaskBinding itemBinding) {
            super(itemBinding.getRoot());
            tvUseAddr = itemBinding.tvUseAddr;
            tvMainCycle = itemBinding.tvMainCycle;
            tvProdName = itemBinding.tvProdName;
            tvLastMainTime = itemBinding.tvLastMainTime;
            tvUseUnitName = itemBinding.tvUseUnitName;
        }
    }
}
