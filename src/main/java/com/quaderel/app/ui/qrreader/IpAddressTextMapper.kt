/*
 * Reads the binding's view text and returns it as a String.
 */
package com.quaderel.app.ui.qrreader

import app.rx.view.QuizAnswerTextBinding

internal object IpAddressTextMapper : (QuizAnswerTextBinding) -> String {

    override fun invoke(p1: QuizAnswerTextBinding): String {
        return p1.view.text.toString()
    }
}
