/*
 * Draws one frame of map figures onto a surface. It locks the holder's canvas, lets
 * InteractiveMapRenderer paint the figures and posts the canvas. It then adds the frame's duration
 * to the renderer's syncState and logs the running timings.
 */
package com.quaderel.app.ui.widget.interactivemap

import android.graphics.Canvas
import android.view.SurfaceHolder
import logging.Logger

internal class SurfaceDrawer(private val holder: SurfaceHolder, private val renderer: InteractiveMapRenderer) :
    (List<@kotlin.UnsafeVariance Figure>) -> Unit {

    override fun invoke(figures: List<@kotlin.UnsafeVariance Figure>) {
        val start = System.nanoTime()
        var canvas: Canvas? = null

        try {
            // A null canvas makes the !! below throw; the catch swallows that, no unlock happens,
            // and the frame's time is still counted.
            canvas = holder.lockCanvas()
            synchronized(canvas!!) {
                renderer.drawWithCanvas(figures, canvas)
            }
        } catch (ignored: Exception) {
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas)
            }
        }

        with(renderer.syncState) {
            val aft = System.nanoTime()
            // Elapsed nanoseconds become whole milliseconds before they are added; frames of 12
            // and 18 ms give a total of 30, a size of 2 and an average of 15.
            timestamp += (aft - start) / 1000000
            ++size
            Logger.log("Drawing Elapsed Time: " + (aft - start) / 1000000)
            Logger.log("Drawing Average Time: " + (timestamp / size))
        }
    }
}
