/*
 * Bottom-sheet month calendar for picking a task day. On creation it reads the marked days and the
 * current task day from the arguments, scrolls to that day and shows its month in the heading. The
 * first tap records the day as pickedDate and requests that month's incomplete tasks with this
 * dialog as the listener. Either response handler posts one CalendarDateEvent with the day's
 * lifts, or with null if the request failed, and then closes the dialog.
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

import com.base.net.CommonResp;
import com.base.net.RequestListener;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.telretec.javaelevatormaintenance.data.MyLiftsInfo;
import com.telretec.javaelevatormaintenance.data.SerializableMap;
import com.telretec.javaelevatormaintenance.data.TaskDate;
import com.telretec.javaelevatormaintenance.databinding.DialogCalendarBinding;
import com.telretec.javaelevatormaintenance.event.CalendarDateEvent;
import com.telretec.javaelevatormaintenance.net.ApiUtil;
import com.telretec.javaelevatormaintenance.net.RequestCode;
import com.telretec.javaelevatormaintenance.utils.AppUtil;
import com.telretec.javaelevatormaintenance.utils.DateUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Month calendar of the task screen. Days with tasks carry a dot (argument "SchemeDate"); the
 * current task day (argument "TaskDate") is preselected. A tapped day's month is loaded, and the
 * day with its lifts is posted as a CalendarDateEvent.
 */
public class CalendarDialog extends DialogFragment implements View.OnClickListener, RequestListener {

    /**
     * Set in onCreateView, before onViewCreated runs initData and initListener.
     */
    private DialogCalendarBinding binding;
    /**
     * Null until the first tap; once set, it blocks further picks and marks which response to
     * handle.
     */
    private TaskDate pickedDate;

    /**
     * The window is changed here, after the dialog exists, to span the full width at the bottom
     * with no padding and a transparent background.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
        // A window feature must be requested before the content view is set, so this step has to
        // come before the layout is inflated and returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DialogCalendarBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
    }

    /**
     * Both arguments are optional; with none, the calendar stays on its own current month without
     * marks.
     */
    private void initData() {
        Bundle args = getArguments();
        TaskDate taskDate = null;
        if (args != null) {
            taskDate = args.getParcelable("TaskDate");
            SerializableMap schemeDate = (SerializableMap) args.getSerializable("SchemeDate");
            if (schemeDate != null && schemeDate.getMap() != null) {
                binding.calendarView.setSchemeDate(schemeDate.getMap());
            }
        }
        CalendarView calendarView = binding.calendarView;
        if (taskDate != null) {
            // currentDay is "yyyy-MM-dd"; the day of month is its last part.
            String[] parts = taskDate.getCurrentDay().split("-");
            // Scrolls to the task day so that it shows as selected, and puts its month in the
            // heading.
            calendarView.scrollToCalendar(taskDate.getYear(), taskDate.getMonth(), Integer.parseInt(parts[2]));
            showMonth(taskDate.getYear(), taskDate.getMonth());
        } else {
            // The calendar's own current month is used when no task day was passed.
            showMonth(calendarView.getCurYear(), calendarView.getCurMonth());
        }
    }

    /**
     * The close button and the calendar's select callback are the only inputs.
     */
    private void initListener() {
        binding.btnClose.setOnClickListener(this);
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Also called when the month is swiped; only a tap picks a day.
                showMonth(calendar.getYear(), calendar.getMonth());
                if (isClick) {
                    pickDate(calendar);
                }
            }
        });
    }

    /**
     * Builds the heading from the numbers as given, placing the suffix 年 after the year and 月
     * after the month.
     */
    private void showMonth(int year, int month) {
        binding.tvMonth.setText(year + "年" + month + "月");
    }

    /**
     * The month's tasks are fetched (request 14) so the event carries the picked day's lifts.
     */
    private void pickDate(Calendar calendar) {
        // Taps made while a request is in flight, or after a pick, are ignored.
        if (pickedDate != null) {
            return;
        }
        // The day string of this TaskDate is the key later looked up in the response map.
        pickedDate = DateUtil.get().getTaskDate(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        // The result reaches onSuccess or onFailed through this dialog as the RequestListener.
        ApiUtil.get().requestIncompleteTask(calendar.getYear(), calendar.getMonth(), getActivity(), this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnClose) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Only handles the response to the month request made after a pick.
     */
    @Override
    public void onSuccess(int requestCode, CommonResp resp) {
        if (requestCode != RequestCode.REQUEST_INCOMPLETE_TASK2 || pickedDate == null) {
            return;
        }
        List<MyLiftsInfo> dataList = null;
        // A response that fails checkCode, or that has no data, leaves dataList null, the same as
        // a failed request.
        if (AppUtil.checkCode(resp) && resp.getData() != null) {
            // The data maps each day string to a map of MyLiftsInfo, and only the values of the
            // picked day are used.
            Map<String, Map<String, MyLiftsInfo>> data = (Map<String, Map<String, MyLiftsInfo>>) resp.getData();
            Map<String, MyLiftsInfo> dayMap = data.get(pickedDate.getCurrentDay());
            // A day missing from the map gives an empty list, so the task screen can tell "no
            // lifts" apart from null, which means the request failed.
            dataList = dayMap == null ? new ArrayList<>() : new ArrayList<>(dayMap.values());
        }
        postDate(dataList);
    }

    @Override
    public void onFailed(int requestCode, int errorCode) {
        if (requestCode == RequestCode.REQUEST_INCOMPLETE_TASK2 && pickedDate != null) {
            // Without the list the task screen falls back to its own counts.
            postDate(null);
        }
    }

    /**
     * Posts the picked day with its list, then closes the dialog if it is still attached.
     */
    private void postDate(List<MyLiftsInfo> dataList) {
        EventBus.getDefault().post(new CalendarDateEvent(pickedDate, dataList));
        // The response can arrive after the dialog has been removed, and then there is nothing
        // left to dismiss.
        if (isAdded()) {
            // The state-loss variant allows dismissing even after the activity has saved its
            // state.
            dismissAllowingStateLoss();
        }
    }
}
