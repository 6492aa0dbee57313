/*
 * Relays each nullable connection status to the activity's onConnectionStatusChanged.
 */
package com.quaderel.app.ui.qrreader

internal class EventCouponConnectionStatusHandler(private val activity: QrReaderActivity) :
    Function1<Boolean?, Unit> {
    override fun invoke(isConnected: Boolean?) {
        activity.onConnectionStatusChanged(isConnected)
    }
}
