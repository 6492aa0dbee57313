/*
 * Binds a GeneralScheduleFragment as a function over NetworkUIModel, standing in for the
 * fragment's handleNetworkState. It hands each network state to the fragment's showFragmentError
 * extension.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.app.extension.showFragmentError
import kotlin.jvm.internal.FunctionReferenceImpl
import com.quaderel.app.base.networkobserver.NetworkUIModel

internal class NetworkStateReference(generalScheduleFragment: GeneralScheduleFragment) :
    FunctionReferenceImpl(
        1,
        generalScheduleFragment,
        GeneralScheduleFragment::class.java,
        "handleNetworkState",
        "handleNetworkState(Lcom/quaderel/app/base/networkobserver/NetworkUIModel;)V",
        0
    ),
    (NetworkUIModel) -> Any? {

    override fun invoke(model: NetworkUIModel) {
        val receiver = this.receiver as GeneralScheduleFragment
        receiver.showFragmentError(model)
    }
}
