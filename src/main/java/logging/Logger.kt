package logging

import android.util.Log

/** The map widget's timing lines in the debug log. */
object Logger {
    private const val TAG = "InteractiveMap"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }
}
