/*
 * Passes each QrReaderUiModel straight to the activity's handleEventCouponState, which also takes
 * event coupon results.
 */
package com.quaderel.app.ui.qrreader

import app.checkin3.QrReaderUiModel

internal class AgendaSessionCouponResultHandler(private val activity: QrReaderActivity) :
    Function1<QrReaderUiModel, Unit> {
    override fun invoke(model: QrReaderUiModel) {
        activity.handleEventCouponState(model)
    }
}
