/*
 * Fault search form that collects six text fields and two date ranges, with the ranges picked
 * through CalendarRangeDialog. It returns them to the caller as extras on an OK result and then
 * closes. The range values live in fields because they arrive through dialog callbacks rather than
 * from views. Clearing resets both the visible text and those fields.
 */
package com.telretec.javaelevatormaintenance.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.base.BaseActivity;
import com.telretec.javaelevatormaintenance.databinding.ActivitySearchFaultBinding;
import com.telretec.javaelevatormaintenance.dialog.CalendarRangeDialog;
import com.telretec.javaelevatormaintenance.listener.OnCalendarRangListener;
import com.telretec.javaelevatormaintenance.utils.AppUtil;

public class SearchFaultActivity extends BaseActivity<ActivitySearchFaultBinding> {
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
        viewBinding.btnExaminerTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A click that arrives too soon after the previous one is ignored, so a dialog is not
        // opened twice and a search is not sent twice.
        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            // Closes without setting a result, so the caller receives RESULT_CANCELED and no
            // criteria.
            finish();
        } else if (viewId == R.id.btn_clear) {
            clearData();
        } else if (viewId == R.id.btn_search) {
            searchData();
        } else if (viewId == R.id.btn_report_time) {
            showReportTimeDialog();
        } else if (viewId == R.id.btn_examiner_time) {
            showExaminerTimeDialog();
        }
    }

    /**
     * Examiner range as delivered by the dialog. It is null until a range is chosen and again
     * after clearData.
     */
    private String examinerStartTime;
    private String examinerEndTime;

    /**
     * Opens a new range dialog on each call. The callback stores both ends and shows them on the
     * button joined by a hyphen, so start A and end B display as "A-B".
     */
    private void showExaminerTimeDialog() {
        CalendarRangeDialog calendarRangeDialog = new CalendarRangeDialog();
        calendarRangeDialog.show(getSupportFragmentManager(), "Calendar");
        calendarRangeDialog.setListener(new OnCalendarRangListener() {
            @Override
            public void selectRang(String startTime, String endTime) {
                examinerStartTime = startTime;
                examinerEndTime = endTime;
                viewBinding.btnExaminerTime.setText(examinerStartTime + "-" + examinerEndTime);
            }
        });
    }

    /**
     * Report range, filled the same way by its own dialog and null until one is chosen.
     */
    private String reportStartTime;
    private String reportEndTime;

    private void showReportTimeDialog() {

        CalendarRangeDialog calendarRangeDialog = new CalendarRangeDialog();
        calendarRangeDialog.show(getSupportFragmentManager(), "Calendar");
        calendarRangeDialog.setListener(new OnCalendarRangListener() {
            @Override
            public void selectRang(String startTime, String endTime) {
                reportStartTime = startTime;
                reportEndTime = endTime;
                viewBinding.btnReportTime.setText(reportStartTime + "-" + reportEndTime);
            }
        });
    }

    /**
     * Text fields always yield a string, possibly empty, while each time value stays null unless a
     * range was picked. The receiver must use these exact keys, such as UseAddr and
     * ExaminerStartTime.
     */
    private void searchData() {
        String useUnitName = viewBinding.etUseUnitName.getText().toString();
        String useAddr = viewBinding.etUseAddr.getText().toString();
        String equRetCode = viewBinding.etEquRetCode.getText().toString();
        String useRegNum = viewBinding.etUseRegNum.getText().toString();
        String equRegCode = viewBinding.etEquRegCode.getText().toString();
        String emergencyNum = viewBinding.etEmergencyNum.getText().toString();

        Intent intent = new Intent();
        intent.putExtra("UseUnitName", useUnitName);
        intent.putExtra("UseAddr", useAddr);
        intent.putExtra("EquRetCode", equRetCode);
        intent.putExtra("UseRegNum", useRegNum);
        intent.putExtra("EquRegCode", equRegCode);
        intent.putExtra("EmergencyNum", emergencyNum);

        intent.putExtra("ReportStartTime", reportStartTime);
        intent.putExtra("ReportEndTime", reportEndTime);
        intent.putExtra("ExaminerStartTime", examinerStartTime);
        intent.putExtra("ExaminerEndTime", examinerEndTime);


        // The result is set before finish so it is delivered to the screen that launched this one.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Empties every input and nulls the stored ranges, so a later search sends no earlier dates.
     */
    private void clearData() {
        viewBinding.etUseUnitName.setText("");
        viewBinding.etUseAddr.setText("");
        viewBinding.etEquRetCode.setText("");
        viewBinding.etUseRegNum.setText("");
        viewBinding.etEquRegCode.setText("");
        viewBinding.etEmergencyNum.setText("");
        viewBinding.btnReportTime.setText("");
        viewBinding.btnExaminerTime.setText("");
        reportStartTime = null;
        reportEndTime = null;
        examinerStartTime = null;
        examinerEndTime = null;
    }

    @Override
    protected ActivitySearchFaultBinding getViewBinding() {
        return ActivitySearchFaultBinding.inflate(getLayoutInflater());
    }
}
