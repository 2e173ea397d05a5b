/*
 * Stand-in for the QBadgeView library (q.rorbin.badgeview), which no registry serves: draws a
 * count badge over a target view through the target's overlay. A count of 0 shows nothing.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

/**
 * A plain object that draws into the target's overlay; the library's QBadgeView is itself a View,
 * which bindTarget puts together with the target in a container that takes the target's old place
 * in its parent.
 */
public class QBadgeView {
    private final float density;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BadgeDrawable badgeDrawable = new BadgeDrawable();
    private View targetView;
    private int badgeNumber;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        bgPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public QBadgeView bindTarget(View target) {
        if (targetView != null) {
            targetView.getOverlay().remove(badgeDrawable);
        }
        targetView = target;
        target.getOverlay().add(badgeDrawable);
        // The target may not be laid out yet, so the badge follows its size changes.
        target.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> refresh());
        refresh();
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        badgeNumber = number;
        refresh();
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        refresh();
        return this;
    }

    public QBadgeView setBadgeTextColor(int color) {
        textPaint.setColor(color);
        refresh();
        return this;
    }

    /**
     * Moves the badge in from the gravity edges; isDpValue says the offsets are in dp, not px.
     */
    public QBadgeView setGravityOffset(float x, float y, boolean isDpValue) {
        offsetX = isDpValue ? x * density : x;
        offsetY = isDpValue ? y * density : y;
        refresh();
        return this;
    }

    private void refresh() {
        if (targetView != null) {
            // The overlay drawable covers the whole target and draws the badge where it belongs.
            badgeDrawable.setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
            targetView.invalidate();
        }
    }

    private class BadgeDrawable extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            // A negative count is drawn here as its digits, e.g. -1; the library shows a dot
            // without a number for any count below zero.
            if (badgeNumber == 0 || targetView == null) {
                return;
            }
            String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
            float radius = 8 * density;
            float halfWidth = Math.max(radius, textPaint.measureText(text) / 2 + 4 * density);
            int width = targetView.getWidth();
            int height = targetView.getHeight();
            int horizontal = Gravity.getAbsoluteGravity(badgeGravity, targetView.getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = badgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
            float cx = horizontal == Gravity.LEFT ? offsetX + halfWidth
                    : horizontal == Gravity.RIGHT ? width - offsetX - halfWidth : width / 2f;
            float cy = vertical == Gravity.TOP ? offsetY + radius
                    : vertical == Gravity.BOTTOM ? height - offsetY - radius : height / 2f;
            canvas.drawRoundRect(cx - halfWidth, cy - radius, cx + halfWidth, cy + radius, radius, radius, bgPaint);
            canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
