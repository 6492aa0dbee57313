/*
 * Feeds hour indicator items into the schedule's HoursPickerLayout and decides whether the picker
 * is visible, standing in for the fragment's onHoursUpdate. The hours are always handed to the
 * picker first. Visibility is then chosen from the list and from the view model's current view
 * type.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.app.ui.widget.hourspicker.HoursPickerLayout
import com.quaderel.instytutwolnosci.R
import kotlin.jvm.internal.FunctionReferenceImpl
import schedule.ListViewType
import app.agenda.items.IndicatorItem
import extensions.hide
import extensions.show

internal class HoursUpdateReference(generalScheduleFragment: GeneralScheduleFragment) :
    FunctionReferenceImpl(
        1,
        generalScheduleFragment,
        GeneralScheduleFragment::class.java,
        "onHoursUpdate",
        "onHoursUpdate(Ljava/util/List;)V",
        0
    ),
    (List<IndicatorItem>?) -> Any? {

    override fun invoke(list: List<IndicatorItem>?) {
        val receiver = this.receiver as GeneralScheduleFragment
        (receiver.findCachedViewById(R.id.general_schedule_hours_picker_layout) as HoursPickerLayout).setHours(list)
        // A null or empty list hides the picker whatever the view type.
        if (list.isNullOrEmpty()) {
            val layout = receiver.findCachedViewById(R.id.general_schedule_hours_picker_layout) as HoursPickerLayout
            layout.hide()
        } else {
            // The hours picker is only shown for the list view type.
            val value = receiver._viewModel.viewTypeLiveData.value
            // When items are present but the view type is not a ListViewType, or there is no view
            // type value yet, the picker's visibility is left as it was.
            if (value?.viewType is ListViewType) {
                val layout = receiver.findCachedViewById(R.id.general_schedule_hours_picker_layout) as HoursPickerLayout
                layout.show()
            }
        }
    }
}
