/*
 * Lists a person's certificates, each row showing the issuing authority, validity period, job type
 * and job project, and reports row taps by position. The list arrives through setData. Rows are
 * inflated from a binding whose root view sends its clicks to this adapter. The position stored in
 * that root view's tag during binding is what onClick passes to the listener.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.telretec.javaelevatormaintenance.data.PersonCertificate;
import com.telretec.javaelevatormaintenance.databinding.ItemOperatorPermitBinding;

import java.util.List;

public class OoperatorPermitAdapter extends RecyclerView.Adapter<OoperatorPermitAdapter.ViewHolder> implements View.OnClickListener {
    public Context mContext;

    public OoperatorPermitAdapter(Context mContext) {
        this.mContext = mContext;
    }

    private List<PersonCertificate> dataList = null;

    public void setData(List<PersonCertificate> dataList) {
        // Only the reference is replaced, so the caller must notify the adapter itself; a null
        // list gives zero rows.
        this.dataList = dataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvIssAuth;
        TextView tvValTime;
        TextView tvJobType;
        TextView tvJobProject;

        public ViewHolder(ItemOperatorPermitBinding binding) {
            super(binding.getRoot());
            tvIssAuth = binding.tvIssAuth;
            tvValTime = binding.tvValTime;
            tvJobType = binding.tvJobType;
            tvJobProject = binding.tvJobProject;
        }

    }

    private OnRecyclerViewItemClickListener onItemClickListener = null;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemOperatorPermitBinding binding =
                ItemOperatorPermitBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        binding.getRoot().setOnClickListener(this);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.tvIssAuth.setText(dataList.get(i).getIssAuth());
        // The period is built from the start and end values joined by " 至 ", so a start "X" and an
        // end "Y" show as "X 至 Y". Java string concatenation turns a null date into the text
        // "null".
        viewHolder.tvValTime.setText(dataList.get(i).getValFrom()+" 至 "+dataList.get(i).getValTo());
        viewHolder.tvJobType.setText(dataList.get(i).getJobType());
        viewHolder.tvJobProject.setText(dataList.get(i).getJobProject());
        viewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // The tag read here is the Integer position set in onBindViewHolder; taps are ignored
            // until a listener is set.
            onItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
