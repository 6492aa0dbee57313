// Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry serves.
// A camera is a device: this stand-in models one with a back and a front lens, flash off or torch,
// and one picture resolution, and captures blank (white) frames.
package io.fotoapparat.configuration

import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.selector.off

/**
 * The settings a camera is asked for: each one is a selector that picks a value among those the
 * camera offers. The stand-in camera applies the flash and the picture resolution.
 */
data class CameraConfiguration @JvmOverloads constructor(
    val flashMode: (Iterable<Flash>) -> Flash? = off(),
    val focusMode: (Iterable<FocusMode>) -> FocusMode? = { it.firstOrNull() },
    val jpegQuality: (IntRange) -> Int? = { 90.coerceIn(it) },
    val exposureCompensation: (IntRange) -> Int? = { 0.coerceIn(it) },
    val frameProcessor: ((Any) -> Unit)? = null,
    val previewFpsRange: (Iterable<Any>) -> Any? = { it.firstOrNull() },
    val antiBandingMode: (Iterable<Any>) -> Any? = { it.firstOrNull() },
    val sensorSensitivity: ((Iterable<Int>) -> Int?)? = null,
    val pictureResolution: (Iterable<Resolution>) -> Resolution? = { all -> all.maxByOrNull { it.width * it.height } },
    val previewResolution: (Iterable<Resolution>) -> Resolution? = { all -> all.maxByOrNull { it.width * it.height } }
)
