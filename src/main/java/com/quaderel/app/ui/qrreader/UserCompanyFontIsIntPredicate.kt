/*
 * Returns true when toIntOrNull parses the string, e.g. "12", and false for "", "1.5" or "big".
 */
package com.quaderel.app.ui.qrreader

internal object UserCompanyFontIsIntPredicate : (String) -> Boolean {

    override fun invoke(p1: String): Boolean {
        return p1.toIntOrNull() != null
    }
}
