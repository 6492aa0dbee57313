/*
 * Tells whether text parses as an Int: "42" is true, while "4.2" and "99999999999" are false.
 */
package com.quaderel.app.ui.qrreader

private object NumericTextChecker : Function1<String, Boolean> {
    override fun invoke(text: String): Boolean = text.toIntOrNull() != null
}
