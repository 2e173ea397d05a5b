/*
 * Stand-in for the AndroidPicker wheel picker library, which no registry serves: the linked
 * year/month/day/hour/minute/second wheels behind DateWheelLayout and DatimeWheelLayout. Each
 * wheel's range follows the wheels before it and the start and end of the allowed range.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;

import java.util.Calendar;
import java.util.GregorianCalendar;

class LinkedWheels {
    static final int YEAR = 0;
    static final int MONTH = 1;
    static final int DAY = 2;
    private static final int[] BASE_MIN = {0, 1, 1, 0, 0, 0};
    private static final int[] BASE_MAX = {0, 12, 31, 23, 59, 59};
    private final NumberPicker[] wheels;
    private final TextView[] labels;
    private final int[] values;
    private final int[] mins;
    private int[] start;
    private int[] end;
    private UnitDateFormatter formatter;
    private boolean resetWhenLinkage = true;

    LinkedWheels(LinearLayout parent, int count) {
        wheels = new NumberPicker[count];
        labels = new TextView[count];
        values = new int[count];
        mins = new int[count];
        for (int i = 0; i < count; i++) {
            final int field = i;
            wheels[i] = new NumberPicker(parent.getContext());
            wheels[i].setWrapSelectorWheel(false);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[field] = mins[field] + newVal;
                    relink(field + 1, resetWhenLinkage);
                }
            });
            parent.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            labels[i] = new TextView(parent.getContext());
            labels[i].setGravity(Gravity.CENTER);
            labels[i].setVisibility(View.GONE);
            parent.addView(labels[i], new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    void setRange(int[] start, int[] end, int[] defaults) {
        this.start = start;
        this.end = end;
        System.arraycopy(defaults, 0, values, 0, values.length);
        relink(0, false);
    }

    void setFormatter(UnitDateFormatter formatter) {
        this.formatter = formatter;
        if (start != null) {
            relink(0, false);
        }
    }

    boolean hasFormatter() {
        return formatter != null;
    }

    void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    void setShown(int field, boolean shown) {
        wheels[field].setVisibility(shown ? View.VISIBLE : View.GONE);
        if (!shown) {
            labels[field].setVisibility(View.GONE);
        }
    }

    /**
     * A label shows beside its wheel; null or empty hides it.
     */
    void setLabel(int field, String label) {
        labels[field].setText(label);
        boolean shown = label != null && !label.isEmpty() && wheels[field].getVisibility() == View.VISIBLE;
        labels[field].setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Read from the wheel itself, which also holds a value set on it without a change event.
     */
    int getValue(int field) {
        return mins[field] + wheels[field].getValue();
    }

    void setTextSize(float px) {
        for (NumberPicker wheel : wheels) {
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(px);
            }
        }
        for (TextView label : labels) {
            label.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, px);
        }
    }

    /**
     * Thickness of the lines around the selected row; 0 hides them.
     */
    void setIndicatorSize(int px) {
        if (Build.VERSION.SDK_INT >= 29) {
            for (NumberPicker wheel : wheels) {
                wheel.setSelectionDividerHeight(px);
            }
        }
    }

    void setCurtainEnabled(boolean enabled) {
        for (NumberPicker wheel : wheels) {
            wheel.setBackgroundColor(enabled ? Color.parseColor("#F5F5F5") : Color.TRANSPARENT);
        }
    }

    /**
     * Recomputes the ranges of the wheels from the given one on; a value outside its new range
     * is moved into it, or every value goes to its first item when reset is asked.
     */
    private void relink(int from, boolean reset) {
        for (int i = from; i < values.length; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= values[j] == start[j];
                atEnd &= values[j] == end[j];
            }
            int min = i == YEAR ? start[YEAR] : atStart ? start[i] : BASE_MIN[i];
            int max = i == YEAR ? end[YEAR] : i == DAY ? daysInMonth(values[YEAR], values[MONTH]) : BASE_MAX[i];
            if (i != YEAR && atEnd) {
                max = Math.min(max, end[i]);
            }
            max = Math.max(min, max);
            values[i] = reset ? min : Math.max(min, Math.min(max, values[i]));
            mins[i] = min;
            String[] items = new String[max - min + 1];
            for (int k = 0; k < items.length; k++) {
                items[k] = format(i, min + k);
            }
            // Shrinking a wheel while it still shows a longer list would fail, so the old list
            // goes first.
            wheels[i].setDisplayedValues(null);
            wheels[i].setMinValue(0);
            wheels[i].setMaxValue(items.length - 1);
            wheels[i].setDisplayedValues(items);
            wheels[i].setValue(values[i] - min);
        }
    }

    private String format(int field, int value) {
        if (formatter != null && field == YEAR) {
            return formatter.formatYear(value);
        } else if (formatter != null && field == MONTH) {
            return formatter.formatMonth(value);
        } else if (formatter != null && field == DAY) {
            return formatter.formatDay(value);
        }
        return field == YEAR ? String.valueOf(value) : String.format("%02d", value);
    }

    private static int daysInMonth(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
