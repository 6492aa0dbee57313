/*
 * Returns true only for strings toIntOrNull accepts, such as "300"; "", "3 " and "abc" give false.
 */
package com.quaderel.app.ui.qrreader

internal object QrCodeSizeIsIntPredicate : (String) -> Boolean {

    override fun invoke(p1: String): Boolean {
        return p1.toIntOrNull() != null
    }
}
