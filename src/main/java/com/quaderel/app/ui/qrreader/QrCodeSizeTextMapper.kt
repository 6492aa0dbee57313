package com.quaderel.app.ui.qrreader

import app.rx.view.a

internal object QrCodeSizeTextMapper : (a) -> String {

    override fun invoke(p1: a): String {
        // Emits the text unchanged as a String for the integer check.
        return p1.a.text.toString()
    }
}
