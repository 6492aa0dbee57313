package views

import android.view.MotionEvent
import android.view.View

/**
 * Touch listener of the sliding menu while the loading overlay changes (ProgressOverlay): kind 5
 * (loading shown) swallows every touch, kind 4 (loading hidden) lets them through.
 */
class TouchConsumer(private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = kind == 5
}
