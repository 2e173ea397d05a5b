/*
 * Draws a round skip button whose ring and seconds label follow a linear animation from 0 to 1.
 * start() builds a fresh ValueAnimator lasting mLoadingTime seconds. Each tick stores progress and
 * invalidates the view, and onDraw derives the ring's sweep and the remaining seconds from that
 * value. When progress reaches 1 the listener's finish() runs once. stopTimer() and detaching from
 * the window cancel the run without calling it. Styled attributes are read only in the
 * constructor, so only mLoadingTime can change after creation.
 */
package com.telretec.javaelevatormaintenance.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.telretec.javaelevatormaintenance.R;

/**
 * Round "跳过" (skip) button with a ring that runs out over the countdown; tells its listener when
 * the time is up.
 */
public class CountDownView extends View {

    /**
     * Countdown length in whole seconds; it defaults to 5. It sets the animator's duration and, in
     * onDraw, the number shown.
     */
    private int mLoadingTime;
    private String timeUnit;
    private int arcColor;
    private float arcWidth;
    private int bgColor;
    private float circleRadius;
    /**
     * Values 1, 3 and 4 pick the ring's start angle in onDraw. Any other value, including the
     * default 2, starts at the top.
     */
    private int location;
    /**
     * Value 1, the default, makes the ring shrink as time passes; any other value makes it grow.
     */
    private int retreatType;
    private int textColor;
    private float textSize;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    // Share of the time already passed, 0..1.
    private float progress;
    private ValueAnimator animator;
    private OnLoadingFinishListener onLoadingFinishListener;

    public interface OnLoadingFinishListener {
        void finish();
    }

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Dimension defaults are dp scaled by density. For example, at density 2 the radius defaults
     * to 44 px, so the view asks for 88 px.
     */
    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountDownView);
        mLoadingTime = a.getInt(R.styleable.CountDownView_cd_animator_time, 5);
        timeUnit = a.getString(R.styleable.CountDownView_cd_animator_time_unit);
        arcColor = a.getColor(R.styleable.CountDownView_cd_arc_color, Color.WHITE);
        arcWidth = a.getDimension(R.styleable.CountDownView_cd_arc_width, 2 * density);
        bgColor = a.getColor(R.styleable.CountDownView_cd_bg_color, 0x80000000);
        circleRadius = a.getDimension(R.styleable.CountDownView_cd_circle_radius, 22 * density);
        location = a.getInt(R.styleable.CountDownView_cd_location, 2);
        retreatType = a.getInt(R.styleable.CountDownView_cd_retreat_type, 1);
        textColor = a.getColor(R.styleable.CountDownView_cd_text_color, Color.WHITE);
        textSize = a.getDimension(R.styleable.CountDownView_cd_text_size, 12 * density);
        a.recycle();
        // getString returns null when the attribute is absent, so the label falls back to a
        // seconds suffix.
        if (timeUnit == null) {
            timeUnit = "s";
        }
    }

    /**
     * A running animator keeps its duration, but onDraw reads this field on every frame, so the
     * number shown changes at once while the ring keeps its pace.
     */
    public void setmLoadingTime(int mLoadingTime) {
        this.mLoadingTime = mLoadingTime;
    }

    public void setOnLoadingFinishListener(OnLoadingFinishListener onLoadingFinishListener) {
        this.onLoadingFinishListener = onLoadingFinishListener;
    }

    public void start() {
        // Cancelling any earlier run first leaves one animator feeding progress. Without this, two
        // runs could each reach the end and call finish().
        stopTimer();
        animator = ValueAnimator.ofFloat(0f, 1f);
        // The long literal makes the product a long, so the millisecond duration is computed in
        // long arithmetic.
        animator.setDuration(mLoadingTime * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
                // Reached the end: the listener runs once, then the animator is dropped.
                if (progress >= 1f && animator == animation) {
                    animator = null;
                    if (onLoadingFinishListener != null) {
                        onLoadingFinishListener.finish();
                    }
                }
            }
        });
        animator.start();
    }

    public void stopTimer() {
        if (animator != null) {
            ValueAnimator old = animator;
            // Cleared first so the cancelled animator cannot report the end.
            animator = null;
            // Removing the listeners before cancel() keeps any further update from touching
            // progress or calling finish().
            old.removeAllUpdateListeners();
            old.cancel();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is the diameter. resolveSize lets an exact or smaller spec from the
        // layout override it.
        int size = (int) (circleRadius * 2);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the shorter side, so the circle fits even when the layout gives a non-square box.
        float radius = Math.min(cx, cy);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        canvas.drawCircle(cx, cy, radius, paint);

        // Ring starts at left (1), top (2), right (3) or bottom (4); type 1 shrinks, otherwise it grows.
        float startAngle = location == 1 ? 180 : location == 3 ? 0 : location == 4 ? 90 : 270;
        // For example, with retreatType 1 and progress 0.25, 270 degrees of ring remain; any other
        // type draws 90 degrees.
        float sweep = retreatType == 1 ? 360 * (1 - progress) : 360 * progress;
        float half = arcWidth / 2;
        // The rectangle is inset by half the stroke so the whole ring lies inside the filled
        // circle and is not clipped at the view's edges.
        arcRect.set(cx - radius + half, cy - radius + half, cx + radius - half, cy + radius - half);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcWidth);
        paint.setColor(arcColor);
        canvas.drawArc(arcRect, startAngle, sweep, false, paint);

        // Rounding up shows the full time at the start and 0 only at progress 1. For example, 5 s
        // at progress 0.3 gives ceil(3.5) = 4.
        int seconds = (int) Math.ceil(mLoadingTime * (1 - progress));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Two lines: "跳过" just above the centre, the seconds just below it.
        Paint.FontMetrics fm = paint.getFontMetrics();
        // A baseline of cy minus descent puts the first line's bottom at the centre. Because
        // ascent is negative, cy minus ascent puts the second line's top there.
        canvas.drawText("跳过", cx, cy - fm.descent, paint);
        canvas.drawText(seconds + timeUnit, cx, cy - fm.ascent, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the run so finish() cannot reach a listener after the view has left its window.
        stopTimer();
        super.onDetachedFromWindow();
    }
}
