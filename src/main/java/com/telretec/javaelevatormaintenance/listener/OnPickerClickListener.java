/*
 * Callback for a picker selection, passing the item's position and text.
 */
package com.telretec.javaelevatormaintenance.listener;

/**
 * 选择器监听
 */
public interface OnPickerClickListener {
    void clickItem(int position, String item);
}
