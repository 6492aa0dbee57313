// Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry serves.
// A camera is a device: this stand-in models one with a back and a front lens, flash off or torch,
// and one picture resolution, and captures blank (white) frames.
package io.fotoapparat.selector

/** The result of the first selector that selects something, or null when none does. */
fun <Input, Output> firstAvailable(vararg functions: (Input) -> Output?): (Input) -> Output? = { input ->
    functions.asSequence().mapNotNull { it(input) }.firstOrNull()
}

/** Selects the given value when it is among the available ones. */
internal fun <T> single(value: T): (Iterable<T>) -> T? = { available -> if (value in available) value else null }
