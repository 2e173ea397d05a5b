/*
 * Touch points go into a window of four, and each new point draws the Bezier segment between the
 * middle two onto signatureBitmap. Each segment is drawn as one dot per unit of length, with
 * widths eased from the previous segment's width to the new one. Velocity is smoothed across
 * segments by velocityFilterWeight, and width falls toward minWidth as speed rises. onDraw only
 * copies signatureBitmap to the screen, so clear, setSignatureBitmap and onSizeChanged keep it and
 * pendingBitmap in step. A bitmap set before layout waits in pendingBitmap until onSizeChanged
 * draws it.
 */
package com.telretec.javaelevatormaintenance.signature.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.signature.utils.Bezier;
import com.telretec.javaelevatormaintenance.signature.utils.TimedPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Signing surface: the finger's path is drawn as smooth Bezier segments whose width follows the
 * pen speed (fast strokes are thin). The strokes are kept on an off-screen bitmap.
 */
public class SignaturePad extends View {

    /**
     * Holds at most three points between calls: addPoint adds a fourth, draws a segment, then
     * drops the oldest.
     */
    private final List<TimedPoint> points = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every segment; addPoint refills it through set each time.
     */
    private final Bezier bezier = new Bezier();
    /**
     * Sees every touch before the stroke code, so a double tap can clear the pad before that touch
     * draws anything.
     */
    private final GestureDetector gestureDetector;

    private float minWidth;
    private float maxWidth;
    /**
     * Share of the new velocity in the smoothed one; the default 0.9 keeps a tenth of the previous
     * value.
     */
    private float velocityFilterWeight;
    private boolean clearOnDoubleClick;

    /**
     * Smoothed velocity and width of the last segment drawn. ACTION_DOWN resets them so each
     * stroke starts at the middle width.
     */
    private float lastVelocity;
    private float lastWidth;
    /**
     * Becomes false when a stroke ends or a bitmap is set; clear sets it back to true.
     */
    private boolean isEmpty = true;
    // Set while the touch that cleared the pad by double tap is still in progress.
    private boolean doubleTapClearing;

    /**
     * Off-screen image of all strokes, sized to the view. ensureSignatureBitmap creates it on
     * demand and clear drops it.
     */
    private Bitmap signatureBitmap;
    private Canvas signatureCanvas;
    // A bitmap handed in before the view has a size; drawn once it has one.
    private Bitmap pendingBitmap;
    private OnSignedListener onSignedListener;

