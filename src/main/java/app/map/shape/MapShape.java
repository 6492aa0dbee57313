/*
 * Base for map shapes: it holds their bounds, layer index, location name, selection and highlight
 * flags, and the paints that subclasses draw with. The constructor builds every colour paint from
 * one hex colour and one stroke width, and sizes the label paint from display metrics when those
 * are given. transform maps originalBounds through a matrix into a fresh bounds. Each call
 * therefore starts from the untransformed rect, and matrices never stack. Subclasses then hit-test
 * and draw against the current bounds.
 */
package app.map.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public abstract class MapShape {

    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint highlightPaint;
    public final Paint labelPaint;
    public final Integer layerIndex;
    public final String locationName;
    public boolean highlighted;
    public boolean selected;
    public final boolean outlineOnly;

    public final RectF originalBounds;
    public RectF bounds;

    public MapShape(
            RectF originalBounds,
            RectF bounds,
            Integer layerIndex,
            String locationName,
            boolean selected,
            boolean highlighted,
            String shapeColorHex,
            float strokeWidth,
            DisplayMetrics displayMetrics,
            boolean outlineOnly) {
        this.originalBounds = originalBounds;
        this.bounds = bounds;
        this.layerIndex = layerIndex;
        this.locationName = locationName;
        this.selected = selected;
        this.highlighted = highlighted;
        this.outlineOnly = outlineOnly;

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setStrokeWidth(strokeWidth);
        // parseColor throws IllegalArgumentException on an unparsable hex string. The setAlpha
        // call after it replaces any alpha given in the string, and 128 of 255 is about half
        // opacity.
        fillPaint.setColor(Color.parseColor(shapeColorHex));
        fillPaint.setAlpha(128);

        highlightPaint = new Paint();
        highlightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        highlightPaint.setStrokeWidth(strokeWidth);
        highlightPaint.setColor(Color.parseColor(shapeColorHex));
        // An alpha of 64 of 255 gives about a quarter opacity, fainter than the normal fill.
        highlightPaint.setAlpha(64);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.parseColor(shapeColorHex));

        labelPaint = new Paint();
        labelPaint.setColor(Color.BLACK);
        // Without metrics, the label keeps Paint's default text size instead of 14sp.
        if (displayMetrics != null) {
            labelPaint.setTextSize(
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            14,
                            displayMetrics));
        }
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public abstract boolean contains(float x, float y);

    public abstract void draw(Canvas canvas);

    public void transform(Matrix transformationMatrix) {
        // A new RectF is needed because subclasses pass one rect as both originalBounds and
        // bounds, so mapping in place would overwrite the original and make later transforms
        // compound.
        RectF newBounds = new RectF();
        transformationMatrix.mapRect(newBounds, originalBounds);
        this.bounds = newBounds;
    }
}
