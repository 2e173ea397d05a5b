/*
 * Stand-in for the AndroidPicker wheel picker library, which no registry serves: gets the picked
 * option and its position in the data.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
