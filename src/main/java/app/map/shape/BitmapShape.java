/*
 * Draws a bitmap over its current bounds and never reports a hit, so touches pass through it.
 * MapShape gets the rect as both original and current bounds, with a fixed black, 1-pixel paint
 * setup, no layer, no name and no display metrics.
 */
package app.map.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Shape that only draws a bitmap into its bounds and never
 * reacts to clicks
 */
public final class BitmapShape extends MapShape {

    public final Bitmap bitmap;

    public BitmapShape(
            RectF rect,
            Bitmap bitmap) {
        super(
                rect,
                rect,
                null,
                null,
                false,
                false,
                "#000000",
                1f,
                null,
                false);
        this.bitmap = bitmap;
    }

    @Override
    public boolean contains(float x, float y) {
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        // A null source rect takes the whole bitmap and scales it into bounds, and a null paint
        // draws with default settings.
        canvas.drawBitmap(bitmap, null, bounds, null);
    }
}
