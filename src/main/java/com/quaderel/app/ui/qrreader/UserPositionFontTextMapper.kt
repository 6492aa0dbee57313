package com.quaderel.app.ui.qrreader

import app.rx.view.a

internal object UserPositionFontTextMapper : (a) -> String {

    override fun invoke(p1: a): String {
        // Emits the field text unchanged as a String, without trimming or validation.
        return p1.a.text.toString()
    }
}
