// Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry serves.
// A camera is a device: this stand-in models one with a back and a front lens, flash off or torch,
// and one picture resolution, and captures blank (white) frames.
package io.fotoapparat.parameter

/** Focus modes a camera can be set to. */
sealed class FocusMode {
    object Fixed : FocusMode()
    object Infinity : FocusMode()
    object Macro : FocusMode()
    object Auto : FocusMode()
    object ContinuousPicture : FocusMode()
    object ContinuousVideo : FocusMode()
    object Edof : FocusMode()
}
