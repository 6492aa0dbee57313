/*
 * Parses text as an Int and throws NumberFormatException on text like "abc".
 */
package com.quaderel.app.ui.qrreader

private object NumericTextParser : Function1<String, Int> {
    override fun invoke(text: String): Int = text.toInt()
}
