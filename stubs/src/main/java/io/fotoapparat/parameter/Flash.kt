// Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry serves.
// A camera is a device: this stand-in models one with a back and a front lens, flash off or torch,
// and one picture resolution, and captures blank (white) frames.
package io.fotoapparat.parameter

/** Flash modes a camera can be set to. */
sealed class Flash {
    object Off : Flash()
    object Torch : Flash()
}
