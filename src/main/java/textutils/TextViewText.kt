package textutils

import android.view.View
import android.widget.TextView

/** Shows the text, or hides the view when there is none (an empty or missing text). */
fun TextView.setTextOrHide(value: String?) {
    if (value.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        text = value
        visibility = View.VISIBLE
    }
}

/** Empties the view's text; its visibility stays. */
fun TextView.clearText() {
    text = ""
}
