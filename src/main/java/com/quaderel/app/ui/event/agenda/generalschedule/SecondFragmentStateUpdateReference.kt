/*
 * A second binding of a GeneralScheduleFragment's updateFragmentState as a
 * (GeneralScheduleUIModel) -> Any? function. Like FragmentStateUpdateReference, it forwards each
 * state unchanged.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import kotlin.jvm.internal.FunctionReferenceImpl
import schedule.GeneralScheduleUIModel

internal class SecondFragmentStateUpdateReference(generalScheduleFragment: GeneralScheduleFragment) :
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
