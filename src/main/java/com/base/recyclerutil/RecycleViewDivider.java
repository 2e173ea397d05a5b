/*
 * An item decoration for linear lists. getItemOffsets reserves dividerSize pixels below or to the
 * right of each item that should get a line. onDraw then paints a filled rectangle into that
 * reserved strip, inset by the margins. Both methods use hasDivider, so a line is drawn only where
 * space was reserved.
 */
package com.base.recyclerutil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider line between list items. HORIZONTAL draws a horizontal line under each item of a
 * vertical list, VERTICAL a vertical line right of each item of a horizontal list. The margins
 * inset the line along its length (left/right or top/bottom); drawLast also puts one after the
 * last item.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int dividerSize;
    private final int marginLeft;
    private final int marginTop;
    private final int marginRight;
    private final int marginBottom;
    private final boolean drawLast;
    /**
     * Anti-aliased fill paint, coloured once in the constructor.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * dividerSize is in pixels, and dividerColor is a colour value, not a resource id.
     */
    public RecycleViewDivider(Context context, int orientation, int dividerSize, int dividerColor,
                              int marginLeft, int marginTop, int marginRight, int marginBottom,
                              boolean drawLast) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
        this.drawLast = drawLast;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent, state)) {
            // Items without a divider get every offset cleared, so a recycled item keeps no old
            // spacing.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children currently attached are drawn, so lines follow the items as they scroll.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // The line starts below the child's bottom layout margin, where the reserved
                // offset begins.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft() + marginLeft, top,
                        parent.getWidth() - parent.getPaddingRight() - marginRight, top + dividerSize, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                // The line spans the list's height inside its padding, shortened by the top and
                // bottom margins.
                c.drawRect(left, parent.getPaddingTop() + marginTop, left + dividerSize,
                        parent.getHeight() - parent.getPaddingBottom() - marginBottom, paint);
            }
        }
    }

    private boolean hasDivider(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Example: 5 items with drawLast false gives positions 0 to 3 a line and position 4 none.
        // Views without a position are skipped.
        return position != RecyclerView.NO_POSITION && (drawLast || position < state.getItemCount() - 1);
    }
}
