// Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry serves.
// A camera is a device: this stand-in models one with a back and a front lens, flash off or torch,
// and one picture resolution, and captures blank (white) frames.
package io.fotoapparat.result

import android.graphics.Bitmap

/** A taken picture as a bitmap, with the clockwise rotation that shows it upright. */
data class BitmapPhoto(@JvmField val bitmap: Bitmap, @JvmField val rotationDegrees: Int)
