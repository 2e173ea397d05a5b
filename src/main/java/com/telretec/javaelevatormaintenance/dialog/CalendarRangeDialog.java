/*
 * Shows a bottom-anchored calendar in range-select mode and keeps a month heading in step with the
 * days the user taps. On confirm it reports the first and last selected days through
 * OnCalendarRangListener, then dismisses. If no listener has been set, confirming only closes the
 * dialog. Window size and position are set in onActivityCreated, after the view from onCreateView
 * exists. The title feature is requested in onCreateView, before the content is inflated.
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

import com.base.util.Toast;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.telretec.javaelevatormaintenance.databinding.DialogCalendarRangeBinding;
import com.telretec.javaelevatormaintenance.listener.OnCalendarRangListener;

import java.util.List;

/**
 * Calendar for picking a date range; on confirm both ends go to the listener as "yyyy-MM-dd".
 */
public class CalendarRangeDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Inflated in onCreateView; onViewCreated, showMonth and onClick all read it, so they must run
     * after inflation.
     */
    private DialogCalendarRangeBinding binding;
    private OnCalendarRangListener listener;

    public void setListener(OnCalendarRangListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Full width and pinned to the bottom; the transparent background and zero decor padding
        // let the layout's own shape reach the screen edges.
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
        // Window features have to be requested before the dialog's content is set, so this comes
        // before inflating rather than in onActivityCreated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DialogCalendarRangeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CalendarView calendarView = binding.calendarView;
        // Range mode makes taps choose a start day and an end day, which getSelectCalendarRange
        // returns on confirm.
        calendarView.setSelectRangeMode();
        // The heading starts at the calendar's current month and follows later taps through
        // onCalendarRangeSelect.
        showMonth(calendarView.getCurYear(), calendarView.getCurMonth());
        calendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            // Taps outside the calendar's allowed range are ignored: both out-of-range callbacks
            // do nothing.
            @Override
            public void onCalendarSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {

            }

            @Override
            public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {

            }

            @Override
            public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
                // Runs for both the start tap and the end tap (isEnd tells them apart), so the
                // heading shows the month of whichever day was tapped last.
                showMonth(calendar.getYear(), calendar.getMonth());
            }
        });
        binding.btnClose.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
    }

    private void showMonth(int year, int month) {
        // Year and month are written as plain ints, so month 3 shows as 3, not 03.
        binding.tvMonth.setText(year + "年" + month + "月");
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnConfirm) {
            List<Calendar> range = binding.calendarView.getSelectCalendarRange();
            // A null or empty range means nothing was picked; a toast is shown and the dialog
            // stays open.
            if (range == null || range.isEmpty()) {
                Toast.show(getActivity(), "请选择开始和结束日期");
                return;
            }
            if (listener != null) {
                // The first element is the start and the last is the end; with a single element
                // both arguments are the same day.
                listener.selectRang(format(range.get(0)), format(range.get(range.size() - 1)));
            }
            dismissAllowingStateLoss();
        } else if (v == binding.btnCancel || v == binding.btnClose) {
            dismissAllowingStateLoss();
        }
    }

    private String format(Calendar calendar) {
        // Month and day are zero-padded to two digits, so month 3 and day 5 come out as 03 and 05
        // after the year.
        return String.format("%d-%02d-%02d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }
}
