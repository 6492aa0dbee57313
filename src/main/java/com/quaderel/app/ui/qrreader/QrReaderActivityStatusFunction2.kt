/*
 * Callable holding a QrReaderActivity as bound receiver; each invoke casts that receiver back to
 * the activity and hands the incoming QrReaderUiModel to handleCheckInScanState, returning
 * nothing.
 */
package com.quaderel.app.ui.qrreader

import app.checkin3.QrReaderUiModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class QrReaderActivityStatusFunction2(
    activity: QrReaderActivity
) : FunctionReferenceImpl(
    1,
    activity,
    QrReaderActivity::class.java,
    "onActivityStatusUpdated",
    "onActivityStatusUpdated(Lcom/quaderel/app/ui/qrreader/QrReaderUIModel;)V",
    0
), Function1<QrReaderUiModel, Any?> {

    override fun invoke(p1: QrReaderUiModel) {
        (receiver as QrReaderActivity).handleCheckInScanState(p1)
    }
}
