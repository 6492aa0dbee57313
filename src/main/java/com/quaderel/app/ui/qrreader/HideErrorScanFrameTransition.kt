/*
 * Restarts scanning: each call runs startScanning on the activity given at construction.
 */
package com.quaderel.app.ui.qrreader

internal class HideErrorScanFrameTransition(
    private val activity: QrReaderActivity
): Function0<Unit> {

    override fun invoke() {
        activity.startScanning()
    }
}
