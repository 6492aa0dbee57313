package com.quaderel.app.ui.qrreader

import app.rx.view.a

internal object IpAddressTextMapper : (a) -> String {

    override fun invoke(p1: a): String {
        // Emits the raw text; no address format is checked here.
        return p1.a.text.toString()
    }
}
