/*
 * Routes each scan result model to the activity's handleCheckInScanState.
 */
package com.quaderel.app.ui.qrreader

import app.checkin3.QrReaderUiModel

internal class LeadScanHandler(private val activity: QrReaderActivity) :
    Function1<QrReaderUiModel, Unit> {
    override fun invoke(model: QrReaderUiModel) {
        activity.handleCheckInScanState(model)
    }
}
