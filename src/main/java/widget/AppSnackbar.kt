package widget

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * The app's snackbar: a material Snackbar made without text (setText follows), whose action may be
 * a plain Kotlin function, and whose dismissal can be dispatched by the activities that keep a
 * permanent one (collapseActivityBottomSheet).
 */
class AppSnackbar private constructor(val snackbar: Snackbar) {

    val view: View get() = snackbar.view

    fun setText(text: CharSequence): AppSnackbar {
        snackbar.setText(text)
        return this
    }

    fun setAction(text: CharSequence, listener: View.OnClickListener): AppSnackbar {
        snackbar.setAction(text, listener)
        return this
    }

    fun setAction(text: CharSequence, listener: () -> Unit): AppSnackbar {
        snackbar.setAction(text) { listener() }
        return this
    }

    fun addCallback(callback: BaseTransientBottomBar.BaseCallback<Snackbar>): AppSnackbar {
        snackbar.addCallback(callback)
        return this
    }

    fun show() = snackbar.show()

    fun isShown(): Boolean = snackbar.isShown

    /** Dismisses with the given BaseCallback dismiss event (3 = manual, as Snackbar.dismiss). */
    fun dispatchDismiss(event: Int) {
        if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL) snackbar.dismiss()
    }

    companion object {
        /** duration: Snackbar.LENGTH_INDEFINITE (-2), LENGTH_SHORT (-1) or LENGTH_LONG (0). */
        @JvmStatic
        fun make(view: View, duration: Int) = AppSnackbar(Snackbar.make(view, "", duration))
    }
}
