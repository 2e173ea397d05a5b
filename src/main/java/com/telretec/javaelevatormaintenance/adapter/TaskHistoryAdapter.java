/*
 * Lists maintenance history records, one row per TaskHistoryInfo, showing person, date, cycle and
 * result, with "-" in place of any empty value. Each inflated row registers the adapter itself as
 * its click listener. onBindViewHolder tags the row with its position, so onClick can pass the
 * view and that position to the OnRecyclerViewItemClickListener given to setOnItemClickListener.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.telretec.javaelevatormaintenance.data.TaskHistoryInfo;
import com.telretec.javaelevatormaintenance.databinding.ItemTaskHistoryBinding;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

import java.util.List;

//保养历史 适配器

public class TaskHistoryAdapter extends RecyclerView.Adapter<TaskHistoryAdapter.ViewHolder> implements View.OnClickListener{

    public Context mContext;
    /**
     * Null until setData is called; getItemCount then reports zero rows, so binding never reads
     * it.
     */
    private List<TaskHistoryInfo> dataList = null;//数据集合

    private OnRecyclerViewItemClickListener onItemClickListener = null;

    //构造方法

    public TaskHistoryAdapter(Context context) {
        this.mContext = context;
    }

    //设置数据

    public void setData(List<TaskHistoryInfo> list){
        // Keeps the reference; the caller has to notify the adapter after replacing it.
        this.dataList = list;
    }

    //创建新View，被LayoutManager所调用

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemTaskHistoryBinding binding = ItemTaskHistoryBinding
                .inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        // The listener is attached once, when the row is created. The position it reports comes
        // from the tag written at each bind, so recycled rows still report correctly.
        binding.getRoot().setOnClickListener(this);

        ViewHolder viewHolder = new ViewHolder(binding);
        return viewHolder;
    }


    //将数据与界面进行绑定的操作

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        //人员
        String mainPerson = !TextUtils.isEmpty(dataList.get(position).getMainPerson1()) ? dataList.get(position).getMainPerson1() : "-";
        viewHolder.tvMainPerson.setText(mainPerson);
        //保养日期
        String mainDate = !TextUtils.isEmpty(dataList.get(position).getMainDate()) ? dataList.get(position).getMainDate() : "-";
        viewHolder.tvMainHistory.setText(mainDate);
        //保养周期
        String mainCycle = !TextUtils.isEmpty(dataList.get(position).getMaintainCycle()) ? dataList.get(position).getMaintainCycle() : "-";
        // Unlike the other fields, the cycle is a key translated by AppUtil.getCycleByKey. When
        // the key is empty, the value passed to it is "-" itself, so what shows then depends on
        // how that lookup handles "-".
        viewHolder.tvCycle.setText(AppUtil.getCycleByKey(mainCycle));
        //维保结果
        String mainResult = !TextUtils.isEmpty(dataList.get(position).getMainResult()) ? dataList.get(position).getMainResult() : "-";
        viewHolder.tvMainResult.setText(mainResult);
        //赋值
        viewHolder.itemView.setTag(position);
    }

    //获取数据的数量

    @Override
    public int getItemCount() {
        return this.dataList == null ? 0 : this.dataList.size();
    }


    //单击事件

    @Override
    public void onClick(View view) {
        // Only row roots registered in onCreateViewHolder reach here, each carrying the position
        // tag set at bind time.
        if (this.onItemClickListener != null) this.onItemClickListener.onItemClick(view, (Integer) view.getTag());
    }

    //设置监听方法

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    //ViewHolder类
    public class ViewHolder extends RecyclerView.ViewHolder {

        //定义界面上的控件引用
        TextView tvMainPerson ;//操作人员
        TextView tvMainHistory;//操作日期
        TextView tvCycle,tvMainResult;

        public ViewHolder(ItemTaskHistoryBinding binding) {
            super(binding.getRoot());
            this.tvMainHistory = binding.tvMainHistory;
            this.tvMainPerson = binding.tvMainPerson;
            this.tvMainResult = binding.tvMainResult;
            this.tvCycle = binding.tvCycle;
        }
    }
}
