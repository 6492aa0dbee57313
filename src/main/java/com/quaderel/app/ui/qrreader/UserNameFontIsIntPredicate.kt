/*
 * True only when the string is a valid Int, so "18" passes and "18px" fails.
 */
package com.quaderel.app.ui.qrreader

internal object UserNameFontIsIntPredicate : (String) -> Boolean {

    override fun invoke(p1: String): Boolean {
        return p1.toIntOrNull() != null
    }
}
