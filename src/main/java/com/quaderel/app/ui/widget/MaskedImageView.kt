/*
 * Builds a bitmap that keeps the source's pixels only where the mask is opaque, and draws it
 * stretched to fill the view. Nothing is drawn until applyMask has run.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class MaskedImageView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    var maskedBitmap: Bitmap? = null
    var bounds: RectF? = null
    private val _maskPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }
    }

    init {
        LinkedHashMap<Any, Any>()
    }

    fun applyMask(source: Bitmap, mask: Bitmap) {
        // The result takes the mask's size, so source pixels beyond it are cut off.
        this.maskedBitmap = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(maskedBitmap!!)
        canvas.drawBitmap(source, 0.0f, 0.0f, null)
        // DST_IN keeps the source already drawn, scaled by the mask's alpha.
        _maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvas.drawBitmap(mask, 0.0f, 0.0f, _maskPaint)
        // Clearing the xfermode lets onDraw paint the result with plain source-over.
        _maskPaint.xfermode = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Bounds are taken once, from the size at the first draw, and are not updated after a
        // resize.
        if (this.bounds == null) {
            val rect = RectF()
            rect.set(0.0f, 0.0f, width.toFloat(), height.toFloat())
            this.bounds = rect
        }
        val maskedBitmap = this.maskedBitmap
        if (maskedBitmap != null) {
            canvas.drawBitmap(maskedBitmap, null, this.bounds!!, _maskPaint)
        }
    }
}
