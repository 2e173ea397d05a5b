/*
 * Shows lift details in a centered dialog, taken from one of three parcelable records in the
 * arguments. The records are checked in a fixed order: the work record wins over the fault record,
 * which wins over the repair record. The five fields all three share go through showInfo, which
 * also swaps the info block in and the message out. Only the work record fills the extra date,
 * product number and type-spec rows. With no record at all, the info block is hidden and only the
 * message view shows.
 */
package com.telretec.javaelevatormaintenance.dialog;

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

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.data.FaultInfo;
import com.telretec.javaelevatormaintenance.data.RepairInfo;
import com.telretec.javaelevatormaintenance.data.WorkDetailInfo;
import com.telretec.javaelevatormaintenance.databinding.DialogEquInfoBinding;

/**
 * Shows a lift's registration data, taken from whichever record the caller passed: "WorkDetail",
 * "FaultDetail" or "RepairDetail". Fields a record does not hold stay empty.
 */
public class EquInfoDialog extends DialogFragment {

    private DialogEquInfoBinding binding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Width matches the parent, less the dp_23 decor padding on each side, and the window is
        // centered vertically.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(lp);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().getDecorView().setPadding(getResources().getDimensionPixelSize(R.dimen.dp_23), 0, getResources().getDimensionPixelSize(R.dimen.dp_23), 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DialogEquInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing Bundle is treated like a Bundle with no record, so all three lookups yield
        // null and the message branch runs.
        Bundle args = getArguments();
        WorkDetailInfo workDetail = args == null ? null : args.getParcelable("WorkDetail");
        FaultInfo faultInfo = args == null ? null : args.getParcelable("FaultDetail");
        RepairInfo repairInfo = args == null ? null : args.getParcelable("RepairDetail");

        // Only the first non-null record in this order is shown; if a caller passes two, the later
        // one is ignored.
        if (workDetail != null) {
            showInfo(workDetail.getEquRegCode(), workDetail.getEquRetCode(), workDetail.getUseRegNum(),
                    workDetail.getUseUnitName(), workDetail.getMainUnitName());
            // These three rows are filled only from the work record; for fault or repair records
            // they keep the layout's initial text.
            binding.tvMainDate.setText(workDetail.getMainDate());
            binding.tvProdNo.setText(workDetail.getProdNo());
            binding.tvProdTypeSpec.setText(workDetail.getProdTypeSpec());
        } else if (faultInfo != null) {
            showInfo(faultInfo.getEquRegCode(), faultInfo.getEquRetCode(), faultInfo.getUseRegNum(),
                    faultInfo.getUseUnitName(), faultInfo.getMainUnitName());
        } else if (repairInfo != null) {
            showInfo(repairInfo.getEquRegCode(), repairInfo.getEquRetCode(), repairInfo.getUseRegNum(),
                    repairInfo.getUseUnitName(), repairInfo.getMainUnitName());
        } else {
            // Opened before the record arrived: only the message is shown.
            binding.layoutInfo.setVisibility(View.GONE);
            binding.tvMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes the five fields the three record types share, so each branch needs only one call; it
     * also shows the info block and hides the message, the reverse of the no-record branch.
     */
    private void showInfo(String equRegCode, String equRetCode, String useRegNum, String useUnitName,
                          String mainUnitName) {
        binding.layoutInfo.setVisibility(View.VISIBLE);
        binding.tvMsg.setVisibility(View.GONE);
        // A null field shows as an empty row, since TextView treats null text as empty.
        binding.tvEquRegCode.setText(equRegCode);
        binding.tvEquRetCode.setText(equRetCode);
        binding.tvUseRegNum.setText(useRegNum);
        binding.tvUseUnitName.setText(useUnitName);
        binding.tvMainUnitName.setText(mainUnitName);
    }
}
