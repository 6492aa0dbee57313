package com.quaderel.app.ui.qrreader

import app.rx.view.a

internal object BluetoothChannelTextMapper : (a) -> String {

    override fun invoke(p1: a): String {
        // Maps each emitted item to its text as a String, without trimming or checking.
        return p1.a.text.toString()
    }
}
