/*
 * Stand-in for the AndroidPicker wheel picker library, which no registry serves: date and time
 * wheels (24-hour clock) within a range.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;

public class DatimeWheelLayout extends LinearLayout {
    private static final int HOUR = 3;
    private static final int MINUTE = 4;
    private static final int SECOND = 5;
    private final LinkedWheels wheels;
    private String[] dateLabels = new String[3];
    private int timeMode;

    public DatimeWheelLayout(Context context) {
        this(context, null);
    }

    public DatimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        wheels = new LinkedWheels(this, 6);
        setTimeMode(0);
        setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
    }

    /**
     * 0 shows year, month and day; 1 year and month; 2 month and day.
     */
    public void setDateMode(int dateMode) {
        wheels.setShown(LinkedWheels.YEAR, dateMode != 2);
        wheels.setShown(LinkedWheels.MONTH, true);
        wheels.setShown(LinkedWheels.DAY, dateMode != 1);
        showDateLabels();
    }

    /**
     * 0 shows hour and minute; 1 hour, minute and second.
     */
    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
        wheels.setShown(SECOND, timeMode == 1);
    }

    /**
     * The labels show only while no formatter writes the unit into the items.
     */
    public void setDateLabel(String year, String month, String day) {
        dateLabels = new String[]{year, month, day};
        showDateLabels();
    }

    public void setTimeLabel(String hour, String minute, String second) {
        wheels.setLabel(HOUR, hour);
        wheels.setLabel(MINUTE, minute);
        wheels.setLabel(SECOND, second);
    }

    public void setDateFormatter(UnitDateFormatter formatter) {
        wheels.setFormatter(formatter);
        showDateLabels();
    }

    /**
     * Starts at startValue; the wheels allow nothing before it or after endValue.
     */
    public void setRange(DatimeEntity startValue, DatimeEntity endValue) {
        int[] start = toArray(startValue);
        wheels.setRange(start, toArray(endValue), start);
    }

    public int getSelectedYear() {
        return wheels.getValue(LinkedWheels.YEAR);
    }

    public int getSelectedMonth() {
        return wheels.getValue(LinkedWheels.MONTH);
    }

    public int getSelectedDay() {
        return wheels.getValue(LinkedWheels.DAY);
    }

    public int getSelectedHour() {
        return wheels.getValue(HOUR);
    }

    public int getSelectedMinute() {
        return wheels.getValue(MINUTE);
    }

    /**
     * 0 when the time mode has no seconds.
     */
    public int getSelectedSecond() {
        return timeMode == 1 ? wheels.getValue(SECOND) : 0;
    }

    private void showDateLabels() {
        for (int i = 0; i < 3; i++) {
            wheels.setLabel(i, wheels.hasFormatter() ? null : dateLabels[i]);
        }
    }

    private static int[] toArray(DatimeEntity datime) {
        return new int[]{datime.getYear(), datime.getMonth(), datime.getDay(),
                datime.getHour(), datime.getMinute(), datime.getSecond()};
    }
}
