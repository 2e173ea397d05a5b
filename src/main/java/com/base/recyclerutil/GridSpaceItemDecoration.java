/*
 * An item decoration that splits a fixed spacing between grid cells by column. With includeEdge,
 * every cell also gets the spacing at the outer edges, on top of the first row and below every
 * row. Without it, only the gaps between cells get spacing.
 */
package com.base.recyclerutil;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal spacing between the cells of a grid; with includeEdge the outer edges get it too.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final boolean includeEdge;

    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position, for example one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any layout manager that is not a grid counts as one column, so every item is in column
        // 0.
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        // The column is the position modulo the span count, so each item is taken to fill exactly
        // one span.
        int column = position % spanCount;
        // Each cell takes a share of the gaps on its sides, so all cells keep the same width.
        if (includeEdge) {
            // Example: spacing 10 and 3 columns. Lefts are 10, 7 and 4, and rights are 3, 6 and
            // 10, so each inner gap is 3+7 or 6+4, which is 10.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Example: spacing 10 and 3 columns. Lefts are 0, 3 and 6, and rights are 7, 4 and 0,
            // so the outer edges get nothing and each inner gap adds up to 10.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
