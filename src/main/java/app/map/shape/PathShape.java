/*
 * Map area bounded by an arbitrary path and hit-tested by intersecting a small square with it.
 * originalPath is never changed. transform rebuilds transformedPath from it together with
 * MapShape's bounds. So contains and draw use the path from the latest transform, or the path
 * passed in before any transform. Highlighting starts off.
 */
package app.map.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;

/**
 * Shape that cannot be rotated, only drawn, transformed or clicked
 */
public final class PathShape extends MapShape {

    public final Path originalPath;

    public Path transformedPath;

    public PathShape(
            RectF rectF,
            int layerIndex,
            String locationName,
            boolean selected,
            String shapeColorHex,
            float strokeWidth,
            DisplayMetrics displayMetrics,
            boolean outlineOnly,
            Path originalPath,
            Path transformedPath) {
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
        this.originalPath = originalPath;
        this.transformedPath = transformedPath;
    }

    @Override
    public boolean contains(float x, float y) {
        // a 2x2 square around the touch point is intersected with the shape's path
        Path square = new Path();
        // A touch at (10, 10) tests the square from (9, 9) to (11, 11), so a touch up to 1 unit
        // outside the path edge still hits.
        square.moveTo(x - 1f, y - 1f);
        square.lineTo(x - 1f, y + 1f);
        square.lineTo(x + 1f, y + 1f);
        square.lineTo(x + 1f, y - 1f);
        square.lineTo(x - 1f, y - 1f);
        Path intersection = new Path();
        intersection.op(transformedPath, square, Path.Op.INTERSECT);
        // An empty intersection means the square missed the path entirely.
        return !intersection.isEmpty();
    }

    @Override
    public void draw(Canvas canvas) {
        // Highlight takes priority over outlineOnly and draws the faint fill with the outline on
        // top.
        if (highlighted) {
            canvas.drawPath(transformedPath, highlightPaint);
            canvas.drawPath(transformedPath, strokePaint);
        } else if (outlineOnly) {
            canvas.drawPath(transformedPath, strokePaint);
        } else {
            canvas.drawPath(transformedPath, fillPaint);
        }
    }

    @Override
    public void transform(Matrix transformationMatrix) {
        super.transform(transformationMatrix);
        // A fresh path on each call stops results piling onto the output of the previous
        // transform.
        transformedPath = new Path();
        originalPath.transform(transformationMatrix, this.transformedPath);
    }
}
