/*
 * Binds a GeneralScheduleFragment as a one-argument function and forwards each list, typed only as
 * List<*>, to the fragment's onGridIndicatorsUpdate.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import kotlin.jvm.internal.FunctionReferenceImpl

internal class GridIndicatorsUpdateReference(generalScheduleFragment: GeneralScheduleFragment) :
    FunctionReferenceImpl(
        1,
        generalScheduleFragment,
        GeneralScheduleFragment::class.java,
        "onGridIndicatorsUpdate",
        "onGridIndicatorsUpdate(Ljava/util/List;)V",
        0
    ),
    (List<*>) -> Any? {

    override fun invoke(list: List<*>) {
        (this.receiver as GeneralScheduleFragment).onGridIndicatorsUpdate(list)
    }
}
