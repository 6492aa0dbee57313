/*
 * Parses the string as a base-10 Int; input such as "3x" throws NumberFormatException.
 */
package com.quaderel.app.ui.qrreader

internal object NumberOfCopiesIntMapper : (String) -> Int {

    override fun invoke(p1: String): Int {
        return p1.toInt()
    }
}
