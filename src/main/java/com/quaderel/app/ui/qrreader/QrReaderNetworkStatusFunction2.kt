/*
 * Callable holding a QrReaderActivity as receiver; each invoke casts that receiver back to the
 * activity and forwards the NetworkUIModel it receives to handleNetworkState, returning nothing.
 */
package com.quaderel.app.ui.qrreader

import com.quaderel.app.base.networkobserver.NetworkUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class QrReaderNetworkStatusFunction2(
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
