/*
 * Recomputes the image matrix each time the view's frame is set, then passes the new bounds on to
 * the superclass.
 */
package com.quaderel.app.ui.widget.imageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Scales the drawable so that it covers the whole view, anchored at the top-left corner.
 */
class BetterScalingImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val drawable = drawable
        if (drawable != null) {
            // The larger of the width and height ratios wins, so the drawable never falls short on
            // either side: a 100x100 drawable in a 200x100 frame gets scale 2, and its lower half
            // overflows.
            var scale = (r - l) / drawable.intrinsicWidth.toFloat()
            val scaleHeight = (b - t) / drawable.intrinsicHeight.toFloat()
            if (scaleHeight > scale) {
                scale = scaleHeight
            }

            val matrix = imageMatrix
            matrix.setScale(scale, scale, 0f, 0f)
            imageMatrix = matrix
        }
        return super.setFrame(l, t, r, b)
    }
}
