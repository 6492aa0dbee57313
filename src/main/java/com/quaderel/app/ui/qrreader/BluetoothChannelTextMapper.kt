/*
 * Returns the current text of the binding's view converted to a plain String.
 */
package com.quaderel.app.ui.qrreader

import app.rx.view.QuizAnswerTextBinding

internal object BluetoothChannelTextMapper : (QuizAnswerTextBinding) -> String {

    override fun invoke(p1: QuizAnswerTextBinding): String {
        return p1.view.text.toString()
    }
}
