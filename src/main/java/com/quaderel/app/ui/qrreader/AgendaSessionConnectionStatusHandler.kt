/*
 * Forwards each connection status, null included, unchanged to the activity's
 * onConnectionStatusChanged.
 */
package com.quaderel.app.ui.qrreader

internal class AgendaSessionConnectionStatusHandler(private val activity: QrReaderActivity) :
    Function1<Boolean?, Unit> {
    override fun invoke(isConnected: Boolean?) {
        activity.onConnectionStatusChanged(isConnected)
    }
}
