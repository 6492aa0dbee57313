// Stand-in for the RangeSeekBar widget library (com.jaygoo.widget), which no registry serves:
// a seek bar with one thumb (mode 1) or two thumbs (mode 2) over a float range, optional steps the
// thumbs snap to, a progress colour, a label (indicator) over each thumb, and a listener told of
// every change.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    private final SeekBar leftSeekBar = new SeekBar(this, true);
    private final SeekBar rightSeekBar = new SeekBar(this, false);
    private OnRangeChangedListener listener;

    private int seekBarMode = SEEKBAR_MODE_RANGE;
    private float minProgress = 0f;
    private float maxProgress = 100f;
    private float minInterval = 0f;
    private int steps;
    private int stepsColor = 0xFF9E9E9E;
    private float stepsHeight;
    private float stepsWidth;
    private boolean stepsAutoBonding;
    private int tickMarkMode;
    private int progressColor = 0xFF4BD962;
    private int progressDefaultColor = 0xFFD7D7D7;

    private SeekBar dragged;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * This stub reads nothing from attrs, so any mode, range, steps or colours set in XML have no
     * effect and must come through the setters. The library reads these from its rsb_ attributes.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftSeekBar.value = minProgress;
        rightSeekBar.value = maxProgress;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** 1 shows the left thumb only, 2 shows both thumbs. */
    public void setSeekBarMode(int seekBarMode) {
        this.seekBarMode = seekBarMode;
        invalidate();
    }

    public void setSteps(int steps) {
        this.steps = steps;
        invalidate();
    }

    public void setStepsColor(int stepsColor) {
        this.stepsColor = stepsColor;
        invalidate();
    }

    public void setStepsHeight(float stepsHeight) {
        this.stepsHeight = stepsHeight;
        invalidate();
    }

    public void setStepsWidth(float stepsWidth) {
        this.stepsWidth = stepsWidth;
        invalidate();
    }

    /** When true, the thumbs snap to the nearest step. */
    public void setStepsAutoBonding(boolean stepsAutoBonding) {
        this.stepsAutoBonding = stepsAutoBonding;
    }

    /**
     * The tick mark mode is only stored and no tick mark text is ever drawn; the library uses this
     * mode to lay out tick mark text.
     */
    public void setTickMarkMode(int tickMarkMode) {
        this.tickMarkMode = tickMarkMode;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public float getMinInterval() {
        return minInterval;
    }

    /**
     * Sets the range of values and the smallest gap kept between the two thumbs; the thumbs are
     * moved into the new range.
     */
    public void setRange(float min, float max, float minInterval) {
        if (max <= min) {
            throw new IllegalArgumentException("setRange() max must be greater than min ! #max:" + max + " #min:" + min);
        }
        if (minInterval < 0f || minInterval > max - min) {
            throw new IllegalArgumentException("setRange() interval must be between 0 and max - min ! #minInterval:" + minInterval);
        }
        this.minProgress = min;
        this.maxProgress = max;
        this.minInterval = minInterval;
        setProgress(leftSeekBar.value, rightSeekBar.value);
    }

    /** Moves the left thumb; the right thumb goes to the end of the range. */
    public void setProgress(float value) {
        setProgress(value, maxProgress);
    }

    /** Moves both thumbs, keeping them in range, in order and at least minInterval apart. */
    public void setProgress(float leftValue, float rightValue) {
        float left = snap(clamp(Math.min(leftValue, rightValue)));
        float right = snap(clamp(Math.max(leftValue, rightValue)));
        if (seekBarMode == SEEKBAR_MODE_RANGE && right - left < minInterval) {
            if (left + minInterval <= maxProgress) {
                right = left + minInterval;
            } else {
                left = right - minInterval;
            }
        }
        leftSeekBar.value = left;
        rightSeekBar.value = right;
        invalidate();
        notifyRangeChanged();
    }

    private void notifyRangeChanged() {
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.value, rightSeekBar.value);
        }
    }

    private float clamp(float value) {
        return Math.max(minProgress, Math.min(maxProgress, value));
    }

    private float snap(float value) {
        if (!stepsAutoBonding || steps <= 0) {
            return value;
        }
        float stepSize = (maxProgress - minProgress) / steps;
        return clamp(minProgress + Math.round((value - minProgress) / stepSize) * stepSize);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float thumbRadius() {
        return dp(10f);
    }

    private float lineLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float lineWidth() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius());
    }

    private float xOf(float value) {
        return lineLeft() + (value - minProgress) / (maxProgress - minProgress) * lineWidth();
    }

    private float valueOf(float x) {
        return clamp(minProgress + (x - lineLeft()) / lineWidth() * (maxProgress - minProgress));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (seekBarMode == SEEKBAR_MODE_RANGE
                        && Math.abs(x - xOf(rightSeekBar.value)) < Math.abs(x - xOf(leftSeekBar.value))) {
                    dragged = rightSeekBar;
                } else if (seekBarMode == SEEKBAR_MODE_RANGE && leftSeekBar.value == rightSeekBar.value
                        && x > xOf(leftSeekBar.value)) {
                    dragged = rightSeekBar;
                } else {
                    dragged = leftSeekBar;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                moveDragged(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    moveDragged(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged != null) {
                    SeekBar released = dragged;
                    dragged = null;
                    invalidate();
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, released.isLeft);
                    }
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        performClick();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveDragged(float x) {
        float value = snap(valueOf(x));
        if (seekBarMode == SEEKBAR_MODE_RANGE) {
            if (dragged == leftSeekBar) {
                value = Math.min(value, rightSeekBar.value - minInterval);
            } else {
                value = Math.max(value, leftSeekBar.value + minInterval);
            }
        }
        dragged.value = clamp(value);
        invalidate();
        notifyRangeChanged();
    }

    private float indicatorAreaHeight() {
        paint.setTextSize(dp(14f));
        float text = paint.descent() - paint.ascent();
        float left = leftSeekBar.indicatorHeight > 0 ? leftSeekBar.indicatorHeight
                : text + leftSeekBar.indicatorPaddingTop + leftSeekBar.indicatorPaddingBottom;
        float right = rightSeekBar.indicatorHeight > 0 ? rightSeekBar.indicatorHeight
                : text + rightSeekBar.indicatorPaddingTop + rightSeekBar.indicatorPaddingBottom;
        return Math.max(left, right) + dp(4f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desired = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + indicatorAreaHeight() + 2 * thumbRadius());
        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desired, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = thumbRadius();
        float cy = getHeight() - getPaddingBottom() - radius;
        float lineLeft = lineLeft();
        float lineRight = lineLeft + lineWidth();
        float lineHalf = dp(1.5f);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressDefaultColor);
        rect.set(lineLeft, cy - lineHalf, lineRight, cy + lineHalf);
        canvas.drawRect(rect, paint);

        if (steps > 0 && stepsWidth > 0 && stepsHeight > 0) {
            paint.setColor(stepsColor);
            for (int i = 0; i <= steps; i++) {
                float x = lineLeft + lineWidth() * i / steps;
                rect.set(x - stepsWidth / 2, cy - stepsHeight / 2, x + stepsWidth / 2, cy + stepsHeight / 2);
                canvas.drawRect(rect, paint);
            }
        }

        float from = seekBarMode == SEEKBAR_MODE_RANGE ? xOf(leftSeekBar.value) : lineLeft;
        float to = seekBarMode == SEEKBAR_MODE_RANGE ? xOf(rightSeekBar.value) : xOf(leftSeekBar.value);
        paint.setColor(progressColor);
        rect.set(from, cy - lineHalf, to, cy + lineHalf);
        canvas.drawRect(rect, paint);

        drawThumb(canvas, leftSeekBar, cy, radius);
        if (seekBarMode == SEEKBAR_MODE_RANGE) {
            drawThumb(canvas, rightSeekBar, cy, radius);
        }
    }

    private void drawThumb(Canvas canvas, SeekBar thumb, float cy, float radius) {
        float cx = xOf(thumb.value);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        // The thumb is a plain white circle with a grey ring; the library draws a thumb drawable.
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(0xFFBDBDBD);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.FILL);

        // Mode 2 shows the indicator only while this thumb is dragged, whereas the library keeps
        // it shown after the first touch. Mode 1, which the library treats as always hidden, falls
        // through to hidden here like any other unlisted value.
        boolean show = thumb.indicatorShowMode == 3
                || ((thumb.indicatorShowMode == 0 || thumb.indicatorShowMode == 2) && dragged == thumb);
        if (!show) {
            return;
        }
        String text = thumb.indicatorText != null ? thumb.indicatorText : String.valueOf(Math.round(thumb.value));
        paint.setTextSize(dp(14f));
        float textWidth = paint.measureText(text);
        float textHeight = paint.descent() - paint.ascent();
        float boxWidth = thumb.indicatorWidth > 0 ? thumb.indicatorWidth
                : textWidth + thumb.indicatorPaddingLeft + thumb.indicatorPaddingRight;
        float boxHeight = thumb.indicatorHeight > 0 ? thumb.indicatorHeight
                : textHeight + thumb.indicatorPaddingTop + thumb.indicatorPaddingBottom;
        float bottom = cy - radius - dp(4f);
        rect.set(cx - boxWidth / 2, bottom - boxHeight, cx + boxWidth / 2, bottom);
        paint.setColor(thumb.indicatorBackgroundColor);
        canvas.drawRoundRect(rect, dp(2f), dp(2f), paint);
        paint.setColor(thumb.indicatorTextColor);
        canvas.drawText(text, cx - textWidth / 2, rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
