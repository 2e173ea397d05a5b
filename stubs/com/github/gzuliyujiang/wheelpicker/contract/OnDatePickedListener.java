/*
 * Stand-in for the AndroidPicker wheel picker library, which no registry serves: gets the picked
 * date, month and day counted from 1.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
