/*
 * Maps a text binding to its view's current text as a String.
 */
package com.quaderel.app.ui.qrreader

import app.rx.view.QuizAnswerTextBinding

internal object QrCodeSizeTextMapper : (QuizAnswerTextBinding) -> String {

    override fun invoke(p1: QuizAnswerTextBinding): String {
        return p1.view.text.toString()
    }
}
