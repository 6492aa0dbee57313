package com.quaderel.app.ui.widget.interactivemap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.SurfaceHolder
import android.view.SurfaceView
import app.map.shape.BitmapShape

/**
 * The interactive map: the map picture with its locations' shapes, fitted into the view, zoomed by
 * pinching and moved by dragging. The figures are transformed to the view, so a tap is handed back
 * in the view's coordinates, where the screen hit-tests them.
 */
class InteractiveMapWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SurfaceView(context, attrs), SurfaceHolder.Callback {

    private val _renderer = InteractiveMapRenderer()
    private val _drawer = SurfaceDrawer(holder, _renderer)
    private var _figures: List<Figure> = emptyList()
    private var _picture: BitmapShape? = null
    private var _mapWidth = 0f
    private var _mapHeight = 0f
    private var _zoom = 1f
    private var _panX = 0f
    private var _panY = 0f
    private val _matrix = Matrix()

    /** Called with a tap's view coordinates. */
    var onMapTapListener: ((x: Float, y: Float) -> Unit)? = null

    private val _scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            _zoom = (_zoom * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM)
            redraw()
            return true
        }
    })

    private val _gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            _panX -= distanceX
            _panY -= distanceY
            redraw()
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onMapTapListener?.invoke(e.x, e.y)
            return true
        }
    })

    init {
        holder.addCallback(this)
    }

    /** The map's size in picture pixels (the picture's, else the figures' extent). */
    fun setMapSize(width: Float, height: Float) {
        _mapWidth = width
        _mapHeight = height
        redraw()
    }

    /** The map picture, drawn under the shapes. */
    fun setPicture(bitmap: Bitmap?) {
        _picture = bitmap?.let { BitmapShape(RectF(0f, 0f, _mapWidth, _mapHeight), it) }
        redraw()
    }

    fun setFigures(figures: List<Figure>) {
        _figures = figures
        redraw()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        _scaleDetector.onTouchEvent(event)
        _gestureDetector.onTouchEvent(event)
        return true
    }

    override fun surfaceCreated(holder: SurfaceHolder) = redraw()

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = redraw()

    override fun surfaceDestroyed(holder: SurfaceHolder) {}

    private fun redraw() {
        val figures = listOfNotNull(_picture) + _figures
        if (width == 0 || height == 0) return
        val extentWidth = if (_mapWidth > 0) _mapWidth else _figures.maxOfOrNull { it.originalBounds.right } ?: 0f
        val extentHeight = if (_mapHeight > 0) _mapHeight else _figures.maxOfOrNull { it.originalBounds.bottom } ?: 0f
        val fit = if (extentWidth > 0 && extentHeight > 0) minOf(width / extentWidth, height / extentHeight) else 1f
        _matrix.reset()
        _matrix.postScale(fit * _zoom, fit * _zoom)
        _matrix.postTranslate(_panX, _panY)
        figures.forEach { it.transform(_matrix) }
        _drawer(figures)
    }

    companion object {
        /** No screen waits for a result from the map widget. */
        const val NO_REQUEST_CODE = -1
        private const val MIN_ZOOM = 1f
        private const val MAX_ZOOM = 8f
    }
}
