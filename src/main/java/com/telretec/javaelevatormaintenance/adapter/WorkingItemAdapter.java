/*
 * Shows the checklist of maintenance items for a task, numbered from 01, each row with a "无此项"
 * switch and three buttons. An item's state lives in its itemResult string: "无此项" when the switch
 * is off, "已保养" or "需更换" when the matching button is selected, and "" otherwise. User actions
 * write straight into the list items and then pass the whole list to the listener's checkAll. The
 * remark button hands the item to showRemark instead, and getDataList returns the same list so the
 * caller can read the edited results.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.telretec.javaelevatormaintenance.databinding.ItemTaskWorkingBinding;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItem;
import com.telretec.javaelevatormaintenance.listener.OnWorkingItemListener;

import java.util.List;

public class WorkingItemAdapter extends RecyclerView.Adapter<WorkingItemAdapter.ViewHolder> implements View.OnClickListener {

    public Context mContext;
    private List<TaskWorkingItem> dataList = null;

    /**
     * Receives checkAll after each result change and showRemark on remark clicks; may be null, and
     * every use checks for that.
     */
    private OnWorkingItemListener onWorkingItemListener;

    public WorkingItemAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<TaskWorkingItem> list) {
        dataList = list;
    }

    /**
     * Returns the same list that setData stored, including edits made through the rows.
     */
    public List<TaskWorkingItem> getDataList() {
        return dataList;
    }

    public void setOnWorkingItemListener(OnWorkingItemListener listener) {
        this.onWorkingItemListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建新视图
        ItemTaskWorkingBinding binding = ItemTaskWorkingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        binding.getRoot().setOnClickListener(this);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int tempPosition) {
        // Pads numbers below 10 to two digits: position 0 shows "01", position 9 shows "10", and
        // position 99 shows "100".
        int num = tempPosition + 1;
        holder.tvId.setText(num < 10 ? "0" + num : String.valueOf(num));

        holder.tvItemName.setText(dataList.get(tempPosition).getItemName());
        holder.tvItemRequest.setText(dataList.get(tempPosition).getItemRequest());

        //无此项
        boolean isChecked = !"无此项".equals(dataList.get(tempPosition).getItemResult());
        // The switch is on unless the result is exactly "无此项", so a null or empty result counts as
        // an applicable item.
        holder.switchItem.setChecked(isChecked);
        if (isChecked) {
            holder.btnCompleted.setVisibility(View.VISIBLE);
            holder.btnReplace.setVisibility(View.VISIBLE);
            holder.btnRemark.setVisibility(View.VISIBLE);
        } else {
            holder.btnCompleted.setVisibility(View.GONE);
            holder.btnReplace.setVisibility(View.GONE);
            holder.btnRemark.setVisibility(View.GONE);
        }
        //无此项
        holder.switchItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // setChecked on a recycled holder can fire the listener left from its previous
                // bind, which holds an older position; this check ignores every change the user is
                // not pressing, so binding never writes into the data.
                if (!holder.switchItem.isPressed()) {
                    return;
                }
                if (b) {
                    holder.btnCompleted.setVisibility(View.VISIBLE);
                    holder.btnReplace.setVisibility(View.VISIBLE);
                    holder.btnRemark.setVisibility(View.VISIBLE);
                    // Turning the item back on clears the result to "", so neither "已保养" nor "需更换"
                    // is recorded until a button is tapped.
                    dataList.get(tempPosition).setItemResult("");
                } else {
                    holder.btnCompleted.setVisibility(View.GONE);
                    holder.btnReplace.setVisibility(View.GONE);
                    holder.btnRemark.setVisibility(View.GONE);
                    dataList.get(tempPosition).setItemResult("无此项");
                    // Turning the item off also clears the remark text; the attached files list is
                    // not changed here.
                    dataList.get(tempPosition).setRemarks("");
                }

                if (onWorkingItemListener != null) {
                    onWorkingItemListener.checkAll(dataList);
                }
            }
        });

        //已保养
        holder.btnCompleted.setSelected("已保养".equals(dataList.get(tempPosition).getItemResult()));
        //需更换
        holder.btnReplace.setSelected("需更换".equals(dataList.get(tempPosition).getItemResult()));
        //备注信息
        boolean isRemarks = !TextUtils.isEmpty(dataList.get(tempPosition).getRemarks())
                || (dataList.get(tempPosition).getMaintainItemFiles() != null && dataList.get(tempPosition).getMaintainItemFiles().size() > 0);
        // Marks the remark button when the item has remark text or at least one attached file.
        holder.btnRemark.setSelected(isRemarks);


        holder.btnCompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the button; selecting it deselects "需更换" so that at most one of the two
                // buttons matches the single result string, and tapping it again resets the result
                // to "".
                holder.btnCompleted.setSelected(!holder.btnCompleted.isSelected());

                if (holder.btnCompleted.isSelected()) {
                    holder.btnReplace.setSelected(false);
                    dataList.get(tempPosition).setItemResult("已保养");
                } else {
                    dataList.get(tempPosition).setItemResult("");
                }
                if (onWorkingItemListener != null) {
                    onWorkingItemListener.checkAll(dataList);
                }
            }
        });
        holder.btnReplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the completed button: selecting it deselects "已保养", and deselecting it
                // resets the result to "".
                holder.btnReplace.setSelected(!holder.btnReplace.isSelected());

                if (holder.btnReplace.isSelected()) {
                    holder.btnCompleted.setSelected(false);
                    dataList.get(tempPosition).setItemResult("需更换");
                } else {
                    dataList.get(tempPosition).setItemResult("");
                }
                if (onWorkingItemListener != null) {
                    onWorkingItemListener.checkAll(dataList);
                }
            }
        });
        holder.btnRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWorkingItemListener != null) {
                    // Passes the bind-time position with the item, and the listener handles the
                    // remark editing.
                    onWorkingItemListener.showRemark(tempPosition, dataList.get(tempPosition));
                }
            }
        });
        // Only the row click reads this tag; the switch and button listeners use the position
        // captured when they were created at bind time.
        holder.itemView.setTag(tempPosition);

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvId; //序号
        TextView tvItemName; //名称
        TextView tvItemRequest; //要求
        Switch switchItem; //无此项
        TextView btnCompleted; //已保养
        TextView btnReplace; //需更换
        TextView btnRemark; //备注

        public ViewHolder(ItemTaskWorkingBinding binding) {
            super(binding.getRoot());

            tvId = binding.tvItemIdTitle;
            tvItemName = binding.tvItemName;
            tvItemRequest = binding.tvItemRequest;
            switchItem = binding.switchItem;
            btnCompleted = binding.btnCompleted;
            btnReplace = binding.btnReplace;
            btnRemark = binding.btnRemark;

        }
    }

    @Override
    public void onClick(View view) {
        if (null != onItemClickListener) {
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    /**
     * 条目点击事件
     */
    private OnRecyclerViewItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
