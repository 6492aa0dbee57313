/*
 * Mirrors the filter state onto the main toolbar of a GeneralScheduleFragment. A
 * FiltersStateUpdate with filtersApplied shows the MeetingAppBar filter indicator, and any other
 * update hides it.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.instytutwolnosci.R
import kotlin.jvm.internal.FunctionReferenceImpl
import schedule.GeneralScheduleUIModel

internal class FiltersIndicatorStateReference(generalScheduleFragment: GeneralScheduleFragment) :
    FunctionReferenceImpl(
        1,
        generalScheduleFragment,
        GeneralScheduleFragment::class.java,
        "onFiltersIndicatorStateUpdate",
        "onFiltersIndicatorStateUpdate(Lcom/quaderel/app/ui/event/agenda/generalschedule/GeneralScheduleUIModel\$FiltersStateUpdate;)V",
        0
    ),
    (GeneralScheduleUIModel.FiltersStateUpdate?) -> Any? {

    override fun invoke(update: GeneralScheduleUIModel.FiltersStateUpdate?) {
        val receiver = this.receiver as GeneralScheduleFragment
        // Updates are dropped while isFragmentActive is false or when the update is null, so the
        // toolbar keeps its previous indicator state.
        if (receiver.isFragmentActive && update != null) {
            if (update.filtersApplied) {
                // The toolbar is found on the host activity, and the safe calls skip the change
                // when there is no activity or no main_toolbar view.
                receiver.activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.showFilterIndicator()
            } else {
                receiver.activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.hideFilterIndicator()
            }
        }
    }
}
