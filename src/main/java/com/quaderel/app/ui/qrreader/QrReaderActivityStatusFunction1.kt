/*
 * Callable bound to a QrReaderActivity as its receiver, taking one QrReaderUiModel; each invoke
 * casts the receiver back to the activity and passes the model to handleCheckInScanState,
 * returning Unit.
 */
package com.quaderel.app.ui.qrreader

import app.checkin3.QrReaderUiModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class QrReaderActivityStatusFunction1(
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
