/*
 * Rectangle or ellipse drawn rotated by rotation degrees around the center of its bounds. Hit
 * testing turns the touch point back by the same angle and then tests the unrotated shape. Drawing
 * rotates the canvas rather than the geometry. transform is inherited, so a matrix moves and
 * scales bounds while rotation stays as given.
 */
package app.map.shape;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.DisplayMetrics;

/**
 * Rectangle or ellipse shape that is drawn rotated around
 * the center of its bounds.
 */
public final class RotatableShape extends MapShape {

    public final int shapeType;
    public final float rotation;

    /**
     * @param shapeType 0 for an ellipse, any other value for a rectangle
     */
    public RotatableShape(
            RectF rectF,
            int layerIndex,
            String locationName,
            boolean selected,
            String shapeColorHex,
            float strokeWidth,
            DisplayMetrics displayMetrics,
            boolean outlineOnly,
            float rotation,
            int shapeType
    ) {
        // One RectF serves as both original and current bounds.
        super(
                rectF,
                rectF,
                layerIndex,
                locationName,
                selected,
                false,
                shapeColorHex,
                strokeWidth,
                displayMetrics,
                outlineOnly);
        this.shapeType = shapeType;
        this.rotation = rotation;
    }

    @Override
    public boolean contains(float x, float y) {
        // Rotating by the negative angle undoes the drawn rotation. With rotation 90 and center
        // (0, 0), a touch at (0, 5) maps to (5, 0), where the unrotated shape is tested.
        double r = Math.toRadians(-rotation);
        float dx = x - bounds.centerX();
        float dy = y - bounds.centerY();
        x = bounds.centerX() + (float) (dx * Math.cos(r) - dy * Math.sin(r));
        y = bounds.centerY() + (float) (dx * Math.sin(r) + dy * Math.cos(r));
        switch (shapeType) {
            default:
                return bounds.contains(x, y);
            case 0:
                // The ellipse test is (x−cx)²·b² + (y−cy)²·a² ≤ a²·b², where a is the half width
                // and b the half height. This is the standard equation multiplied out, so no
                // division occurs. For width 10 and height 4, an offset of (5, 0) gives 100 ≤ 100,
                // so points on the edge count as inside.
                return ((float) Math.pow((x - bounds.centerX()), 2) * (float) Math.pow(bounds.height() / 2f, 2)) +
                        ((float) Math.pow((y - bounds.centerY()), 2) * (float) Math.pow(bounds.width() / 2f, 2)) <=
                        (float) Math.pow(bounds.width() / 2f, 2) * (float) Math.pow(bounds.height() / 2f, 2);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        switch (shapeType) {
            default:
                // save and restore keep the rotation from leaking into shapes drawn later on the
                // same canvas.
                canvas.save();
                canvas.rotate(rotation, bounds.centerX(), bounds.centerY());
                // Highlight takes priority over outlineOnly and draws a faint fill plus the
                // outline.
                if (highlighted) {
                    canvas.drawRect(bounds, highlightPaint);
                    canvas.drawRect(bounds, strokePaint);
                } else if (outlineOnly) {
                    canvas.drawRect(bounds, strokePaint);
                } else {
                    canvas.drawRect(bounds, fillPaint);
                }
                canvas.restore();
                break;
            case 0:
                canvas.save();
                canvas.rotate(rotation, bounds.centerX(), bounds.centerY());
                if (highlighted) {
                    canvas.drawOval(bounds, highlightPaint);
                    canvas.drawOval(bounds, strokePaint);
                } else if (outlineOnly) {
                    canvas.drawOval(bounds, strokePaint);
                } else {
                    canvas.drawOval(bounds, fillPaint);
                }
                canvas.restore();
                break;
        }
    }
}
