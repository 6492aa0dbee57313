/*
 * True only when the string parses as an Int, so "2" passes while "", "2.5" or "two" fail.
 */
package com.quaderel.app.ui.qrreader

internal object NumberOfCopiesIsIntPredicate : (String) -> Boolean {

    override fun invoke(p1: String): Boolean {
        return p1.toIntOrNull() != null
    }
}
