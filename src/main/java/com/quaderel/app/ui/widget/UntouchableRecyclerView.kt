/*
 * A RecyclerView that returns false from onTouchEvent, so it consumes no touch itself and the
 * touch goes back to its parent.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class UntouchableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs) {

    override fun onTouchEvent(e: MotionEvent): Boolean = false
}
