/*
 * Wraps a RangeSeekBar whose left thumb progress, counted in minutes, is exposed as a duration in
 * milliseconds. It also adds a delete button that passes this view to its click callback.
 */
package com.quaderel.app.ui.widget.pelravan

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.jaygoo.widget.RangeSeekBar
import com.quaderel.instytutwolnosci.R

class TimeDurationRangeBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var durationListener: ((Long) -> Unit)? = null

    init {
        inflate(context, R.layout.layout_availability_range_bar, this)
    }

    fun setOnDeleteClickListener(onClickListener: (Any?) -> Unit) {
        findViewById<ImageView>(R.id.availability_delete_button).setOnClickListener { onClickListener(this) }
    }

    var timeDurationInMilliseconds: Long
        get() = findViewById<RangeSeekBar>(R.id.availability_range_bar).leftSeekBar.progress.toLong() * 60 * 1000
        set(timeDurationInMilliseconds) {
            // Integer division truncates before the float conversion: 150,000 ms gives 2500, then
            // 2, so progress is set to 2.0 minutes.
            findViewById<RangeSeekBar>(R.id.availability_range_bar).setProgress((timeDurationInMilliseconds / 60 / 1000).toFloat())
        }

    fun setOnDurationUpdateListener(listener: (Long) -> Unit) {
        durationListener = listener
    }
}
