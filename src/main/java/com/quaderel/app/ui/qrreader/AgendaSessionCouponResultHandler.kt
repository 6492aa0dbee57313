package com.quaderel.app.ui.qrreader

import qrmodel.QrReaderUIModel

/**
 * Agenda-session coupon results use the same activity handler as event coupons.
 */
internal class AgendaSessionCouponResultHandler(private val activity: QrReaderActivity) :
    Function1<QrReaderUIModel, Unit> {
    override fun invoke(model: QrReaderUIModel) {
        activity.handleEventCouponResult(model)
    }
}
