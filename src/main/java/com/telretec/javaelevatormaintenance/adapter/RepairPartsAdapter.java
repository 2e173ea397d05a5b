/*
 * Shows an editable list of repair parts, one row per PartsInfo, and writes every edit straight
 * back into the list given to setData. Each bind fills the name field, the unit spinner and the
 * quantity field from the item. It then attaches text watchers, a spinner listener and plus, minus
 * and delete buttons, and all of them change dataList at the bound position. Each text watcher is
 * kept in its field's tag so that a recycled row can drop the old watcher before adding a new one.
 * Row clicks go through onClick to an optional listener, using the position stored in the row's
 * tag.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.bumptech.glide.repackaged.com.google.common.base.Strings;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.data.PartsInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemPartsBinding;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.view.CustomEditText;

import java.util.Arrays;
import java.util.List;

public class RepairPartsAdapter extends RecyclerView.Adapter<RepairPartsAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Held by reference and not copied, so edits made in the rows show up in the caller's list and
     * in what getDataList returns.
     */
    private List<PartsInfo> dataList = null;
    private OnRecyclerViewItemClickListener onItemClickListener = null;
    public Context mContext;

    public RepairPartsAdapter(Context c) {
        this.mContext = c;
    }

    public void setData(List<PartsInfo> item) {
        this.dataList = item;
    }

    public List<PartsInfo> getDataList() {
        return this.dataList;
    }

    /**
     * Removes by index only. The range and full data-set notifications make every visible row bind
     * again, so each row's captured position is refreshed. For example, removing index 1 of three
     * items leaves two, and the former row 2 binds again as position 1.
     */
    public void removeItem(PartsInfo data, int position) {
        if (dataList != null) {
            dataList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(0, dataList.size());
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the views of one ItemPartsBinding row so that onBindViewHolder can refill and rewire
     * them when the row is recycled.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CustomEditText etParts;
        CustomEditText etPartsCount;
        AppCompatSpinner spinner;
        ImageView btnPlus, btnReduce;
        TextView btnDelete;

        public ViewHolder(ItemPartsBinding binding) {
            super(binding.getRoot());
            etParts = binding.etParts;
            spinner = binding.spinnerUnit;
            etPartsCount = binding.etPartsCount;
            btnDelete = binding.btnDelete;
            btnPlus = binding.btnPlus;
            btnReduce = binding.btnReduce;
        }


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemPartsBinding binding = ItemPartsBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        binding.getRoot().setOnClickListener(this);
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listeners created below capture this index, so each one acts on the item at the
        // position the row had when it was last bound.
        final int desPosition = position;

        holder.etParts.setText(dataList.get(desPosition).getParts_name());
        // An item with no unit gets the spinner's first entry written back, so after being shown
        // it never keeps an empty unit.
        if (TextUtils.isEmpty(dataList.get(desPosition).getParts_unit())) {
            holder.spinner.setSelection(0);
            dataList.get(desPosition).setParts_unit((String) holder.spinner.getSelectedItem());
        } else {
            // getSelectSpinner turns the stored unit text into a spinner index and falls back to
            // 0.
            holder.spinner.setSelection(getSelectSpinner(dataList.get(desPosition).getParts_unit()));
        }
        holder.etPartsCount.setText(dataList.get(desPosition).getQuantity());

        // 移除复用视图上之前绑定的监听
        if (holder.etParts.getTag() != null && holder.etParts.getTag() instanceof TextWatcher) {
            holder.etParts.removeTextChangedListener((TextWatcher) holder.etParts.getTag());
        }


        TextWatcher parts = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The focus check skips text set from code, such as the setText during binding, so
                // only typing by the user updates the name.
                if (holder.etParts.hasFocus()) {
                    LogUtil.e("Repair", s.toString() + "=======setParts_name======1===" + desPosition);
                    dataList.get(desPosition).setParts_name(s.toString());
                }
            }
        };
        holder.etParts.addTextChangedListener(parts);
        // The tag is the only reference to this watcher, and the next bind of this recycled holder
        // uses it to remove the watcher.
        holder.etParts.setTag(parts);


        if (holder.etPartsCount.getTag() != null && holder.etPartsCount.getTag() instanceof TextWatcher) {
            holder.etPartsCount.removeTextChangedListener((TextWatcher) holder.etPartsCount.getTag());
        }


        TextWatcher times = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The plus and minus buttons write the quantity themselves and then set this
                // field's text. Unless the field has focus, this check stops the watcher from
                // writing the same value a second time.
                if (holder.etPartsCount.hasFocus()) {
                    LogUtil.e("Repair", s.toString() + "====setQuantity=========1===" + desPosition);
                    dataList.get(desPosition).setQuantity(s.toString());
                }
            }
        };
        holder.etPartsCount.addTextChangedListener(times);
        holder.etPartsCount.setTag(times);

        // setOnItemSelectedListener keeps a single listener, so each bind replaces the one left on
        // a recycled spinner. The listener stores the chosen entry's text as the item's unit.
        holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
