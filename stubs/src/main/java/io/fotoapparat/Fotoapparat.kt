// Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry serves.
// A camera is a device: this stand-in models one with a back and a front lens, flash off or torch,
// and one picture resolution, and captures blank (white) frames.
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.back
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.front

/**
 * The camera: it opens the lens the selector picks and applies the configuration's selectors to
 * what the device offers. A selector that picks nothing leaves the lens as it is and the flash off.
 */
class Fotoapparat @JvmOverloads constructor(
    @Suppress("UNUSED_PARAMETER") context: Context,
    lensPosition: (Iterable<LensPosition>) -> LensPosition? = firstAvailable(back(), front()),
    cameraConfiguration: CameraConfiguration = CameraConfiguration()
) {
    private val lenses = listOf(LensPosition.Back, LensPosition.Front)
    private val flashModes = listOf(Flash.Off, Flash.Torch)
    private val pictureResolutions = listOf(Resolution(640, 480))
    private var configuration = cameraConfiguration

    var currentLensPosition: LensPosition = lensPosition(lenses) ?: LensPosition.Back
        private set
    var currentFlash: Flash = cameraConfiguration.flashMode(flashModes) ?: Flash.Off
        private set

    fun updateConfiguration(cameraConfiguration: CameraConfiguration) {
        configuration = cameraConfiguration
        currentFlash = cameraConfiguration.flashMode(flashModes) ?: Flash.Off
    }

    fun switchTo(lensPosition: (Iterable<LensPosition>) -> LensPosition?, cameraConfiguration: CameraConfiguration) {
        lensPosition(lenses)?.let { currentLensPosition = it }
        updateConfiguration(cameraConfiguration)
    }

    /** Takes a picture at the configured picture resolution; the stand-in device sees white. */
    fun takePicture(): PhotoResult {
        val resolution = configuration.pictureResolution(pictureResolutions) ?: pictureResolutions.first()
        return PhotoResult {
            Bitmap.createBitmap(resolution.width, resolution.height, Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.WHITE)
            }
        }
    }
}
