/*
 * Hands every coupon result model to the activity's handleEventCouponState.
 */
package com.quaderel.app.ui.qrreader

import app.checkin3.QrReaderUiModel

internal class EventCouponResultHandler(private val activity: QrReaderActivity) :
    Function1<QrReaderUiModel, Unit> {
    override fun invoke(model: QrReaderUiModel) {
        activity.handleEventCouponState(model)
    }
}
