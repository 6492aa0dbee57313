// Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry serves.
// A camera is a device: this stand-in models one with a back and a front lens, flash off or torch,
// and one picture resolution, and captures blank (white) frames.
package io.fotoapparat.result.transformer

import io.fotoapparat.parameter.Resolution

/** Keeps the picture at the resolution it was taken in. */
fun original(): (Resolution) -> Resolution = { it }
