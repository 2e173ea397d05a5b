/*
 * Collects repair-search filters from text fields and three date-range pickers and returns them to
 * the calling activity as result extras. Each time button opens a CalendarRangeDialog, whose
 * callback stores the chosen start and end in a pair of fields and shows them on that button.
 * Search packs the text values and date fields into an Intent with RESULT_OK and closes the
 * screen. Clear empties the inputs and resets every date bound to null.
 */
package com.telretec.javaelevatormaintenance.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.databinding.ActivitySearchRepairBinding;
import com.telretec.javaelevatormaintenance.dialog.CalendarRangeDialog;
import com.telretec.javaelevatormaintenance.listener.OnCalendarRangListener;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

public class SearchRepairActivity extends BaseActivity<ActivitySearchRepairBinding> {

    /**
     * Date-range bounds as returned by the calendar dialog; each stays null until a range is
     * picked or after clearData, and is then sent as a null extra.
     */
    private String reportStartTime;
    private String reportEndTime;
    private String dispatchStartTime;
    private String dispatchEndTime;
    private String completeStartTime;
    private String completeEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        viewBinding.layoutActionBar.tvTitle.setText(R.string.search);

    }


    private void initListener() {
        viewBinding.layoutActionBar.btnBack.setOnClickListener(this);
        viewBinding.btnClear.setOnClickListener(this);
        viewBinding.btnSearch.setOnClickListener(this);
        viewBinding.btnReportTime.setOnClickListener(this);
        viewBinding.btnDispatchTime.setOnClickListener(this);
        viewBinding.btnCompleteTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Rapid repeated taps are dropped here, so a double tap cannot open two calendar dialogs
        // or run search twice.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        }
        else if (id == R.id.btn_clear) {
            clearData();
        }else if (id == R.id.btn_search) {
            searchData();
        } else if (id == R.id.btn_report_time) {
            showReportTimeDialog();
        } else if (id == R.id.btn_dispatch_time) {
            showDispatchTimeDialog();
        } else if (id == R.id.btn_complete_time) {
            showCompleteTimeDialog();

        }
    }

    private void showCompleteTimeDialog() {
        CalendarRangeDialog dialog = new CalendarRangeDialog();
        dialog.show(getSupportFragmentManager(), "Calendar");
        // Stores both bounds at once, so the complete-time pair is never half set, and labels the
        // button as start, a dash, then end.
        dialog.setListener(new OnCalendarRangListener() {
            @Override
            public void selectRang(String startDate, String endDate) {
                completeStartTime = startDate;
                completeEndTime = endDate;

                viewBinding.btnCompleteTime.setText(completeStartTime + "-" + completeEndTime);
            }
        });
    }

    private void showDispatchTimeDialog() {
        CalendarRangeDialog dialog = new CalendarRangeDialog();
        dialog.show(getSupportFragmentManager(), "Calendar");
        // Same pattern as the complete-time picker, but it writes only the dispatch pair and its
        // button.
        dialog.setListener(new OnCalendarRangListener() {
            @Override
            public void selectRang(String startDate, String endDate) {

                dispatchStartTime = startDate;
                dispatchEndTime = endDate;

                viewBinding.btnDispatchTime.setText(dispatchStartTime + "-" + dispatchEndTime);
            }
        });
    }

    private void showReportTimeDialog() {
        CalendarRangeDialog dialog = new CalendarRangeDialog();
        dialog.show(getSupportFragmentManager(), "Calendar");
        // Same pattern again, writing only the report pair and its button.
        dialog.setListener(new OnCalendarRangListener() {
            @Override
            public void selectRang(String startDate, String endDate) {

                reportStartTime = startDate;
                reportEndTime = endDate;

                viewBinding.btnReportTime.setText(reportStartTime + "-" + reportEndTime);
            }
        });
    }

    private void searchData() {

        // Text fields are read as entered, so an empty field is sent as an empty string, not null,
        // unlike the unset date bounds.
        String workOrderNo = viewBinding.etWorkOrderNo.getText().toString();
        String usingUnit = viewBinding.etUsingUnit.getText().toString();
        String useAddress = viewBinding.etUseAddr.getText().toString();
        String equRegCode = viewBinding.etEquRegCode.getText().toString();
        String equRetCode = viewBinding.etEquRetCode.getText().toString();
        String certificateNo = viewBinding.etUseCertificateNo.getText().toString();

        Intent intent = new Intent();
        intent.putExtra("WorkOrderNo", workOrderNo);
        intent.putExtra("UsingUnit", usingUnit);
        intent.putExtra("UseAddress", useAddress);
        intent.putExtra("EquRegCode", equRegCode);
        intent.putExtra("EquRetCode", equRetCode);
        intent.putExtra("UseCertificateNo", certificateNo);
        intent.putExtra("ReportStartTime", reportStartTime);
        intent.putExtra("ReportEndTime", reportEndTime);
        intent.putExtra("DispatchStartTime", dispatchStartTime);
        intent.putExtra("DispatchEndTime", dispatchEndTime);
        intent.putExtra("CompleteStartTime", completeStartTime);
        intent.putExtra("CompleteEndTime", completeEndTime);
        // The caller receives these extras only with RESULT_OK; leaving through btn_back finishes
        // without setting a result, so the caller gets RESULT_CANCELED.
        setResult(RESULT_OK, intent);
        finish();
    }

    private void clearData() {
        viewBinding.etWorkOrderNo.setText("");
        viewBinding.etUsingUnit.setText("");
        viewBinding.etUseAddr.setText("");
        viewBinding.etEquRegCode.setText("");
        viewBinding.etEquRetCode.setText("");
        viewBinding.etUseCertificateNo.setText("");
        // Clearing only the button labels would leave old dates in the fields, so both the labels
        // and the stored values are reset.
        viewBinding.btnReportTime.setText("");
        viewBinding.btnDispatchTime.setText("");
        viewBinding.btnCompleteTime.setText("");
        reportStartTime = null;
        reportEndTime = null;
        dispatchStartTime = null;
        dispatchEndTime = null;
        completeStartTime = null;
        completeEndTime = null;
    }

    @Override
    protected ActivitySearchRepairBinding getViewBinding() {
        return ActivitySearchRepairBinding.inflate(getLayoutInflater());
    }
}
