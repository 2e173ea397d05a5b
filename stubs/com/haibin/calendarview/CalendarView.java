/*
 * Stand-in for the haibin CalendarView library, which no registry serves: a month grid (weeks
 * from Sunday, six rows) that marks scheme days with a dot and picks one day or a range of days.
 * A horizontal swipe, or a tap on a grey day, turns the month. Week names are left to the
 * enclosing layout.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#1890FF");
    private static final int RANGE_COLOR = Color.parseColor("#D6EBFF");
    private static final int SCHEME_COLOR = Color.parseColor("#E69138");
    private final TextView[] cells = new TextView[42];
    private final Calendar[] cellDays = new Calendar[42];
    private final int curYear;
    private final int curMonth;
    private final int touchSlop;
    private float downX;
    private int shownYear;
    private int shownMonth;
    private boolean rangeMode;
    private Calendar selected;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private Map<String, Calendar> schemeDate = new HashMap<>();
    private OnCalendarSelectListener onCalendarSelectListener;
    private OnCalendarRangeSelectListener onCalendarRangeSelectListener;

    public interface OnCalendarSelectListener {
        /**
         * For a day that cannot be picked; every day can be here, so it is never called.
         */
        void onCalendarOutOfRange(Calendar calendar);

        /**
         * isClick is false when the day was picked by turning the month.
         */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        /**
         * For days outside the allowed range or range length; there are no limits here, so
         * neither is ever called.
         */
        void onCalendarSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        /**
         * Called with the first day (isEnd false) and then the last day (isEnd true) of a range.
         */
        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int cellHeight = Math.round(44 * context.getResources().getDisplayMetrics().density);
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                final int index = row * 7 + col;
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick(cellDays[index]);
                    }
                });
                cells[index] = cell;
                week.addView(cell, new LinearLayout.LayoutParams(0, cellHeight, 1));
            }
            addView(week, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        shownYear = curYear;
        shownMonth = curMonth;
        selected = day(curYear, curMonth, today.get(java.util.Calendar.DAY_OF_MONTH));
        showMonth();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    /**
     * Picking then takes two taps, the first and the last day of a range.
     */
    public void setSelectRangeMode() {
        rangeMode = true;
        selected = null;
        rangeStart = null;
        rangeEnd = null;
        showMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        onCalendarSelectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        onCalendarRangeSelectListener = listener;
    }

    /**
     * Days to mark, keyed by Calendar.toString(); the map replaces the marks shown before.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        this.schemeDate = schemeDate != null ? schemeDate : new HashMap<String, Calendar>();
        showMonth();
    }

    /**
     * Every day of the picked range in order, or an empty list while no range is complete.
     */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> range = new ArrayList<>();
        if (rangeStart == null || rangeEnd == null) {
            return range;
        }
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        cursor.clear();
        cursor.set(rangeStart.getYear(), rangeStart.getMonth() - 1, rangeStart.getDay());
        while (key(day(cursor)) <= key(rangeEnd)) {
            range.add(day(cursor));
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return range;
    }

    /**
     * Shows the month of the given day and picks the day (a single pick only).
     */
    public void scrollToCalendar(int year, int month, int day) {
        shownYear = year;
        shownMonth = month;
        if (!rangeMode) {
            selected = day(year, month, day);
        }
        showMonth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taps go to the day cells; a horizontal drag is taken here to turn the month.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > touchSlop) {
            moveMonth(event.getX() < downX ? 1 : -1);
        }
        return true;
    }

    /**
     * In single mode the same day of the new month (or its last day) is picked, as not by a tap.
     */
    private void moveMonth(int delta) {
        int months = shownYear * 12 + shownMonth - 1 + delta;
        shownYear = months / 12;
        shownMonth = months % 12 + 1;
        if (!rangeMode && selected != null) {
            java.util.Calendar first = java.util.Calendar.getInstance();
            first.clear();
            first.set(shownYear, shownMonth - 1, 1);
            int lastDay = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            selected = day(shownYear, shownMonth, Math.min(selected.getDay(), lastDay));
            showMonth();
            if (onCalendarSelectListener != null) {
                onCalendarSelectListener.onCalendarSelect(selected, false);
            }
        } else {
            showMonth();
        }
    }

    private void onDayClick(Calendar calendar) {
        if (calendar.getMonth() != shownMonth) {
            // A day of the next or previous month also turns the page to its month.
            shownYear = calendar.getYear();
            shownMonth = calendar.getMonth();
        }
        if (rangeMode) {
            boolean isEnd = rangeStart != null && rangeEnd == null && key(calendar) >= key(rangeStart);
            if (isEnd) {
                rangeEnd = calendar;
            } else {
                rangeStart = calendar;
                rangeEnd = null;
            }
            showMonth();
            if (onCalendarRangeSelectListener != null) {
                onCalendarRangeSelectListener.onCalendarRangeSelect(calendar, isEnd);
            }
        } else {
            selected = calendar;
            showMonth();
            if (onCalendarSelectListener != null) {
                onCalendarSelectListener.onCalendarSelect(calendar, true);
            }
        }
    }

    /**
     * Fills the six weeks around the shown month: days of the months beside it are grey.
     */
    private void showMonth() {
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        cursor.clear();
        cursor.set(shownYear, shownMonth - 1, 1);
        cursor.add(java.util.Calendar.DAY_OF_MONTH, 1 - cursor.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < cells.length; i++) {
            Calendar calendar = day(cursor);
            Calendar scheme = schemeDate.get(calendar.toString());
            if (scheme != null) {
                calendar.setScheme(scheme.getScheme());
            }
            cellDays[i] = calendar;
            boolean inMonth = calendar.getMonth() == shownMonth;
            boolean picked = isSame(calendar, selected) || isSame(calendar, rangeStart) || isSame(calendar, rangeEnd);
            boolean inRange = rangeStart != null && rangeEnd != null
                    && key(calendar) > key(rangeStart) && key(calendar) < key(rangeEnd);
            int textColor = picked ? Color.WHITE : inMonth ? Color.BLACK : Color.LTGRAY;
            String text = String.valueOf(calendar.getDay());
            SpannableString label = new SpannableString(scheme != null ? text + "\n•" : text);
            if (scheme != null) {
                label.setSpan(new ForegroundColorSpan(picked ? Color.WHITE : SCHEME_COLOR), text.length(),
                        label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            cells[i].setText(label);
            cells[i].setTextColor(textColor);
            cells[i].setBackground(picked ? new ColorDrawable(SELECTED_COLOR)
                    : inRange ? new ColorDrawable(RANGE_COLOR) : null);
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static Calendar day(java.util.Calendar cursor) {
        return day(cursor.get(java.util.Calendar.YEAR), cursor.get(java.util.Calendar.MONTH) + 1,
                cursor.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static int key(Calendar calendar) {
        return calendar.getYear() * 10000 + calendar.getMonth() * 100 + calendar.getDay();
    }

    private static boolean isSame(Calendar a, Calendar b) {
        return a != null && b != null && key(a) == key(b);
    }
}
