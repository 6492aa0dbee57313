@file:JvmName("ViewFunctions")

package extensions

import android.view.View

/**
 * Call forms of the view helpers for callers that pass the view (show(view)) or the number
 * (dpToPx(16)) instead of using them as extensions; they do the same as the extensions.
 */
fun show(view: View) {
    view.show()
}

fun hide(view: View) {
    view.hide()
}

fun dpToPx(dp: Int): Int = dp.dpToPx()
