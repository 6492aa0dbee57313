package globallayout

import android.view.View
import android.view.ViewTreeObserver

/** Runs [callback] after every layout of [rootLayout] (the keyboard opening or closing, for one). */
class GlobalLayoutListener(
    private val rootLayout: View,
    private val callback: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (rootLayout.isAttachedToWindow) {
            callback()
        }
    }
}
