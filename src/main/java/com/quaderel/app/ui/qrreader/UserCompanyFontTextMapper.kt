/*
 * Returns the current text of the binding's view as a String.
 */
package com.quaderel.app.ui.qrreader

import app.rx.view.QuizAnswerTextBinding

internal object UserCompanyFontTextMapper : (QuizAnswerTextBinding) -> String {

    override fun invoke(p1: QuizAnswerTextBinding): String {
        return p1.view.text.toString()
    }
}
