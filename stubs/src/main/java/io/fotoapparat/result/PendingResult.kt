// Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry serves.
// A camera is a device: this stand-in models one with a back and a front lens, flash off or torch,
// and one picture resolution, and captures blank (white) frames.
package io.fotoapparat.result

import android.os.Handler
import android.os.Looper

/** A result that is made later: whenAvailable hands it to the callback on the main thread. */
class PendingResult<T> internal constructor(private val compute: () -> T) {

    fun whenAvailable(callback: (T?) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            callback(compute())
        }
    }
}
