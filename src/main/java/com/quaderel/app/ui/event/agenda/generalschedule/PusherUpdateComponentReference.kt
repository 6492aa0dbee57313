/*
 * Reacts to pusher messages for a GeneralScheduleFragment. When a ComponentUpdateMessage names the
 * currently selected component, that component is reloaded through the view model's
 * loadAgendaComponent.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import kotlin.jvm.internal.FunctionReferenceImpl
import pusher.ComponentUpdateMessage
import pusher.PusherMessageModel

internal class PusherUpdateComponentReference(generalScheduleFragment: GeneralScheduleFragment) :
    FunctionReferenceImpl(
        1,
        generalScheduleFragment,
        GeneralScheduleFragment::class.java,
        "updateComponent",
        "updateComponent(Lcom/quaderel/app/ui/pusher/PusherMessageModel;)V",
        0
    ),
    (PusherMessageModel?) -> Any? {

    // Reloads the selected agenda component when a pusher update refers to it.
    override fun invoke(message: PusherMessageModel?) {
        val receiver = this.receiver as GeneralScheduleFragment
        // Null and other message types are ignored. A matching message also does nothing when no
        // component is selected or the componentId differs.
        if (message is ComponentUpdateMessage) {
            receiver._viewModel.currentlySelectedComponent
                ?.takeIf { it.id == message.componentId }
                ?.let { receiver._viewModel.loadAgendaComponent(it) }
        }
    }
}
