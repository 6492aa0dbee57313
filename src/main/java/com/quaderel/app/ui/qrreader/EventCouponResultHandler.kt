package com.quaderel.app.ui.qrreader

import qrmodel.QrReaderUIModel

/**
 * Holds the activity strongly for as long as this handler is kept.
 */
internal class EventCouponResultHandler(private val activity: QrReaderActivity) :
    Function1<QrReaderUIModel, Unit> {
    override fun invoke(model: QrReaderUIModel) {
        activity.handleEventCouponResult(model)
    }
}
