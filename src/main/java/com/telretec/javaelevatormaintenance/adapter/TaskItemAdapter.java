/*
 * Lists pending maintenance tasks, one row per TaskLifts. Address and manufacturer come from the
 * task's equipment, the planned cycle from the task itself, and the last date and cycle from the
 * equipment's most recent maintenance record. Cycle keys are translated by AppUtil.getCycleByKey,
 * and any empty result becomes "-". Row taps reach the adapter's onClick, which passes the view
 * and the position tag set at bind time to the listener; getItem lets that listener look up the
 * TaskLifts behind the position.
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
import com.telretec.javaelevatormaintenance.data.LiftsEquipment;
import com.telretec.javaelevatormaintenance.data.LiftsLastMaintain;
import com.telretec.javaelevatormaintenance.data.TaskLifts;
import com.telretec.javaelevatormaintenance.databinding.ItemIncompleteTaskBinding;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

import java.util.List;

//任务列表 适配器

public class TaskItemAdapter extends RecyclerView.Adapter<TaskItemAdapter.ViewHolder> implements View.OnClickListener{

    public Context mContext;
    /**
     * Null until setData is called; getItemCount and getItem both treat null as empty.
     */
    private List<TaskLifts> dataList = null;//数据集合

    private OnRecyclerViewItemClickListener onItemClickListener = null;

    //构造方法

    public TaskItemAdapter(Context context) {
        this.mContext = context;
    }

    //设置数据

    public void setData(List<TaskLifts> list){
        this.dataList = list;
    }

    //创建新View，被LayoutManager所调用

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemIncompleteTaskBinding binding = ItemIncompleteTaskBinding
                .inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        // The same listener serves every row; which row was tapped is read from the position tag
        // set in onBindViewHolder.
        binding.getRoot().setOnClickListener(this);

        ViewHolder viewHolder = new ViewHolder(binding);
        return viewHolder;
    }


    //将数据与界面进行绑定的操作

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // All text fields are filled from the task's equipment. For null equipment, every text
        // view of the row is set to "-".
        LiftsEquipment equipment = dataList.get(position).getEquipment();

        //非空判读
        if(equipment != null){
            String address = TextUtils.isEmpty(equipment.getUseAddr()) ? "-" : equipment.getUseAddr();
            viewHolder.tvUseAddr.setText(address);
            //本次维保周期-由任务计划带出
            String mainCycle = AppUtil.getCycleByKey(dataList.get(position).getMaintainCycle());
            // The key is translated first and checked afterwards, so an empty key and a key that
            // translates to empty text both show "-".
            mainCycle = TextUtils.isEmpty(mainCycle) ? "-" : mainCycle;
            viewHolder.tvMainCycle.setText(mainCycle);

            //取最近一次保养记录
            LiftsLastMaintain lastMainObj = equipment.getLastMaintain();
            //厂家
            String prodName = !TextUtils.isEmpty(equipment.getProdName()) ? equipment.getProdName() : "-";
            // The manufacturer is shown whether or not a last maintenance record exists.
            viewHolder.tvProdName.setText(prodName);
            //最近一次保养记录不为空，则取出数据赋值
            if(lastMainObj != null){
                // A last record supplies the previous date and cycle with the same "-" fallback,
                // and its cycle key goes through the same translation as the planned one.
                String lastMainDate = TextUtils.isEmpty(lastMainObj.getMainDate()) ? "-" : lastMainObj.getMainDate();
                viewHolder.tvLastMainTime.setText(lastMainDate);
                //获取上次保养周期
                String lastMainCycle = AppUtil.getCycleByKey(lastMainObj.getMaintainCycle());
                lastMainCycle = TextUtils.isEmpty(lastMainCycle) ? "-" : lastMainCycle;
                viewHolder.tvLastMainCycle.setText(lastMainCycle);
            }else{
                // Both fields are set explicitly because holders are reused and would otherwise
                // keep another task's text.
                viewHolder.tvLastMainTime.setText("-");
                viewHolder.tvLastMainCycle.setText("-");
            }
        }else{
            viewHolder.tvUseAddr.setText("-");
            viewHolder.tvMainCycle.setText("-");
            viewHolder.tvProdName.setText("-");
            viewHolder.tvLastMainTime.setText("-");
            viewHolder.tvLastMainCycle.setText("-");
        }

        //赋值
        viewHolder.itemView.setTag(position);
    }

    //获取数据的数量

    @Override
    public int getItemCount() {
        // Each task gives exactly one row; there are no header or spacer rows.
        return this.dataList == null ? 0 : this.dataList.size();
    }


    public TaskLifts getItem(int position) {
        // Returns null when no data is set; a position outside the list still throws from
        // List.get.
        return this.dataList==null?null:this.dataList.get(position);
    }

    //单击事件

    @Override
    public void onClick(View view) {
        // The cast relies on the Integer tag set at bind time.
        if (this.onItemClickListener != null) this.onItemClickListener.onItemClick(view, (Integer) view.getTag());
    }

    //设置监听方法

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    //ViewHolder类
    public class ViewHolder extends RecyclerView.ViewHolder {

        //定义界面上的控件引用
        TextView tvUseAddr,tvMainCycle,tvProdName;//使用地址 本次保养类型 厂家
        /**
         * Filled only from the last maintenance record; both show "-" when that record or the
         * equipment is missing.
         */
        TextView tvLastMainCycle,tvLastMainTime;


        public ViewHolder(ItemIncompleteTaskBinding binding) {
            super(binding.getRoot());
            this.tvUseAddr = binding.tvUseAddr;
            this.tvMainCycle = binding.tvMainCycle;
            this.tvProdName = binding.tvProdName;
            this.tvLastMainCycle = binding.tvLastMainCycle;
            this.tvLastMainTime = binding.tvLastMainTime;
        }
    }
}
