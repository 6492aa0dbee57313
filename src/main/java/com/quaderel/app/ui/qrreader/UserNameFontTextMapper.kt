package com.quaderel.app.ui.qrreader

import app.rx.view.a

internal object UserNameFontTextMapper : (a) -> String {

    override fun invoke(p1: a): String {
        // Emits the raw text as a String, untrimmed, for validation.
        return p1.a.text.toString()
    }
}
