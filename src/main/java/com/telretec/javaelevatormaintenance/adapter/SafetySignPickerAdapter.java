/*
 * Lists safety personnel names for a picker and highlights each occurrence of the current search
 * text in every name. The caller sets the list and the search key, then refreshes the adapter. One
 * adapter-wide click listener serves all rows: binding stores each row's position as the view tag,
 * and clicks read it back to notify the item listener.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.telretec.javaelevatormaintenance.databinding.ItemPickerBinding;
import com.telretec.javaelevatormaintenance.db.SafetyPersonInfo;

import java.util.List;

public class SafetySignPickerAdapter extends RecyclerView.Adapter<SafetySignPickerAdapter.ViewHolder> implements View.OnClickListener {
    private List<SafetyPersonInfo> dataList = null;
    private String searchKey;
    private OnRecyclerViewItemClickListener onItemClickListener = null;
    public Context mContext;

    public SafetySignPickerAdapter(Context ctx) {
        mContext = ctx;
    }

    public void setData(List<SafetyPersonInfo> dataList) {
        this.dataList = dataList;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPickerBinding binding = ItemPickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewHolder holder = new ViewHolder(binding);
        // One shared listener for every row, so the row is found later from the tag, not from the
        // holder.
        binding.getRoot().setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvItem.setText(Html.fromHtml(getHtmlContent(dataList.get(position).getName()), Html.FROM_HTML_MODE_LEGACY));
        // The tag is rewritten on each bind, so a recycled row reports its current position.
        holder.itemView.setTag(position);
    }

    private String getHtmlContent(String name) {
        // Case-sensitive replace of every match: name "Li Wei" with key "Wei" becomes "Li <font
        // color=\"#0F62FE\">Wei</font>", which fromHtml shows with the word colored. A null or
        // empty key leaves the name as it is.
        return !TextUtils.isEmpty(searchKey) ? name.replace(searchKey,
                "<font color=\"#0F62FE\">" + searchKey + "</font>") : name;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // The tag holds the boxed position set in onBindViewHolder, and the cast unboxes it.
            int pos = (int) view.getTag();
            onItemClickListener.onItemClick(view, pos);
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;

        public ViewHolder(ItemPickerBinding binding) {
            super(binding.getRoot());
            tvItem = binding.tvItem;
        }
    }
}
