/*
 * Displays push records with their time and a coloured status, and for failed pushes the failure
 * reason. Rows are separated by a divider that the last row hides. Unlike the other list adapters,
 * it looks views up by id instead of through a binding, and it handles no taps. The status text
 * and colour come from the numeric status, and the reason is pulled from the record's raw result
 * string by getFailReason.
 */
package com.telretec.javaelevatormaintenance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.data.PushRecordInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功 能：推送记录列表adapter
 */
public class PushRecordAdapter extends RecyclerView.Adapter<PushRecordAdapter.ViewHolder> {
    private Context mContext;
    private List<PushRecordInfo> dataList;

    public PushRecordAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<PushRecordInfo> data) {
        this.dataList = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_push_record, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        PushRecordInfo info = dataList.get(position);
        viewHolder.tvPushTime.setText(info.getCreatedAt());
        // A status of 1 counts as success and 0 as failure; any other value is shown as not
        // confirmed, with its own text and colour.
        boolean isPushSuccess = info.getStatus() == 1;
        boolean isPushFailed = info.getStatus() == 0;
        if (isPushSuccess) {
            viewHolder.tvPushStatus.setText(R.string.push_success);
            viewHolder.tvPushStatus.setTextColor(ContextCompat.getColor(mContext, R.color._00A26A));
        } else if (isPushFailed) {
            viewHolder.tvPushStatus.setText(R.string.push_failed);
            viewHolder.tvPushStatus.setTextColor(ContextCompat.getColor(mContext, R.color._FF0000));
        } else {
            viewHolder.tvPushStatus.setText(R.string.push_not_confirmed);
            viewHolder.tvPushStatus.setTextColor(ContextCompat.getColor(mContext, R.color._adadc3));
        }

        // The reason panel appears only for failed records that have a non-empty reason. Otherwise
        // the panel is hidden and its text cleared, so a recycled row cannot show another record's
        // reason.
        String failReason = getFailReason(info.getResult());
        if (isPushFailed && !TextUtils.isEmpty(failReason)) {
            viewHolder.layoutFailReason.setVisibility(View.VISIBLE);
            viewHolder.tvFailReason.setText(failReason);
        } else {
            viewHolder.layoutFailReason.setVisibility(View.GONE);
            viewHolder.tvFailReason.setText("");
        }
        // With three records, position 2 equals getItemCount() - 1, so only that last row hides
        // its divider.
        viewHolder.viewDivider.setVisibility(
                position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Null or empty input returns "", which keeps the panel hidden. A JSON object with a non-empty
     * "msg" returns that message, so {"msg":"timeout"} gives timeout. JSON without one, such as
     * {"code":5}, is returned unchanged, and so is text that is not JSON at all.
     */
    private String getFailReason(String result) {
        if (TextUtils.isEmpty(result)) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            String message = jsonObject.optString("msg");
            if (!TextUtils.isEmpty(message)) {
                return message;
            }
        } catch (JSONException ignored) {
            return result;
        }
        return result;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPushTime;
        TextView tvPushStatus;
        View layoutFailReason;
        TextView tvFailReason;
        View viewDivider;

        public ViewHolder(View view) {
            super(view);
            tvPushTime = view.findViewById(R.id.tv_push_time);
            tvPushStatus = view.findViewById(R.id.tv_push_status);
            layoutFailReason = view.findViewById(R.id.layout_fail_reason);
            tvFailReason = view.findViewById(R.id.tv_fail_reason);
            viewDivider = view.findViewById(R.id.view_divider);
        }
    }
}
