/*
 * Shows a bottom sheet listing strings from a resource array chosen by the Type argument,
 * displayed through PickerAdapter in a RecyclerView. Tapping a row sends its position and text to
 * OnPickerClickListener and dismisses; cancel only dismisses. dataList is both the adapter's data
 * and the source of the reported text, so a position from the adapter indexes straight into it.
 */
package com.telretec.javaelevatormaintenance.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.base.recyclerutil.OnRecyclerViewItemClickListener;
import com.base.recyclerutil.WrapContentLinearLayoutManager;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.PickerAdapter;
import com.telretec.javaelevatormaintenance.databinding.DialogPickerBinding;
import com.telretec.javaelevatormaintenance.listener.OnPickerClickListener;

import java.util.Arrays;
import java.util.List;

/**
 * Bottom list of choices; argument "Type" picks the list ("Lifts": how to find the lift,
 * "RepairStatus": repair states). The tapped entry goes to the listener.
 */
public class PickerDialog extends DialogFragment implements View.OnClickListener {

    private DialogPickerBinding binding;
    private OnPickerClickListener onPickerClickListener;
    /**
     * A fixed-size list backed by the resource array; this class never changes it after
     * onViewCreated.
     */
    private List<String> dataList;

    public void setOnPickerClickListener(OnPickerClickListener onPickerClickListener) {
        this.onPickerClickListener = onPickerClickListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Full width at the bottom; the height comes from the layout.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DialogPickerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String type = getArguments() == null ? null : getArguments().getString("Type");
        // Only the exact string "Lifts" selects lifts_type; a missing Bundle, a null Type or any
        // other value falls back to repair_status.
        int arrayId = "Lifts".equals(type) ? R.array.lifts_type : R.array.repair_status;
        dataList = Arrays.asList(getResources().getStringArray(arrayId));

        binding.recyclerItem.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        PickerAdapter adapter = new PickerAdapter(getActivity());
        adapter.setData(dataList);
        binding.recyclerItem.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (onPickerClickListener != null) {
                    // The listener gets the position and the matching string, so position 2 is
                    // paired with the third array entry; the sheet dismisses whether or not a
                    // listener is set.
                    onPickerClickListener.clickItem(position, dataList.get(position));
                }
                dismissAllowingStateLoss();
            }
        });
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only cancel is wired to this handler; row taps go through the adapter's item listener.
        if (v == binding.btnCancel) {
            dismissAllowingStateLoss();
        }
    }
}
