/*
 * Callable bound to a QrReaderActivity; each invoke passes the nullable Boolean, null included,
 * unchanged to the activity's onConnectionStatusChanged.
 */
package com.quaderel.app.ui.qrreader

import kotlin.jvm.internal.FunctionReferenceImpl

internal class QrReaderConnectionStatusFunction(
    activity: QrReaderActivity
) : FunctionReferenceImpl(
    1,
    activity,
    QrReaderActivity::class.java,
    "onConnectionStatusChanged",
    "onConnectionStatusChanged(Ljava/lang/Boolean;)V",
    0
), Function1<Boolean?, Any?> {

    override fun invoke(p1: Boolean?) {
        (receiver as QrReaderActivity).onConnectionStatusChanged(p1)
    }
}
