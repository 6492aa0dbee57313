// Stand-in for the SimpleRatingBar widget library (com.iarcuschin.simpleratingbar), which no
// registry serves: a row of five stars holding a rating; a tap or drag sets a whole-star rating,
// and the change listener hears every change.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {

    /** Told of each rating change; fromUser is true when a touch made it. */
    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    /**
     * The star count is fixed at five, and no XML attribute is read. The library takes the star
     * count, step size, colours and starting rating from its srb_ attributes.
     */
    private static final int NUMBER_OF_STARS = 5;

    private float rating;
    private OnRatingBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRating() {
        return rating;
    }

    /** Sets the rating, kept between 0 and the number of stars. */
    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        this.rating = Math.max(0f, Math.min(NUMBER_OF_STARS, rating));
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, this.rating, fromUser);
        }
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    private float starSize() {
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUMBER_OF_STARS;
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(1f, Math.min(byWidth, byHeight));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (hasOnClickListeners()) {
            // A bar with a click listener is read-only: a tap is a click.
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // A touch always rounds up to a whole star here, whatever step size is wanted; the
                // library honours a configurable step size.
                float stars = (float) Math.ceil(x / starSize());
                if (stars != rating) {
                    setRating(stars, true);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float size = 24 * getResources().getDisplayMetrics().density;
        int width = (int) (size * NUMBER_OF_STARS) + getPaddingLeft() + getPaddingRight();
        int height = (int) size + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float left = getPaddingLeft() + i * size;
            buildStar(left, getPaddingTop(), size);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFE0E0E0);
            canvas.drawPath(star, paint);
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * fill, getPaddingTop() + size);
                paint.setColor(0xFFFFC107);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size * 0.45f;
        float inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
