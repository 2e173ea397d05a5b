/*
 * Callback for working items: showRemark for one item at a position, and checkAll with the full
 * TaskWorkingItem list.
 */
package com.telretec.javaelevatormaintenance.listener;

import com.telretec.javaelevatormaintenance.db.TaskWorkingItem;

import java.util.List;

/**
 * 点击工作项评价
 */
public interface OnWorkingItemListener {
    void showRemark(int position, TaskWorkingItem item);

    void checkAll(List<TaskWorkingItem> items);
}
