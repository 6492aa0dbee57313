package com.quaderel.app.ui.qrreader

import app.rx.view.a

internal object UserCompanyFontTextMapper : (a) -> String {

    override fun invoke(p1: a): String {
        // Emits the field text unchanged; parsing happens in the later steps.
        return p1.a.text.toString()
    }
}
