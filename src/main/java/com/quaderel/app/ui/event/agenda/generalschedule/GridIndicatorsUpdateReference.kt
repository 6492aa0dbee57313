package com.quaderel.app.ui.event.agenda.generalschedule

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound to one fragment; each emitted list is passed unchanged to onGridIndicatorsUpdate.
 */
internal class GridIndicatorsUpdateReference(generalScheduleFragment: GeneralScheduleFragment) :
    FunctionReferenceImpl(
        1,
        generalScheduleFragment,
        GeneralScheduleFragment::class.java,
        "onGridIndicatorsUpdate",
        "onGridIndicatorsUpdate(Ljava/util/List;)V"
    ),
    (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        (this.receiver as GeneralScheduleFragment).onGridIndicatorsUpdate(list)
    }
}