    /**
     * onStartSigning and onSigned are called from onTouchEvent when a stroke starts and ends;
     * onClear is called from every clear, including the one inside setSignatureBitmap.
     */
    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default widths are given in dp, e.g. at density 3 they become 9 px and 21 px.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SignaturePad);
        paint.setColor(a.getColor(R.styleable.SignaturePad_penColor, Color.BLACK));
        minWidth = a.getDimension(R.styleable.SignaturePad_penMinWidth, 3 * density);
        maxWidth = a.getDimension(R.styleable.SignaturePad_penMaxWidth, 7 * density);
        velocityFilterWeight = a.getFloat(R.styleable.SignaturePad_velocityFilterWeight, 0.9f);
        clearOnDoubleClick = a.getBoolean(R.styleable.SignaturePad_clearOnDoubleClick, false);
        a.recycle();

        paint.setStyle(Paint.Style.STROKE);
        // Round caps make each drawPoint a disc, so a close row of points reads as one continuous
        // line.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (clearOnDoubleClick) {
                    clear();
                    // Set after clear so the rest of this touch, the second tap's moves and its
                    // up, is swallowed instead of drawing a dot.
                    doubleTapClearing = true;
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.onSignedListener = listener;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void clear() {
        // Dropping the bitmap as well as the points means the next stroke draws on a fresh bitmap.
        // onClear fires even when the pad was already empty.
        points.clear();
        signatureBitmap = null;
        signatureCanvas = null;
        pendingBitmap = null;
        isEmpty = true;
        if (onSignedListener != null) {
            onSignedListener.onClear();
        }
        invalidate();
    }

    /**
     * The signature on a white background, so it also saves well as JPEG.
     */
    public Bitmap getSignatureBitmap() {
        // At least 1 px, because createBitmap rejects a size of zero, which the view has before
        // layout.
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // signatureBitmap is transparent wherever nothing was drawn, so it is layered over this
        // white.
        canvas.drawColor(Color.WHITE);
        if (signatureBitmap != null) {
            canvas.drawBitmap(signatureBitmap, 0, 0, null);
        } else if (pendingBitmap != null) {
            drawFitted(canvas, pendingBitmap, width, height);
        }
        return result;
    }

    /**
     * Shows an earlier signature, scaled to fit and centred.
     */
    public void setSignatureBitmap(Bitmap bitmap) {
        // clear also fires onClear and discards any earlier pending bitmap.
        clear();
        if (bitmap == null) {
            return;
        }
        // The pad counts as signed even though no stroke was drawn.
        isEmpty = false;
        // Without a size the bitmap cannot be fitted yet, so it is kept for onSizeChanged.
        if (getWidth() == 0 || getHeight() == 0) {
            pendingBitmap = bitmap;
            return;
        }
        ensureSignatureBitmap();
        drawFitted(signatureCanvas, bitmap, getWidth(), getHeight());
        invalidate();
    }

    private void drawFitted(Canvas canvas, Bitmap bitmap, int width, int height) {
        // Uses one scale, the smaller of the two ratios. For example, a 400x100 image in a 200x200
        // view gets scale min(0.5, 2) = 0.5, becomes 200x50 and is placed at left 0, top 75.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = (width - w) / 2;
        float top = (height - h) / 2;
        canvas.drawBitmap(bitmap, null, new RectF(left, top, left + w, top + h), null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w == 0 || h == 0) {
            return;
        }
        // Strokes survive a resize: the old bitmap is copied unscaled to the top-left of the new
        // one, so anything outside a smaller size is cut off.
        Bitmap old = signatureBitmap;
        signatureBitmap = null;
        ensureSignatureBitmap();
        if (old != null) {
            signatureCanvas.drawBitmap(old, 0, 0, null);
        }
        // The pending image is drawn over the copied strokes, then cleared so it is drawn only
        // once.
        if (pendingBitmap != null) {
            drawFitted(signatureCanvas, pendingBitmap, w, h);
            pendingBitmap = null;
        }
    }

    private void ensureSignatureBitmap() {
        if (signatureBitmap == null) {
            // Sized to the view at the moment it is created, but never smaller than 1x1, so
            // createBitmap never receives zero.
            signatureBitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            signatureCanvas = new Canvas(signatureBitmap);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled pad does not consume touches, so they go on to the parent.
        if (!isEnabled()) {
            return false;
        }
        // The detector runs first, so onDoubleTap can clear the pad and set doubleTapClearing
        // before the check below.
        gestureDetector.onTouchEvent(event);
        // Until that touch ends with up or cancel, its events are consumed but draw nothing.
        if (doubleTapClearing) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                doubleTapClearing = false;
            }
            return true;
        }
        // Each event gets a new point, because addPoint keeps references to the points in its
        // window.
        TimedPoint point = new TimedPoint().set(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the stroke; ACTION_UP releases this.
                getParent().requestDisallowInterceptTouchEvent(true);
                points.clear();
                lastVelocity = 0;
                // The first segment starts at the middle width, e.g. 15 px when the widths are 9
                // and 21.
                lastWidth = (minWidth + maxWidth) / 2;
                // Added twice so the first segment is drawn as soon as two more points come.
                addPoint(point);
                addPoint(point);
                if (onSignedListener != null) {
                    onSignedListener.onStartSigning();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(point);
                break;
            case MotionEvent.ACTION_UP:
                // Added twice so the last segment is drawn too; a tap leaves a dot.
                addPoint(point);
                addPoint(point);
                // The pad is marked as signed when a stroke ends, not when it starts.
                isEmpty = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (onSignedListener != null) {
                    onSignedListener.onSigned();
                }
                break;
            // Any other action value, such as ACTION_CANCEL, is reported as not consumed, with no
            // redraw, and the window and widths stay as they were.
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * With four points, the segment between the middle two is drawn; its control points come from
     * the neighbours so consecutive segments join smoothly.
     */
    private void addPoint(TimedPoint point) {
        points.add(point);
        // For example, ACTION_DOWN at d leaves [d, d]. The first move makes three points. The
        // second move makes four, which draws the segment from d to the first move point, and then
        // the window drops back to three.
        if (points.size() < 4) {
            return;
        }
        // c1 surrounds point 1 and c2 surrounds point 2. The segment uses c1's outgoing control
        // point and c2's incoming one, so the tangents at both ends match the neighbouring
        // segments.
        TimedPoint[] c1 = controlPoints(points.get(0), points.get(1), points.get(2));
        TimedPoint[] c2 = controlPoints(points.get(1), points.get(2), points.get(3));
        bezier.set(points.get(1), c1[1], c2[0], points.get(2));

        // Speed between the segment's end points, in pixels per millisecond; it is 0 when both
        // were stamped in the same millisecond.
        float velocity = bezier.endPoint.velocityFrom(bezier.startPoint);
        // Exponential smoothing: with weight 0.9, a raw velocity of 2 and a previous value of 1,
        // the result is 0.9*2 + 0.1*1 = 1.9.
        velocity = velocityFilterWeight * velocity + (1 - velocityFilterWeight) * lastVelocity;
        // With maxWidth 21, a velocity of 0.5 gives 21/1.5 = 14, and at rest the width is 21. A
        // velocity of 1.9 gives about 7.2, which is raised to a minWidth of 9.
        float newWidth = Math.max(maxWidth / (velocity + 1), minWidth);
        // Starting from lastWidth keeps the width continuous where segments join.
        drawBezier(bezier, lastWidth, newWidth);
        lastVelocity = velocity;
        lastWidth = newWidth;
        points.remove(0);
    }

    /**
     * The two control points around s2 for the path s1-s2-s3: parallel to s1-s3, split in the
     * ratio of the two chord lengths.
     */
    private TimedPoint[] controlPoints(TimedPoint s1, TimedPoint s2, TimedPoint s3) {
        // Worked case: evenly spaced points on a line, (0,0), (2,0), (4,0), give k = 0.5 and cm =
        // (2,0). There is then no shift, the controls are (1,0) and (3,0), and the curve stays
        // straight.
        float m1x = (s1.x + s2.x) / 2, m1y = (s1.y + s2.y) / 2;
        float m2x = (s2.x + s3.x) / 2, m2y = (s2.y + s3.y) / 2;
        float l1 = s1.distanceTo(s2);
        float l2 = s2.distanceTo(s3);
        // When all three points coincide, k is 0, which avoids 0/0; cm then equals s2 and both
        // control points collapse onto s2.
        float k = l1 + l2 == 0 ? 0 : l2 / (l1 + l2);
        float cmx = m2x + (m1x - m2x) * k;
        float cmy = m2y + (m1y - m2y) * k;
        // This shift moves cm onto s2 and carries both midpoints with it, so the two control
        // points line up through s2.
        float tx = s2.x - cmx;
        float ty = s2.y - cmy;
        // New points keep timestamp 0; only their x and y are used as control points.
        TimedPoint a = new TimedPoint();
        a.x = m1x + tx;
        a.y = m1y + ty;
        TimedPoint b = new TimedPoint();
        b.x = m2x + tx;
        b.y = m2y + ty;
        return new TimedPoint[]{a, b};
    }

    private void drawBezier(Bezier curve, float startWidth, float endWidth) {
        ensureSignatureBitmap();
        float widthDelta = endWidth - startWidth;
        // About one dot per unit of curve length, and at least one, so a tap with no movement
        // still leaves a dot at t = 0.
        int steps = Math.max((int) Math.ceil(curve.length()), 1);
        for (int i = 0; i < steps; i++) {
            // t runs from 0 up to, but not including, 1; the next segment's first dot covers the
            // join.
            float t = (float) i / steps;
            float x = (float) curve.point(t, curve.startPoint.x, curve.control1.x, curve.control2.x, curve.endPoint.x);
            float y = (float) curve.point(t, curve.startPoint.y, curve.control1.y, curve.control2.y, curve.endPoint.y);
            // Cubic easing keeps the width near startWidth for most of the segment, e.g. at t =
            // 0.5 only an eighth of the change has been applied.
            paint.setStrokeWidth(startWidth + t * t * t * widthDelta);
            signatureCanvas.drawPoint(x, y, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing appears until the first stroke, or a bitmap set after layout, creates
        // signatureBitmap.
        if (signatureBitmap != null) {
            canvas.drawBitmap(signatureBitmap, 0, 0, null);
        }
    }
}
