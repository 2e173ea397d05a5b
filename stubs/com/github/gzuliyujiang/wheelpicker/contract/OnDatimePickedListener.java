/*
 * Stand-in for the AndroidPicker wheel picker library, which no registry serves: gets the picked
 * date and time (24-hour clock; second is 0 when the time mode has no seconds).
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatimePickedListener {
    void onDatimePicked(int year, int month, int day, int hour, int minute, int second);
}
