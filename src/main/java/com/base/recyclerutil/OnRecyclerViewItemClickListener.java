/*
 * The callback that list adapters use to report a click on an item.
 */
package com.base.recyclerutil;

import android.view.View;

/**
 * Click on a list item: the clicked view and the item's adapter position.
 */
public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, int position);
}
