package com.quaderel.app.ui.qrreader

import app.rx.view.a

internal object NumberOfCopiesTextMapper : (a) -> String {

    override fun invoke(p1: a): String {
        // Emits raw text; whether it is a valid number is checked afterwards.
        return p1.a.text.toString()
    }
}
