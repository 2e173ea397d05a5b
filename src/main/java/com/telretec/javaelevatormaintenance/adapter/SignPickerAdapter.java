/*
 * Lists signing persons' names for a picker and highlights each occurrence of the search key
 * within them. The caller sets the list and the key, then refreshes the adapter. A shared click
 * listener on the adapter handles every row: binding stores each row's position in the view tag,
 * and a click passes that position to the item listener.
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
import com.telretec.javaelevatormaintenance.data.SignPerson;
import com.telretec.javaelevatormaintenance.databinding.ItemPickerBinding;

import java.util.List;

public class SignPickerAdapter extends RecyclerView.Adapter<SignPickerAdapter.ViewHolder> implements View.OnClickListener {
    private List<SignPerson> dataList = null;
    private String searchKey;
    private OnRecyclerViewItemClickListener onItemClickListener = null;
    public Context mContext;

    public SignPickerAdapter(Context ctx) {
        mContext = ctx;
    }

    public void setData(List<SignPerson> dataList) {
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
        // One listener serves all rows, which is why the position travels through the view tag.
        binding.getRoot().setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvItem.setText(Html.fromHtml(getHtmlContent(dataList.get(position).getName()), Html.FROM_HTML_MODE_LEGACY));
        // The tag is overwritten on each bind, so recycled rows stay in step with their data.
        holder.itemView.setTag(position);
    }

    private String getHtmlContent(String name) {
        // Wraps every case-sensitive match in a colored font tag: name "Wang Fang" with key "Fang"
        // becomes "Wang <font color=\"#0F62FE\">Fang</font>". A null or empty key returns the name
        // unchanged.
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
            // The cast unboxes the Integer position placed in the tag during binding.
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
