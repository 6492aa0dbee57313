// Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry serves.
// A camera is a device: this stand-in models one with a back and a front lens, flash off or torch,
// and one picture resolution, and captures blank (white) frames.
package io.fotoapparat.result

import android.graphics.Bitmap
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.result.transformer.original

/** A picture the camera took. */
class PhotoResult internal constructor(private val frame: () -> Bitmap) {

    /** The picture as a bitmap, scaled to the size the transformer gives for its own size. */
    @JvmOverloads
    fun toBitmap(sizeTransformer: (Resolution) -> Resolution = original()): PendingResult<BitmapPhoto> =
        PendingResult {
            val bitmap = frame()
            val size = sizeTransformer(Resolution(bitmap.width, bitmap.height))
            val scaled = if (size.width == bitmap.width && size.height == bitmap.height) {
                bitmap
            } else {
                Bitmap.createScaledBitmap(bitmap, size.width, size.height, true)
            }
            BitmapPhoto(scaled, 0)
        }
}
