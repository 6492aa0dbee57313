/*
 * Binds a GeneralScheduleFragment as a one-argument function whose invoke passes the list of day
 * strings unchanged to the fragment's onDaysUpdate.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DaysReference(generalScheduleFragment: GeneralScheduleFragment) :
    FunctionReferenceImpl(
        1,
        generalScheduleFragment,
        GeneralScheduleFragment::class.java,
        "onDaysUpdate",
        "onDaysUpdate(Ljava/util/List;)V",
        0
    ),
    (List<String>) -> Any? {

    override fun invoke(list: List<String>) {
        (this.receiver as GeneralScheduleFragment).onDaysUpdate(list)
    }
}
