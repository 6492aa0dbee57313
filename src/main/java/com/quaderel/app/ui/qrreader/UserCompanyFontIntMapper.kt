/*
 * Parses the string to an Int; non-numeric text such as "12pt" throws NumberFormatException.
 */
package com.quaderel.app.ui.qrreader

internal object UserCompanyFontIntMapper : (String) -> Int {

    override fun invoke(p1: String): Int {
        return p1.toInt()
    }
}
