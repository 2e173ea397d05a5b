/*
 * Scrolls a linear list so a chosen item lands at its leading edge.
 */
package com.base.recyclerutil;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class UIUtils {

    /**
     * Scrolls the list so the item at position becomes the first one shown.
     */
    public static void moveToPosition(LinearLayoutManager manager, RecyclerView recyclerView, int position) {
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        // The child index is the position minus the first visible position. Example: first 10,
        // last 15 and position 12 gives child 2.
        View child = position >= first && position <= last ? recyclerView.getChildAt(position - first) : null;
        if (child == null) {
            // Not on screen: jump straight to it.
            manager.scrollToPositionWithOffset(position, 0);
        } else if (manager.getOrientation() == RecyclerView.HORIZONTAL) {
            // Scrolling by the child's left edge brings that edge to the list's left side.
            recyclerView.scrollBy(child.getLeft(), 0);
        } else {
            // Example: the child's top at 300px scrolls the list by 300, so the item's top reaches
            // the top edge.
            recyclerView.scrollBy(0, child.getTop());
        }
    }
}