// 获取选中的内容
                String selectedFruit = parent.getItemAtPosition(position).toString();
                LogUtil.e("Repair", selectedFruit + "=============1===" + desPosition);
                // 在这里处理选中的内容
                dataList.get(desPosition).setParts_unit(selectedFruit);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        holder.btnReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty quantity counts as "0", and text that is not an integer makes
                // parseInt throw NumberFormatException. The count stops at zero: "1" becomes 0,
                // and "0" stays 0.
                String quantity = dataList.get(desPosition).getQuantity();
                quantity = Strings.isNullOrEmpty(quantity) ? "0" : quantity;
                int cnt = Integer.parseInt(quantity);
                if (cnt > 0) {
                    cnt--;
                }
                // The reduce icon shows as disabled once the count reaches zero. After 2 → 1 it
                // stays enabled, and after 1 → 0 it switches to the disabled image.
                if (cnt > 0) {
                    holder.btnReduce.setImageResource(R.mipmap.icon_reduce);
                } else {
                    holder.btnReduce.setImageResource(R.mipmap.icon_reduce_unable);
                }
                dataList.get(desPosition).setQuantity(String.valueOf(cnt));
                holder.etPartsCount.setText(String.valueOf(cnt));
            }
        });

        // Always adds one and re-enables the reduce icon. For example, an empty quantity becomes
        // "1".
        holder.btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String quantity = dataList.get(desPosition).getQuantity();
                quantity = Strings.isNullOrEmpty(quantity) ? "0" : quantity;
                int cnt = Integer.parseInt(quantity);
                cnt++;
                holder.btnReduce.setImageResource(R.mipmap.icon_reduce);
                dataList.get(desPosition).setQuantity(String.valueOf(cnt));
                holder.etPartsCount.setText(String.valueOf(cnt));
            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.e("Repair", "=============1===" + desPosition);
                // removeItem refreshes the rows after the deletion, so the captured positions of
                // the remaining rows are rebound.
                removeItem(dataList.get(desPosition), desPosition);
            }
        });


        // The Integer stored here is the one onClick reads back and passes to the item click
        // listener.
        holder.itemView.setTag(desPosition);

    }

    /**
     * Looks the unit up in the R.array.parts string array. indexOf returns -1 for a unit that is
     * not in the array, and Math.max turns that into 0, so an unknown unit selects the first
     * entry.
     */
    private int getSelectSpinner(String string) {
        String[] countries = mContext.getResources().getStringArray(R.array.parts);
        List<String> countryList = Arrays.asList(countries);
        int position = countryList.indexOf(string);
        LogUtil.e("Repair", "========getSelectSpinner========:" + Math.max(position,0));
        return Math.max(position,0);
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    /**
     * The cast relies on onBindViewHolder having stored an Integer position in the row's tag.
     */
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
// 注意这里使用getTag方法获取数据
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
