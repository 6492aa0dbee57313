package listeners

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Waits for the next layout pass that gives the view a height, then (once) asks the scrolling
 * views around it to show it whole: a field that was just shown (kind 1, the meeting's custom
 * place) or an onboarding pop-up's content (kinds 2 to 9, one per pop-up) comes into sight.
 */
class ViewHeightListener(
    private val view: View,
    val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (view.height > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height))
        }
    }
}
