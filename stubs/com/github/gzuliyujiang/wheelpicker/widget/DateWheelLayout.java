/*
 * Stand-in for the AndroidPicker wheel picker library, which no registry serves: year, month and
 * day wheels within a date range.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;

public class DateWheelLayout extends LinearLayout {
    private final LinkedWheels wheels;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        wheels = new LinkedWheels(this, 3);
        DateEntity today = DateEntity.today();
        setRange(DateEntity.target(today.getYear() - 10, 1, 1), DateEntity.target(today.getYear() + 10, 12, 31), today);
    }

    /**
     * 0 shows year, month and day; 1 year and month; 2 month and day.
     */
    public void setDateMode(int dateMode) {
        wheels.setShown(LinkedWheels.YEAR, dateMode != 2);
        wheels.setShown(LinkedWheels.MONTH, true);
        wheels.setShown(LinkedWheels.DAY, dateMode != 1);
    }

    public void setDateFormatter(UnitDateFormatter formatter) {
        wheels.setFormatter(formatter);
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        wheels.setRange(toArray(startValue), toArray(endValue), toArray(defaultValue));
    }

    public void setCurtainEnabled(boolean enabled) {
        wheels.setCurtainEnabled(enabled);
    }

    public void setIndicatorEnabled(boolean enabled) {
        // Passing true changes nothing in this stub, unlike AndroidPicker, which shows the
        // indicator again.
        if (!enabled) {
            wheels.setIndicatorSize(0);
        }
    }

    public void setIndicatorSize(float size) {
        wheels.setIndicatorSize(Math.round(size));
    }

    /**
     * Below API 29 only the labels take this size here, since NumberPicker.setTextSize needs API
     * 29; AndroidPicker draws its own wheels at any level.
     */
    public void setTextSize(float size) {
        wheels.setTextSize(size);
    }

    /**
     * Whether changing the year or month puts the wheels after it back to their first item.
     */
    public void setResetWhenLinkage(boolean reset) {
        wheels.setResetWhenLinkage(reset);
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

    private static int[] toArray(DateEntity date) {
        return new int[]{date.getYear(), date.getMonth(), date.getDay()};
    }
}
