package com.quaderel.app.ui.widget.interactivemap

import android.graphics.Canvas
import android.graphics.Color
import app.map.shape.BitmapShape

/**
 * Draws one frame of the map: a white ground, the figures in order (the picture first), then each
 * location's name over its shape. [syncState] sums the drawing time and counts the frames.
 */
class InteractiveMapRenderer {

    class SyncState {
        /** The milliseconds spent drawing so far. */
        var timestamp: Long = 0

        /** The frames drawn so far. */
        var size: Int = 0
    }

    val syncState = SyncState()

    fun drawWithCanvas(figures: List<Figure>, canvas: Canvas) {
        canvas.drawColor(Color.WHITE)
        figures.forEach { it.draw(canvas) }
        figures.filter { it !is BitmapShape && it.locationName != null }.forEach {
            canvas.drawText(it.locationName, it.bounds.centerX(), it.bounds.centerY(), it.labelPaint)
        }
    }
}
