// Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry serves.
// A camera is a device: this stand-in models one with a back and a front lens, flash off or torch,
// and one picture resolution, and captures blank (white) frames.
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition

fun front(): (Iterable<LensPosition>) -> LensPosition? = single(LensPosition.Front)

fun back(): (Iterable<LensPosition>) -> LensPosition? = single(LensPosition.Back)
