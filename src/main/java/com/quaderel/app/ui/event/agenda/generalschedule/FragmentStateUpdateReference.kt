/*
 * Binds a GeneralScheduleFragment as a function over GeneralScheduleUIModel and forwards each
 * state to the fragment's updateFragmentState. SecondFragmentStateUpdateReference binds the same
 * method in the same way.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import kotlin.jvm.internal.FunctionReferenceImpl
import schedule.GeneralScheduleUIModel

internal class FragmentStateUpdateReference(generalScheduleFragment: GeneralScheduleFragment) :
    FunctionReferenceImpl(
        1,
        generalScheduleFragment,
        GeneralScheduleFragment::class.java,
        "updateFragmentState",
        "updateFragmentState(Lcom/quaderel/app/ui/event/agenda/generalschedule/GeneralScheduleUIModel;)V",
        0
    ),
    (GeneralScheduleUIModel) -> Any? {

    override fun invoke(state: GeneralScheduleUIModel) {
        (this.receiver as GeneralScheduleFragment).updateFragmentState(state)
    }
}
