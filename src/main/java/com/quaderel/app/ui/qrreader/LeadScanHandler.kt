package com.quaderel.app.ui.qrreader

import qrmodel.QrReaderUIModel

/**
 * Forwards every scanned lead model to the activity without filtering.
 */
internal class LeadScanHandler(private val activity: QrReaderActivity) :
    Function1<QrReaderUIModel, Unit> {
    override fun invoke(model: QrReaderUIModel) {
        activity.onLeadScanned(model)
    }
}
