/*
 * Returns the binding's view text as a String, so it can be validated and parsed.
 */
package com.quaderel.app.ui.qrreader

import app.rx.view.QuizAnswerTextBinding

internal object NumberOfCopiesTextMapper : (QuizAnswerTextBinding) -> String {

    override fun invoke(p1: QuizAnswerTextBinding): String {
        return p1.view.text.toString()
    }
}
