/*
 * Shows the task dates followed by one trailing blank slot. getItemCount reports the list size
 * plus one, getItemViewType maps every position past the data to ITEM_SPACE, and
 * onCreateViewHolder inflates a spacer for that slot. Content rows are filled in updateInfo, which
 * highlights the row at selectIndex and reports taps through OnClickDateListener with the tapped
 * position and its TaskDate. setData and setSelectIndex only store values, so the caller must ask
 * the adapter to redraw.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.telretec.javaelevatormaintenance.data.TaskDate;
import com.telretec.javaelevatormaintenance.databinding.ItemDateBinding;
import com.telretec.javaelevatormaintenance.databinding.ItemSpaceBinding;
import com.telretec.javaelevatormaintenance.listener.OnClickDateListener;

import java.util.List;

//动态创建任务时间轴适配器

public class TaskDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public Context mContext;
    /**
     * Null until setData is called; while null the adapter reports no rows at all, not even the
     * trailing spacer.
     */
    private List<TaskDate> dataList = null;//数据集合
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder returns null for any other
     * value.
     */
    public static final int ITEM_CONTENT = 1;//ITEM内容和占位
    public static final int ITEM_SPACE = 2;

    private OnRecyclerViewItemClickListener onItemClickListener = null;
    /**
     * Index of the highlighted date; it starts at 0, so the first date shows as selected until
     * setSelectIndex is called.
     */
    private int selectIndex;//选择选项
    /**
     * Receives taps on date rows; while it is null, taps are ignored.
     */
    private OnClickDateListener onClickDateListener;

//构造方法

    public TaskDateAdapter(Context context) {
        this.mContext = context;
    }

    //设置数据

    public void setData(List<TaskDate> list) {
        // Keeps the caller's list reference; rows redraw only after a notify call on the adapter.
        this.dataList = list;
    }

    public void setSelectIndex(int position) {
        // Only updates the stored index; rows already on screen keep their old highlight until
        // they are bound again.
        this.selectIndex = position;
    }

    public void setOnClickDateListener(OnClickDateListener onClickDateListener) {
        this.onClickDateListener = onClickDateListener;
    }

    //创建新View，被LayoutManager所调用

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Spacer rows have no fields to fill, so their holder just wraps the inflated root.
        if (viewType == ITEM_SPACE) {
            ItemSpaceBinding binding = ItemSpaceBinding
                    .inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            holder = new SpaceHolder(binding);
        } else if (viewType == ITEM_CONTENT) {
            ItemDateBinding binding = ItemDateBinding
                    .inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            holder = new ViewHolder(binding);
        }
        return holder;
    }


    //将数据与界面进行绑定的操作

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // Only content rows read dataList, because the trailing spacer has no entry: with 5 dates,
        // position 5 is the spacer and dataList.get(5) would be out of range.
        if (getItemViewType(position) == ITEM_CONTENT) {
            updateInfo((ViewHolder) viewHolder, position);
        }
        // The tag holds the adapter position for onClick, which casts it back to Integer.
        viewHolder.itemView.setTag(position);
    }

    private void updateInfo(ViewHolder holder, final int position) {
        holder.tvDate.setText(dataList.get(position).getMonthDay());
        holder.tvWeekDay.setText(dataList.get(position).getWeekDay());
        //有ITEM任务
        if (dataList.get(position).getTaskCount() > 0) {//如果当前日期【有】任务，显示图标
            holder.ivNote.setVisibility(View.VISIBLE);
        } else {//如果当前日期【没有】任务，隐藏图标
            holder.ivNote.setVisibility(View.GONE);
        }
        //选中状态
        if (selectIndex == position) {//如果为当前选中选项，
            holder.line.setVisibility(View.INVISIBLE);//隐藏线
            holder.layoutDate.setSelected(true);//设置选中值
        } else {//如果为非选中选项，状态恢复默认
            // Non-selected rows reset both the line and the selected state, because a recycled
            // holder may still carry an earlier highlight.
            holder.line.setVisibility(View.VISIBLE);
            holder.layoutDate.setSelected(false);
        }
        //选择事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time, so a tap reports the index the row had
                // when it was last bound.
                if (TaskDateAdapter.this.onClickDateListener != null) {
                    TaskDateAdapter.this.onClickDateListener.onClickDate(position, dataList.get(position));
                }
            }
        });
    }


    //获取数据的数量

    @Override
    public int getItemCount() {
        // One row is added for the trailing spacer: 3 dates give 4 rows, and a null list gives 0.
        return this.dataList == null ? 0 : this.dataList.size() + 1;
    }


    //单击事件

    @Override
    public void onClick(View view) {
        // Reads the position tag set in onBindViewHolder.
        if (this.onItemClickListener != null) this.onItemClickListener.onItemClick(view, (Integer) view.getTag());
    }

    /***
     * 判断位置
     *
     * @param position  当前位置
     * @return  1表示数据项 2表示占位
     */
    @Override
    public int getItemViewType(int position) {
        // A null list, or any position at or beyond its size, yields the spacer type: with size 3,
        // position 3 gives ITEM_SPACE.
        if (dataList != null) {
            if (position < dataList.size()) {
                return ITEM_CONTENT;
            }
        }
        return ITEM_SPACE;
    }


    //设置监听方法

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public class SpaceHolder extends RecyclerView.ViewHolder {

        public SpaceHolder(ItemSpaceBinding binding) {
            super(binding.getRoot());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;//日期
        TextView tvWeekDay;//星期
        ImageView ivNote;
        ConstraintLayout layoutDate;
        View line;//分隔符

        public ViewHolder(ItemDateBinding binding) {
            super(binding.getRoot());
            tvDate = binding.tvDate;
            tvWeekDay = binding.tvWeekDay;
            ivNote = binding.ivNote;
            layoutDate = binding.layoutDate;
            // The separator reference comes from the binding field line1.
            line = binding.line1;
        }
    }
}
