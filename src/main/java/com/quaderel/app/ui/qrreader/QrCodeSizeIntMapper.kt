/*
 * Converts the string to an Int; non-numeric or out-of-range text throws NumberFormatException.
 */
package com.quaderel.app.ui.qrreader

internal object QrCodeSizeIntMapper : (String) -> Int {

    override fun invoke(p1: String): Int {
        return p1.toInt()
    }
}
