/*
 * Callable bound to a QrReaderActivity, taking one NetworkUIModel; each invoke casts the bound
 * receiver back to the activity and passes the model to handleNetworkState, returning Unit.
 */
package com.quaderel.app.ui.qrreader

import com.quaderel.app.base.networkobserver.NetworkUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class QrReaderNetworkStatusFunction1(
    activity: QrReaderActivity
) : FunctionReferenceImpl(
    1,
    activity,
    QrReaderActivity::class.java,
    "onNetworkStatusUpdate",
    "onNetworkStatusUpdate(Lcom/quaderel/app/base/networkobserver/NetworkUIModel;)V",
    0
), Function1<NetworkUIModel, Any?> {

    override fun invoke(p1: NetworkUIModel) {
        (receiver as QrReaderActivity).handleNetworkState(p1)
    }
}
