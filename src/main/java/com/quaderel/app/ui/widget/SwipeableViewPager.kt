/*
 * A ViewPager whose touch paging can be switched off. While swiping is false it neither intercepts
 * nor handles touches, so dragging does not change the page.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ViewPager(context, attrs) {

    /**
     * Starts as false, so drag paging is off until set.
     */
    var swiping = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        if (swiping) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        if (swiping) {
            super.onTouchEvent(event)
        } else {
            false
        }
}
