/*
 * Draws the scan overlay and owns the box's geometry. onSizeChanged computes a centred square from
 * the view's size into one Rect, getCropRect hands out that same Rect, and onDraw paints around
 * and on it. Drawing is skipped while the box is empty, so nothing shows before the first layout.
 */
package com.base.scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan frame over the camera preview: a square box in the middle, the rest dimmed, with
 * marked corners.
 */
public class ScanBoxView extends View {
    /**
     * Side of the box as a share of the view's shorter side.
     */
    private static final float BOX_RATIO = 0.7f;

    // One instance, updated on every layout, so holders of getCropRect() see the current box.
    private final Rect cropRect = new Rect();
    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScanBoxView(Context context) {
        this(context, null);
    }

    public ScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Partly transparent black, so the preview outside the box stays visible but dimmed.
        maskPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        // One density-independent pixel wide.
        framePaint.setStrokeWidth(density);
        cornerPaint.setColor(0xFF1890FF);
        cornerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 1080x1920 view, size = 1080*0.7 = 756, left = 162 and top = 582, so the box runs
        // from 162,582 to 918,1338.
        int size = (int) (Math.min(w, h) * BOX_RATIO);
        int left = (w - size) / 2;
        int top = (h - size) / 2;
        cropRect.set(left, top, left + size, top + size);
    }

    /**
     * The scan box in this view's coordinates; empty until the view is laid out.
     */
    public Rect getCropRect() {
        return cropRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        Rect r = cropRect;
        // Four bands cover the view outside the box: full width above and below it, and left and
        // right strips beside it. They do not overlap, so the dimming is even.
        canvas.drawRect(0, 0, w, r.top, maskPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, maskPaint);
        canvas.drawRect(r.right, r.top, w, r.bottom, maskPaint);
        canvas.drawRect(0, r.bottom, w, h, maskPaint);
        canvas.drawRect(r, framePaint);
        float density = getResources().getDisplayMetrics().density;
        // Corner marks are 20 dp long and 4 dp thick, drawn inside the box's edges.
        float len = 20 * density;
        float thick = 4 * density;
        // An L at each corner: one horizontal and one vertical bar.
        canvas.drawRect(r.left, r.top, r.left + len, r.top + thick, cornerPaint);
        canvas.drawRect(r.left, r.top, r.left + thick, r.top + len, cornerPaint);
        canvas.drawRect(r.right - len, r.top, r.right, r.top + thick, cornerPaint);
        canvas.drawRect(r.right - thick, r.top, r.right, r.top + len, cornerPaint);
        canvas.drawRect(r.left, r.bottom - thick, r.left + len, r.bottom, cornerPaint);
        canvas.drawRect(r.left, r.bottom - len, r.left + thick, r.bottom, cornerPaint);
        canvas.drawRect(r.right - len, r.bottom - thick, r.right, r.bottom, cornerPaint);
        canvas.drawRect(r.right - thick, r.bottom - len, r.right, r.bottom, cornerPaint);
    }
}
