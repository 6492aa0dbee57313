/*
 * Converts the string to an Int, throwing NumberFormatException for "", "x" or values beyond Int
 * range.
 */
package com.quaderel.app.ui.qrreader

internal object UserNameFontIntMapper : (String) -> Int {

    override fun invoke(p1: String): Int {
        return p1.toInt()
    }
}
